/*
 * Connects documents to objects held by an external map service and stores the links as MapInfo
 * records. One path builds a one-level tree of map info types for a document type or a related
 * category group, and attaches an lrId. For a document type, that lrId is found by walking up the
 * category parents. Adding map info first registers each object through MapProvider, then saves
 * its owners under a fresh group id, then saves the MapInfo with client and unit copied from the
 * document. Lookups reload owners by that group id and build per-client document URLs.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.components.MapRequestCommonComponent;
import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ChangeLrObjectStatusReqDTO;
import ge.msda.api.docflow.dto.ChangeLrObjectStatusReqDataDTO;
import ge.msda.api.docflow.dto.FindMapDocumentDTO;
import ge.msda.api.docflow.dto.MapDocumentDTO;
import ge.msda.api.docflow.dto.MapInfoTypeDTO;
import ge.msda.api.docflow.dto.MapRequestDTO;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.MapInfoType;
import ge.msda.api.docflow.entity.NomenclatureMapInfoType;
import ge.msda.api.docflow.entity.RelatedCategoryGroup;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.document.MapInfo;
import ge.msda.api.docflow.entity.document.MapInfoOwner;
import ge.msda.api.docflow.providers.MapProvider;
import ge.msda.api.docflow.repository.CategoryRepository;
import ge.msda.api.docflow.repository.MapInfoOwnerRepository;
import ge.msda.api.docflow.repository.MapInfoRepository;
import ge.msda.api.docflow.repository.MapInfoTypeRepository;
import ge.msda.api.docflow.repository.NomenclatureMapInfoTypeRepository;
import ge.msda.api.docflow.repository.RelatedCategoryGroupRepository;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.MapInfoTypeWrapper;
import ge.msda.api.docflow.wrappers.MapInfoWrapper;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MapInfoService {
	@Autowired
	private NomenclatureMapInfoTypeRepository nomenclatureMapInfoTypeRepository;
	@Autowired
	private MapInfoTypeRepository mapInfoTypeRepository;
	@Autowired
	private MapInfoOwnerRepository mapInfoOwnerRepository;
	@Autowired
	private MapInfoRepository mapInfoRepository;
	@Autowired
	private MapProvider mapProvider;
	@Autowired
	private DocumentTypeService documentTypeService;
	@Autowired
	private CategoryGroupService categoryGroupService;
	@Autowired
	private CategoryRepository categoryRepository;
	@Autowired
	private RelatedCategoryGroupRepository relatedCategoryGroupRepository;
	@Autowired
	private DocumentService documentService;
	@Autowired
	private MapRequestCommonComponent mapRequestCommonComponent;

	/**
	 * Returns null when no nomenclature rows match. Otherwise the lrId is resolved through the
	 * document type's category chain and must be non-null, or Util.throwOnNUll raises the given
	 * code; only then is the type tree built.
	 */
	public MapInfoTypeWrapper getMapInfoTypesByDocumentTypeId(Long documentTypeId, Integer incomingTypeId)
			throws ResponseObject {
		MapInfoTypeWrapper mapInfoTypeWrapper;
		List<NomenclatureMapInfoType> nomenclatureMapInfoTypes = nomenclatureMapInfoTypeRepository
				.findByDocumentTypeIdAndIncomingTypeIdeId(documentTypeId, incomingTypeId);

		if (nomenclatureMapInfoTypes.isEmpty()) {
			return null;
		}
		Long lrId = getLrIdByDocumentTypeId(documentTypeId);
		Util.throwOnNUll(lrId, "CANT_FIND_LR_ID_BY_DOC_TYPE_ID");
		mapInfoTypeWrapper = generateMapInfoTypeWrapper(nomenclatureMapInfoTypes);
		mapInfoTypeWrapper.setLrId(lrId);
		return mapInfoTypeWrapper;
	}

	/**
	 * The checks run in a different order from the document-type variant: the type tree, with all
	 * its repository lookups, is built before the lrId is read. That lrId comes straight from the
	 * related category group rather than from a category walk.
	 */
	public MapInfoTypeWrapper getMapInfoTypesByRelatedCategoryGroupId(Long relatedCategoryGroupId)
			throws ResponseObject {
		MapInfoTypeWrapper mapInfoTypeWrapper;
		List<NomenclatureMapInfoType> nomenclatureMapInfoTypes = nomenclatureMapInfoTypeRepository
				.findByRelatedCategoryGroupId(relatedCategoryGroupId);
		if (nomenclatureMapInfoTypes.isEmpty()) {
			return null;
		}
		mapInfoTypeWrapper = generateMapInfoTypeWrapper(nomenclatureMapInfoTypes);
		Long lrId = getLrIdByRelatedCategoryGroupId(relatedCategoryGroupId);
		Util.throwOnNUll(lrId, "CANT_FIND_LR_ID_BY_REL_CAT_GROUP_ID");
		mapInfoTypeWrapper.setLrId(lrId);
		return mapInfoTypeWrapper;
	}

	/**
	 * The first pass loads each MapInfoType in nomenclature order, and the second pass nests
	 * children under their parent. A parent DTO is created and added to the result at the position
	 * of its first child. For example, A (no parent), B (parent P), C (parent P) gives [A, P{B,
	 * C}]. Only one level of nesting is built, and a parent's own parent is never looked up.
	 */
	private MapInfoTypeWrapper generateMapInfoTypeWrapper(List<NomenclatureMapInfoType> nomenclatureMapInfoTypes)
			throws ResponseObject {
		MapInfoTypeWrapper mapInfoTypeWrapper = new MapInfoTypeWrapper();
		List<MapInfoType> mapInfoTypes = new ArrayList<>();
		List<MapInfoTypeDTO> resultMapInfoTypes = new ArrayList<>();
		Map<Long, MapInfoTypeDTO> mapInfoTypesWithSubItems = new HashMap<>();
		for (NomenclatureMapInfoType nomenclatureMapInfoType : nomenclatureMapInfoTypes) {
			MapInfoType mapInfoType = mapInfoTypeRepository.findOne(nomenclatureMapInfoType.getMapInfoTypeId());
			mapInfoTypes.add(mapInfoType);
		}
		for (MapInfoType mapInfoType : mapInfoTypes) {
			if (mapInfoType.getParentId() != null) {
				// The first child of each parent causes a lookup of that parent. Every child is
				// gathered into the sub-list of its own parent id.
				MapInfoTypeDTO mapInfoTypeWithSubItems = mapInfoTypesWithSubItems.get(mapInfoType.getParentId());
				if (mapInfoTypeWithSubItems == null) {
					MapInfoType parentMapInfoType = mapInfoTypeRepository.findOne(mapInfoType.getParentId());
					mapInfoTypeWithSubItems = new MapInfoTypeDTO();
					GeneralTools.mergeObjectsFromTo(parentMapInfoType, mapInfoTypeWithSubItems);
					resultMapInfoTypes.add(mapInfoTypeWithSubItems);
					mapInfoTypeWithSubItems.setMapInfoTypes(new ArrayList<>());
					mapInfoTypesWithSubItems.put(mapInfoType.getParentId(), mapInfoTypeWithSubItems);
				}
				MapInfoTypeDTO subMapInfoType = new MapInfoTypeDTO();
				GeneralTools.mergeObjectsFromTo(mapInfoType, subMapInfoType);
				mapInfoTypeWithSubItems.getMapInfoTypes().add(subMapInfoType);
			} else {
				MapInfoTypeDTO mapInfoTypeDTO = new MapInfoTypeDTO();
				GeneralTools.mergeObjectsFromTo(mapInfoType, mapInfoTypeDTO);
				resultMapInfoTypes.add(mapInfoTypeDTO);
			}
		}
		mapInfoTypeWrapper.setMapInfoTypes(resultMapInfoTypes);
		return mapInfoTypeWrapper;
	}

	/**
	 * Uses only the first category group returned for the document type's group id and starts the
	 * category walk from that group's category.
	 */
	public Long getLrIdByDocumentTypeId(Long documentTypeId) throws ResponseObject {
		DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);

		List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
		Long categoryId = categoryGroups.get(0).getCategoryId();
		return getLrIdByCategoryIdRecursively(categoryId);
	}

	public Long getLrIdByRelatedCategoryGroupId(Long relatedCategoryGroupId) {
		RelatedCategoryGroup relatedCategoryGroup = relatedCategoryGroupRepository.findOne(relatedCategoryGroupId);
		Util.throwOnNUll(relatedCategoryGroup, "CANT_FIND_LR_ID_BY_REL_CAT_GROUP");
		return relatedCategoryGroup.getLrId();
	}

	/**
	 * Climbs the parent chain until it finds a category with an lrId, and a parent id of 0 ends
	 * the climb with null. For example, category 5 has no lrId and parent 3; category 3 has lrId
	 * 12, so the result is 12.
	 */
	private Long getLrIdByCategoryIdRecursively(Long categoryId) {
		Category category = categoryRepository.findOne(categoryId);
		if (category.getLrId() != null) {
			return category.getLrId();
		} else if (category.getCategoryParentId().equals(0L)) {
			return null;
		} else {
			return getLrIdByCategoryIdRecursively(category.getCategoryParentId());
		}
	}

	/**
	 * Any exception rolls back every MapInfo and owner row saved by earlier loop iterations, not
	 * just the failing one.
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<MapInfo> addDocumentMapInfo(List<MapInfoWrapper> mapInfoWrappers, DocumentBase documentBase)
			throws ResponseObject {
		if (mapInfoWrappers == null)
			return null;
		List<MapInfo> savedMapInfos = new ArrayList<>();
		Long documentId = documentBase.getId();
		for (MapInfoWrapper mapInfoWrapper : mapInfoWrappers) {
			// The document id must be set before addLrObject, because that method reads it to load
			// the document and to fill clientObjectId.
			mapInfoWrapper.setDocumentId(documentId);
			Long objectId = addLrObject(mapInfoWrapper);
			Util.throwOnNUll(objectId, "CANT_GENERATE_OBJECT_ID");
			List<MapInfoOwner> mapInfoOwners = mapInfoWrapper.getOwners();
			Long ownersGroupId = null;
			if (mapInfoOwners != null) {
				// All owners of one wrapper share one new group id. MapInfo keeps only this id,
				// and findByDocumentIdAndIsBoundedOnDoc uses it to reload the owners. A null owner
				// list leaves the group id null.
				ownersGroupId = mapInfoOwnerRepository.findNextGroupId();
				for (MapInfoOwner mapInfoOwner : mapInfoOwners) {
					mapInfoOwner.setGroupId(ownersGroupId);
				}
				mapInfoOwnerRepository.save(mapInfoOwners);
			}
			// The lrId arrives as text in the object info and is parsed here. A non-numeric value
			// throws NumberFormatException, which triggers the rollback.
			Long lrId = Long.valueOf(mapInfoWrapper.getObjectInfo().getLrId());
			mapInfoWrapper.setOwnersGroupId(ownersGroupId);
			mapInfoWrapper.setLrId(lrId);
			mapInfoWrapper.setCadCode(mapInfoWrapper.getObjectInfo().getCadcode());
			mapInfoWrapper.setObjectId(objectId);
			MapInfo mapInfo = new MapInfo();
			// The wrapper fields are copied first, so the active flag and the client and unit ids
			// set next override anything the merge produced for those fields.
			GeneralTools.mergeObjectsFromTo(mapInfoWrapper, mapInfo);
			mapInfo.setIsActive(DocFlowConstants.IS_ACTIVE_ACTIVE);
			mapInfo.setClientId(documentBase.getClientId());
			mapInfo.setUnitId(documentBase.getUnitId());
			mapInfoRepository.save(mapInfo);
			savedMapInfos.add(mapInfo);

		}
		return savedMapInfos;
	}

	/**
	 * Sends a single status change to the map service, with the organisation id derived from the
	 * client id; nothing is returned to the caller.
	 */
	public void changeLrObjectStatus(Integer status,
									 String lrId,
									 String objectId,
									 Long clientId){
		ChangeLrObjectStatusReqDTO requestDTO = new ChangeLrObjectStatusReqDTO();
		ChangeLrObjectStatusReqDataDTO reqData = new ChangeLrObjectStatusReqDataDTO();
		Long orgId = Util.convertClientIdToMapOrgId(clientId);
		reqData.setLrId(lrId);
		reqData.setObjectId(objectId);
		reqData.setStatus(status);
		requestDTO.setOrgId(orgId);
		requestDTO.setData(reqData);
		mapProvider.changeLrObjectStatus(requestDTO);
	}
	/**
	 * Loads the owning document only to get its client id for the organisation id. It overwrites
	 * clientObjectId in the wrapper's own objectInfo with the document id as text. Callers treat a
	 * null return as failure.
	 */
	public Long addLrObject(MapInfoWrapper mapInfoWrapper) {
		Long docId = mapInfoWrapper.getDocumentId();
		DocumentBase documentBase = documentService.getById(docId);
		MapRequestDTO mapRequestDTO = new MapRequestDTO();
		mapInfoWrapper.getObjectInfo().setClientObjectId(docId.toString());
		mapRequestDTO.setData(mapInfoWrapper.getObjectInfo());
		Long mapOrgId = Util.convertClientIdToMapOrgId(documentBase.getClientId());
		mapRequestDTO.setOrgId(mapOrgId);
		// intValue keeps only the low 32 bits of the type id.
		Integer mapInfoTypeId = mapInfoWrapper.getMapInfoTypeId().intValue();

		return mapProvider.addLrObjectByMapInfoTypeId(mapRequestDTO, mapInfoTypeId);
	}

	/**
	 * Passes the flag value 1 to the shared lookup.
	 */
	public List<MapInfo> findBoundedMapInfoOnDoc(Long docId) {
		Integer isBoundedOnDoc = 1;
		return findByDocumentIdAndIsBoundedOnDoc(docId, isBoundedOnDoc);
	}

	/**
	 * Attaches owners only to records that have an owners group id; the others keep whatever
	 * owners value the entity loaded with.
	 */
	public List<MapInfo> findByDocumentIdAndIsBoundedOnDoc(Long docId, Integer isBoundedOnDoc) {
		List<MapInfo> mapInfoList = mapInfoRepository.findByDocumentIdAndIsBoundedOnDoc(docId, isBoundedOnDoc);
		for (MapInfo mapInfo : mapInfoList) {
			if (mapInfo.getOwnersGroupId() != null) {
				List<MapInfoOwner> mapInfoOwners = mapInfoOwnerRepository.findByGroupId(mapInfo.getOwnersGroupId());
				mapInfo.setOwners(mapInfoOwners);
			}
		}
		return mapInfoList;
	}

	/**
	 * Passes the flag value 0 to the shared lookup, in contrast with findBoundedMapInfoOnDoc.
	 */
	public List<MapInfo> findBoundedMapInfoOnDocField(Long docId) {
		Integer isBoundedOnDoc = 0;
		return findByDocumentIdAndIsBoundedOnDoc(docId, isBoundedOnDoc);
	}

	/**
	 * Find document by Lr id and ObjectId
	 */
	public MapDocumentDTO getDocument(FindMapDocumentDTO params) {
		// Returns null both when no record matches and when its document cannot be loaded.
		MapInfo mapInfo = mapInfoRepository.findOneByLrIdAndObjectId(params.getLrId(), params.getObjectId());
		if (mapInfo == null) {
			return null;
		}
		MapDocumentDTO mapDocument = new MapDocumentDTO();
		GeneralTools.mergeObjectsFromTo(mapInfo, mapDocument);

		DocumentBase docBase = documentService.getById(mapInfo.getDocumentId());
		if (docBase == null) {
			return null;
		}
		// The URL stays empty for any client other than the two constants. The configured URL is a
		// format string whose placeholder receives the document id.
		String url = "";
		if (docBase.getClientId().equals(DocFlowConstants.CLIENT_ID_KUTAISI)) {
			url = String.format(mapRequestCommonComponent.getKutaisiUrl(), mapInfo.getDocumentId());
		} else if (docBase.getClientId().equals(DocFlowConstants.CLIENT_ID_TBILISI)) {
			url = String.format(mapRequestCommonComponent.getTbilisiUrl(), mapInfo.getDocumentId());
		}
		mapDocument.setUrl(url);
		mapDocument.setDocumentNo(docBase.getDocumentNo());
		return mapDocument;
	}

	/**
	 * Find all by document number and client id
	 */
	public List<MapDocumentDTO> findByDocumentNoAndClientId(String documentNo, Long clientId) {
		// Always returns a list, never null. It is empty when no document matches or when the
		// repository returns null. Each DTO takes the documentNo argument as given.
		List<MapDocumentDTO> result = new ArrayList<>();
		DocumentBase documentBase = documentService.getDocumentByDocumentNo(documentNo, clientId);
		if (documentBase != null) {
			List<MapInfo> mapInfoList = mapInfoRepository.findAllByDocumentIdAndClientId(documentBase.getId(), clientId);
			if (mapInfoList != null) {
				for (MapInfo mapInfo : mapInfoList) {
					MapDocumentDTO mapDocument = new MapDocumentDTO();
					GeneralTools.mergeObjectsFromTo(mapInfo, mapDocument);
					String url = "";
					if (clientId.equals(DocFlowConstants.CLIENT_ID_KUTAISI)) {
						url = String.format(mapRequestCommonComponent.getKutaisiUrl(), mapInfo.getDocumentId());
					} else if (clientId.equals(DocFlowConstants.CLIENT_ID_TBILISI)) {
						url = String.format(mapRequestCommonComponent.getTbilisiUrl(), mapInfo.getDocumentId());
					}
					mapDocument.setUrl(url);
					mapDocument.setDocumentNo(documentNo);
					result.add(mapDocument);
				}
			}
		}
		return result;
	}
}

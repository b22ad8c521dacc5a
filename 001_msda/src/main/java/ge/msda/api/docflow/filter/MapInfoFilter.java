/*
 * Resolves map-info data for online registration and looks up map documents.
 * getMapInfoTypesByDocumentTypeId filters the document-type content, fills in a stage group and
 * derives the document type id. It then picks map-info types either by related category group or
 * by that document type. The other two methods validate their parameters and delegate to
 * MapInfoService: one looks up by lrId and objectId, the other by document number within the
 * caller's client.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.business.DocumentTypeContentFilter;
import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.FindMapDocumentDTO;
import ge.msda.api.docflow.dto.MapDocumentDTO;
import ge.msda.api.docflow.dto.NomenclatureMapInfoTypeSearchDTO;
import ge.msda.api.docflow.service.DocumentTypeService;
import ge.msda.api.docflow.service.MapInfoService;
import ge.msda.api.docflow.service.StageGroupService;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.MapInfoTypeWrapper;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MapInfoFilter {

	@Autowired
	private MapInfoService mapInfoService;

	@Autowired
	private DocumentTypeService documentTypeService;

	@Autowired
	private StageGroupService stageGroupService;

	public MapInfoTypeWrapper getMapInfoTypesByDocumentTypeId(NomenclatureMapInfoTypeSearchDTO searchParams) {
		DocumentTypeContentDTO documentTypeContentDTO = searchParams.getDocumentTypeContent();
		Util.throwOnNUll(documentTypeContentDTO, "DOCUMENT_TYPE_CONTENT_IS_REQUIRED");
		GeneralTools.checkRequiredProperties(searchParams, Arrays.asList("incomingTypeId"));

		// Filters Document Content
		DocumentTypeContentFilter.doJob(documentTypeContentDTO);

		// Sets StageGroup
		if (documentTypeContentDTO.getStageIds() != null && !documentTypeContentDTO.getStageIds().isEmpty()) {
			// Only the first stage id is used: with stageIds [12, 15] the stage group is looked up
			// for [12] alone.
			Long stageGroupId = stageGroupService.getStageGroupId(Arrays.asList(documentTypeContentDTO.getStageIds().get(0)));
			documentTypeContentDTO.setStageGroupId(stageGroupId);
		}

		// Computed before the branch below, so this lookup runs even when a related category group
		// decides the result.
		Long documentTypeId = documentTypeService.getDocumentTypeId(documentTypeContentDTO);

		// The caller's incomingTypeId is only required to be present; it is then overwritten with
		// the online-registration constant, and that constant is what the final lookup uses.
		searchParams.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ONLINE_REGISTRATION);

		// A related category group takes precedence over the document type id when choosing
		// map-info types.
		if (documentTypeContentDTO.getRelatedCategoryGroupId() != null) {
			return mapInfoService.getMapInfoTypesByRelatedCategoryGroupId(documentTypeContentDTO.getRelatedCategoryGroupId());
		}

		return mapInfoService.getMapInfoTypesByDocumentTypeId(documentTypeId, searchParams.getIncomingTypeId());
	}

	public MapDocumentDTO getDocument(FindMapDocumentDTO params) {

		// Both lrId and objectId are required to identify a single map document.
		GeneralTools.checkRequiredProperties(params, Arrays.asList("lrId", "objectId"));

		return mapInfoService.getDocument(params);
	}

	public List<MapDocumentDTO> findByDocumentNo(RequestObject<FindMapDocumentDTO> rd) {
		FindMapDocumentDTO data = rd.getData();
		ActionPerformer actionPerformer = rd.getActionPerformer();
		Util.throwOnNUll(actionPerformer, "ACTION_PERFORMER_IS_REQUIRED");

		GeneralTools.checkRequiredProperties(data, Arrays.asList("documentNo"));
		GeneralTools.checkRequiredProperties(actionPerformer, Arrays.asList("clientId"));

		// Matches are limited to the caller's clientId, so the same document number under another
		// client is not returned.
		return mapInfoService.findByDocumentNoAndClientId(data.getDocumentNo(), actionPerformer.getClientId());
	}

}

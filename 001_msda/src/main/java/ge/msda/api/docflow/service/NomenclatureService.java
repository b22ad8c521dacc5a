/*
 * Builds the descriptive data for a document type. Each of its category groups produces one entry
 * holding that group's categories and an optional action. Extra data is then added to the first
 * entry, chosen by the document type's case id. Legalization cases get a building status and a
 * legalization type; building-permission cases get the list of stages and, when present, a class
 * id. Entities become DTOs either field by field or through GeneralTools.mergeObjectsFromTo.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ActionDTO;
import ge.msda.api.docflow.dto.BuildingStatusDTO;
import ge.msda.api.docflow.dto.CategoryDTO;
import ge.msda.api.docflow.dto.LegalizationTypeDTO;
import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.dto.StageDTO;
import ge.msda.api.docflow.entity.Action;
import ge.msda.api.docflow.entity.BuildingStatus;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.Klass;
import ge.msda.api.docflow.entity.LegalisationType;
import ge.msda.api.docflow.entity.Stage;
import ge.msda.api.docflow.entity.StageGroup;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.repository.ActionRepository;
import ge.msda.api.docflow.repository.BuildingStatusRepository;
import ge.msda.api.docflow.repository.KlassRepository;
import ge.msda.api.docflow.repository.LegalisationTypeRepository;
import ge.msda.api.docflow.repository.StageRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class NomenclatureService {

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private CategoryService categoryService;

    @Autowired
    private CategoryGroupService categoryGroupService;

    @Autowired
    private ActionRepository actionRepository;

    @Autowired
    private BuildingStatusRepository buildingStatusRepository;

    @Autowired
    private StageGroupService stageGroupService;

    @Autowired
    private StageRepository stageRepository;

    @Autowired
    private KlassRepository klassRepository;

    @Autowired
    private LegalisationTypeRepository legalisationTypeRepository;

    /**
     * Entries follow the order of the category groups returned by the service. Case-specific data
     * is written only into the entry at index 0, so legalization and building-permission types
     * need at least one category group. Simple, simple-with-action and combination cases add
     * nothing beyond the category data.
     */
    public List<NomenclatureDTO> getNomenclatureByDocumentTypeId(Long documentTypeId) throws ResponseObject{

        List<NomenclatureDTO> nomenclatureDTOList = new ArrayList<>();
        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
        List<CategoryGroup> categoryGroupList = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
        Integer caseId = documentType.getCaseId();
        addDataFromCategoryGroup(categoryGroupList, nomenclatureDTOList);
        // add data from case relation table
        if (caseId.equals(DocFlowConstants.CASE_ID_SIMPLE) || caseId.equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION)){
            // does nothing
        } else if (caseId.equals(DocFlowConstants.CASE_ID_LEGALIZATION)){
            addLegalizationData(documentType, nomenclatureDTOList.get(0));
        } else if (caseId.equals(DocFlowConstants.CASE_ID_BUILDING_PERMISSION)){
            addBuildingPermissionData(documentType, nomenclatureDTOList.get(0));
        } else if (caseId.equals(DocFlowConstants.CASE_ID_COMBINATION)){

        }


        return nomenclatureDTOList;
    }
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    private void addBuildingPermissionData(DocumentType documentType, NomenclatureDTO nomenclatureDTO){

        List<StageGroup> stageGroupList = stageGroupService.getByStageGroupId(documentType.getStageGroupId());
        List<StageDTO> stageDTOList = new ArrayList<>();
        for (StageGroup stageGroup : stageGroupList) {
            Stage stage = stageRepository.findOne(stageGroup.getStageId());
            StageDTO stageDTO = new StageDTO();
            GeneralTools.mergeObjectsFromTo(stage, stageDTO);
            stageDTOList.add(stageDTO);
        }


        if(documentType.getClassId() != null){
            Klass Klass = klassRepository.findOne(documentType.getClassId());
            nomenclatureDTO.setClassId(Klass.getClassId());

        }
        nomenclatureDTO.setStages(stageDTOList);
    }

    /**
     * Looks up the building status named by the document type and copies it into a DTO on the
     * entry.
     */
    private void addBuildingStatusData(DocumentType documentType, NomenclatureDTO nomenclatureDTO){

        BuildingStatus buildingStatus = buildingStatusRepository.findOne(documentType.getBuildingStatusId());
        BuildingStatusDTO buildingStatusDTO = new BuildingStatusDTO();
        GeneralTools.mergeObjectsFromTo(buildingStatus, buildingStatusDTO);
        nomenclatureDTO.setBuildingStatus(buildingStatusDTO);

    }

    /**
     * Legalization entries carry the building status as well as the legalization type, both found
     * through ids stored on the document type.
     */
    private void addLegalizationData(DocumentType documentType, NomenclatureDTO nomenclatureDTO){
        addBuildingStatusData(documentType, nomenclatureDTO);

        LegalisationType legalisationType = legalisationTypeRepository.findOne(documentType.getLegalizationTypeId());
        LegalizationTypeDTO legalizationTypeDTO = new LegalizationTypeDTO();
        GeneralTools.mergeObjectsFromTo(legalisationType, legalizationTypeDTO);

        nomenclatureDTO.setLegalizationType(legalizationTypeDTO);

    }

    /**
     * Each category group gets its own fresh category list, filled by categoryService starting
     * from the group's category id, so categories from different groups never mix. Every category
     * becomes a DTO with its translation keyword, id, parent id and unit id, in that list's order.
     * An action is attached only when the group names one, and the action DTO's id is taken from
     * the action's actionId.
     */
    private void addDataFromCategoryGroup(List<CategoryGroup> categoryGroupList, List<NomenclatureDTO> nomenclatureDTOList){
        for (CategoryGroup categoryGroup : categoryGroupList) {
            // add data from category group
            List<Category> categoryList = new ArrayList<>();
            NomenclatureDTO nomenclatureDTO = new NomenclatureDTO();
            List<CategoryDTO> categoryDTOList = new ArrayList<>();
            categoryService.addCategoryRecursiveToRootCategory(categoryGroup.getCategoryId(), categoryList);
            for (Category category : categoryList) {
                CategoryDTO categoryDTO = new CategoryDTO();
                categoryDTO.setTranslationKeyword(category.getTranslationKeyword());
                categoryDTO.setCategoryId(category.getCategoryId());
                categoryDTO.setCategoryParentId(category.getCategoryParentId());
                categoryDTO.setUnitId(category.getUnitId());
                categoryDTOList.add(categoryDTO);
            }
            if(categoryGroup.getActionId() != null){
                Action action = actionRepository.findOne(categoryGroup.getActionId());
                ActionDTO actionDTO = new ActionDTO();
                actionDTO.setId(action.getActionId());
                actionDTO.setTranslationKeyword(action.getTranslationKeyword());
                nomenclatureDTO.setAction(actionDTO);
            }
            nomenclatureDTO.setCategories(categoryDTOList);
            nomenclatureDTOList.add(nomenclatureDTO);
        }
    }
}

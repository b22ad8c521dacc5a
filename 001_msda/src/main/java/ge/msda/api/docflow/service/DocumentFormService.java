/*
 * Builds the fieldsets and fields of a document form from a document type and a destination
 * (inner, chancellery or docflow). The entry points turn a type into a FormFieldSearchDTO, and
 * getDocumentFormFieldSets then picks a way to collect fields by case id. For grouped cases it
 * loops over stage or category group rows, rewriting one shared DocumentTypeDTO in place to find
 * each member type's id before querying that type's form fields. The collected FormFieldSelector
 * rows are kept once per fieldset id and converted to FieldsetPojo objects. Each fieldset is then
 * filled with its active fields, and file fields also get their allowed MIME types.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.DocumentFormDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.DocumentTypeDTO;
import ge.msda.api.docflow.dto.FieldsetFieldSearchDTO;
import ge.msda.api.docflow.dto.FormFieldSearchDTO;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.DynamicCombo;
import ge.msda.api.docflow.entity.StageGroup;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.selectors.FormFieldSelector;
import ge.msda.api.docflow.entity.views.DocumentFieldView;
import ge.msda.api.docflow.repository.DocFieldAllowedMimeRepository;
import ge.msda.api.docflow.repository.DynamicComboRepository;
import ge.msda.api.docflow.util.FieldsetPojoConverter;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds no state besides its injected collaborators; every query goes through the shared
 * EntityManager or the repositories.
 */
@Service
public class DocumentFormService {

    /**
     * Used to build the two Criteria API queries, over FormFieldSelector and over
     * DocumentFieldView.
     */
    @Autowired
    private EntityManager entityManager;

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private CategoryGroupService categoryGroupService;

    @Autowired
    private StageGroupService stageGroupService;

    @Autowired
    private PriceService priceService;

    @Autowired
    private DynamicComboRepository dynamicComboRepository;

    @Autowired
    private DocFieldAllowedMimeRepository docFieldAllowedMimeRepository;

    @Autowired
    private DocumentValueService documentValueService;

    @Autowired
    private DocumentService documentService;

    /**
     * Sets only the type id, with no case id, destination flags or group ids, so searchFormFields
     * filters on documentTypeId alone and the case-based dispatch is skipped.
     */
    public DocumentFormDTO getDocumentFormDataByDocTypeId(Long documentTypeId) {
        DocumentFormDTO documentFormDTO = new DocumentFormDTO();
        DocumentTypeDTO documentType = new DocumentTypeDTO();
        documentType.setId(documentTypeId);
        FormFieldSearchDTO formFieldSearchDTO = new FormFieldSearchDTO();
        formFieldSearchDTO.setDocumentType(documentType);
        documentFormDTO.setFieldsetList(searchFieldsets(formFieldSearchDTO));
        return documentFormDTO;
    }

    /**
     * Resolves type and destination through getFormFieldSearchDTO, then collects fields by case
     * id, unlike the by-id path above.
     */
    public DocumentFormDTO getDocumentFormData(DocumentTypeContentDTO docTypeSearchParam) {
        DocumentFormDTO documentFormDTO = new DocumentFormDTO();
        FormFieldSearchDTO formFieldSearchDTO = getFormFieldSearchDTO(docTypeSearchParam);
        List<FieldsetPojo> fieldsetPojos = getDocumentFormFieldSets(formFieldSearchDTO);
        documentFormDTO.setFieldsetList(fieldsetPojos);
        return documentFormDTO;
    }

    /**
     * Copies the resolved type's classification into a new DocumentTypeDTO, so the grouped
     * collectors can rewrite its ids without touching the DocumentType entity. Both the
     * destination and the resolved type are dereferenced directly, so a null destination or an
     * unresolved type fails with a NullPointerException.
     */
    public FormFieldSearchDTO getFormFieldSearchDTO(DocumentTypeContentDTO docTypeSearchParam) {
        Long documentTypeId = docTypeSearchParam.getDocumentTypeId();
        DocumentType documentType = null;
        // With no id, the type is found from the other search attributes in the content DTO; with
        // an id, it is loaded directly.
        if (documentTypeId == null) {
            documentType = documentTypeService.getDocumentType(docTypeSearchParam);
        } else {
            documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
        }
        DestinationDTO destinationDTO = docTypeSearchParam.getDestination();

        DocumentTypeDTO documentTypeDTO = new DocumentTypeDTO();
        documentTypeDTO.setCaseId(documentType.getCaseId());
        documentTypeDTO.setId(documentType.getId());
        documentTypeDTO.setBuildingStatusId(documentType.getBuildingStatusId());
        documentTypeDTO.setLegalizationTypeId(documentType.getLegalizationTypeId());
        documentTypeDTO.setStageGroupId(documentType.getStageGroupId());
        documentTypeDTO.setCategoryGroupId(documentType.getCategoryGroupId());
        documentTypeDTO.setClassId(documentType.getClassId());

        FormFieldSearchDTO formFieldSearchDTO = new FormFieldSearchDTO();
        // Flags are copied as they are; a null flag later adds no filter on that column in
        // searchFormFields.
        formFieldSearchDTO.setIsInner(destinationDTO.getIsInner());
        formFieldSearchDTO.setIsChancellery(destinationDTO.getIsChancellery());
        formFieldSearchDTO.setIsDocflow(destinationDTO.getIsDocflow());
        formFieldSearchDTO.setDocumentType(documentTypeDTO);
        return formFieldSearchDTO;
    }

    /**
     * Negative ids take the by-id path, which ignores the destination; for example -5 yields the
     * fieldsets whose rows match documentTypeId = -5. Zero and positive ids go through type
     * resolution and case dispatch. The content DTO is built first but is only used on the second
     * path.
     */
    public List<FieldsetPojo> getFieldsetsByDocTypeIdAndDestination(Long documentTypeId, DestinationDTO destinationDTO) throws ResponseObject {
        DocumentTypeContentDTO docTypeSearchParam = new DocumentTypeContentDTO();
        docTypeSearchParam.setDocumentTypeId(documentTypeId);
        docTypeSearchParam.setDestination(destinationDTO);

        if (documentTypeId.compareTo(0L) < 0) {
            return getDocumentFormDataByDocTypeId(documentTypeId).getFieldsetList();
        }
        return getDocumentFormFieldSets(getFormFieldSearchDTO(docTypeSearchParam));
    }

    /**
     * Each known case id maps to one collector. A case id that matches none leaves the list empty,
     * so an empty fieldset list comes back, and a null case id fails at equals.
     */
    public List<FieldsetPojo> getDocumentFormFieldSets(FormFieldSearchDTO formFieldSearchParams) throws ResponseObject {
        DocumentTypeDTO documentTypeDTO = formFieldSearchParams.getDocumentType();
        Integer caseId = documentTypeDTO.getCaseId();

        List<FormFieldSelector> formFieldList = new ArrayList<>();

        if (caseId.equals(DocFlowConstants.CASE_ID_BUILDING_PERMISSION)) {
            formFieldList = getBuildingPermissionFormFields(formFieldSearchParams);
        } else if (caseId.equals(DocFlowConstants.CASE_ID_SIMPLE)) {
            formFieldList = getSimpleFormFields(formFieldSearchParams);
        } else if (caseId.equals(DocFlowConstants.CASE_ID_LEGALIZATION)) {
            formFieldList = getLegalizationFormFields(formFieldSearchParams);
        } else if (caseId.equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION)) {
            formFieldList = getSimpleWithActionFormFields(formFieldSearchParams);
        } else if (caseId.equals(DocFlowConstants.CASE_ID_COMBINATION)) {
            formFieldList = getCombinationFormFields(formFieldSearchParams);
        }
        return getFieldsetPojos(formFieldList);
    }

    /**
     * After conversion, each fieldset runs its own field query, plus one MIME lookup per file
     * field, so N fieldsets cost N field queries.
     */
    public List<FieldsetPojo> getFieldsetPojos(List<FormFieldSelector> formFieldList
    ) throws ResponseObject {
        List<FieldsetPojo> fieldsetPojos = FieldsetPojoConverter.toFieldsetPojo(formFieldList);
        for (FieldsetPojo fieldsetPojo : fieldsetPojos) {
            // Only fieldsetId is set; childComboId and isfrontFields stay null, so the search
            // returns active fields with no child combo and no fieldset field type.
            FieldsetFieldSearchDTO fieldsetFieldSearchDTO = new FieldsetFieldSearchDTO();
            fieldsetFieldSearchDTO.setFieldsetId(fieldsetPojo.getFieldsetId());
            List<DocumentFieldView> fields = searchFieldsetFields(fieldsetFieldSearchDTO);
            for (DocumentFieldView field : fields) {
                if (field.getFieldTypeId().equals(DocFlowConstants.DOCUMENT_FIELD_TYPE_FILE_FIELD)) {
                    field.setAllowedMimes(docFieldAllowedMimeRepository.findBydocFieldId(field.getDocumentFieldId()));
                }
            }
            fieldsetPojo.setFields(fields);
        }
        return fieldsetPojos;
    }

    /**
     * Loads the stage group rows for the type's stage group. Each stage is mapped to its own stage
     * group id, which picks one document type whose form fields are merged in. params holds the
     * same DocumentTypeDTO, so searchFormFields sees the id set on each pass, and afterwards the
     * DTO keeps the last row's values.
     */
    public List<FormFieldSelector> getBuildingPermissionFormFields(FormFieldSearchDTO params) throws ResponseObject {
        DocumentTypeDTO documentTypeDTO = params.getDocumentType();
        List<StageGroup> stageGroupList = stageGroupService.getByStageGroupId(documentTypeDTO.getStageGroupId());
        List<FormFieldSelector> resultFormFieldList = new ArrayList<>();

        for (StageGroup stageGroup : stageGroupList) {
            Long stageGroupId = stageGroupService.getStageGroupIdByStageId(stageGroup.getStageId());
            documentTypeDTO.setStageGroupId(stageGroupId);
            Long currentDocumentTypeId = documentTypeService.getDocumentTypeId(documentTypeDTO);
            documentTypeDTO.setId(currentDocumentTypeId);
            List<FormFieldSelector> currentFormFieldList = searchFormFields(params);
            addItemToResultFieldSetList(currentFormFieldList, resultFormFieldList);
        }
        return resultFormFieldList;
    }

    /**
     * Legalization forms need no group expansion; the type id already on params is queried
     * directly.
     */
    public List<FormFieldSelector> getLegalizationFormFields(FormFieldSearchDTO params) throws ResponseObject {
        return searchFormFields(params);
    }

    /**
     * Simple forms are also queried directly by the type id on params.
     */
    public List<FormFieldSelector> getSimpleFormFields(FormFieldSearchDTO params) throws ResponseObject {
        return searchFormFields(params);
    }

    /**
     * Expands the category group into its rows. Each row's group id selects one document type,
     * whose form fields are merged into the result. This rewrites the shared DTO just as the
     * building permission collector does.
     */
    public List<FormFieldSelector> getSimpleWithActionFormFields(FormFieldSearchDTO params) throws ResponseObject {
        List<FormFieldSelector> resultFormFieldList = new ArrayList<>();
        DocumentTypeDTO documentTypeDTO = params.getDocumentType();

        List<CategoryGroup> categoryGroupList = categoryGroupService.getByCategoryGroupId(documentTypeDTO.getCategoryGroupId());

        for (CategoryGroup categoryGroup : categoryGroupList) {
            documentTypeDTO.setCategoryGroupId(categoryGroup.getCategoryGroupId());
            Long currentDocumentTypeId = documentTypeService.getDocumentTypeId(documentTypeDTO);
            documentTypeDTO.setId(currentDocumentTypeId);

            List<FormFieldSelector> currentFormFieldList = searchFormFields(params);
            addItemToResultFieldSetList(currentFormFieldList, resultFormFieldList);
        }
        return resultFormFieldList;
    }

    /**
     * Each category group row becomes an action/category pair, which is resolved to the category
     * group of that single pair. The case id is switched, so the type lookup finds the simple or
     * simple-with-action type for it. For example, a row with an action and category 7 gives
     * CASE_ID_SIMPLE_WITH_ACTION and the group for that action and category 7, while a row with a
     * null action gives CASE_ID_SIMPLE.
     */
    public List<FormFieldSelector> getCombinationFormFields(FormFieldSearchDTO params) throws ResponseObject {
        List<FormFieldSelector> resultFormFieldList = new ArrayList<>();
        DocumentTypeDTO documentTypeDTO = params.getDocumentType();
        List<CategoryGroup> categoryGroupList = categoryGroupService.getByCategoryGroupId(documentTypeDTO.getCategoryGroupId());
        for (CategoryGroup categoryGroup : categoryGroupList) {
            ActionCategoryDTO actionCategoryDTO = new ActionCategoryDTO();
            actionCategoryDTO.setActionId(categoryGroup.getActionId());
            actionCategoryDTO.setCategoryId(categoryGroup.getCategoryId());
            Long currentCategoryGroupId = categoryGroupService.getCategoryGroupId(actionCategoryDTO);

            if (categoryGroup.getActionId() != null) {
                documentTypeDTO.setCaseId(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION);
            } else {
                documentTypeDTO.setCaseId(DocFlowConstants.CASE_ID_SIMPLE);
            }

            documentTypeDTO.setCategoryGroupId(currentCategoryGroupId);
            Long currentDocumentTypeId = documentTypeService.getDocumentTypeId(documentTypeDTO);
            documentTypeDTO.setId(currentDocumentTypeId);
            List<FormFieldSelector> currentFormFieldList = searchFormFields(params);
            addItemToResultFieldSetList(currentFormFieldList, resultFormFieldList);
        }

        return resultFormFieldList;
    }

    /**
     * Keeps only the first selector seen for each fieldset id, so groups handled earlier win and
     * first-appearance order is kept. The result list grows during the loop, so repeats inside
     * currentFormFieldList are also dropped. The cost is current size times result size, and
     * resultFormFieldList is modified in place.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addItemToResultFieldSetList(List<FormFieldSelector> currentFormFieldList, List<FormFieldSelector> resultFormFieldList) throws ResponseObject {
        for (FormFieldSelector currentFormField : currentFormFieldList) {
            boolean add = true;
            for (FormFieldSelector addedFormField : resultFormFieldList) {
                if (addedFormField.getFieldset().getId().equals(currentFormField.getFieldset().getId())) {
                    add = false;
                    break;
                }
            }
            if (add) resultFormFieldList.add(currentFormField);
        }
    }

    /**
     * ANDs together an isActive filter that is always present, an optional fieldset filter, and
     * two filters that are either equality or IS NULL, then sorts by orderNumber ascending.
     */
    public List<DocumentFieldView> searchFieldsetFields(FieldsetFieldSearchDTO params) {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();

        CriteriaQuery<DocumentFieldView> criteriaQuery = builder.createQuery(DocumentFieldView.class);
        Root<DocumentFieldView> selectRoot = criteriaQuery.from(DocumentFieldView.class);

        Collection<Predicate> predicates = new ArrayList<>();

        predicates.add(builder.equal(selectRoot.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE));

        if (params.getFieldsetId() != null) {
            predicates.add(builder.equal(selectRoot.get("fieldsetId"), params.getFieldsetId()));
        }

        // A null childComboId matches only fields with no child combo, not fields of any combo.
        if (params.getChildComboId() != null) {
            predicates.add(builder.equal(selectRoot.get("childComboId"), params.getChildComboId()));
        } else {
            predicates.add(builder.isNull(selectRoot.get("childComboId")));
        }

        // True returns only front fields; false or null returns only fields whose
        // fieldsetFieldType is null, so the two results never overlap.
        if (params.getIsfrontFields() != null && params.getIsfrontFields()) {
            Predicate frontFieldPred = builder.equal(selectRoot.get("fieldsetFieldType"), DocFlowConstants.FIELDSET_FIELD_TYPE_FRONT_FIELD);
            predicates.add(frontFieldPred);
        } else {
            predicates.add(builder.isNull(selectRoot.get("fieldsetFieldType")));
        }
        Predicate predicate = builder.and(predicates.toArray(new Predicate[predicates.size()]));

        criteriaQuery.select(selectRoot);
        criteriaQuery.where(predicate);

        List<Order> orderList = new ArrayList<>();

        orderList.add(builder.asc(selectRoot.get("orderNumber")));
        criteriaQuery.orderBy(orderList);

        List<DocumentFieldView> resultList = entityManager.createQuery(criteriaQuery).getResultList();
        return resultList;
    }

    /**
     * Passes the combo id straight to the repository query.
     */
    public List<DynamicCombo> getDynamicComboValuesByComboId(Long comboId) throws ResponseObject {
        return dynamicComboRepository.getDynamicComboValuesByComboId(comboId);
    }


    /**
     * Always filters by type id, with each non-null destination flag and a non-empty fieldset id
     * list adding a filter, sorted by orderNumber ascending.
     */
    public List<FormFieldSelector> searchFormFields(FormFieldSearchDTO params) throws ResponseObject {
        DocumentTypeDTO documentTypeDTO = params.getDocumentType();
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();

        CriteriaQuery<FormFieldSelector> selectQuery = builder.createQuery(FormFieldSelector.class);
        Root<FormFieldSelector> selectRoot = selectQuery.from(FormFieldSelector.class);

        Collection<Predicate> predicates = new ArrayList<>();

        // The id comes from the nested DTO when there is one; params.getDocumentTypeId() is used
        // only when the DTO is null.
        Long documentTypeId = documentTypeDTO != null ?
                documentTypeDTO.getId() : params.getDocumentTypeId();

        predicates.add(builder.equal(selectRoot.get("documentTypeId"), documentTypeId));

        if (params.getIsChancellery() != null) {
            predicates.add(builder.equal(selectRoot.get("isChancellery"), params.getIsChancellery()));
        }

        if (params.getIsDocflow() != null) {
            predicates.add(builder.equal(selectRoot.get("isDocflow"), params.getIsDocflow()));
        }

        if (params.getIsInner() != null) {
            predicates.add(builder.equal(selectRoot.get("isInner"), params.getIsInner()));
        }

        // A null or empty list adds no restriction, instead of matching nothing.
        if (params.getFieldsetIds() != null && !params.getFieldsetIds().isEmpty()) {
            predicates.add(selectRoot.get("fieldset").get("id").in(params.getFieldsetIds()));
        }

        Predicate predicate = builder.and(predicates.toArray(new Predicate[predicates.size()]));

        List<Order> orderList = new ArrayList<>();

        orderList.add(builder.asc(selectRoot.get("orderNumber")));
        selectQuery.select(selectRoot);
        selectQuery.where(predicate);
        selectQuery.orderBy(orderList);
        List<FormFieldSelector> resultList = null;
        // If the query throws, the stack trace is printed and resultList stays null, which is what
        // is returned.
        try {
            resultList = entityManager.createQuery(selectQuery).getResultList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Plain query by the given parameters, with no case-based expansion.
     */
    public List<FieldsetPojo> searchFieldsets(FormFieldSearchDTO formFieldSearchDTO) {
        return getFieldsetPojos(searchFormFields(formFieldSearchDTO));
    }

    /**
     * Builds the form for a stored document, limited to fieldsets that hold its printable values.
     * When there are none, an empty DTO with no values and no fieldsets is returned.
     */
    public DocumentFormDTO findPrintableDocumentFormData(Long documentId) {
        DocumentBase docBase = documentService.getById(documentId);
        DocumentFormDTO documentFormDTO = new DocumentFormDTO();
        List<DocumentValue> printableValues = documentValueService.findPrintableValues(documentId);
        if (printableValues.isEmpty()) return documentFormDTO;
        documentFormDTO.setDocumentValueList(printableValues);
        Integer incomingTypeId = docBase.getIncomingTypeId();

        List<Long> fieldsetIds = new ArrayList<>();

        // One id per value, so repeats are kept; the IN filter treats them as one.
        for (DocumentValue printableValue : printableValues) {
            fieldsetIds.add(printableValue.getFieldsetId());
        }

        DestinationDTO destinationDTO = new DestinationDTO();
        // Exactly one flag is set to 1 when the incoming type matches one of the three constants,
        // and the others stay null so they do not filter; for an inner document, isInner = 1 and
        // the other two are null.
        destinationDTO.setIsInner(incomingTypeId.equals(DocFlowConstants.INCOMING_TYPE_ID_INNER) ? 1 : null);
        destinationDTO.setIsDocflow(incomingTypeId.equals(DocFlowConstants.INCOMING_TYPE_ID_ONLINE_REGISTRATION) ? 1 : null);
        destinationDTO.setIsChancellery(incomingTypeId.equals(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY) ? 1 : null);

        DocumentTypeContentDTO docTypeSearchParam = new DocumentTypeContentDTO();

        docTypeSearchParam.setDocumentTypeId(docBase.getDocumentTypeId());
        docTypeSearchParam.setDestination(destinationDTO);

        FormFieldSearchDTO formFieldSearchDTO = getFormFieldSearchDTO(docTypeSearchParam);

        // Set after resolution, so every searchFormFields call made by the case collectors is
        // limited to these fieldsets.
        formFieldSearchDTO.setFieldsetIds(fieldsetIds);

        documentFormDTO.setFieldsetList(getDocumentFormFieldSets(formFieldSearchDTO));

        return documentFormDTO;
    }
}

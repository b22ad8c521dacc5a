/*
 * Resolves a document type id from a combination of case, stage group, category group, building
 * status, class and legalization type, creating a new type when no stored one matches. Callers
 * pass a document content, a plain type DTO or a type content DTO. Each of these builds a probe
 * DocumentType and hands it to the entity overload of getDocumentTypeId, which does the lookup or
 * the insert. CategoryGroupService and StageGroupService turn lists of action/category pairs or
 * stage ids into a single group id. The related category group travels with the probe but does not
 * count as a match criterion.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.dto.CategoryGroupDTO;
import ge.msda.api.docflow.dto.DocumentContentDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.DocumentTypeDTO;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.repository.DocumentTypeRepository;
import ge.msda.api.docflow.specifications.DocumentTypeSpecifications;
import ge.msda.api.docflow.util.Util;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentTypeService {

    @Autowired
    private DocumentTypeRepository documentTypeRepository;

    @Autowired
    private CategoryGroupService categoryGroupService;

    @Autowired
    private StageGroupService stageGroupService;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Long getDocumentTypeIdByDocumentContent(DocumentContentDTO documentContent) {
        // Only the case id and category group are filled here. Stage group, building status, class
        // and legalization type stay unset on the probe.
        List<ActionCategoryDTO> categoryActionIds = documentContent.getCategoryActionIds();
        Integer caseId = documentContent.getCaseId();
        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);
        if (documentContent != null) {
            documentType.setRelatedCategoryGroupId(documentContent.getRelatedCategoryGroupId());
        }
        return getDocumentTypeId(documentType);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Long getDocumentTypeId(DocumentType documentType) throws ResponseObject {
        // Each attribute of the probe becomes one condition and all are joined with and.
        // relatedCategoryGroupId is not among them, so it never decides which type matches.
        Specifications<DocumentType> spec = Specifications.where(
                DocumentTypeSpecifications.hasCaseId(documentType.getCaseId()))
                .and(DocumentTypeSpecifications.hasStageGroupId(documentType.getStageGroupId()))
                .and(DocumentTypeSpecifications.hasCategoryGroupId(documentType.getCategoryGroupId()))
                .and(DocumentTypeSpecifications.hasBuildingStatusId(documentType.getBuildingStatusId()))
                .and(DocumentTypeSpecifications.hasClassId(documentType.getClassId()))
                .and(DocumentTypeSpecifications.hasLegalizationTypeId(documentType.getLegalizationTypeId()));

        DocumentType result = (DocumentType) this.documentTypeRepository.findOne(spec);
        // When nothing matches, the probe itself is saved as a new type and its generated id is
        // returned, so a lookup can also create.
        if (result == null) {
            documentType = this.documentTypeRepository.save(documentType);
            return documentType.getId();
        }
        // On a match, a non-null related category group from the probe overwrites the stored one;
        // a null leaves the stored value as it is.
        if (documentType.getRelatedCategoryGroupId() != null) {
            result.setRelatedCategoryGroupId(documentType.getRelatedCategoryGroupId());
        }
        this.documentTypeRepository.save(result);
        return result.getId();
    }

    public Long getDocumentTypeId(DocumentTypeDTO documentTypeDTO) throws ResponseObject {
        DocumentType documentType = new DocumentType();
        // The DTO's fields are copied onto a fresh entity by GeneralTools.mergeObjectsFromTo
        // before the shared lookup.
        GeneralTools.mergeObjectsFromTo(documentTypeDTO, documentType);
        return getDocumentTypeId(documentType);
    }

    public DocumentType getByDocumentTypeId(Long documentTypeId) {
        DocumentType documentType = documentTypeRepository.findOne(documentTypeId);
        return documentType;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Long getDocumentTypeId(DocumentTypeContentDTO documentTypeContentDTO) throws ResponseObject {
        List<ActionCategoryDTO> categoryActionIds = new ArrayList<>();
        List<CategoryGroupDTO> categoryGroups = documentTypeContentDTO.getCategoryGroups();
        // Every group must carry a case id, though only its action and category ids are used here.
        // The type's own case id comes from the top-level DTO.
        for (CategoryGroupDTO categoryGroupDTO : categoryGroups) {
            if (categoryGroupDTO.getCaseId() == null) {
                throw ErrorService.initializeErrorResponse("CASE_ID_ERROR");
            }
            ActionCategoryDTO categoryActionId = new ActionCategoryDTO();
            categoryActionId.setActionId(categoryGroupDTO.getActionId());
            categoryActionId.setCategoryId(categoryGroupDTO.getCategoryId());
            categoryActionIds.add(categoryActionId);
        }
        // Only an empty groups list reaches this error, because a group without a case id throws
        // first. For example, two valid groups give two action/category pairs and pass.
        if (categoryActionIds.isEmpty()) {
            throw ErrorService.initializeErrorResponse("ACTION_CATEGORY_ERROR");
        }
        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        Long stageGroupId = documentTypeContentDTO.getStageGroupId();
        // An explicit stage group id wins. Otherwise one is resolved from the stage ids when any
        // are given, and with neither the probe has no stage group.
        if (stageGroupId == null) {
            List<Long> stagIds = documentTypeContentDTO.getStageIds();
            if (stagIds != null && !stagIds.isEmpty()) {
                stageGroupId = stageGroupService.getStageGroupId(stagIds);
            }
        }
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(documentTypeContentDTO.getCaseId());
        documentType.setStageGroupId(stageGroupId);
        documentType.setBuildingStatusId(documentTypeContentDTO.getBuildingStatusId());
        documentType.setClassId(documentTypeContentDTO.getClassId());
        documentType.setLegalizationTypeId(documentTypeContentDTO.getLegalizationTypeId());
        documentType.setRelatedCategoryGroupId(documentTypeContentDTO.getRelatedCategoryGroupId());
        Long documentTypeId = getDocumentTypeId(documentType);
        return documentTypeId;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentType getDocumentType(DocumentTypeContentDTO documentTypeContentDTO) {
        // Resolving the id may create the type as a side effect before it is loaded.
        Long documentTypeId = getDocumentTypeId(documentTypeContentDTO);
        return getByDocumentTypeId(documentTypeId);
    }

    public DocumentTypeContentDTO getDocumentTypeContentById(Long documentTypeId) {
        DocumentType documentType = this.documentTypeRepository.findOne(documentTypeId);
        // The loaded entity goes to Util.throwOnNUll with the CANT_FIND_DOCUMENT_TYPE code before
        // any field is copied.
        Util.throwOnNUll(documentType, "CANT_FIND_DOCUMENT_TYPE");
        DocumentTypeContentDTO documentTypeContent = new DocumentTypeContentDTO();
        GeneralTools.mergeObjectsFromTo(documentType, documentTypeContent);
        // Set after the copy, so the DTO carries the requested id whatever the copy wrote to that
        // field.
        documentTypeContent.setDocumentTypeId(documentTypeId);
        return documentTypeContent;
    }
}

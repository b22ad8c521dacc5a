/*
 * Entry layer for chancellery documents: registration (plain, external and secondary), acceptance,
 * editing, denial, searches, form fieldsets, progress changes and mistake correction. Each method
 * may check required properties, then calls DocumentService, DocumentTypeService or
 * DocumentFormService and wraps the result in a successful ResponseObject; errors are thrown as
 * ResponseObject. Only the add-document paths catch optimistic-locking failures and convert them
 * into the LOCK_EXCEPTION error.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.AcceptDocumentDTO;
import ge.msda.api.docflow.dto.AcceptSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.AddDocumentExternalDTO;
import ge.msda.api.docflow.dto.AddSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.CorrectMistakenDTO;
import ge.msda.api.docflow.dto.DocumentSearchDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.DocumentTypeDTO;
import ge.msda.api.docflow.dto.EditChancelleryDTO;
import ge.msda.api.docflow.dto.FormFieldSearchDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryDTO;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.service.DocumentFormService;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.service.DocumentTypeService;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.ChancelleryWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ObjectOptimisticLockingFailureException;
import org.springframework.stereotype.Component;

@Component
public class ChancelleryFilter {

    @Autowired
    private DocumentService documentService;
    @Autowired
    private DocumentTypeService documentTypeService;
    @Autowired
    private DocumentFormService documentFormService;

    /**
     * Unpacks the envelope and passes payload and performer separately; no properties are checked
     * before the service call.
     */
    public ResponseObject addDocument(RequestObject<ChancelleryDTO> requestObject) throws ResponseObject {
        try {
            return ResponseObject.createSuccessfulResponse(documentService.addChancelleryDocument(requestObject.getData(), requestObject.getActionPerformer()));
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    /**
     * Overload for externally submitted documents that also takes the UnitAction; lock handling is
     * otherwise the same as in the envelope variant.
     */
    public ResponseObject addDocument(AddDocumentExternalDTO addDocumentExternalDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        try {
            return ResponseObject.createSuccessfulResponse(documentService.addDocumentExternal(addDocumentExternalDTO, actionPerformer, unitAction));
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    /**
     * Accept, edit and deny below pass their DTOs through unchecked and do not translate locking
     * failures.
     */
    public ResponseObject acceptDocument(AcceptDocumentDTO acceptDocumentDTO, ActionPerformer actionPerformer)
            throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentService.acceptDocument(acceptDocumentDTO, actionPerformer));
    }

    public ResponseObject editDocument(EditChancelleryDTO editChancelleryDTO, ActionPerformer actionPerformer)
            throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentService.editChancelleryDocument(editChancelleryDTO, actionPerformer));
    }

    public ResponseObject denyDocument(EditChancelleryDTO editChancelleryDTO, ActionPerformer actionPerformer)
            throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentService.denyChancelleryDocument(editChancelleryDTO, actionPerformer));
    }

    /**
     * Returns only the resolved document-type id, not the type itself.
     */
    public ResponseObject getDocumentType(RequestObject<DocumentTypeContentDTO> requestObject) {
        Long documentTypeId = documentTypeService.getDocumentTypeId(requestObject.getData());
        return ResponseObject.createSuccessfulResponse(documentTypeId);
    }

    /**
     * Paging comes from the request envelope, and the call goes to searchDocument1 on the service.
     */
    public ResponseObject searchDocument(RequestObject<DocumentSearchDTO> requestObject) {
        return ResponseObject.createSuccessfulResponse(
                documentService.searchDocument1(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging()));
    }

    /**
     * Same inputs as searchDocument but routed to searchMyDocuments, which receives the performer
     * alongside the criteria.
     */
    public ResponseObject searchMyDocument(RequestObject<DocumentSearchDTO> requestObject) {
        return ResponseObject.createSuccessfulResponse(
                documentService.searchMyDocuments(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging()));
    }

    public ResponseObject acceptSecondaryDocument(AcceptSecondaryDocumentDTO acceptSecondaryDocumentDTO,
                                                  ActionPerformer actionPerformer) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentService.acceptSecondaryChancelleryDocument(acceptSecondaryDocumentDTO, actionPerformer));
    }

    /**
     * The payload is a document number string; this path always passes null as the second service
     * argument.
     */
    public ResponseObject getDocumentByDocumentNo(RequestObject<String> requestObject) {
        ChancelleryWrapper chancelleryWrapper = documentService.getChancelleryDocumentByDoc(requestObject.getData(), null, requestObject.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(chancelleryWrapper);
    }

    public ResponseObject addSecondaryDocument(AddSecondaryDocumentDTO addSecondaryDocumentDTO,
                                               ActionPerformer actionPerformer)
            throws ResponseObject {
        // senderOrgId is checked outside the try block, so a missing sender fails before the
        // service call and is never reported as a lock error.
        GeneralTools.checkRequiredProperties(addSecondaryDocumentDTO, Arrays.asList("senderOrgId"));
        try {
            return ResponseObject.createSuccessfulResponse(documentService.addSecondaryDocument(addSecondaryDocumentDTO, actionPerformer));
        } catch (ObjectOptimisticLockingFailureException lockEx) {
            throw ErrorService.initializeErrorResponse("LOCK_EXCEPTION");
        }
    }

    public ResponseObject getFieldsetsByDocumentTypeId(FormFieldSearchDTO formFieldSearchDTO) {
        // Both the documentType object and its id must be present; a missing object gets the
        // dedicated DOCUMENT_TYPE_IS_REQUIRED error before the property check on id.
        DocumentTypeDTO documentTypeDTO = formFieldSearchDTO.getDocumentType();
        Util.throwOnNUll(documentTypeDTO, "DOCUMENT_TYPE_IS_REQUIRED");
        GeneralTools.checkRequiredProperties(documentTypeDTO, Arrays.asList("id"));
        // Other search criteria in the DTO are left for the service to interpret.
        List<FieldsetPojo> fieldsetPojo = documentFormService.searchFieldsets(formFieldSearchDTO);
        return ResponseObject.createSuccessfulResponse(fieldsetPojo);
    }

    /**
     * Lookup by document id that returns the secondary document from the service.
     */
    public ResponseObject getSecondaryDocument(Long doc_id, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(documentService.getChancellerySecondaryDocument(doc_id, actionPerformer));
    }

    public ResponseObject makeDocumentInProgress(RequestObject<Long> ro) throws ResponseObject {
        // Checks run from outer to inner: actionPerformer must exist before its clientId is
        // checked, then the payload, which is the document id passed to makeDocumentInProgress.
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(ro, Arrays.asList("data"));

        return ResponseObject.createSuccessfulResponse(documentService.makeDocumentInProgress(ro.getData(), ro.getActionPerformer()));
    }

    /**
     * The correction DTO goes to the service unchecked; errors thrown by the service reach the
     * caller directly.
     */
    public ResponseObject correctMistaken(CorrectMistakenDTO correctMistaken, ActionPerformer actionPerformer) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentService.correctMistaken(correctMistaken, actionPerformer));
    }
}

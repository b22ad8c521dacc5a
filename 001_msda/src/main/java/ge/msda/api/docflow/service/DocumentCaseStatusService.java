/*
 * Records case status changes as a history of rows and copies each new status onto every document
 * of the case.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.repository.DocumentCaseStatusRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentCaseStatusService {

    @Autowired
    private DocumentCaseStatusRepository documentCaseStatusRepository;

    @Autowired
    private DocumentService documentService;


    public List<DocumentCaseStatus> getCaseStatusByCaseId(Long caseId, ActionPerformer actionPerformer) {
        // The history comes back oldest first, because rows are ordered by insert date ascending.
        return documentCaseStatusRepository.findByCaseIdAndClientIdOrderByInsertDateAsc(caseId, actionPerformer.getClientId());
    }

    /**
     * The history row and the document updates share one transaction, so a failure on any document
     * save rolls back all of them.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentCaseStatus addCaseStatus(Long caseId, Integer status, ActionPerformer actionPerformer) {

        DocumentCaseStatus documentCaseStatus = new DocumentCaseStatus();
        Date nowDate = new Date();
        documentCaseStatus.setClientId(actionPerformer.getClientId());
        documentCaseStatus.setCaseId(caseId);
        documentCaseStatus.setStatus(status);
        documentCaseStatus.setInsertDate(nowDate);

        // Each document of the case within the caller's client is saved one by one with the new
        // status. A case with no documents still gets its history row.
        List<DocumentBase> documentBaseList = documentService.findByCaseIdAndClientId(caseId, actionPerformer.getClientId());
        for (DocumentBase documentBase : documentBaseList) {
            documentBase.setCaseStatus(status);
            documentService.save(documentBase);
        }
        return documentCaseStatusRepository.save(documentCaseStatus);
    }
}

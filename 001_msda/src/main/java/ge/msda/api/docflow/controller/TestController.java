/*
 * Backfills each active document's case status from its case-status history in a single POST to
 * api/test/test. It loads the documents whose isActive is 1, looks up statuses by each document's
 * case id, copies the last status in the returned list onto the document and saves it. The request
 * body is never read.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.GetTaskByUnitDTO;
import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.service.DocumentCaseStatusService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/test")
public class TestController{

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private DocumentCaseStatusService documentCaseStatusService;

    @RequestMapping(value = "/test", method = RequestMethod.POST)
    public ResponseObject getTasksByUnit(@RequestBody RequestObject<GetTaskByUnitDTO> requestObject) {
        List<DocumentBase> docs = documentBaseRepository.findAllByIsActive(1);
        int cnt = 0;
        for(DocumentBase doc:docs){
            // A fresh ActionPerformer carrying only the document's client id is built for each
            // document, so the lookup uses that document's client id rather than anything from the
            // request.
            ActionPerformer actionPerformer = new ActionPerformer();
            actionPerformer.setClientId(doc.getClientId());
            List<DocumentCaseStatus> documentCaseStatuses = documentCaseStatusService.getCaseStatusByCaseId(doc.getCaseId(),actionPerformer);
            // Prints a running count of processed documents to standard output, starting at 0.
            System.out.println("hre cont " + cnt);
            cnt++;
            // Documents with no statuses are skipped and never saved. Otherwise the list's last
            // element wins: statuses [A, B, C] set C.
            if(documentCaseStatuses.size()>0){
                DocumentCaseStatus documentCaseStatus = documentCaseStatuses.get(documentCaseStatuses.size()-1);
                doc.setCaseStatus(documentCaseStatus.getStatus());
                // Saves one document at a time inside the loop rather than in a batch at the end.
                documentBaseRepository.save(doc);
            }
        }
        return ResponseObject.createSuccessfulResponse();
    }

}

/*
 * Stores status log entries for documents, one at a time or as a batch, each write under a
 * transaction that rolls back on any exception. It also reads a document's entries back ordered by
 * id ascending.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.repository.DocumentStatusLogRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentStatusLogService {

    @Autowired
    private DocumentStatusLogRepository documentStatusLogRepository;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addLog(DocumentStatusLog documentStatusLog){
        this.documentStatusLogRepository.save(documentStatusLog);
    }

    /**
     * The whole list goes to the repository in one call, so a failure on any entry rolls back the
     * rest within the same transaction.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addLogs(List<DocumentStatusLog> documentStatusLogList){
        this.documentStatusLogRepository.save(documentStatusLogList);
    }

    public List<DocumentStatusLog> getDocumentStatusLogs(Long documentId, ActionPerformer actionPerformer){
        return this.documentStatusLogRepository.getAllByDocIdOrderByIdAsc(documentId);
    }

}

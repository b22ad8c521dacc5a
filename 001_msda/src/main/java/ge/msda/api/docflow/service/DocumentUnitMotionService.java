/*
 * Records how a document moves between units, as rows of sender and receiver unit ids tied to a
 * document id. addDocumentMotion writes one row per receiver. updateDraft copies an earlier
 * document's rows under a new document id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentUnitMotion;
import ge.msda.api.docflow.repository.DocumentUnitMotionRepository;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentUnitMotionService {

    @Autowired
    private DocumentUnitMotionRepository documentUnitMotionRepository;


    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addDocumentMotion(Long docId, Long senderUnitId, List<Long> receiverUnitIds) {
        List<DocumentUnitMotion> documentUnitMotions = new ArrayList<>();
        // With receivers 5 and 6 from sender 2, two rows are written: 2 to 5 and 2 to 6. With a
        // null or empty receiver list, a single row holds only the sender and leaves its receiver
        // unset.
        if (receiverUnitIds != null && !receiverUnitIds.isEmpty()) {
            receiverUnitIds.forEach(item -> {
                DocumentUnitMotion documentUnitMotion1 = new DocumentUnitMotion();
                documentUnitMotion1.setDocId(docId);
                documentUnitMotion1.setReceiverUnitId(item);
                documentUnitMotion1.setSenderUnitId(senderUnitId);
                documentUnitMotions.add(documentUnitMotion1);
            });
        } else {
            DocumentUnitMotion documentUnitMotion = new DocumentUnitMotion();
            documentUnitMotion.setDocId(docId);
            documentUnitMotion.setSenderUnitId(senderUnitId);
            documentUnitMotions.add(documentUnitMotion);
        }

        this.documentUnitMotionRepository.save(documentUnitMotions);
    }

    /**
     * Builds new rows instead of re-pointing the old ones, so the rows of oldDocId stay as they
     * are and docId gets a copy of each sender and receiver pair. If oldDocId has no rows, nothing
     * is saved.
     */
    public void updateDraft(Long oldDocId, Long docId) {
        List<DocumentUnitMotion> documentUnitMotions = this.documentUnitMotionRepository.findByDocId(oldDocId);
        List<DocumentUnitMotion> newDocumentUnitMotions = new ArrayList<>();
        documentUnitMotions.forEach(item -> {
            DocumentUnitMotion documentUnitMotion = new DocumentUnitMotion();
            documentUnitMotion.setReceiverUnitId(item.getReceiverUnitId());
            documentUnitMotion.setSenderUnitId(item.getSenderUnitId());
            documentUnitMotion.setDocId(docId);
            newDocumentUnitMotions.add(documentUnitMotion);
        });
        this.documentUnitMotionRepository.save(newDocumentUnitMotions);
    }
}

/*
 * Records status history for document field values. Each status is keyed by document, field and
 * fieldset, and the newest entry for a key carries isLast = 1. Adding a status first clears that
 * flag on every older row of the same key, then stores the new row, all inside one transaction.
 * The service also lists statuses by document and asks the value repository for values that are
 * still unchecked.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.DocumentValueStatusDTO;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.document.DocumentValueStatus;
import ge.msda.api.docflow.repository.DocumentValueRepository;
import ge.msda.api.docflow.repository.DocumentValueStatusRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentValueStatusService {
    @Autowired
    private DocumentValueStatusRepository documentValueStatusRepository;

    @Autowired
    private DocumentValueRepository documentValueRepository;

    /**
     * Sets isLast to 0 on every stored status that matches the DTO's document, field and fieldset
     * ids, then saves them in one batch. When nothing matches, an empty list is saved and nothing
     * changes.
     */
    private void deactivateOldDocumentValueStatuses(DocumentValueStatusDTO documentValueStatusDTO){
        List<DocumentValueStatus> documentValueStatuses = this.documentValueStatusRepository.findByDocumentIdAndDocumentFieldIdAndFieldsetId(documentValueStatusDTO.getDocumentId(), documentValueStatusDTO.getDocumentFieldId(), documentValueStatusDTO.getFieldsetId());
        for (DocumentValueStatus documentValueStatus : documentValueStatuses){
            documentValueStatus.setIsLast(0);
        }
        this.documentValueStatusRepository.save(documentValueStatuses);
    }

    /**
     * Rolls back on any Exception or ResponseObject, so a failed insert also undoes the flag
     * clearing done before it.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentValueStatus addDocumentValueStatus(DocumentValueStatusDTO documentValueStatusDTO, ActionPerformer ap){
        DocumentValueStatus documentValueStatus = new DocumentValueStatus();
        GeneralTools.mergeObjectsFromTo(documentValueStatusDTO, documentValueStatus);
        // The new row becomes the only current entry for its key once the older rows are cleared
        // below.
        documentValueStatus.setIsLast(1);
        documentValueStatus.setActionPerformerUserId(ap.getUserId());
        documentValueStatus.setInsertDate(new Date());
        // Runs before the new row is saved, so the lookup cannot pick up the new row and reset its
        // flag to 0.
        this.deactivateOldDocumentValueStatuses(documentValueStatusDTO);
        this.documentValueStatusRepository.save(documentValueStatus);
        return documentValueStatus;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addCopyOfDocumentValueStatus(List<DocumentValueStatusDTO> documentValueStatusDTOList){
        for(DocumentValueStatusDTO item : documentValueStatusDTOList){
            DocumentValueStatus documentValueStatus = new DocumentValueStatus();
            // Each copy takes its fields, including any isLast value, from the DTO through the
            // merge; no flag or insert date is set here.
            GeneralTools.mergeObjectsFromTo(item, documentValueStatus);
            // Older rows for the same key are cleared before each copy is stored, as in the single
            // add.
            this.deactivateOldDocumentValueStatuses(item);
            this.documentValueStatusRepository.save(documentValueStatus);
        }
    }

    public List<DocumentValueStatus> findByDocId(Long docId) {
        return this.documentValueStatusRepository.findByDocumentId(docId);
    }

    /**
     * Returns whatever the value repository lists as unchecked for the document.
     */
    public List<DocumentValue> areAllFieldsChecked(Long docId){
        return documentValueRepository.findAllUnchackedValues(docId);
    }
}

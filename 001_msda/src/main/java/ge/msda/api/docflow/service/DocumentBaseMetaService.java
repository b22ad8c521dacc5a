/*
 * Reads and writes the metadata row kept per document, creating it on first read so getByDocId
 * always returns an object.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.document.DocumentBaseMeta;
import ge.msda.api.docflow.entity.selectors.DocumentBaseMetaSelector;
import ge.msda.api.docflow.repository.DocumentBaseMetaRepository;
import ge.msda.api.docflow.repository.DocumentBaseMetaSelectorRepository;
import ge.msda.commons.rest.response.ResponseObject;

import javax.persistence.LockModeType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentBaseMetaService {

    @Autowired
    private DocumentBaseMetaRepository documentBaseMetaRepository;

    @Autowired
    private DocumentBaseMetaSelectorRepository documentBaseMetaSelectorRepository;

    @Transactional
    @Lock(value = LockModeType.READ)
    public DocumentBaseMeta getByDocId(Long docId) {
        // A document with no metadata yet gets an empty row saved with only its document id, so
        // the first read also writes.
        DocumentBaseMeta documentBaseMeta = documentBaseMetaRepository.getByDocId(docId);
        if (documentBaseMeta == null) {
            documentBaseMeta = new DocumentBaseMeta();
            documentBaseMeta.setDocumentId(docId);
            documentBaseMetaRepository.save(documentBaseMeta);
        }
        return documentBaseMeta;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBaseMeta save(DocumentBaseMeta documentBaseMeta) {
        return documentBaseMetaRepository.save(documentBaseMeta);
    }

    /**
     * Unlike getByDocId, this selector read creates nothing and yields null when no row exists.
     */
    public DocumentBaseMetaSelector getSelectorByDocId(Long docId) {
        return documentBaseMetaSelectorRepository.getByDocId(docId);
    }

    /**
     * Sets one flag on the document's metadata and saves it, in a transaction that also rolls back
     * on ResponseObject.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void updateCanChangeDocType(Long documentId, Integer canChangeDocType) {
        DocumentBaseMeta documentBaseMeta = getByDocId(documentId);
        // Uses getByDocId, so a missing metadata record is created before the update.
        documentBaseMeta.setCanChangeDocType(canChangeDocType);
        documentBaseMetaRepository.save(documentBaseMeta);
    }
}

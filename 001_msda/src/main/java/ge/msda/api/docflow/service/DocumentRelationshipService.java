/*
 * Manages links between documents. Each link is a row holding a document id, a related document id
 * and an active flag of 1 or 0. save links one document to many others, and signSave moves a
 * document's active links over to a new id and links the new id back to the old one.
 * removeRelations turns links off rather than deleting them. getAllRelations finds links from
 * either end, and getAllRelatedDocuments turns them into the documents on the far side through
 * DocumentService.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentRelationshipService {

    @Autowired
    private DocumentRelationshipRepository documentRelationshipRepository;

    @Autowired
    private DocumentService documentService;

    /**
     * Writes one new active row per related id, in input order. A repeated id gives repeated rows,
     * and an empty list saves nothing.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<DocumentRelationship> save(List<Long> documentRelations, Long docId) {
        List<DocumentRelationship> documentRelationships = new ArrayList<>();
        for (Long relatedId : documentRelations) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setDocId(docId);
            documentRelationship.setRelatedDocId(relatedId);
            documentRelationship.setIsActive(1);
            documentRelationships.add(documentRelationship);
        }

        this.documentRelationshipRepository.save(documentRelationships);
        return documentRelationships;
    }


    /**
     * Moves the old document's active links onto the new id and adds one link from the new id to
     * the old one. For example, old 10 with links to 20 and 30, and new 11, ends with links 11 to
     * 20, 11 to 30 and 11 to 10.
     */
    public List<DocumentRelationship> signSave(Long oldDocId, Long docId) {
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(oldDocId, 1);

        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(docId);
        }
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(oldDocId);
        documentRelationship.setDocId(docId);
        documentRelationship.setIsActive(1);
        relatedDocumentList.add(documentRelationship);
        this.documentRelationshipRepository.save(relatedDocumentList);

        return relatedDocumentList;
    }


    public List<DocumentRelationship> getAllRelations(Long docId) {
        // The same id is passed for both columns, so a link is found whether the document is on
        // the doc side or on the related side.
        return this.documentRelationshipRepository.findAllByDocIdOrRelatedDocIdAndIsActive(docId, docId, 1);
    }

    public List<DocumentBase> getAllRelatedDocuments(Long docId) {
        List<DocumentRelationship> documentRelationships = getAllRelations(docId);
        List<DocumentBase> documentBaseList = new ArrayList<>();
        // Each link adds whichever end differs from docId, loaded through DocumentService. A
        // document linked by two rows appears twice, and a link from a document to itself adds
        // nothing.
        documentRelationships.forEach(item -> {
            if (!item.getDocId().equals(docId))
                documentBaseList.add(documentService.getById(item.getDocId()));
            if (!item.getRelatedDocId().equals(docId))
                documentBaseList.add(documentService.getById(item.getRelatedDocId()));
        });

        return documentBaseList;
    }

    public List<DocumentRelationship> removeRelations(Long docId) {

        List<DocumentRelationship> oldDocumentRelations = getAllRelations(docId);

        // Links stay in the table with the flag set to 0, so signSave's active-only lookup no
        // longer picks them up.
        oldDocumentRelations.forEach(item -> item.setIsActive(0));

        this.documentRelationshipRepository.save(oldDocumentRelations);

        return oldDocumentRelations;

    }


}

/*
 * Records which staff unit and person of a client a document is tied to. It lists those ties by
 * staff unit, by staff unit and person, or by document. addRelation skips the write when the same
 * document, staff unit, person and client combination already exists.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DocumentStaffRelation;
import ge.msda.api.docflow.repository.DocumentStaffRelationRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentStaffRelationService {

    @Autowired
    private DocumentStaffRelationRepository documentStaffRelationRepository;

    /**
     * Looks up the exact four-part combination first, taking the client from the performer, and
     * inserts only when none is found, so repeated calls leave a single row.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addRelation(Long docId, Long staffId, Long personId, ActionPerformer actionPerformer) {
        DocumentStaffRelation documentStaffRelation = documentStaffRelationRepository.findByDocIdAndStaffUnitIdAndPersonIdAndClientId(docId, staffId, personId, actionPerformer.getClientId());
        if (documentStaffRelation == null) {
            DocumentStaffRelation toSave = new DocumentStaffRelation();
            toSave.setClientId(actionPerformer.getClientId());
            toSave.setDocId(docId);
            toSave.setPersonId(personId);
            toSave.setStaffUnitId(staffId);
            documentStaffRelationRepository.save(toSave);
        }
    }

    public List<DocumentStaffRelation> getAllDocumentRelation(Long staffId, Long personId, Long clientId) {
        return documentStaffRelationRepository.findByStaffUnitIdAndPersonIdAndClientId(staffId, personId, clientId);
    }

    /**
     * Same as the overload above without the person filter, so the staff unit's ties for every
     * person within the client are returned.
     */
    public List<DocumentStaffRelation> getAllDocumentRelation(Long staffId, Long clientId) {
        return documentStaffRelationRepository.findByStaffUnitIdAndClientId(staffId, clientId);
    }

    public List<DocumentStaffRelation> findAllByDocId(Long docId) {
        return documentStaffRelationRepository.findAllByDocId(docId);
    }

}

/*
 * Builds and stores a draft response form for a document. The author and sender persons from the
 * wrapper first go through the person service, so the form can hold their stored ids. The
 * remaining wrapper fields are then copied across, and the form is saved through this service's
 * own save method. A separate lookup returns the form by document id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.repository.ResponseFormRepository;
import ge.msda.api.docflow.wrappers.DraftFormWrapper;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DraftService {

    @Autowired
    private ResponseFormRepository responseFormRepository;

    @Autowired
    private PersonService personService;

    /**
     * The author is optional, and when it is absent authorId stays unset. The sender is always
     * resolved, so the form always gets a sender id taken from the stored person.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ResponseForm addDraftForm(DraftFormWrapper draftFormWrapper) {
        Person author = draftFormWrapper.getAuthor();
        Person sender = draftFormWrapper.getSender();
        if (author != null) {
            // checkAndSave returns the stored person, and its id is used below rather than the id
            // on the incoming object.
            author = this.personService.checkAndSave(author);
        }
        sender = this.personService.checkAndSave(sender);
        ResponseForm responseForm = new ResponseForm();
        responseForm.setDocId(draftFormWrapper.getDocId());
        if (author != null) {
            responseForm.setAuthorId(author.getId());
        }
        responseForm.setSenderId(sender.getId());
        responseForm.setSenderStaffId(draftFormWrapper.getSenderStaffId());
        responseForm.setFileId(draftFormWrapper.getFileId());
        responseForm.setText(draftFormWrapper.getText());
        responseForm.setResultTypeId(draftFormWrapper.getResultTypeId());
        responseForm.setAnswerDocumentTypeId(draftFormWrapper.getAnswerDocumentTypeId());
        responseForm.setLetterInformationType(draftFormWrapper.getLetterInformationType());
        responseForm.setThematic(draftFormWrapper.getThematic());
        responseForm.setActionTypeId(draftFormWrapper.getActionTypeId());
        // Goes through save, so callers receive the instance the repository returns.
        return this.save(responseForm);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ResponseForm save(ResponseForm responseForm) {
        return this.responseFormRepository.save(responseForm);
    }


    public ResponseForm getResponseForm(Long docId) {
        // findOneByDocId expects at most one form per document.
        ResponseForm responseForm = this.responseFormRepository.findOneByDocId(docId);
        return responseForm;
    }
}

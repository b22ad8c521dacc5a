/*
 * Records and reads back the receivers of a document's answer. Adding turns each DocumentReceiver
 * into an Answer, registering its organization and person through their services to get ids, then
 * saves the whole batch. Reading rebuilds AnswerWrapper objects by resolving those ids back into
 * person and organization data.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Answer;
import ge.msda.api.docflow.repository.AnswerRepository;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import ge.msda.api.docflow.wrappers.DocumentReceiver;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AnswerService {
    @Autowired
    private AnswerRepository answerRepository;

    @Autowired
    private OrganizationService organizationService;
    @Autowired
    private PersonService personService;

    /**
     * Because the method rolls back on ResponseObject, one receiver without a sending type aborts
     * the whole call: no Answer is saved, and organization or person writes that joined this
     * transaction are undone too.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<Answer> addAnswerReceivers(List<DocumentReceiver> documentReceivers, Long docId, Long caseId) throws ResponseObject {
        List<Answer> answers = new ArrayList<>();
        for (DocumentReceiver documentReceiver : documentReceivers) {
            final Answer answer = new Answer();
            // Organization and person are each optional; only the ones present get their ids set
            // on the Answer.
            if (documentReceiver.getOrganization() != null) {
                answer.setOrganizationId(organizationService.addOrganization(documentReceiver.getOrganization()).getId());
            }
            if (documentReceiver.getPerson() != null) {
                answer.setPersonId(personService.checkAndSave(documentReceiver.getPerson()).getId());
            }
            answer.setIsCopy(documentReceiver.getCopy());
            answer.setDocId(docId);
            answer.setTargetAddress(documentReceiver.getTargetAddress());
            // Checked after the organization and person calls, so those calls have already run for
            // this receiver when the error is thrown.
            if (documentReceiver.getSendingTypeId() == null) {
                throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
            }
            answer.setSendingTypeId(documentReceiver.getSendingTypeId());
            answer.setCaseDocId(caseId);
            answers.add(answer);
        }
        // Saved once after the loop, so an empty receiver list saves nothing and returns an empty
        // list.
        answerRepository.save(answers);
        return answers;
    }

    public List<AnswerWrapper> getAnswerReceivers(Long docId) {
        List<Answer> answers = answerRepository.findByDocId(docId);
        List<AnswerWrapper> answerWrappers = new ArrayList<>();
        for (Answer answer : answers) {
            AnswerWrapper answerWrapper = new AnswerWrapper();
            answerWrapper.setDocId(docId);
            answerWrapper.setSendingTypeId(answer.getSendingTypeId());
            answerWrapper.setIsCopy(answer.getIsCopy());
            answerWrapper.setTargetAddress(answer.getTargetAddress());
            answerWrapper.setCaseDocId(answer.getCaseDocId());
            // Each stored id triggers one lookup, so a document with n receivers costs up to 2n
            // extra service calls.
            if (answer.getPersonId() != null) {
                answerWrapper.setPerson(personService.getPersonById(answer.getPersonId()));
            }
            if (answer.getOrganizationId() != null) {
                answerWrapper.setOrganization(organizationService.getOrganizationById(answer.getOrganizationId()));
            }
            answerWrappers.add(answerWrapper);
        }
        return answerWrappers;
    }
}

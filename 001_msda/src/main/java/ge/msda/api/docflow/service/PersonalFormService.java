/*
 * Turns incoming personal-form wrappers into PersonalForm entities and reads or stores them
 * through PersonalFormRepository. For each wrapper, addPersonalForms builds a Person from the
 * sender, author and receiver ids and maps it into a local docflow Person. It stores that Person
 * through PersonService.checkAndSave and records the returned local id on the form, next to the
 * raw ids copied from the wrapper. The whole batch is saved once at the end, inside one
 * transaction.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.repository.PersonalFormRepository;
import ge.msda.api.docflow.wrappers.PersonalFormWrapper;
import ge.msda.clients.naprservice.Person;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PersonalFormService {

    @Autowired
    private PersonService personService;

    @Autowired
    private PersonalFormRepository personalFormRepository;

    /**
     * Any exception from a person save or from the batch save rolls back both the local persons
     * already stored in this call and the forms. An empty wrapper list saves nothing and returns
     * an empty list.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<PersonalForm> addPersonalForms(List<PersonalFormWrapper> personalFormWrapperList, ActionPerformer actionPerformer) {
        List<PersonalForm> personalForms = new ArrayList<>();
        for (PersonalFormWrapper personalFormWrapper : personalFormWrapperList) {
            PersonalForm personalForm = new PersonalForm();
            personalForm.setFileId(personalFormWrapper.getFileId());

            Person sender = new Person(personalFormWrapper.getSenderPersonId());
            ge.msda.api.docflow.entity.Person localSender = new ge.msda.api.docflow.entity.Person();
            // GeneralTools.mergeObjectsFromTo fills the local entity from the client-side Person,
            // and prId is then set explicitly to the client-side id.
            GeneralTools.mergeObjectsFromTo(sender, localSender);
            localSender.setPrId(sender.getId());

            // The local id comes from the instance that checkAndSave returns, not the one passed
            // in, so the variable must be reassigned before getId is read.
            localSender = personService.checkAndSave(localSender);
            personalForm.setSenderLocalPersonId(localSender.getId());

            Person author = new Person(personalFormWrapper.getAuthorPersonId());
            ge.msda.api.docflow.entity.Person localAuthor = new ge.msda.api.docflow.entity.Person();
            GeneralTools.mergeObjectsFromTo(author, localAuthor);
            localAuthor.setPrId(author.getId());
            localAuthor = personService.checkAndSave(localAuthor);

            personalForm.setActionTypeId(personalFormWrapper.getActionTypeId());
            personalForm.setAuthorLocalPersonId(localAuthor.getId());
            personalForm.setPersonalFormTypeId(personalFormWrapper.getPersonalFormTypeId());
            personalForm.setDocId(personalFormWrapper.getDocId());
            personalForm.setReceiverPersonId(personalFormWrapper.getReceiverPersonId());
            personalForm.setReceiverOrgId(personalFormWrapper.getReceiverOrgId());
            personalForm.setReceiverStaffId(personalFormWrapper.getReceiverStaffId());
            // The form keeps both the raw sender id from the wrapper and the local sender id
            // resolved above.
            personalForm.setSenderPersonId(personalFormWrapper.getSenderPersonId());
            personalForm.setSenderStaffId(personalFormWrapper.getSenderStaffId());

            Person receiver = new Person(personalFormWrapper.getReceiverPersonId());
            ge.msda.api.docflow.entity.Person localReceiver = new ge.msda.api.docflow.entity.Person();
            GeneralTools.mergeObjectsFromTo(receiver, localReceiver);
            localReceiver.setPrId(receiver.getId());

            localReceiver = personService.checkAndSave(localReceiver);
            personalForm.setReceiverLocalPersonId(localReceiver.getId());

            personalForm.setThematic(personalFormWrapper.getThematic());

            personalForms.add(personalForm);
        }
        // Forms are only collected inside the loop and are saved together here, after every
        // sender, author and receiver has been stored.
        personalFormRepository.save(personalForms);
        return personalForms;
    }

    public List<PersonalForm> get(Long docId) {
        // Returns whatever the repository finds for the document id, with no conversion and no
        // transaction of its own.
        List<PersonalForm> personalForms = personalFormRepository.findByDocId(docId);
        return personalForms;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<PersonalForm> save(List<PersonalForm> personalForms) {
        personalFormRepository.save(personalForms);
        return personalForms;
    }

}

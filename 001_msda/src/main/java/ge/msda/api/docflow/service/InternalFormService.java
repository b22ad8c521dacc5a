/*
 * Stores internal-document form records and reads them back by document. Adding a batch maps each
 * wrapper to a form and resolves its sender, author and receiver person ids into local person
 * records through PersonService. Each form keeps both the given ids and the local person ids. The
 * whole batch is saved at the end inside one transaction, so an error in any entry rolls back the
 * lot.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.repository.InternalFormRepository;
import ge.msda.api.docflow.wrappers.InternalFormWrapper;
import ge.msda.clients.naprservice.Person;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InternalFormService {

  @Autowired private InternalFormRepository internalFormRepository;

  @Autowired private PersonService personService;

  @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
  public List<InternalForm> add(List<InternalFormWrapper> internalFormWrapperList) {
    List<InternalForm> internalFormList = new ArrayList<>();

    for (InternalFormWrapper internalFormWrapper : internalFormWrapperList) {

      InternalForm internalForm = new InternalForm();
      internalForm.setFileId(internalFormWrapper.getFileId());
      internalForm.setActionTypeId(internalFormWrapper.getActionTypeId());

      // Each person is built from its id, and its fields are merged into a new local entity whose
      // prId holds that same id. checkAndSave returns the local record, and only its id is stored
      // on the form. The same steps repeat for the author and the receiver.
      Person sender = new Person(internalFormWrapper.getSenderPersonId());
      ge.msda.api.docflow.entity.Person localSender = new ge.msda.api.docflow.entity.Person();
      GeneralTools.mergeObjectsFromTo(sender, localSender);
      localSender.setPrId(sender.getId());
      localSender = personService.checkAndSave(localSender);
      internalForm.setSenderLocalPersonId(localSender.getId());

      Person author = new Person(internalFormWrapper.getAuthorPersonId());
      ge.msda.api.docflow.entity.Person localAuthor = new ge.msda.api.docflow.entity.Person();
      GeneralTools.mergeObjectsFromTo(author, localAuthor);
      localAuthor.setPrId(author.getId());
      localAuthor = personService.checkAndSave(localAuthor);
      internalForm.setAuthorLocalPersonId(localAuthor.getId());
      internalForm.setInternalDocTheme(internalFormWrapper.getInternalDocTheme());
      internalForm.setDocId(internalFormWrapper.getDocId());
      internalForm.setReceiverPersonId(internalFormWrapper.getReceiverPersonId());
      internalForm.setReceiverOrgId(internalFormWrapper.getReceiverOrgId());
      internalForm.setReceiverStaffId(internalFormWrapper.getReceiverStaffId());
      internalForm.setSenderPersonId(internalFormWrapper.getSenderPersonId());
      internalForm.setSenderStaffId(internalFormWrapper.getSenderStaffId());
      Person receiver = new Person(internalFormWrapper.getReceiverPersonId());
      ge.msda.api.docflow.entity.Person localReceiver = new ge.msda.api.docflow.entity.Person();
      GeneralTools.mergeObjectsFromTo(receiver, localReceiver);
      localReceiver.setPrId(receiver.getId());
      localReceiver = personService.checkAndSave(localReceiver);
      internalForm.setReceiverLocalPersonId(localReceiver.getId());
      internalFormList.add(internalForm);
    }

    // All forms in the batch are saved in one call after every person has been resolved.
    internalFormRepository.save(internalFormList);

    return internalFormList;
  }

  public List<InternalForm> get(Long docId) {
    // Returns all forms stored for the document id.
    return internalFormRepository.findByDocId(docId);
  }

  @Transactional
  public InternalForm save(InternalForm internalForm) {
    return internalFormRepository.save(internalForm);
  }
}

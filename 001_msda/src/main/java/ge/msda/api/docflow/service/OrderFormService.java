/*
 * Creates and reads the order form attached to a document. add turns the sender and author ids
 * into person-registry Person objects and copies them into local Person entities. It stores them
 * through PersonService.checkAndSave, then keeps the resulting local ids next to the wrapper's own
 * fields. get and save pass straight to the repository, keyed by document id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.repository.OrderFormRepository;
import ge.msda.api.docflow.wrappers.order.OrderFormWrapper;
import ge.msda.clients.naprservice.Person;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderFormService {
    @Autowired
    private OrderFormRepository orderFormRepository;

    @Autowired
    private PersonService personService;

    public OrderForm add(OrderFormWrapper orderFormWrapper) {
        OrderForm orderForm = new OrderForm();
        // The registry Person's properties are copied onto a new local entity by matching names.
        // prId is then set to the registry id so that checkAndSave can find earlier local rows for
        // the same person.
        Person sender = new Person(orderFormWrapper.getSenderPersonId());
        ge.msda.api.docflow.entity.Person localSender = new ge.msda.api.docflow.entity.Person();

        GeneralTools.mergeObjectsFromTo(sender, localSender);
        localSender.setPrId(sender.getId());
        // checkAndSave returns either the latest existing row or a newly inserted one. Whichever
        // comes back, its id is what the form stores.
        localSender = personService.checkAndSave(localSender);
        orderForm.setSenderLocalPersonId(localSender.getId());

        Person author = new Person(orderFormWrapper.getAuthorPersonId());
        ge.msda.api.docflow.entity.Person localAuthor = new ge.msda.api.docflow.entity.Person();

        GeneralTools.mergeObjectsFromTo(author, localAuthor);
        localAuthor.setPrId(author.getId());
        localAuthor = personService.checkAndSave(localAuthor);
        orderForm.setAuthorLocalPersonId(localAuthor.getId());

        orderForm.setDocId(orderFormWrapper.getDocId());
        orderForm.setActionTypeId(orderFormWrapper.getActionTypeId());
        orderForm.setSenderActionLocalPersonId(orderFormWrapper.getSenderActionLocalPersonId());
        // The form keeps the sender's registry id here as well as the local person id set above.
        orderForm.setSenderPersonId(orderFormWrapper.getSenderPersonId());
        orderForm.setSenderStaffId(orderFormWrapper.getSenderStaffId());
        orderForm.setThematic(orderFormWrapper.getThematic());

        // add has no @Transactional of its own, so unless the caller already runs in a
        // transaction, the person rows saved above stay saved even if this save fails.
        return orderFormRepository.save(orderForm);
    }

    public OrderForm get(Long docId) {
        return orderFormRepository.findByDocId(docId);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public OrderForm save(OrderForm orderForm) {
        return orderFormRepository.save(orderForm);

    }
}

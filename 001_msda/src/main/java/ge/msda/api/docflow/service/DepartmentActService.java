/*
 * Creates and reads the department act form stored per document. add turns the sender and author
 * person ids into local person rows. It then saves a form that links those local ids alongside the
 * raw ids and fields from the wrapper.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.repository.DepartmentActFormRepository;
import ge.msda.api.docflow.wrappers.DepartmentAct.DepartmentActFormWrapper;
import ge.msda.clients.naprservice.Person;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DepartmentActService {

    @Autowired
    private DepartmentActFormRepository departmentActFormRepository;

    @Autowired
    private PersonService personService;


    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DepartmentActForm add(DepartmentActFormWrapper departmentActFormWrapper) {
        DepartmentActForm departmentActForm = new DepartmentActForm();

        //sender person
        ge.msda.clients.naprservice.Person sender = new Person(departmentActFormWrapper.getSenderPersonId());
        ge.msda.api.docflow.entity.Person localSender = new ge.msda.api.docflow.entity.Person();
        GeneralTools.mergeObjectsFromTo(sender, localSender);
        localSender.setPrId(sender.getId());
        localSender = personService.checkAndSave(localSender);
        departmentActForm.setSenderLocalPersonId(localSender.getId());

        //author person
        ge.msda.clients.naprservice.Person author = new Person(departmentActFormWrapper.getAuthorPersonId());
        ge.msda.api.docflow.entity.Person localAuthor = new ge.msda.api.docflow.entity.Person();
        GeneralTools.mergeObjectsFromTo(author, localAuthor);
        localAuthor.setPrId(author.getId());
        localAuthor = personService.checkAndSave(localAuthor);
        departmentActForm.setAuthorLocalPersonId(localAuthor.getId());

        departmentActForm.setDocId(departmentActFormWrapper.getDocId());
        departmentActForm.setActionTypeId(departmentActFormWrapper.getActionTypeId());
        departmentActForm.setSenderActionLocalPersonId(departmentActFormWrapper.getSenderActionLocalPersonId());
        // The raw sender person id is stored as well as the local one set above, so the form holds
        // both.
        departmentActForm.setSenderPersonId(departmentActFormWrapper.getSenderPersonId());
        departmentActForm.setSenderStaffId(departmentActFormWrapper.getSenderStaffId());
        departmentActForm.setThematic(departmentActFormWrapper.getThematic());

        return departmentActFormRepository.save(departmentActForm);
    }

    public DepartmentActForm get(Long docId) {
        // Looks the form up by document id; the result is null when none exists.
        return departmentActFormRepository.findOneByDocId(docId);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DepartmentActForm save(DepartmentActForm departmentActForm) {
        return departmentActFormRepository.save(departmentActForm);
    }
}

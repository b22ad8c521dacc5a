/*
 * Saves and reads DeaForm records scoped to the caller's client. add saves the embedded
 * organization first, then stores its id together with the document ids and the person id taken
 * from the wrapper. get finds the form by document id and client id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.repository.DeaFormRepository;
import ge.msda.api.docflow.wrappers.DeaFormWrapper;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DeaFormService {

    @Autowired
    private PersonService personService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private DeaFormRepository deaFormRepository;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DeaForm add(final DeaFormWrapper deaFormWrapper, final ActionPerformer actionPerformer) {

        DeaForm deaForm = new DeaForm();
        Organization organization = organizationService.addOrganization(deaFormWrapper.getOrganization());
        deaForm.setOrganizationId(organization.getId());
        // The person id is taken from the wrapper as given; no person is saved here.
        deaForm.setPersonId(deaFormWrapper.getPersonLocalId());
        deaForm.setDocId(deaFormWrapper.getDocId());
        deaForm.setDeaDocId(deaFormWrapper.getDeaDocId());
        deaForm.setClientId(actionPerformer.getClientId());
        deaForm = deaFormRepository.save(deaForm);
        return deaForm;
    }

    public DeaForm get(final Long docId, final ActionPerformer actionPerformer) {

        // Because the lookup also filters by client id, a form saved under another client is not
        // returned for the same docId.
        DeaForm deaForm = deaFormRepository.findByDocIdAndClientId(docId, actionPerformer.getClientId());
        return deaForm;

    }
}

/*
 * Records the external visa issuers of a document. Each staff entry is tied to the caller's client
 * and to the document, and its person id is resolved to a local person record. All records are
 * saved in one batch inside a transaction.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.ExternalVisaIssuer;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.repository.ExternalVisaIssuerRepository;
import ge.msda.api.docflow.wrappers.StaffWrapper;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ExternalVisaIssuerService {

    @Autowired
    private ExternalVisaIssuerRepository externalVisaIssuerRepository;

    @Autowired
    private PersonService personService;

    /**
     * An empty list saves nothing and returns an empty list. Any failure rolls back the whole
     * batch.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<ExternalVisaIssuer> AddExternalVisaIssuers(Long docId, List<StaffWrapper> visaIssuers, ActionPerformer actionPerformer) {
        List<ExternalVisaIssuer> externalVisaIssuers = new ArrayList<>();
        for (StaffWrapper visaIssuer : visaIssuers) {
            ExternalVisaIssuer externalVisaIssuer = new ExternalVisaIssuer();
            externalVisaIssuer.setClientId(actionPerformer.getClientId());
            externalVisaIssuer.setDocId(docId);
            // Looks up the local person stored under the staff entry's person id. That person's id
            // goes on the record next to the original person id.
            Person person = this.personService.getPersonByPrId(visaIssuer.getPersonId());
            externalVisaIssuer.setLocalPersonId(person.getId());
            externalVisaIssuer.setPersonId(visaIssuer.getPersonId());
            // The staff id comes from the wrapper's staff unit id.
            externalVisaIssuer.setStaffId(visaIssuer.getStaffUnitId());
            externalVisaIssuers.add(externalVisaIssuer);
        }
        this.externalVisaIssuerRepository.save(externalVisaIssuers);
        return externalVisaIssuers;
    }
}

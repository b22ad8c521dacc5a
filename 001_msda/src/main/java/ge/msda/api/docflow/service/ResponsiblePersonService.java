/*
 * Spring service that holds an injected ResponsiblePersonRepository for ResponsiblePerson
 * entities; it exposes no public operations.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.ResponsiblePerson;
import ge.msda.api.docflow.repository.ResponsiblePersonRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResponsiblePersonService {

    @Autowired
    private ResponsiblePersonRepository responsiblePersonRepository;

    private ResponsiblePerson addResponsiblePerson() {
        ResponsiblePerson responsiblePerson = new ResponsiblePerson();
        return null;
    }
}

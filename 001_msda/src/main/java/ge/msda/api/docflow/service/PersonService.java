/*
 * Keeps local Person records keyed by person-registry id (prId). One prId can have several rows,
 * each stamped with an insert date. Readers sort these rows newest first. getPersonByPrId creates
 * a row from the registry when none exists, and checkAndSave decides whether an incoming person
 * becomes a new row or is answered by the latest one. getPerson prefers the newest row that has a
 * contact id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.repository.PersonRepository;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PersonService {

    @Autowired
    private PersonRepository personRepository;

    public Person getPersonById(Long id) {
        // A null id returns null without querying.
        if (id == null) {
            return null;
        }
        Person person = personRepository.findOne(id);
        return person;
    }

    public List<Person> getPersonsById(List<Long> idList) {
        List<Person> person = personRepository.findByIdIn(idList);
        return person;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Person getPersonByPrId(Long prId) {
        List<Person> localPersons = personRepository.findByPrId(prId);

        // With no local rows, the person is built from the registry client and stored through
        // checkAndSave. Because checkAndSave finds no rows either, it inserts a new one dated now.
        if (localPersons.size() <= 0) {
            /**
             * get from NaprService
             * add person if person contact is not null or fetch existing
             */
            ge.msda.clients.naprservice.Person naprPerson = new ge.msda.clients.naprservice.Person(prId);

            Person person = new Person();
            GeneralTools.mergeObjectsFromTo(naprPerson, person);
            person.setPrId(naprPerson.getId());

            return checkAndSave(person);

        } else {
            //get contact if exist and last updated
            Collections.sort(localPersons, Collections.reverseOrder(Comparator.comparing(Person::getInsertDate)));
            // The newest row by insertDate is returned even when its contactId is null, unlike
            // getPerson.
            return localPersons.get(0);

        }
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Person getPerson(Long prId) {
        List<Person> localPersons = personRepository.findByPrId(prId);
        Collections.sort(localPersons, Collections.reverseOrder(Comparator.comparing(Person::getInsertDate)));
        Person person = new Person();
        if (localPersons.size() > 0) {
            person = localPersons.get(0);

            Integer i = 0;
            while (person.getContactId() == null) {
                i++;
                if (localPersons.size() <= i) {
                    /**
                     * All the lines are null valued -> contactId. return person.
                     */
                    return person;
                }
                person = localPersons.get(i);
            };
        }
        return person;
    }

    /**
     * Validates person before saving it to local persons.
     * When saving person tries to fetch existing one, if not exists creates person.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Person checkAndSave(Person personParam) {
        Date date = new Date();

        // Works on a clone with the id cleared so every save inserts a new row and never
        // overwrites the row personParam came from.
        Person person = GeneralTools.getCloneOf(personParam);
        person.setId(null);

        // Without a prId there are no earlier rows to match, so the person is always inserted.
        if (person.getPrId() == null) {
            person.setInsertDate(date);
            return personRepository.save(person);
        }

        List<Person> localPersons = personRepository.findByPrId(person.getPrId());
        if (localPersons.size() <= 0) {
            if (person.getPrId() == null) {
                throw ErrorService.initializeErrorResponse("");
            }
            person.setInsertDate(date);
            return personRepository.save(person);
        }
        /**
         * need to check if equal
         * if currently fetched is not equal with existing one add new record
         *
         * Must consider contactId, may be null
         */
        Collections.sort(localPersons, Collections.reverseOrder(Comparator.comparing(Person::getInsertDate)));
        Person last = localPersons.get(0);
        // The rows are compared with the newest one. If both contact ids are set and the objects
        // are equal, the latest row is reused. If either contact id is set, a new row dated now is
        // inserted. Example: latest contact 10 and incoming 11 inserts, latest null and incoming
        // 11 inserts, both null returns the latest row without saving.
        if (last.getContactId() != null && (person.getContactId() != null && last.equals(person))) {
            return last;
        } else if (!(last.getContactId() == null && person.getContactId() == null)) {
            person.setInsertDate(date);
            return personRepository.save(person);
        }
        return last;
    }

    /**
     * With both names, rows must contain both substrings. With one name, rows contain that one.
     * With neither, the result is an empty list. Only one repository branch runs, so no row is
     * added twice.
     */
    public List<Person> getPersonByName(String firstName, String lastName) {
        List<Person> localPersons = new ArrayList<>();
        if (firstName != null && lastName != null) {
            localPersons = personRepository.findByFirstNameContainingAndLastNameContaining(firstName, lastName);
        } else {
            if (firstName != null) {
                localPersons.addAll(personRepository.findByFirstNameContaining(firstName));
            }
            if (lastName != null) {
                localPersons.addAll(personRepository.findByLastNameContaining(lastName));
            }

        }
        return localPersons;
    }

}

/*
 * Static client for a remote service center that looks up persons, organisations and families by
 * posting map-shaped request bodies to fixed relative URIs. Spring creates the bean and calls
 * afterPropertiesSet, which builds one RequestHelper from four configured properties. That helper
 * is stored in a static field that every static lookup uses, so no lookup works until this has run
 * once. Person and Organisation constructors call the package-private initialize methods here.
 * Some lookups throw errors built by ErrorService when a match count is wrong or the input is
 * incomplete.
 */
package ge.msda.clients.naprservice;

import com.fasterxml.jackson.databind.ObjectMapper;

import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class NaprService implements InitializingBean {

    private static String url = null;

    private static final ObjectMapper mapper = new ObjectMapper();


    /**
     * Shared by all instances and static methods. Each call to afterPropertiesSet replaces it, so
     * the bean initialized last decides where requests go.
     */
    static RequestHelper serviceCenterRequestHelper;

    /**
     * The four values are injected from the service-center.* properties and are read only when the
     * helper is built.
     */
    @Value("${service-center.protocol}")
    String serviceCenterProtocolConfig;

    @Value("${service-center.host}")
    String serviceCenterHostConfig;

    @Value("${service-center.port}")
    Integer serviceCenterPortConfig;

    @Value("${service-center.path}")
    String serviceCenterPathConfig;

    public NaprService() {
        super();
    }

    /**
     * Lets code outside a Spring container supply the settings directly. It calls
     * afterPropertiesSet itself because no container will.
     */
    protected NaprService(
            String serviceCenterProtocolConfig,
            String serviceCenterHostConfig,
            Integer serviceCenterPortConfig,
            String serviceCenterPathConfig
    ) {
        this.serviceCenterProtocolConfig = serviceCenterProtocolConfig;
        this.serviceCenterHostConfig = serviceCenterHostConfig;
        this.serviceCenterPortConfig = serviceCenterPortConfig;
        this.serviceCenterPathConfig = serviceCenterPathConfig;
        afterPropertiesSet();
    }

    public void afterPropertiesSet() {
        NaprService.serviceCenterRequestHelper = new RequestHelper(
                serviceCenterProtocolConfig,
                serviceCenterHostConfig,
                serviceCenterPortConfig,
                serviceCenterPathConfig
        );
        Logger.getLogger(ErrorService.class.getName()).info(
                "Napr Service client initialized on: " +
                        serviceCenterProtocolConfig + "://" + serviceCenterHostConfig + ":" +
                        serviceCenterPortConfig + serviceCenterPathConfig
        );

    }

    /**
     * Builds the search body in two parts. A parameters map holds only the non-null first name,
     * last name and pid of the example person, and is left out entirely when person is null.
     * fullText and maxResults are always put, even when null. For a person with only pid set,
     * fullText smith and maxResults 5, the body is parameters={pid}, fullText=smith, maxResults=5.
     */
    public static List<Person> findPersons(
            Person person,
            String fullText,
            Integer maxResults
    ) {
        String uri = "person/search";
        Map requestBody = new HashMap();
        if (person != null) {
            HashMap map = new HashMap();
            if (person.getFirstName() != null) {
                map.put("firstName", person.getFirstName());
            }
            if (person.getLastName() != null) {
                map.put("lastName", person.getLastName());
            }
            if (person.getPid() != null) {
                map.put("pid", person.getPid());
            }
            requestBody.put("parameters", map);
        }
        requestBody.put("fullText", fullText);
        requestBody.put("maxResults", maxResults);
        return serviceCenterRequestHelper.postForResultList(
                uri,
                requestBody,
                Person.class
        );
    }

    /**
     * The overloads below pass null for each argument they omit.
     */
    public static List<Person> findPersons(String fullText, Integer maxResults) {
        return findPersons(null, fullText, maxResults);
    }

    public static List<Person> findPersons(Person person, String fullText) {
        return findPersons(person, fullText, null);
    }

    public static List<Person> findPersons(Person person, Integer maxResults) {
        return findPersons(person,null,maxResults);
    }

    public static List<Person> findPersons(String fullText) {
        return findPersons(null, fullText, null);
    }

    public static List<Person> findPersons(Person person) {
        return findPersons(person, null, null);
    }

    /**
     * Searches by pid alone and accepts exactly one match. Zero or several matches throw the
     * recordNotFound error, so a pid that matches more than one remote record also fails here.
     */
    static Person initializePerson(String pid) {
        Person p = new Person();
        p.setPid(pid);
        List<Person> pp = findPersons(p, null, null);
        if (pp.size() == 1) {
            return pp.get(0);
        } else {
            throw ErrorService.initializeErrorResponse("recordNotFound");
        }
    }

    /**
     * Fetches by the remote numeric id through a single-result call, with no count check.
     */
    public static Person initializePerson(Long id) {
        String uri = "person/get/by/id";
        Map requestBody = new HashMap();
        requestBody.put("id", id);
        return serviceCenterRequestHelper.postForSingleResult(
                uri,
                requestBody,
                Person.class
        );
    }

    /**
     * With a non-null idNumber, findOrganisation always returns a one-element list, so the size
     * check passes. A null idNumber leaves the example empty, and findOrganisation throws instead.
     */
    static Organisation initializeOrganisation(String idNumber) throws ResponseObject {
        Organisation org = new Organisation();
        org.setIdNumber(idNumber);
        List<Organisation> pp = findOrganisation(org);
        if (pp.size() == 1) {
            return pp.get(0);
        }
        return null;
    }

    /**
     * The idNumber takes precedence: when it is set, the name is ignored and whatever the single
     * lookup returns is wrapped in a new list. The name search runs only when there is no
     * idNumber. With neither set, ORGANISATION_ID_OR_NAME_REQUIRED is thrown.
     */
    public static List<Organisation> findOrganisation(Organisation organisation) throws ResponseObject {
        List<Organisation> result = new ArrayList<Organisation>();
        if (organisation.getIdNumber() != null) {
            Organisation byIdNumber = NaprService.findOrganisationByIdNumber(organisation.getIdNumber());
            result.add(byIdNumber);
            return result;
        } else if (organisation.getName() != null) {
            List<Organisation> orgs = NaprService.findOrganisationByName(organisation.getName());
            return orgs;
        } else {
            throw ErrorService.initializeErrorResponse("ORGANISATION_ID_OR_NAME_REQUIRED");
        }

    }

    private static Organisation findOrganisationByIdNumber(String idNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("idNumber", idNumber);
        return serviceCenterRequestHelper.postForSingleResult("organization/searchByIdNumber", params, Organisation.class);
    }

    private static List<Organisation> findOrganisationByName(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        return serviceCenterRequestHelper.postForResultList("organization/searchByName", params, Organisation.class);
    }

    /**
     * Looks up, as a single result, the family that contains the given member pid.
     */
    public static Family initializeFamily(String memberPid) {
        String uri = "socialService/getFamilyByPid";
        Map requestBody = new HashMap();
        requestBody.put("pid", memberPid);
        return serviceCenterRequestHelper.postForSingleResult(
                uri,
                requestBody,
                Family.class
        );
    }

    /**
     * Sends both values in one body and leaves the remote side to decide whether they belong
     * together.
     */
    public static Person checkPersonByPidAndDocumentNumber(String pid, String docNumber) throws ResponseObject {
        Map requestBody = new HashMap();
        requestBody.put("pid", pid);
        requestBody.put("documentNumber", docNumber);
        Person person = serviceCenterRequestHelper.postForSingleResult(
                "utils/person/checkByPidAndDocumentNumber",
                requestBody,
                Person.class
        );
        // The getId call is there only to turn a null result into a NullPointerException, which is
        // then mapped to the INCORRECT_DATA error.
        try {
            // a missing result means the pid and document number don't match
            person.getId();

        } catch (NullPointerException e) {
            throw ErrorService.initializeErrorResponse("INCORRECT_DATA");
        }

        return person;
    }
}

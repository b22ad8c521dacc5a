/*
 * Posts through RequestHelper to StubServer paths and checks how replies are unwrapped.
 * postForResultList maps the result list onto Person, postForSingleResult returns the single item,
 * and a failed reply is thrown as a ResponseObject carrying the reply's errors.
 */
package ge.msda.commons.rest.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import ge.msda.clients.naprservice.Person;
import ge.msda.commons.rest.response.ResponseObject;
import ge.msda.testsupport.StubServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RequestHelperTest {

    /**
     * Base path without a trailing slash; the file-server helper below uses one, so both forms are
     * exercised.
     */
    private final RequestHelper serviceCenter = new RequestHelper("http", "localhost", StubServer.port(), "/service-center");

    @Test
    public void resultListComesBackAsTheRequestedClass() {
        Map<String, Object> body = new HashMap<>();
        // The search criteria go under a "parameters" key of the body.
        body.put("parameters", Collections.singletonMap("pid", "01001000002"));
        List<Person> persons = serviceCenter.postForResultList("person/search", body, Person.class);
        assertEquals(1, persons.size());
        assertEquals("Kapanadze", persons.get(0).getLastName());
        assertEquals("Davit", persons.get(0).getFatherName());
    }

    @Test
    public void singleResultIsTheOnlyItemSent() {
        Person person = serviceCenter.postForSingleResult("person/get/by/id", Collections.singletonMap("id", 3), Person.class);
        assertEquals("01001000003", person.getPid());
    }

    @Test
    public void failedReplyIsThrownAsResponseObject() {
        RequestHelper fileServer = new RequestHelper("http", "localhost", StubServer.port(), "/file-server/");
        try {
            // Map.class is the requested type, but the failed reply is thrown before any mapping
            // happens.
            fileServer.postForSingleResult("file/get", Collections.singletonMap("id", "no-such-file"), Map.class);
            fail("a failed reply must be thrown");
        } catch (ResponseObject e) {
            assertFalse(e.isSuccess());
            assertEquals("FILE_NOT_FOUND", e.getErrors().get(0).getKeyword());
        }
    }
}

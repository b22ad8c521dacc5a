/*
 * Creates couriers for client 41 as user 101, posting a map body built by courierData, then finds
 * them by id in the allCouriers list. listed scans the whole list of one client, so a test can
 * show that one client sees a courier and another does not. remove is judged both by the returned
 * status and by absence from the list. Courier pids repeat across tests, for instance add and
 * remove use the same one, and addCourier still asserts no error, so adding the same person again
 * must be accepted.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of api/courier: add, get/allCouriers, remove.
 */
public class CourierJobsTest extends JobTestBase {

    private static final Long USER = 101L;
    private static final Long CLIENT = 41L;

    private long addCourier(String pid, String firstName, String lastName) {
        JsonNode reply = post("/api/courier/add", courierData(pid, firstName, lastName), USER, CLIENT);
        assertNull(errorOf(reply));
        // The new id is read from result.singleInstance, and a missing node would give 0.
        return reply.path("result").path("singleInstance").path("id").asLong();
    }

    private boolean listed(long courierId, Long clientId) {
        // The body is null, and the client id alone decides whose couriers come back.
        for (JsonNode item : post("/api/courier/get/allCouriers", null, USER, clientId).path("result").path("content")) {
            if (item.path("courier").path("id").asLong() == courierId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void add() {
        JsonNode reply = post("/api/courier/add", courierData("01001000002", "Levan", "Kapanadze"), USER, CLIENT);
        JsonNode courier = reply.path("result").path("singleInstance");
        assertNull(errorOf(reply));
        // A new courier is active with status 1, is bound to the caller's client 41, and gets a
        // local person row whose id is above zero.
        assertEquals(1, courier.path("status").asInt());
        assertEquals(41, courier.path("clientId").asLong());
        assertTrue(courier.path("localPersonId").asLong() > 0);
    }

    @Test
    public void getAllCouriers() {
        long id = addCourier("01001000003", "Tamar", "Beridze");
        for (JsonNode item : post("/api/courier/get/allCouriers", null, USER, CLIENT).path("result").path("content")) {
            if (item.path("courier").path("id").asLong() == id) {
                assertEquals("Tamar", item.path("person").path("firstName").asText());
                return;
            }
        }
        // Reached only when the loop ends without a matching id.
        throw new AssertionError("courier " + id + " not listed");
    }

    @Test
    public void remove() {
        long id = addCourier("01001000002", "Levan", "Kapanadze");
        JsonNode reply = post("/api/courier/remove", id, USER, CLIENT);
        // Removal sets status 0 rather than dropping the row, and the list then leaves that
        // courier out.
        assertEquals(0, reply.path("result").path("singleInstance").path("status").asInt());
        assertFalse(listed(id, CLIENT));
    }

    /** The list holds the active couriers of the caller's organisation only. */
    @Test
    public void couriersAreListedForTheirClientOnly() {
        long id = addCourier("01001000001", "Nino", "Beridze");
        assertTrue(listed(id, CLIENT));
        assertFalse(listed(id, 110L));
    }

    private static Map<String, Object> courierData(String pid, String firstName, String lastName) {
        Map<String, Object> person = new HashMap<>();
        person.put("pid", pid);
        person.put("firstName", firstName);
        person.put("lastName", lastName);
        Map<String, Object> data = new HashMap<>();
        // Staff unit 4100 and employee 2 are the same for every courier, and only the person
        // varies.
        data.put("staffUnitId", 4100L);
        data.put("employeeId", 2L);
        data.put("localPerson", person);
        return data;
    }
}

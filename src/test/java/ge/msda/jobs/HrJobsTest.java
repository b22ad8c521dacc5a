package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Job of api/hr: get/hrVisaIssuers (HR addressee and visators of a contract, from the HR service).
 */
public class HrJobsTest extends JobTestBase {

    @Test
    public void getHrVisaIssuers() {
        Map<String, Object> data = new HashMap<>();
        // Type 1 asks for the contract visa issuers of unit 4112.
        data.put("type", 1);
        data.put("unitId", 4112L);
        JsonNode reply = post("/api/hr/get/hrVisaIssuers", data, 101L, 41L);
        assertNull(errorOf(reply));
        JsonNode issuers = reply.path("result").path("singleInstance");
        // The addressee is a unit other than the one asked for.
        assertEquals(4121, issuers.path("addressee").path("id").asLong());
        assertEquals(1, issuers.path("visators").path(0).path("prId").asLong());
    }

    /** A refusal of the HR service comes back as the reply's error. */
    @Test
    public void hrRefusalIsPassedOn() {
        Map<String, Object> data = new HashMap<>();
        data.put("type", 1);
        // The HR service does not know unit 59999, and its error code comes back unchanged.
        data.put("unitId", 59999L);
        assertEquals("UNIT_NOT_FOUND", errorOf(post("/api/hr/get/hrVisaIssuers", data, 101L, 41L)));
    }
}

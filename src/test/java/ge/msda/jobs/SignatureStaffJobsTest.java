package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of api/signatureStaff: add, getStaffInfo, getStaffsByOrganization. Each test uses its own
 * staff / client so that the periods of one test never meet those of another.
 */
public class SignatureStaffJobsTest extends JobTestBase {

    private static Map<String, Object> staff(long staffId, long organizationId, String date, long recordId, String index) {
        Map<String, Object> data = new HashMap<>();
        data.put("staffId", staffId);
        data.put("organizationId", organizationId);
        data.put("operationDate", date);
        data.put("staffRecordId", recordId);
        data.put("indexString", index);
        data.put("isSignature", 1);
        return data;
    }

    private JsonNode info(long staffId, long organizationId, String date, long clientId) {
        return post("/api/signatureStaff/getStaffInfo", staff(staffId, organizationId, date, 0, null), 101L, clientId)
                .path("result").path("singleInstance");
    }

    @Test
    public void add() {
        JsonNode reply = post("/api/signatureStaff/add", staff(4112, 4100, "2024-02-01", 41121, "A-1"), 101L, 41L);
        assertNull(errorOf(reply));
        JsonNode added = reply.path("result").path("singleInstance");
        assertTrue(added.path("id").asLong() > 0);
        assertEquals(41, added.path("clientId").asLong());
        assertEquals("A-1", added.path("indexString").asText());
    }

    @Test
    public void getStaffInfo() {
        post("/api/signatureStaff/add", staff(4101, 4100, "2024-03-01", 41011, "M-1"), 101L, 41L);
        JsonNode found = info(4101, 4100, "2024-04-01", 41L);
        assertEquals("M-1", found.path("indexString").asText());
        assertEquals(4101, found.path("staffId").asLong());
    }

    @Test
    public void getStaffsByOrganization() {
        post("/api/signatureStaff/add", staff(11011, 11000, "2024-03-01", 110111, "K-1"), 101L, 110L);
        Map<String, Object> data = new HashMap<>();
        data.put("organizationId", 11000L);
        data.put("operationDate", "2024-05-01");
        JsonNode list = post("/api/signatureStaff/getStaffsByOrganization", data, 101L, 110L).path("result").path("content");
        assertEquals(1, list.size());
        assertEquals("Head of Chancellery", list.path(0).path("name").asText());
        assertEquals(2, list.path(0).path("employee").path("prId").asLong());
    }

    /** A second add closes the open period of the same staff: earlier dates keep the old row, later ones see the new. */
    @Test
    public void addAgainClosesTheOpenPeriod() {
        post("/api/signatureStaff/add", staff(4121, 4100, "2024-01-10", 41211, "OLD"), 101L, 41L);
        post("/api/signatureStaff/add", staff(4121, 4100, "2024-06-01", 41211, "NEW"), 101L, 41L);
        assertEquals("OLD", info(4121, 4100, "2024-03-01", 41L).path("indexString").asText());
        assertEquals("NEW", info(4121, 4100, "2024-07-01", 41L).path("indexString").asText());
        assertTrue(info(4121, 4100, "2023-12-01", 41L).isNull());
        assertTrue(info(4121, 4100, "2024-01-09T15:00:00.000+0000", 41L).isNull());
        // an afternoon operation date ends the open period at the same day start as a midnight one
        post("/api/signatureStaff/add", staff(4121, 4100, "2024-09-01T15:00:00.000+0000", 41211, "LATE"), 101L, 41L);
        assertTrue(info(4121, 4100, "2024-05-31", 41L).isNull());
        assertTrue(info(4121, 4100, "2024-08-31", 41L).isNull());
        assertEquals("LATE", info(4121, 4100, "2024-09-01", 41L).path("indexString").asText());
    }

    /** Periods are per client, and a staff whose HR parent is another organisation is left out of the organisation's list. */
    @Test
    public void staffOfAnotherOrganizationIsLeftOut() {
        // staff 4111 belongs to 4100 in HR, but is added under organisation 11000 in client 110
        post("/api/signatureStaff/add", staff(4111, 11000, "2024-03-01", 41111, "X-1"), 101L, 110L);
        Map<String, Object> data = new HashMap<>();
        data.put("organizationId", 11000L);
        data.put("operationDate", "2024-05-01");
        for (JsonNode item : post("/api/signatureStaff/getStaffsByOrganization", data, 101L, 110L).path("result").path("content")) {
            assertTrue(item.path("staffId").asLong() != 4111);
        }
        assertTrue(info(4111, 11000, "2024-05-01", 41L).isNull());
        assertEquals("X-1", info(4111, 11000, "2024-05-01", 110L).path("indexString").asText());
    }

    @Test
    public void requiredFieldsAreChecked() {
        Map<String, Object> data = staff(4112, 4100, "2024-02-01", 41121, "A-1");
        data.remove("staffRecordId");
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/signatureStaff/add", data, 101L, 41L)));
    }
}

package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import org.junit.Test;

/**
 * Jobs of api/organization: get (by code), get/byName (local copies; seed rows 50001/50002 of online.sql:
 * one code and name, the newer row without a contact).
 */
public class OrganizationJobsTest extends JobTestBase {

    @Test
    public void get() {
        // The data is the bare code. Of the two rows with this code, row 50001 is returned; it is
        // the one with a contact (see getByName), even though it is not the newer row.
        JsonNode organization = post("/api/organization/get", "500000001", 101L, 41L).path("result").path("singleInstance");
        assertEquals(50001, organization.path("id").asLong());
        assertEquals("Old address", organization.path("address").asText());
    }

    @Test
    public void getByName() {
        // The lookup by name settles on the same row 50001, whose contact is 50020.
        JsonNode organization = post("/api/organization/get/byName", "Online Test Org", 101L, 41L).path("result").path("singleInstance");
        assertEquals(50001, organization.path("id").asLong());
        assertEquals(50020, organization.path("contactId").asLong());
    }

    /** An unknown code answers an empty organisation, not an error. */
    @Test
    public void unknownCodeGivesEmptyOrganization() {
        // No row has this code; the reply has no error and a null id.
        JsonNode reply = post("/api/organization/get", "599999999", 101L, 41L);
        assertNull(errorOf(reply));
        assertTrue(reply.path("result").path("singleInstance").path("id").isNull());
    }
}

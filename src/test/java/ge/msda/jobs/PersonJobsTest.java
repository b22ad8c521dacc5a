package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import org.junit.Test;

/**
 * Job of api/person: get (local copy of a person by prId; seed rows 50001/50002 of online.sql).
 */
public class PersonJobsTest extends JobTestBase {

    /** Of the two rows of prId 50002, the newest one that has a contact wins over the newer one without. */
    @Test
    public void get() {
        // The data is the bare prId. Row 50001 wins although it is not the newer row, because it
        // carries contact 50010.
        JsonNode person = post("/api/person/get", 50002L, 101L, 41L).path("result").path("singleInstance");
        assertEquals(50001, person.path("id").asLong());
        assertEquals(50010, person.path("contactId").asLong());
    }

    /** An unknown prId answers an empty person, not an error. */
    @Test
    public void unknownPrIdGivesEmptyPerson() {
        // No row has this prId; the reply has no error and a null id.
        JsonNode reply = post("/api/person/get", 59999L, 101L, 41L);
        assertNull(errorOf(reply));
        assertTrue(reply.path("result").path("singleInstance").path("id").isNull());
    }
}

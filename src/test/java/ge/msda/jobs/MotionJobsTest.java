package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;

import org.junit.Test;

/**
 * Job of api/motion: test (printable form data of the fixed document 606, a chancellery letter of
 * data/chancellery.sql whose printable applicant field 40001 was filled twice).
 */
public class MotionJobsTest extends JobTestBase {

    @Test
    public void test() {
        // Document 606 is fixed by the job itself, so the request data is an empty map; user 101
        // of client 41 asks for it.
        JsonNode reply = post("/api/motion/test", new HashMap<>(), 101L, 41L);
        assertNull(errorOf(reply));
        JsonNode form = reply.path("result").path("singleInstance");
        // only the latest value is printed, within the chancellery form's fieldset that holds it
        assertEquals(1, form.path("documentValueList").size());
        // Field 40001 was filled twice, so a single entry here means only the later value is
        // printed and the earlier one is dropped.
        assertEquals("Giorgi Maisuradze", form.path("documentValueList").path(0).path("stringValue").asText());
        assertEquals(40001, form.path("fieldsetList").path(0).path("fieldsetId").asLong());
        assertEquals(40001, form.path("fieldsetList").path(0).path("fields").path(0).path("documentFieldId").asLong());
    }
}

/*
 * Posts a check status for field 60001 of fieldset 60001 on letter 60001. It asserts that the
 * returned record carries status 2, an isLast flag of 1, and performer 102 from the post
 * arguments.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The check status of one field of a document (api/documentValueStatus/add), on field 60001 of
 * fieldset 60001 of letter 60001.
 */
public class DocumentValueStatusJobsTest extends JobTestBase {

    @Test
    public void add() {
        Map<String, Object> data = new HashMap<>();
        data.put("documentId", 60001L);
        data.put("documentFieldId", 60001L);
        data.put("fieldsetId", 60001L);
        data.put("statusId", 2);
        JsonNode reply = post("/api/documentValueStatus/add", data, 102L, 41L);
        assertNull(reply.toString(), errorOf(reply));
        JsonNode status = reply.path("result").path("singleInstance");
        assertEquals(2, status.path("statusId").asInt());
        assertEquals(1, status.path("isLast").asInt());
        assertEquals(102, status.path("actionPerformerUserId").asLong());
        // The same map is reused, so statusId is the only difference from the successful request.
        data.remove("statusId");
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/documentValueStatus/add", data, 102L, 41L)));
    }
}

package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of api/synchronize: units; and of api/test: test (case status of every active document from its
 * case's status history). Seed: documents 50010 (client 110, chancellery, no unit) and its answer 50011
 * of online.sql, case status history 2 then 4.
 */
public class SynchronizeJobsTest extends JobTestBase {

    private JsonNode caseDocument() {
        Map<String, Object> data = new HashMap<>();
        data.put("documentId", 50010L);
        return post("/api/onlineRegistration/get/document", data, 101L, 110L).path("result").path("singleInstance");
    }

    /** A chancellery document without a unit takes the unit of its type's category. */
    @Test
    public void units() {
        // The body is the bare number 1, not a map. The job is checked only for finishing without
        // an error.
        assertNull(errorOf(post("/api/synchronize/units", 1L, 101L, 110L)));
        // 50010 has no unit of its own, so 11010 can only come from its type's category.
        assertEquals(11010, caseDocument().path("documentBase").path("unitId").asLong());
    }

    /** The newest case status of the history is set on the documents of the case. */
    @Test
    public void caseStatusResync() {
        assertNull(errorOf(post("/api/test/test", new HashMap<>(), 101L, 110L)));
        // The history holds 2 then 4. The answer must end on 4, the newest entry, not the first.
        assertEquals(4, caseDocument().path("answerDocuments").path(0).path("caseStatus").asInt());
    }
}

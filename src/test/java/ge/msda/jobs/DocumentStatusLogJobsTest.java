package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import org.junit.Test;

/**
 * The status history of a document (api/documentStatusLog); letter 60001 of the seed went from
 * new (1) to in progress (3).
 */
public class DocumentStatusLogJobsTest extends JobTestBase {

    @Test
    public void getByDocId() {
        // The body is the bare document id; 101 is the user and 41 the client.
        JsonNode reply = post("/api/documentStatusLog/getByDocId", 60001L, 101L, 41L);
        // The whole reply is the failure message, so an unexpected error shows in full.
        assertNull(reply.toString(), errorOf(reply));
        JsonNode logs = reply.path("result").path("content");
        assertEquals(2, logs.size());
        // The history runs oldest first: new (1), then in progress (3).
        assertEquals(1, logs.path(0).path("documentStatusId").asInt());
        assertEquals(3, logs.path(1).path("documentStatusId").asInt());
    }
}

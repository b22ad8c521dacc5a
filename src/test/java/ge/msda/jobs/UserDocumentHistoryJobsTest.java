/*
 * Tests the user document history endpoints over HTTP through JobTestBase.post: opened documents
 * are saved for a user and client pair and the history is read back. save and history fail the
 * test on any error reply, then return just the saved row or the result page. History rows are not
 * cleared between tests, so each test keeps to its own pair and the counts stay exact.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.Collections;

import org.junit.Test;

/**
 * The documents a user opened (api/userDocumentHistory); each test uses its own user and client
 * pair so the histories do not mix.
 */
public class UserDocumentHistoryJobsTest extends JobTestBase {

    private JsonNode save(long docId, long userId, long clientId) {
        JsonNode reply = post("/api/userDocumentHistory/save", Collections.singletonMap("documentId", docId), userId, clientId);
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("singleInstance");
    }

    private JsonNode history(long userId, long clientId) {
        JsonNode reply = post("/api/userDocumentHistory/getAllUserDocs", null, userId, clientId);
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result");
    }

    @Test
    public void save() {
        // The reply row echoes the document id and takes the user id from the actionPerformer.
        JsonNode row = save(60001L, 103L, 41L);
        assertEquals(60001, row.path("documentId").asLong());
        assertEquals(103, row.path("userId").asLong());
    }

    @Test
    public void getAllUserDocs() {
        save(60002L, 101L, 41L);
        JsonNode page = history(101L, 41L);
        assertEquals(1, page.path("totalElements").asInt());
        // Each history row carries the document's details under documentBase, not just its id.
        assertEquals("EX-60002", page.path("content").path(0).path("documentBase").path("documentNo").asText());
    }

    // --- rules and error paths ---------------------------------------------------------------

    @Test
    public void reopeningADocumentMovesItsOpenDateInsteadOfAddingARow() {
        JsonNode first = save(60001L, 102L, 41L);
        JsonNode again = save(60001L, 102L, 41L);
        // The same id on both replies shows the existing row was updated, not copied.
        assertEquals(first.path("id").asLong(), again.path("id").asLong());
        // Uses >= because both saves can fall on the same clock tick.
        assertTrue(again.path("openDate").asLong() >= first.path("openDate").asLong());
        assertEquals(1, history(102L, 41L).path("totalElements").asInt());
        // An empty data map has no documentId, so the save is refused with this keyword.
        assertEquals("PARAMS_REQUIREMENT_FAILED",
                errorOf(post("/api/userDocumentHistory/save", Collections.emptyMap(), 102L, 41L)));
    }

    /** A user's history holds the newest 100 documents: the 101st drops the oldest. */
    @Test
    public void historyKeepsTheNewestHundred() throws InterruptedException {
        long first = save(70000L, 101L, 110L).path("id").asLong();
        // Makes the first row's open date strictly older than the 100 that follow, so it is the
        // one dropped.
        Thread.sleep(5);
        // Saves 100 more documents (70001 to 70100), 101 in all.
        for (long docId = 70001L; docId <= 70100L; docId++) {
            save(docId, 101L, 110L);
        }
        // totalElements counts every row, not only the first page of 20.
        assertEquals(100, history(101L, 110L).path("totalElements").asInt());
        // the oldest row is gone, so opening its document again adds a new row
        assertTrue(save(70000L, 101L, 110L).path("id").asLong() != first);
    }
}

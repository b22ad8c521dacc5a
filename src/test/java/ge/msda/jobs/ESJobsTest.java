/*
 * Queries each api/es lookup for the seeded letter 60001 through one helper, get. The helper wraps
 * a single key and value into a map, posts it with 101 and 41, fails on any error, and returns the
 * result node. Single records are read from singleInstance and lists from content. The last test
 * posts empty maps directly, bypassing the helper's error assertion, to show that nomenclature and
 * documentValues reject a missing id.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * Lookups for the search service (api/es) on the seeded letter 60001 of Tbilisi (exchange.sql):
 * its task 60001, value, type 60001 with one category, and person 60001.
 */
public class ESJobsTest extends JobTestBase {

    private JsonNode get(String path, String key, Object value) {
        // singletonMap gives an immutable one-entry body, which is enough because every lookup
        // here takes exactly one id.
        JsonNode reply = post("/api/es/get/" + path, Collections.singletonMap(key, value), 101L, 41L);
        // Passing reply.toString() as the message puts the whole reply into the failure report
        // when an error is present.
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result");
    }

    @Test
    public void getDocument() {
        JsonNode doc = get("document", "docId", 60001L).path("singleInstance");
        assertEquals("EX-60001", doc.path("documentNo").asText());
        assertEquals(60001, doc.path("documentTypeId").asLong());
    }

    @Test
    public void getTask() {
        JsonNode task = get("task", "taskId", 60001L).path("singleInstance");
        assertEquals(60001, task.path("docId").asLong());
        assertEquals(4112, task.path("receiverStaffUnitId").asLong());
    }

    @Test
    public void getTasksByDocId() {
        JsonNode tasks = get("tasksByDocId", "docId", 60001L).path("content");
        assertEquals(1, tasks.size());
        assertEquals(60001, tasks.path(0).path("id").asLong());
    }

    @Test
    public void getPerson() {
        JsonNode person = get("person", "personId", 60001L).path("singleInstance");
        assertEquals("Nino", person.path("firstName").asText());
    }

    @Test
    public void getDocumentMeta() {
        JsonNode meta = get("documentMeta", "docId", 60001L).path("singleInstance");
        assertEquals("EX-60001", meta.path("documentNo").asText());
        // documentMeta bundles the document number with its tasks: one here, matching the single
        // task that getTasksByDocId returns.
        assertEquals(1, meta.path("tasks").size());
    }

    @Test
    public void getNomenclature() {
        JsonNode entries = get("nomenclature", "documentTypeId", 60001L).path("content");
        assertEquals(1, entries.size());
        assertEquals("exchange.category.letters", entries.path(0).path("categories").path(0).path("translationKeyword").asText());
    }

    @Test
    public void getDocumentValues() {
        JsonNode values = get("documentValues", "docId", 60001L).path("content");
        assertEquals(1, values.size());
        assertEquals("Request for road repair", values.path(0).path("stringValue").asText());
    }

    @Test
    public void nomenclatureAndValuesNeedTheirIds() {
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/es/get/nomenclature", new HashMap<>(), 101L, 41L)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/es/get/documentValues", new HashMap<>(), 101L, 41L)));
    }
}

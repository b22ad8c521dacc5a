/*
 * Tests the PDF template jobs by posting template maps and reading the first row of each reply's
 * content list. Each test takes its own org unit, so lookups by unit or letter type return only
 * that test's rows. The last two tests check that user 102 of client 110 sees none of client 41's
 * templates. They also check that a letter-type lookup returns nothing for a template in language
 * 2.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Letter templates (PDF attachments): add, edit, save, get, by units and by letter type. Org units
 * 30101.. are used only here, so other rows never match.
 */
public class PDFJobsTest extends JobTestBase {

    /**
     * Each template gets result type 1 and a header image id built from its name, so an edit can
     * show whether the image was kept. A null id asks add or save to make a new row.
     */
    private static Map<String, Object> template(Long id, String name, int letterType, int languageId, long orgUnitId) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("letterType", letterType);
        m.put("documentResultType", 1);
        m.put("languageId", languageId);
        m.put("orgUnitId", orgUnitId);
        m.put("headerImageId", "header-" + name);
        return m;
    }

    /**
     * These jobs answer with a content list rather than singleInstance. The helper fails on any
     * error code before reading the first row.
     */
    private static JsonNode first(JsonNode reply) {
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("content").path(0);
    }

    private long add(String name, int letterType, int languageId, long orgUnitId) {
        return first(post("/api/PDF/add", template(null, name, letterType, languageId, orgUnitId), 101L, 41L)).path("id").asLong();
    }

    @Test
    public void addPDF() {
        JsonNode pdf = first(post("/api/PDF/add", template(null, "A", 1, 1, 30101), 101L, 41L));
        assertEquals(41, pdf.path("clientId").asInt());
        assertEquals("A", pdf.path("attachmentName").asText());
        assertEquals("header-A", pdf.path("headerImageId").asText());
    }

    @Test
    public void editPDF() {
        long id = add("B", 1, 1, 30102);
        Map<String, Object> edit = template(id, "B2", 2, 1, 30102);
        edit.remove("headerImageId");
        // edit is posted with the same id and a new name and letter type, but with no header image
        // key.
        JsonNode pdf = first(post("/api/PDF/edit", edit, 101L, 41L));
        assertEquals("B2", pdf.path("attachmentName").asText());
        // every field is overwritten: an absent image clears the stored one
        assertTrue(pdf.path("headerImageId").isNull());
    }

    @Test
    public void savePDF() {
        // Save with no id creates a row, and save with that id updates the same row in place.
        long id = first(post("/api/PDF/save", template(null, "C", 1, 1, 30103), 101L, 41L)).path("id").asLong();
        JsonNode saved = first(post("/api/PDF/save", template(id, "C2", 1, 1, 30103), 101L, 41L));
        assertEquals(id, saved.path("id").asLong());
        assertEquals("C2", saved.path("attachmentName").asText());
    }

    @Test
    public void getPDF() {
        long id = add("D", 1, 1, 30104);
        assertEquals("D", first(post("/api/PDF/get", id, 101L, 41L)).path("attachmentName").asText());
    }

    @Test
    public void getByUnitList() {
        add("E", 1, 1, 30105);
        add("F", 2, 1, 30105);
        // Both letter types under unit 30105 are returned, so the count is 2.
        assertEquals(2, post("/api/PDF/getByUnitList", Collections.singletonList(30105), 101L, 41L).path("result").path("content").size());
    }

    @Test
    public void getByLetterType() {
        add("G", 3, 1, 30106);
        Map<String, Object> query = new HashMap<>();
        query.put("letterType", 3);
        query.put("orgUnitId", 30106);
        assertEquals("G", first(post("/api/PDF/getByLetterType", query, 101L, 41L)).path("attachmentName").asText());
    }

    @Test
    public void templatesStayWithinTheirOrganisation() {
        long id = add("H", 4, 1, 30107);
        // As user 102 of client 110, get returns an empty list and edit fails with some error
        // code.
        assertEquals(0, post("/api/PDF/get", id, 102L, 110L).path("result").path("content").size());
        assertTrue(errorOf(post("/api/PDF/edit", template(id, "H2", 4, 1, 30107), 102L, 110L)) != null);
        Map<String, Object> query = new HashMap<>();
        query.put("letterType", 4);
        query.put("orgUnitId", 30107);
        // The letter-type lookup from the other client is also empty.
        assertEquals(0, post("/api/PDF/getByLetterType", query, 102L, 110L).path("result").path("content").size());
    }

    @Test
    public void byLetterTypeTakesOnlyTheFirstLanguage() {
        // Language 2 is the only template of this letter type and unit, and the lookup returns
        // none.
        add("I", 5, 2, 30108);
        Map<String, Object> query = new HashMap<>();
        query.put("letterType", 5);
        query.put("orgUnitId", 30108);
        assertEquals(0, post("/api/PDF/getByLetterType", query, 101L, 41L).path("result").path("content").size());
    }
}

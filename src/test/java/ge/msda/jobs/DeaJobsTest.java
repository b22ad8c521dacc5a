/*
 * Receives documents as DEA organisation 102 into client 110, then runs each follow-up job on
 * them: listing new documents, searching, reading attachments, registering a chancellery document
 * and returning one as mistaken. receive sends a deaDoc with a random reference and, through
 * unique, a subject with a random suffix. That lets searchBySubject find only the current test's
 * rows even though all tests share the seed. newDeaDocument scans the chancellery's new list and
 * gives null once a document is registered or returned, and several tests use this as proof that
 * the document was closed. The error tests check that a failed step leaves no partial data behind.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

/**
 * Electronic document exchange (api/dea): Kutaisi (client 110) receives as DEA organisation 102 in
 * its chancellery, unit 11010 (seed exchange.sql); the Ministry of Justice (103) sends.
 */
public class DeaJobsTest extends JobTestBase {

    /**
     * Client ids passed as the last post argument. The user argument is 102 on the receiving side
     * and 101 when client 41 sends.
     */
    private static final long KUTAISI = 110L;
    private static final long TBILISI = 41L;
    private static final long CHANCELLERY = 11010L;
    private static final long HEAD_OF_CHANCELLERY = 11011L;
    /**
     * Epoch milliseconds, reused by the date-window test as exact search bounds.
     */
    private static final long DOC_DATE = 1772704800000L; // 2026-03-05 10:00 UTC

    // --- helpers -----------------------------------------------------------------------------

    /** A DEA document from senderOrg to receiverOrg with a main file and the given attachments. */
    private static Map<String, Object> deaDoc(String subject, long senderOrg, long receiverOrg, boolean mainDoc, int attachments) {
        // Each attachment is a small text file named annex0, annex1 and so on. With mainDoc false
        // the main document is sent as null.
        List<Object> attached = new ArrayList<>();
        for (int i = 0; i < attachments; i++) {
            attached.add(map("data", "QUJD", "fileName", "annex" + i + ".txt", "contentType", "text/plain"));
        }
        // A random UUID reference makes every receipt distinct. Person type 1 carries the sender
        // organisation id and type 2 the receiver's, which receive sets to 103 and 102.
        return map("reference", UUID.randomUUID().toString(), "subject", subject, "docNumber", "MJ-17", "docDate", DOC_DATE,
                "persons", Arrays.asList(
                        map("personType", 1, "originId", senderOrg, "firstName", "Giorgi", "lastName", "Kapanadze"),
                        map("personType", 2, "originId", receiverOrg, "firstName", "Eka", "lastName", "Lomidze")),
                "mainDoc", mainDoc ? map("data", "SGVsbG8=", "fileName", "letter.pdf", "contentType", "application/pdf") : null,
                "attachedDocs", attached);
    }

    private long receive(String subject) {
        // One main file plus one attachment, which is why later tests expect two files and two
        // persons.
        JsonNode reply = post("/api/dea/receive", deaDoc(subject, 103, 102, true, 1), 102L, KUTAISI);
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("singleInstance").asLong();
    }

    private static String unique(String text) {
        // Appends eight characters of a random UUID, e.g. "Road repair 3f2a9c1b".
        return text + " " + UUID.randomUUID().toString().substring(0, 8);
    }

    /** The rows of search/allDea for one subject. */
    private JsonNode searchBySubject(String subject, Long clientId) {
        // Filters by subject only, and unique subjects make the row count exact.
        JsonNode reply = post("/api/dea/search/allDea", map("subject", subject), 102L, clientId);
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("content");
    }

    /** The new (not yet registered) DEA document of the chancellery with this id, or null. */
    private JsonNode newDeaDocument(long deaId, Long clientId) {
        // The body is the chancellery unit id itself, so only documents routed to unit 11010 are
        // scanned.
        JsonNode reply = post("/api/dea/get/allDea", CHANCELLERY, 102L, clientId);
        assertNull(reply.toString(), errorOf(reply));
        for (JsonNode row : reply.path("result").path("content")) {
            if (row.path("deaDocument").path("id").asLong() == deaId) {
                return row;
            }
        }
        return null;
    }

    /**
     * senderOrgId is an Object so a test can pass null. receiverStaffId names the staff unit that
     * takes the registered document, and an unknown one makes the whole registration fail.
     */
    private Map<String, Object> registration(long deaId, Object senderOrgId, long receiverStaffId) {
        return map("deaId", deaId, "documentFormType", 1, "unitId", CHANCELLERY, "senderOrgId", senderOrgId,
                "prefix", "DEA", "suffix", "KT", "senderLocalPersonId", null,
                "senderOrganization", map("organizationName", "Ministry of Justice", "organizationCode", "204000003"),
                "documentValues", new ArrayList<>(), "documentRelations", new ArrayList<>(), "receiverStaffId", receiverStaffId);
    }

    // --- one test per job --------------------------------------------------------------------

    @Test
    public void receive() {
        JsonNode reply = post("/api/dea/receive", deaDoc(unique("Road repair"), 103, 102, true, 1), 102L, KUTAISI);
        assertNull(reply.toString(), errorOf(reply));
        assertTrue(reply.path("result").path("singleInstance").asLong() > 0);
    }

    @Test
    public void getAllDea() {
        long deaId = receive(unique("Bridge inspection"));
        JsonNode row = newDeaDocument(deaId, KUTAISI);
        assertNotNull(row);
        // A freshly received document reads status 1 in unit "Chancellery", with both persons and
        // both files.
        assertEquals(1, row.path("deaDocument").path("statusId").asInt());
        assertEquals("Chancellery", row.path("deaDocument").path("unitName").asText());
        assertEquals(2, row.path("deaPersons").size());
        assertEquals(2, row.path("deaDocumentAttachments").size());
    }

    @Test
    public void searchAllDea() {
        String subject = unique("Street lights");
        long deaId = receive(subject);
        JsonNode rows = searchBySubject(subject, KUTAISI);
        assertEquals(1, rows.size());
        // The view carries sender organisation 103 as deaOrgId and the type-1 person as
        // senderPerson.
        assertEquals(deaId, rows.path(0).path("deaDocumentView").path("deaId").asLong());
        assertEquals(103, rows.path(0).path("deaDocumentView").path("deaOrgId").asLong());
        assertEquals("Kapanadze", rows.path(0).path("senderPerson").path("lastName").asText());
    }

    @Test
    public void getAttachedDocs() {
        long deaId = receive(unique("Water supply"));
        JsonNode reply = post("/api/dea/get/attachedDocs", deaId, 102L, KUTAISI);
        JsonNode files = reply.path("result").path("content");
        assertEquals(2, files.size());
        // The main file comes first, flagged isMain 1, and both files already hold a file id after
        // receipt.
        assertEquals(1, files.path(0).path("isMain").asInt());
        assertEquals("letter.pdf", files.path(0).path("fileName").asText());
        assertFalse(files.path(0).path("fileId").isNull());
        assertFalse(files.path(1).path("fileId").isNull());
    }

    @Test
    public void addDocument() throws Exception {
        String subject = unique("Tree cutting");
        long deaId = receive(subject);
        JsonNode reply = post("/api/dea/add/document", registration(deaId, 103, HEAD_OF_CHANCELLERY), 102L, KUTAISI);
        assertNull(reply.toString(), errorOf(reply));
        JsonNode doc = reply.path("result").path("singleInstance");
        // A registration from DEA gets document type -6.
        assertEquals(-6, doc.path("documentTypeId").asLong());
        // yyDDD gives a two-digit year followed by a three-digit day of year, five digits in all.
        // The number must be "DEA-", then anything, then that stamp and more digits, then "-KT"
        // from the suffix.
        String day = new SimpleDateFormat("yyDDD").format(new Date());
        assertTrue(doc.path("documentNo").asText(), doc.path("documentNo").asText().matches("DEA-.*" + day + "\\d+-KT"));
        // the DEA document is closed and linked to the new document
        assertNull(newDeaDocument(deaId, KUTAISI));
        JsonNode view = searchBySubject(subject, KUTAISI).path(0).path("deaDocumentView");
        // After registration the view shows status 2 and the new document's id as docId.
        assertEquals(2, view.path("statusId").asInt());
        assertEquals(doc.path("id").asLong(), view.path("docId").asLong());
    }

    @Test
    public void getDocument() {
        long deaId = receive(unique("Parking permit"));
        JsonNode added = post("/api/dea/add/document", registration(deaId, 103, HEAD_OF_CHANCELLERY), 102L, KUTAISI);
        long docId = added.path("result").path("singleInstance").path("id").asLong();
        JsonNode reply = post("/api/dea/get/document", docId, 102L, KUTAISI);
        assertNull(reply.toString(), errorOf(reply));
        JsonNode doc = reply.path("result").path("singleInstance");
        assertEquals(docId, doc.path("documentBase").path("id").asLong());
        assertEquals("Ministry of Justice", doc.path("senderOrg").path("organizationName").asText());
    }

    @Test
    public void updateFileId() {
        // seeded attachment 60001 of DEA document 60001 has its data but no file id yet
        JsonNode reply = post("/api/dea/update/fileId", null, 102L, KUTAISI);
        assertNull(reply.toString(), errorOf(reply));
        // Read back as the receiving client, DEA document 60001 has its single attachment, now
        // with a file id.
        JsonNode files = post("/api/dea/get/attachedDocs", 60001L, 102L, KUTAISI).path("result").path("content");
        assertEquals(1, files.size());
        assertFalse(files.path(0).path("fileId").isNull());
    }

    /** The DEA letters of Tbilisi to the Ministry of Justice (103) with this document number. */
    private JsonNode sentDocuments(String documentNo) {
        // Sent letters are read as user 101 of client 41, filtered by receiver organisation and
        // document number.
        JsonNode reply = post("/api/dea/get/sentDocument", map("receiverDeaOrgId", 103, "documentNo", documentNo), 101L, TBILISI);
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("content");
    }

    /**
     * A letter of Tbilisi is listed once it is sent through DEA, with its receiver and its signer as the sender;
     * its first receiver goes by post and has no DEA id.
     */
    @Test
    public void getSentDocument() {
        // The second receiver, sending type 1 to DEA organisation 103, is the one sent later.
        Map<String, Object> letter = map("documentContent", map("documentTypeId", 30001, "documentValues", new ArrayList<>()),
                "unitId", 4100, "incomingTypeId", 4, "prefix", "DE", "visaIssuers", new ArrayList<>(), "documentResultTypeId", 3,
                "documentInternalList", Arrays.asList(map("signerStaffId", 4111, "signerPersonId", 1, "receiverPersonId", 1, "sendingType", 2),
                        map("signerStaffId", 4111, "signerPersonId", 1, "receiverOrganizationDeaId", 103, "sendingType", 1)));
        // The document job takes a whole envelope (data, actionPerformer and unitAction), so it is
        // called through postBody.
        JsonNode added = postBody("/api/document/add/document", map("data", letter, "actionPerformer", map("userId", 101, "clientId", TBILISI),
                "unitAction", map("myUnitId", 4111, "employee", map("id", 502, "prId", 1))));
        assertNull(added.toString(), errorOf(added));
        JsonNode doc = added.path("result").path("content").path(0);
        String documentNo = doc.path("documentNo").asText();
        JsonNode sendInfo = null;
        for (JsonNode letterOf : post("/api/document/get/document", doc.path("id").asLong(), 101L, TBILISI).path("result").path("content").path(0).path("documentSendInfoList")) {
            // Keeps the send info whose receiverDeaId is 103. If no row matches, sendInfo stays
            // null and the send call below throws a NullPointerException.
            sendInfo = letterOf.path("receiverDeaId").asLong() == 103 ? letterOf : sendInfo;
        }
        assertEquals(0, sentDocuments(documentNo).size());
        // Sending needs the send info id, a position name and the PDF as base64.
        JsonNode sent = post("/api/external/send/deaDocument", map("sendInfoId", sendInfo.path("id").asLong(), "senderPositionName", "head", "documentPDFBase64", "SGVsbG8="), 101L, TBILISI);
        assertNull(sent.toString(), errorOf(sent));
        JsonNode rows = sentDocuments(documentNo);
        assertEquals(1, rows.size());
        assertEquals(documentNo, rows.path(0).path("deaSendDocumentView").path("documentNo").asText());
        assertEquals(103, rows.path(0).path("receiverDeaOrgId").asLong());
        assertEquals("Beridze", rows.path(0).path("sender").path("lastName").asText());
    }

    @Test
    public void returnMistaken() {
        String subject = unique("Not ours");
        long deaId = receive(subject);
        JsonNode reply = post("/api/dea/return/mistaken", map("deaId", deaId, "comment", "Sent to the wrong municipality"), 102L, KUTAISI);
        assertNull(reply.toString(), errorOf(reply));
        // The reply is boolean true. Afterwards the view shows status 3 and the document has left
        // the new list.
        assertTrue(reply.path("result").path("singleInstance").asBoolean());
        assertEquals(3, searchBySubject(subject, KUTAISI).path(0).path("deaDocumentView").path("statusId").asInt());
        assertNull(newDeaDocument(deaId, KUTAISI));
    }

    // --- rules and error paths ---------------------------------------------------------------

    @Test
    public void receiveFailsWithoutConfigurationOrFilesAndKeepsNothing() {
        // Tbilisi (101) has no DEA configuration
        String subject = unique("Lost letter");
        // The receiver comes from the type-2 person, here 101, while the caller stays user 102 of
        // client 110.
        assertEquals("CONFIGURATION_NOT_FOUND", errorOf(post("/api/dea/receive", deaDoc(subject, 103, 101, true, 0), 102L, KUTAISI)));
        // neither a main document nor an attachment: the document and its persons are rolled back
        assertEquals("DOCUMENTS_NOT_FOUND", errorOf(post("/api/dea/receive", deaDoc(subject, 103, 102, false, 0), 102L, KUTAISI)));
        // Both failed receipts share this subject, so zero rows shows neither left a document
        // behind.
        assertEquals(0, searchBySubject(subject, KUTAISI).size());
    }

    @Test
    public void deaDocumentsAreSeenOnlyByTheReceivingClientAndWithinTheDateWindow() {
        String subject = unique("Bus stops");
        long deaId = receive(subject);
        // Client 41 sees nothing of the document, either in the new list or in search.
        assertNull(newDeaDocument(deaId, TBILISI));
        assertEquals(0, searchBySubject(subject, TBILISI).size());
        // A start one millisecond after the document date excludes it, while start and end both
        // equal to that date include it, so both bounds take the document date inclusively.
        JsonNode reply = post("/api/dea/search/allDea", map("subject", subject, "startDate", DOC_DATE + 1), 102L, KUTAISI);
        assertEquals(0, reply.path("result").path("content").size());
        reply = post("/api/dea/search/allDea", map("subject", subject, "startDate", DOC_DATE, "endDate", DOC_DATE, "unitId", CHANCELLERY), 102L, KUTAISI);
        assertEquals(1, reply.path("result").path("content").size());
    }

    @Test
    public void failedRegistrationLeavesTheDeaDocumentOpen() {
        long deaId = receive(unique("Playground"));
        // A null senderOrgId fails the parameter check.
        assertEquals("PARAMS_REQUIREMENT_FAILED",
                errorOf(post("/api/dea/add/document", registration(deaId, null, HEAD_OF_CHANCELLERY), 102L, KUTAISI)));
        // a staff unit HR does not know has no executor: no task, the whole registration rolls back
        JsonNode reply = post("/api/dea/add/document", registration(deaId, 103, 11099L), 102L, KUTAISI);
        // Staff unit 11099 gets past that check but the registration still fails. The document
        // stays new and its view has no docId.
        assertNotNull(errorOf(reply));
        JsonNode row = newDeaDocument(deaId, KUTAISI);
        assertNotNull(row);
        assertTrue(searchBySubject(row.path("deaDocument").path("subject").asText(), KUTAISI).path(0).path("deaDocumentView").path("docId").isNull());
    }

    @Test
    public void returningToAnUnknownSenderFailsAndKeepsTheDocumentNew() {
        // Sender organisation 999 does not block this test: the id read from the receipt is then
        // used for the return, which is the step that must fail.
        JsonNode received = post("/api/dea/receive", deaDoc(unique("Unknown sender"), 999, 102, true, 0), 102L, KUTAISI);
        long deaId = received.path("result").path("singleInstance").asLong();
        assertNotNull(errorOf(post("/api/dea/return/mistaken", map("deaId", deaId, "comment", "back"), 102L, KUTAISI)));
        assertNotNull(newDeaDocument(deaId, KUTAISI));
    }
}

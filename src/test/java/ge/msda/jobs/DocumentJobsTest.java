/*
 * Runs the document jobs through post and postBody, mostly as user 101 acting in staff unit 4111,
 * and checks statuses, numbers, relations and tasks in the replies. Builder helpers assemble
 * request maps, and postAs wraps them in the full envelope of performer, paging and unit action. A
 * draft whose sender differs from the acting unit is signed as user 102 acting in 4101, after
 * signTaskOf finds the open sign task that the add made, so add, task lookup and sign must run in
 * that order. Expected numbers come from firstPart applied to today's date, so they follow the
 * clock at run time.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of the documents group: letters, internal, external, personal, order, department act and
 * answer documents (add, read, sign), numbering, search and the chancellery-side document actions.
 * Tbilisi (client 41): user 101 = person 1 at staff unit 4111, user 102 = person 2 at 4101 (mayor),
 * person 3 at 4121. Seed: data/documents.sql (category 30001, document type 30001, numbering
 * suffix "01" of client 41, stored file 30001 on disk 30001, answer template group 30001).
 */
public class DocumentJobsTest extends JobTestBase {

    /**
     * TB is the client in every envelope and filter here, apart from the calls that use client
     * 110.
     */
    private static final long TB = 41L;
    private static final String SUFFIX = "01";
    /**
     * The status the test expects after returnDocumentFromChancellery.
     */
    private static final int RETURNED = 19;

    // ---- helpers ----

    /** The unit action of a person acting in their own staff unit. */
    private static Map<String, Object> acting(long staffUnitId, long employeeId, long prId) {
        // myUnitId is the staff unit the person acts in; the employee map carries an employee id
        // and the person id, e.g. acting(4111, 502, 1) puts person 1 in unit 4111.
        return map("myUnitId", staffUnitId, "employee", map("id", employeeId, "prId", prId));
    }

    /**
     * The two performers used throughout: user 101 is paired with AS_NINO and user 102 with
     * AS_LEVAN.
     */
    private static final Map<String, Object> AS_NINO = acting(4111, 502, 1);
    private static final Map<String, Object> AS_LEVAN = acting(4101, 501, 2);

    /**
     * Unlike post, postAs sends a unit action; whether the sender's staff unit equals myUnitId
     * decides, per the tests below, whether an add is signed at once or waits for a sign task.
     */
    private JsonNode postAs(String path, Object data, long userId, Map<String, Object> unitAction) {
        return postBody(path, map("data", data, "actionPerformer", map("userId", userId, "clientId", TB),
                "paging", map("page", 0, "size", 20), "unitAction", unitAction));
    }

    /**
     * Fails with the whole reply as message if there is an error, then takes the first element of
     * result.content; jobs that answer with one object or with true are read the same way.
     */
    private static JsonNode first(JsonNode reply) {
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("content").path(0);
    }

    /**
     * Case 3 with seed category 30001 and no field values; each call builds a new map, so callers
     * such as act can put into the result.
     */
    private static Map<String, Object> content() {
        return map("caseId", 3, "categoryActionIds", Collections.singletonList(map("categoryId", 30001)),
                "documentValues", new ArrayList<>());
    }

    /** Today's first part of a document number: client suffix, two-digit year, three-digit day. */
    private static String firstPart(LocalDate day) {
        // For 2031-01-01 this gives "01" + "31" + "001" = "0131001"; the day of year is
        // zero-padded to three digits, so 1 February gives "032".
        return SUFFIX + String.format("%02d%03d", day.getYear() % 100, day.getDayOfYear());
    }

    /** The open sign task (type 3, status 1) made for a draft, found through the task search job. */
    private long signTaskOf(long draftId) {
        // Lists the client's tasks of type 3 and status 1, one page of 1000, and returns the first
        // one whose draftDocId matches; only that page is scanned.
        JsonNode reply = postBody("/api/task/find/tasks", map("data", map("clientId", TB, "typeId", 3, "statusId", 1),
                "actionPerformer", map("userId", 101, "clientId", TB), "paging", map("page", 0, "size", 1000)));
        for (JsonNode task : reply.path("result").path("content")) {
            if (task.path("draftDocId").asLong() == draftId) {
                return task.path("id").asLong();
            }
        }
        // No match means the add made no sign task, so the test fails and shows the whole reply.
        throw new AssertionError("no sign task for draft " + draftId + ": " + reply);
    }

    /** An internal letter from the mayor (4101) to the HR manager: a draft that waits for his signature. */
    private long internalDraft() {
        // The sender is person 2 at 4101 while the caller acts in 4111, so the draft is not signed
        // on adding and the test expects status 16.
        JsonNode doc = first(postAs("/api/internal/add/draftDocument", internal(4101, 2, 4121L, 3), 101, AS_NINO));
        assertEquals(16, doc.path("documentStatusId").asInt());
        return doc.path("id").asLong();
    }

    private static Map<String, Object> internal(long senderStaff, long senderPerson, Long receiverStaff, long receiverPerson) {
        // A single receiver form; receiverStaff is boxed so a test can pass null and get
        // RECEIVERS_NOT_FOUND.
        Map<String, Object> form = map("receiverOrgId", 4100, "receiverStaffId", receiverStaff, "receiverPersonId", receiverPerson);
        // The author is always person 1 at 4111; index "TB" is what signed internal numbers start
        // with ("TB-").
        return map("documentContent", content(), "senderOrgId", 4100, "senderStaffUnitId", senderStaff,
                "senderPersonId", senderPerson, "authorPersonId", 1, "authorStaffId", 4111,
                "internalForm", Collections.singletonList(form), "visaIssuers", new ArrayList<>(),
                "internalDocTheme", "theme", "senderOrganizationIndex", "TB", "documentRelations", new ArrayList<>());
    }

    /**
     * Sender person 2 at 4101 differs from the acting unit, so an external add waits for a sign
     * task; "EX" is what the signed number starts with.
     */
    private static Map<String, Object> external(List<Object> forms) {
        return map("senderOrgId", 4100, "senderStaffUnitId", 4101, "senderPersonId", 2, "authorPersonId", 1,
                "authorStaffId", 4111, "visaIssuers", new ArrayList<>(), "externalForms", forms,
                "documentValues", new ArrayList<>(), "documentRelations", new ArrayList<>(), "senderOrganizationIndex", "EX");
    }

    /**
     * typeId and sendingType are boxed so tests can pass null to get UNIDENTIFIED_TYPE_ID_REQUIRED
     * or SENDING_TYPE_IS_NULL.
     */
    private static Map<String, Object> unidentified(String name, Integer typeId, Integer sendingType) {
        return map("sendingType", sendingType, "unidentifiedName", name, "unidentifiedReceiverTypeId", typeId,
                "unidentifiedAddress", "Tbilisi", "thematic", "letter");
    }

    /**
     * The document type comes from the caller: -2 is accepted while 30001 is refused with
     * WRONG_DOCUMENT_TYPE_ID; the default sender is person 2 at 4101 unless a test overrides it.
     */
    private static Map<String, Object> answer(Long documentTypeId, List<Object> receivers) {
        return map("documentTypeId", documentTypeId, "documentFormTypeId", 1, "documentResultTypeId", 3,
                "senderPersonId", 2, "senderStaffUnitId", 4101, "author", map("prId", 1),
                "visaIssuers", new ArrayList<>(), "documentReceivers", receivers, "documentValues", new ArrayList<>(),
                "departmentIndex", "AN", "thematic", "answer");
    }

    /**
     * incomingTypeId decides the path: with 2 the add expects status 16 and a number "პ/" plus the
     * id; with 4 the letter is signed at once and numbered prefix + "-" + firstPart. Its only
     * internal receiver is person 3 at 4121.
     */
    private static Map<String, Object> letter(int incomingTypeId, String prefix) {
        return map("documentContent", map("documentTypeId", 30001, "documentValues", Collections.singletonList(
                map("documentFieldId", 30001, "fieldsetId", 30001, "stringValue", "hello"))),
                "unitId", 4100, "incomingTypeId", incomingTypeId, "prefix", prefix, "visaIssuers", new ArrayList<>(),
                "documentResultTypeId", 3, "documentInternalList", Collections.singletonList(
                        map("signerStaffId", 4111, "signerPersonId", 1, "receiverPersonId", 3, "receiverStaffId", 4121, "sendingType", 2)));
    }

    // ---- one test per job ----

    @Test
    public void addDocument() {
        JsonNode doc = first(postAs("/api/document/add/document", letter(2, "LT"), 101, AS_NINO));
        assertEquals(16, doc.path("documentStatusId").asInt());
        // For this letter type the number is built from the id, and caseId equals the document's
        // own id, so the letter opens its own case.
        assertEquals("პ/" + doc.path("id").asLong(), doc.path("documentNo").asText());
        assertEquals(doc.path("id").asLong(), doc.path("caseId").asLong());
    }

    @Test
    public void getDocument() {
        long id = first(postAs("/api/document/add/document", letter(2, "LT"), 101, AS_NINO)).path("id").asLong();
        // get/document returns the full wrapper; each check compares a part of it with what letter
        // sent: value, fieldset, category and receiver.
        JsonNode wrapper = first(post("/api/document/get/document", id, 101L, TB));
        assertEquals("hello", wrapper.path("documentValues").path(0).path("stringValue").asText());
        assertEquals(30001, wrapper.path("fieldsetPojoList").path(0).path("fieldsetId").asInt());
        assertEquals(30001, wrapper.path("categories").path(0).path("categoryId").asInt());
        assertEquals(3, wrapper.path("documentInternalList").path(0).path("documentInternal").path("receiverPersonId").asInt());
    }

    @Test
    public void findDocument() {
        long id = first(postAs("/api/document/add/document", letter(2, "LT"), 101, AS_NINO)).path("id").asLong();
        // find/document nests the document under documentBase, unlike the add reply.
        JsonNode doc = first(post("/api/document/find/document", id, 101L, TB)).path("documentBase");
        assertEquals(id, doc.path("id").asLong());
        assertEquals("პ/" + id, doc.path("documentNo").asText());
    }

    @Test
    public void signDocument() {
        // With no visa issuers and the signer in the acting unit, the answer letter is signed at once.
        JsonNode doc = first(postAs("/api/document/add/document", letter(4, "AL"), 101, AS_NINO));
        assertEquals(20, doc.path("documentStatusId").asInt());
        // The number is used as the failure message, so a wrong prefix or date part shows in the
        // report.
        assertTrue(doc.path("documentNo").asText(), doc.path("documentNo").asText().startsWith("AL-" + firstPart(LocalDate.now())));
    }

    @Test
    public void searchDocument() {
        long id = first(postAs("/api/document/add/document", letter(2, "LT"), 101, AS_NINO)).path("id").asLong();
        // Filters on incoming type 2, user 101 and status 16, which match the letter just added;
        // other matching rows may come back too, hence the scan.
        JsonNode reply = post("/api/document/search", map("incomingTypeIds", Collections.singletonList(2), "userId", 101,
                "documentStatusIds", Collections.singletonList(16)), 101L, TB);
        assertNull(reply.toString(), errorOf(reply));
        boolean found = false;
        for (JsonNode item : reply.path("result").path("content")) {
            // |= keeps found true once any row matches.
            found |= item.path("id").asLong() == id;
        }
        assertTrue(reply.toString(), found);
        // without filters: every document of the client, seeded case 10001 too, and none of Kutaisi's (50010)
        JsonNode all = postBody("/api/document/search", map("data", map(), "actionPerformer", map("userId", 101, "clientId", TB),
                "paging", map("page", 0, "size", 1000)));
        // Page size 1000 so that seeded case 10001 and the new letter fall on the one page read.
        assertNull(all.toString(), errorOf(all));
        List<Long> ids = new ArrayList<>();
        for (JsonNode item : all.path("result").path("content")) {
            ids.add(item.path("id").asLong());
        }
        assertTrue(ids.contains(10001L) && ids.contains(id));
        assertFalse(ids.contains(50010L));
    }

    @Test
    public void searchDocumentByText() {
        // The search service's index (stubs/data/exchange/es-documents.json) finds the vacation statement 10006.
        JsonNode reply = post("/api/document/search", map("elasticSearch", map("text", "vacation")), 101L, TB);
        // first also asserts the search returned no error.
        JsonNode doc = first(reply);
        assertEquals(1, reply.path("result").path("content").size());
        assertEquals(10006, doc.path("id").asLong());
        assertEquals("T-10006", doc.path("documentNo").asText());
    }

    @Test
    public void generateDocumentNo() {
        // Start on 1 January and end on 3 January give two rows, days 001 and 002, so the end day
        // is not numbered; the first counter starts at 0.
        JsonNode rows = post("/api/document/generate/documentNo", map("startDate", "2031-01-01T12:00:00.000+0000",
                "endDate", "2031-01-03T12:00:00.000+0000", "clientId", TB), 101L, TB).path("result").path("content");
        assertEquals(2, rows.size());
        assertEquals(SUFFIX + "31001", rows.path(0).path("idFirstPart").asText());
        assertEquals(0, rows.path(0).path("idSecondPart").asInt());
    }

    @Test
    public void generateOrderDocumentNo() {
        // 1 February 2031 is day 32, hence "31032"; the row also carries the orgUnitId sent.
        JsonNode row = first(post("/api/document/generate/orderDocumentNo", map("startDate", "2031-02-01T12:00:00.000+0000",
                "endDate", "2031-02-02T12:00:00.000+0000", "clientId", TB, "orgUnitId", 4100), 101L, TB));
        assertEquals(SUFFIX + "31032", row.path("idFirstPart").asText());
        assertEquals(4100, row.path("orgUnitId").asInt());
    }

    @Test
    public void generateDepartmentActNo() {
        // 1 March 2031 is day 31 + 28 + 1 = 60, since 2031 is not a leap year.
        JsonNode row = first(post("/api/document/generate/departmentActNo", map("startDate", "2031-03-01T12:00:00.000+0000",
                "endDate", "2031-03-02T12:00:00.000+0000", "clientId", TB, "orgUnitId", 4100), 101L, TB));
        assertEquals(SUFFIX + "31060", row.path("idFirstPart").asText());
    }

    @Test
    public void generatePersonalDocumentNo() {
        // 1 April 2031 is day 31 + 28 + 31 + 1 = 91.
        JsonNode row = first(post("/api/document/generate/personalDocumentNo", map("startDate", "2031-04-01T12:00:00.000+0000",
                "endDate", "2031-04-02T12:00:00.000+0000", "clientId", TB), 101L, TB));
        assertEquals(SUFFIX + "31091", row.path("idFirstPart").asText());
    }

    @Test
    public void endCase() {
        long id = first(postAs("/api/document/add/document", letter(2, "LT"), 101, AS_NINO)).path("id").asLong();
        // The letter's id doubles as its case id (see addDocument), so it is used as caseId here.
        JsonNode reply = post("/api/document/end/case", map("caseId", id, "responsiblePersonStaffId", 4111,
                "responsiblePersonPrId", 1, "comment", "done", "documentResultTypeId", 1), 101L, TB);
        // The job answers with true as the one content element.
        assertEquals("true", first(reply).asText());
    }

    @Test
    public void getAllCaseFiles() {
        Map<String, Object> data = letter(2, "LT");
        // letter returns a map that can be changed, so its content is replaced by one whose value
        // carries a fileId.
        data.put("documentContent", map("documentTypeId", 30001, "documentValues", Collections.singletonList(
                map("documentFieldId", 30001, "fieldsetId", 30001, "stringValue", "scan.pdf", "fileId", "file-1"))));
        long id = first(postAs("/api/document/add/document", data, 101, AS_NINO)).path("id").asLong();
        JsonNode caseFiles = first(post("/api/document/getAllCaseFiles", id, 101L, TB));
        assertEquals(id, caseFiles.path("documentBase").path("id").asLong());
        // The field's stringValue becomes the file name and its fileId the file id in the case
        // file list.
        assertEquals("scan.pdf", caseFiles.path("fileInfoWrappers").path(0).path("fileName").asText());
        assertEquals("file-1", caseFiles.path("fileInfoWrappers").path(0).path("fileId").asText());
    }

    @Test
    public void cancelDocument() {
        // Type 4 is signed on adding, and the test expects status 18 once it is cancelled.
        long id = first(postAs("/api/document/add/document", letter(4, "AL"), 101, AS_NINO)).path("id").asLong();
        JsonNode doc = first(post("/api/document/cancelDocument", map("docId", id, "comment", "wrong"), 101L, TB));
        assertEquals(18, doc.path("documentStatusId").asInt());
    }

    @Test
    public void getForExcelTest() {
        // Kutaisi: the job walks every document of the organisation's first page.
        postBody("/api/document/add/document", map("data", letter(2, "KT"), "actionPerformer", map("userId", 101, "clientId", 110),
                "unitAction", acting(11001, 1101, 1)));
        // A document is added first in client 110 through postBody; the job then reads that
        // client's documents and answers true.
        assertEquals("true", first(post("/api/document/getForExcelTest", null, 101L, 110L)).asText());
    }

    @Test
    public void addInternalDraftDocument() {
        // The sender (4111) is the acting unit and there are no visa issuers: signed at once.
        JsonNode doc = first(postAs("/api/internal/add/draftDocument", internal(4111, 1, 4101L, 2), 101, AS_NINO));
        // Sender 4111 equals the acting unit, so status 1 comes back at once, with incomingTypeId
        // 3.
        assertEquals(1, doc.path("documentStatusId").asInt());
        assertEquals(3, doc.path("incomingTypeId").asInt());
        assertTrue(doc.path("documentNo").asText().startsWith("TB-" + firstPart(LocalDate.now())));
    }

    @Test
    public void getInternalDraftDocument() {
        long id = internalDraft();
        // The draft sends from person 2, so the wrapper resolves the sender to that person's
        // record.
        JsonNode wrapper = first(post("/api/internal/get/draftDocument", id, 101L, TB));
        assertEquals(4121, wrapper.path("internalFormList").path(0).path("receiverStaffId").asInt());
        assertEquals("Levan", wrapper.path("sender").path("firstName").asText());
    }

    @Test
    public void signInternalDraftDocument() {
        long id = internalDraft();
        JsonNode doc = first(postAs("/api/internal/sign/draftDocument",
                map("docId", id, "parentTaskId", signTaskOf(id), "senderOrganizationIndex", "TB"), 102, AS_LEVAN));
        // Signing makes a new document rather than changing the draft, so the returned id differs
        // from the draft's.
        assertTrue(doc.path("id").asLong() != id);
        assertEquals(1, doc.path("documentStatusId").asInt());
        assertTrue(doc.path("documentNo").asText().startsWith("TB-"));
    }

    @Test
    public void addExternalDraftDocument() {
        // The external add answers with a wrapper, so status and type are read under documentBase.
        JsonNode wrapper = first(postAs("/api/external/add/document",
                external(Collections.singletonList(unidentified("Shop LLC", 1, 2))), 101, AS_NINO));
        assertEquals(16, wrapper.path("documentBase").path("documentStatusId").asInt());
        // The test expects type -4 for an external draft.
        assertEquals(-4, wrapper.path("documentBase").path("documentTypeId").asInt());
    }

    @Test
    public void getExternalDraftDocument() {
        long id = first(postAs("/api/external/add/document",
                external(Collections.singletonList(unidentified("Shop LLC", 1, 2))), 101, AS_NINO)).path("documentBase").path("id").asLong();
        JsonNode wrapper = first(post("/api/external/get/draftDocument", id, 101L, TB));
        assertEquals(id, wrapper.path("documentBase").path("id").asLong());
    }

    @Test
    public void signExternalDraftDocument() {
        long id = first(postAs("/api/external/add/document",
                external(Collections.singletonList(unidentified("Shop LLC", 1, 2))), 101, AS_NINO)).path("documentBase").path("id").asLong();
        // The signer is user 102 acting in 4101, the draft's sender unit, with the sign task that
        // the add created.
        JsonNode wrapper = first(postAs("/api/external/sign/draftDocument", map("docId", id, "parentTaskId", signTaskOf(id),
                "senderOrgUnitId", 4100, "senderDepartmentIndex", "EX"), 102, AS_LEVAN));
        assertTrue(wrapper.path("documentBase").path("documentNo").asText().startsWith("EX-"));
    }

    @Test
    public void addPersonalDocument() {
        // The test expects status 16 and incoming type 9 for a personal document waiting on its
        // sender.
        JsonNode doc = first(postAs("/api/personalDocument/add/document", personal(4101, 2, 4121, 3), 101, AS_NINO));
        assertEquals(16, doc.path("documentStatusId").asInt());
        assertEquals(9, doc.path("incomingTypeId").asInt());
    }

    /**
     * Sender and one receiver are given by the caller; passing the same unit and person for both
     * gets BAD_RECIPIENT.
     */
    private static Map<String, Object> personal(long senderStaff, long senderPerson, long receiverStaff, long receiverPerson) {
        return map("documentContent", content(), "senderOrgId", 4100, "senderStaffUnitId", senderStaff,
                "senderPersonId", senderPerson, "authorPersonId", 1, "authorStaffId", 4111, "visaIssuers", new ArrayList<>(),
                "personalFormTypeId", 1, "senderOrganizationIndex", "PD", "personalForm", Collections.singletonList(
                        map("receiverOrgId", 4100, "receiverStaffId", receiverStaff, "receiverPersonId", receiverPerson, "thematic", "leave")));
    }

    @Test
    public void getPersonalDocument() {
        long id = first(postAs("/api/personalDocument/add/document", personal(4101, 2, 4121, 3), 101, AS_NINO)).path("id").asLong();
        JsonNode wrapper = first(post("/api/personalDocument/get/document", id, 101L, TB));
        assertEquals(id, wrapper.path("documentBase").path("id").asLong());
    }

    @Test
    public void signPersonalDocument() {
        long id = first(postAs("/api/personalDocument/add/document", personal(4101, 2, 4121, 3), 101, AS_NINO)).path("id").asLong();
        JsonNode doc = first(postAs("/api/personalDocument/sign/document",
                map("docId", id, "parentTaskId", signTaskOf(id), "senderOrganizationIndex", "PD"), 102, AS_LEVAN));
        // The test expects document type -3 once a personal document is signed.
        assertEquals(-3, doc.path("documentTypeId").asInt());
        assertTrue(doc.path("documentNo").asText().startsWith("PD-" + firstPart(LocalDate.now())));
    }

    /**
     * The map returned can be changed, so act builds on it; "addressats" holds the single
     * addressee.
     */
    private static Map<String, Object> order(long senderStaff, long senderPerson, long addresseeStaff, long addresseePerson) {
        return map("senderOrgId", 4100, "senderStaffUnitId", senderStaff, "senderPersonId", senderPerson, "authorPersonId", 1,
                "authorStaffId", 4111, "visaIssuers", new ArrayList<>(), "thematic", "order", "organizationIndex", "OR",
                "orgUnitId", 4100, "addressats", Collections.singletonList(map("personId", addresseePerson, "staffUnitId", addresseeStaff)),
                "documentRelations", new ArrayList<>(), "documentValues", new ArrayList<>());
    }

    @Test
    public void addOrderDocument() {
        // Signed on adding: the order number is "ბ" + index + "." + number.
        JsonNode doc = first(postAs("/api/order/add/document", order(4111, 1, 4101, 2), 101, AS_NINO));
        // Sender 4111 equals the acting unit, so the order is signed on adding and the test
        // expects status 1.
        assertEquals(1, doc.path("documentStatusId").asInt());
        assertTrue(doc.path("documentNo").asText().startsWith("ბOR." + firstPart(LocalDate.now())));
    }

    @Test
    public void getOrderDocument() {
        // Sender 4101 differs from the acting unit, so this order waits for a sign task; get takes
        // docId inside a map, not a bare id.
        long id = first(postAs("/api/order/add/document", order(4101, 2, 4121, 3), 101, AS_NINO)).path("id").asLong();
        JsonNode wrapper = first(post("/api/order/get/document", map("docId", id), 101L, TB));
        assertEquals(id, wrapper.path("documentBase").path("id").asLong());
    }

    @Test
    public void signOrderDocument() {
        long id = first(postAs("/api/order/add/document", order(4101, 2, 4121, 3), 101, AS_NINO)).path("id").asLong();
        JsonNode doc = first(postAs("/api/order/sign/document",
                map("docId", id, "parentTaskId", signTaskOf(id), "organizationIndex", "OR", "orgUnitId", 4100), 102, AS_LEVAN));
        assertTrue(doc.path("documentNo").asText().startsWith("ბOR."));
    }

    private static Map<String, Object> act(long senderStaff, long senderPerson, long addresseeStaff, long addresseePerson) {
        // An act is an order with index "DA" and a content whose category 30001 gives the act
        // document type 30001.
        Map<String, Object> act = order(senderStaff, senderPerson, addresseeStaff, addresseePerson);
        act.put("organizationIndex", "DA");
        act.put("documentContent", content());
        return act;
    }

    @Test
    public void addDepartmentAct() {
        JsonNode doc = first(postAs("/api/departmentAct/add/document", act(4111, 1, 4101, 2), 101, AS_NINO));
        // Act numbers follow "ა" + index + "." + firstPart.
        assertTrue(doc.path("documentNo").asText().startsWith("აDA." + firstPart(LocalDate.now())));
        assertEquals(30001, doc.path("documentTypeId").asInt());
    }

    @Test
    public void getDepartmentAct() {
        long id = first(postAs("/api/departmentAct/add/document", act(4101, 2, 4121, 3), 101, AS_NINO)).path("id").asLong();
        JsonNode wrapper = first(post("/api/departmentAct/get/document", map("docId", id), 101L, TB));
        assertEquals(id, wrapper.path("documentBase").path("id").asLong());
    }

    @Test
    public void signDepartmentAct() {
        long id = first(postAs("/api/departmentAct/add/document", act(4101, 2, 4121, 3), 101, AS_NINO)).path("id").asLong();
        JsonNode doc = first(postAs("/api/departmentAct/sign/document",
                map("docId", id, "parentTaskId", signTaskOf(id), "organizationIndex", "DA", "orgUnitId", 4100), 102, AS_LEVAN));
        assertTrue(doc.path("documentNo").asText().startsWith("აDA."));
    }

    /** An answer draft in the seeded case 10001 (data/tasks.sql), waiting for the mayor's signature. */
    private long answerDraft() {
        // caseDocId ties the answer to seeded case 10001; the default sender person 2 at 4101
        // leaves it waiting for a sign task.
        Map<String, Object> data = answer(-2L, Collections.singletonList(
                map("person", map("prId", 3), "sendingTypeId", 2, "targetAddress", "Tbilisi")));
        data.put("caseDocId", 10001);
        JsonNode doc = first(postAs("/api/answer/add/answerDraft", data, 101, AS_NINO));
        assertEquals(10001, doc.path("caseId").asLong());
        return doc.path("id").asLong();
    }

    /** With no visas, an answer the acting employee sends herself is signed at once and its letter goes from the case's unit. */
    @Test
    public void addAnswerDraftSignedAtOnce() {
        Map<String, Object> data = answer(-2L, Collections.singletonList(
                map("person", map("prId", 3), "sendingTypeId", 2, "targetAddress", "Tbilisi")));
        // Making person 1 at 4111, the acting unit, the sender is what lets the answer skip the
        // sign task.
        data.putAll(map("caseDocId", 10001, "senderPersonId", 1, "senderStaffUnitId", 4111));
        JsonNode doc = first(postAs("/api/answer/add/answerDraft", data, 101, AS_NINO));
        assertTrue(doc.path("documentNo").asText(), doc.path("documentNo").asText().startsWith("AN-" + firstPart(LocalDate.now())));
        // letterOf reads the document's first send info; its orgUnitId 4100 is the case's unit.
        assertEquals(4100, letterOf(doc.path("id").asLong()).path("orgUnitId").asLong());
    }

    @Test
    public void findAnswerDocument() {
        long id = answerDraft();
        JsonNode wrapper = first(post("/api/answer/find/document", id, 101L, TB));
        assertEquals(id, wrapper.path("documentBase").path("id").asLong());
    }

    @Test
    public void signAnswerDraft() {
        long id = answerDraft();
        // Answer signing names its fields draftDocId and taskId, where the other sign jobs use
        // docId and parentTaskId.
        JsonNode doc = first(postAs("/api/answer/sign/draftDocument", map("draftDocId", id, "taskId", signTaskOf(id),
                "senderPersonId", 2, "senderStaffId", 4101, "departmentIndex", "AN"), 102, AS_LEVAN));
        assertTrue(doc.path("documentNo").asText(), doc.path("documentNo").asText().startsWith("AN-" + firstPart(LocalDate.now())));
        // the case's number is no project number, so the answer stays in case 10001
        assertEquals(10001, doc.path("caseId").asLong());
    }

    @Test
    public void denyAnswerDraft() {
        long id = answerDraft();
        long signTask = signTaskOf(id);
        // first only asserts no error; the effect is checked through the task searches below.
        first(postAs("/api/answer/deny/draftDocument", map("taskId", signTask, "comment", "redo"), 102, AS_LEVAN));
        // the sign task is denied (6) and the draft goes back to its author (person 1) as a new simple task (2)
        JsonNode sign = first(post("/api/task/find/tasks", map("clientId", TB, "docId", id, "typeId", 3), 101L, TB));
        // The denied task is the same sign task, not a new one.
        assertEquals(signTask, sign.path("id").asLong());
        assertEquals(6, sign.path("statusId").asInt());
        JsonNode back = first(post("/api/task/find/tasks", map("clientId", TB, "docId", id, "typeId", 2), 101L, TB));
        assertEquals(1, back.path("statusId").asInt());
        // Receiver person 1 is the draft's author and sender person 2 the one who denied it.
        assertEquals(1, back.path("receiverPersonId").asInt());
        assertEquals(2, back.path("senderPersonId").asInt());
    }

    @Test
    public void answerTemplates() {
        // The group of unit 4100 and result type 3 (data/documents.sql) with its template, law and note.
        JsonNode data = first(post("/api/answerTemplate/find/all", map("documentResultTypeId", 3, "unitId", 4100), 101L, TB));
        // Template, law and note lists each hold the seeded item, with ids 30001, 30002 and 30003.
        assertEquals(30001, data.path("answerTemplateList").path(0).path("id").asLong());
        assertEquals(30002, data.path("answerTemplateLowList").path(0).path("id").asLong());
        assertEquals(30003, data.path("answerTemplateNoteList").path(0).path("id").asLong());
        // no group for another unit: the lists stay unset
        assertTrue(first(post("/api/answerTemplate/find/all", map("documentResultTypeId", 3, "unitId", 11000), 101L, TB))
                .path("answerTemplateList").isNull());
    }

    @Test
    public void filePath() {
        // Attached file 30002 is kept as stored file 30001 on disk 30001 (data/documents.sql): the stored
        // file's id padded to 28 digits, six folders of four and the file.
        JsonNode file = first(post("/api/file/get/filePath", map("attachedFileId", 30002), 101L, TB));
        // 30001 padded to 28 digits is 23 zeros followed by 30001; split into fours this is
        // folders 0000 ×5 and 0003, then file 0001 with the ".f" ending.
        assertEquals("/mnt/docflow/0000/0000/0000/0000/0000/0003/0001.f", file.path("fileFullPath").asText());
        // An attached file id with no stored file gets the error code rather than a path.
        assertEquals("cantfindFileInNFS", errorOf(post("/api/file/get/filePath", map("attachedFileId", 39999), 101L, TB)));
    }

    @Test
    public void categoryContentByCaseId() {
        // Scans the category list for seed category 30001 instead of relying on its position.
        JsonNode dto = first(post("/api/search/categoryContent/byCaseId", map("caseId", 3, "unitId", 4100, "categoryParentId", 0), 101L, TB));
        boolean found = false;
        for (JsonNode category : dto.path("categoryList")) {
            found |= category.path("categoryId").asLong() == 30001;
        }
        assertTrue(dto.toString(), found);
    }

    private long signedInternal() {
        // Sender 4111 equals the acting unit, so the document is already signed when the tests
        // return it from the chancellery.
        return first(postAs("/api/internal/add/draftDocument", internal(4111, 1, 4101L, 2), 101, AS_NINO)).path("id").asLong();
    }

    private JsonNode returnFromChancellery(long id) {
        // The operator fields name the person and units doing the return;
        // chancelleryActionsNeedTheirFields shows the call fails without them.
        return post("/api/document/returnDocumentFromChancellery", map("docId", id, "comment", "fix it",
                "operatorPrId", 1, "operatorUnitId", 4110, "operatorStaffId", 4111), 101L, TB);
    }

    @Test
    public void returnDocumentFromChancellery() {
        long id = signedInternal();
        JsonNode doc = first(returnFromChancellery(id));
        assertEquals(RETURNED, doc.path("documentStatusId").asInt());
    }

    @Test
    public void sendAgainInChancellery() {
        long id = signedInternal();
        // The return must come first: it makes the task that sendAgainInChancellery needs, found
        // by newestTaskOf.
        first(returnFromChancellery(id));
        JsonNode doc = first(post("/api/document/sendAgainInChancellery", map("docId", id, "comment", "fixed",
                "taskId", newestTaskOf(id)), 101L, TB));
        // only the return is logged, so the document goes back to done (20), not to a logged status
        assertEquals(20, doc.path("documentStatusId").asInt());
    }

    /**
     * Takes the highest task id among the client's tasks on the document, which is the newest only
     * if ids grow as tasks are made; starting at -1 makes the assertion fail when none exist.
     */
    private long newestTaskOf(long docId) {
        JsonNode reply = postBody("/api/task/find/tasks", map("data", map("clientId", TB),
                "actionPerformer", map("userId", 101, "clientId", TB), "paging", map("page", 0, "size", 1000)));
        long newest = -1;
        for (JsonNode task : reply.path("result").path("content")) {
            if (task.path("docId").asLong() == docId) {
                newest = Math.max(newest, task.path("id").asLong());
            }
        }
        assertTrue(reply.toString(), newest > 0);
        return newest;
    }

    @Test
    public void searchTest() {
        JsonNode reply = post("/api/document/test", map("properties", map("documentNo", "TB")), 101L, TB);
        // The test job is expected to answer with the fixed text "sasd".
        assertEquals("sasd", first(reply).asText());
    }

    /** An answer letter to DEA organisation 103 (sending type 1), signed on adding; returns its document id. */
    private long deaLetterDocument() {
        // Type 4 signs at once; the receiver is DEA organisation 103 with sending type 1 instead
        // of a staff receiver.
        Map<String, Object> data = letter(4, "DE");
        data.put("documentInternalList", Collections.singletonList(map("signerStaffId", 4111, "signerPersonId", 1,
                "receiverOrganizationDeaId", 103, "sendingType", 1, "thematic", "dea letter")));
        return first(postAs("/api/document/add/document", data, 101, AS_NINO)).path("id").asLong();
    }

    private JsonNode letterOf(long docId) {
        // Reads the document back and takes its first send info, the letter whose id and status
        // the DEA tests use.
        return first(post("/api/document/get/document", docId, 101L, TB)).path("documentSendInfoList").path(0);
    }

    private JsonNode sendDea(long sendInfoId, String pdf) {
        // The PDF is passed as Base64 text; null is used to test the refusal.
        return post("/api/external/send/deaDocument", map("sendInfoId", sendInfoId, "senderPositionName", "head",
                "documentPDFBase64", pdf), 101L, TB);
    }

    @Test
    public void sendDeaDocument() {
        long docId = deaLetterDocument();
        JsonNode letter = letterOf(docId);
        assertEquals(1, letter.path("sendingTypeId").asInt());
        // A non-empty Base64 body is sent as the main file, and the job answers true.
        assertEquals("true", first(sendDea(letter.path("id").asLong(), "SGVsbG8=")).asText());
        // The letter is delivered (status 6) once DEA accepts it.
        assertEquals(6, letterOf(docId).path("statusId").asInt());
    }

    // ---- rules and error paths ----

    @Test
    public void numberingRowsCoverStartUpToEndExclusive() {
        // A start after the end gives no rows.
        JsonNode reversed = post("/api/document/generate/documentNo", map("startDate", "2031-05-03T12:00:00.000+0000",
                "endDate", "2031-05-01T12:00:00.000+0000", "clientId", TB), 101L, TB);
        assertEquals(0, reversed.path("result").path("content").size());
        // The suffix comes from the performer's organisation, the stored client from the request.
        JsonNode row = first(post("/api/document/generate/documentNo", map("startDate", "2031-06-09T12:00:00.000+0000",
                "endDate", "2031-06-10T12:00:00.000+0000", "clientId", 110), 102L, 110L));
        // User 102 in client 110 gets suffix "02", while the stored clientId 110 comes from the
        // data; 9 June 2031 is day 31 + 28 + 31 + 30 + 31 + 9 = 160.
        assertEquals("02" + "31160", row.path("idFirstPart").asText());
        assertEquals(110, row.path("clientId").asInt());
    }

    /** With no generate/* call for today, the day's counters go on: letters, orders and personal documents get new numbers. */
    @Test
    public void numbersOfADayDoNotRepeat() {
        // Two type 4 letters in a row, both signed on adding, must get different numbers.
        assertNotEquals(first(postAs("/api/document/add/document", letter(4, "NX"), 101, AS_NINO)).path("documentNo").asText(),
                first(postAs("/api/document/add/document", letter(4, "NX"), 101, AS_NINO)).path("documentNo").asText());
        assertNotEquals(first(postAs("/api/order/add/document", order(4111, 1, 4101, 2), 101, AS_NINO)).path("documentNo").asText(),
                first(postAs("/api/order/add/document", order(4111, 1, 4101, 2), 101, AS_NINO)).path("documentNo").asText());
        List<String> personalNumbers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each round adds and then signs, since personal numbers are only given at signing.
            long id = first(postAs("/api/personalDocument/add/document", personal(4101, 2, 4121, 3), 101, AS_NINO)).path("id").asLong();
            personalNumbers.add(first(postAs("/api/personalDocument/sign/document",
                    map("docId", id, "parentTaskId", signTaskOf(id), "senderOrganizationIndex", "PD"), 102, AS_LEVAN)).path("documentNo").asText());
        }
        assertNotEquals(personalNumbers.get(0), personalNumbers.get(1));
    }

    @Test
    public void internalReceiversAreChecked() {
        // Sender and receiver are the same unit and person, so the draft is refused.
        assertEquals("BAD_RECIPIENT", errorOf(postAs("/api/internal/add/draftDocument", internal(4111, 1, 4111L, 1), 101, AS_NINO)));
        // A null receiver staff counts as no receiver at all.
        assertEquals("RECEIVERS_NOT_FOUND", errorOf(postAs("/api/internal/add/draftDocument", internal(4111, 1, null, 2), 101, AS_NINO)));
        assertEquals("BAD_RECIPIENT", errorOf(postAs("/api/personalDocument/add/document", personal(4101, 2, 4101, 2), 101, AS_NINO)));
    }

    @Test
    public void externalFormsAreChecked() {
        // An empty receiver list and a null one both give RECEIVERS_NOT_FOUND.
        assertEquals("RECEIVERS_NOT_FOUND", errorOf(postAs("/api/external/add/document", external(new ArrayList<>()), 101, AS_NINO)));
        assertEquals("SENDING_TYPE_IS_NULL", errorOf(postAs("/api/external/add/document",
                external(Collections.singletonList(unidentified("Shop LLC", 1, null))), 101, AS_NINO)));
        assertEquals("UNIDENTIFIED_TYPE_ID_REQUIRED", errorOf(postAs("/api/external/add/document",
                external(Collections.singletonList(unidentified("Shop LLC", null, 2))), 101, AS_NINO)));
        // A bare map with null forms still reaches the receiver check rather than failing earlier.
        assertEquals("RECEIVERS_NOT_FOUND", errorOf(postAs("/api/external/add/document", map("senderOrgId", 4100,
                "externalForms", null), 101, AS_NINO)));
    }

    @Test
    public void answerNeedsReceiversAndAnAnswerType() {
        List<Object> receivers = Collections.singletonList(map("person", map("prId", 3), "sendingTypeId", 2));
        assertEquals("WRONG_DOCUMENT_TYPE_ID", errorOf(postAs("/api/answer/add/answerDraft", answer(30001L, receivers), 101, AS_NINO)));
        // With a valid type but no receivers the answer is refused.
        assertEquals("RECEIVERS_NOT_FOUND", errorOf(postAs("/api/answer/add/answerDraft", answer(-2L, new ArrayList<>()), 101, AS_NINO)));
    }

    @Test
    public void aDraftWithoutAVisaListWaitsForItsSigner() {
        Map<String, Object> data = internal(4101, 2, 4121L, 3);
        // The key is removed, not emptied, and the add must still make a sign task.
        data.remove("visaIssuers");
        long id = first(postAs("/api/internal/add/draftDocument", data, 101, AS_NINO)).path("id").asLong();
        assertTrue(signTaskOf(id) > 0);
    }

    @Test
    public void aSignTaskIsSignedOnce() {
        long id = internalDraft();
        Map<String, Object> sign = map("docId", id, "parentTaskId", signTaskOf(id), "senderOrganizationIndex", "TB");
        // The second call with the same task must return an error, so a sign task cannot be used
        // twice.
        assertNull(errorOf(postAs("/api/internal/sign/draftDocument", sign, 102, AS_LEVAN)));
        assertTrue(errorOf(postAs("/api/internal/sign/draftDocument", sign, 102, AS_LEVAN)) != null);
    }

    @Test
    public void aSignedDraftListsItsRelationsAndItsDraft() {
        Map<String, Object> data = internal(4101, 2, 4121L, 3);
        // The draft is related to seeded document 10001.
        data.put("documentRelations", Collections.singletonList(10001));
        long draftId = first(postAs("/api/internal/add/draftDocument", data, 101, AS_NINO)).path("id").asLong();
        long id = first(postAs("/api/internal/sign/draftDocument",
                map("docId", draftId, "parentTaskId", signTaskOf(draftId), "senderOrganizationIndex", "TB"), 102, AS_LEVAN)).path("id").asLong();
        // the signed document takes over the draft's relation to 10001 and is related to its draft
        JsonNode relations = first(post("/api/internal/get/draftDocument", id, 101L, TB)).path("documentRelations");
        // Both relations must be there, the inherited one first and the draft second.
        assertEquals(relations.toString(), 2, relations.size());
        assertEquals(10001, relations.path(0).path("id").asLong());
        assertEquals(draftId, relations.path(1).path("id").asLong());
    }

    @Test
    public void documentsAreReadWithinTheCallersOrganisation() {
        long id = internalDraft();
        assertNull(errorOf(post("/api/document/find/document", id, 101L, TB)));
        // The same id read as user 102 in client 110 is not found.
        assertEquals("DOCUMENT_NOT_FOUND", errorOf(post("/api/document/find/document", id, 102L, 110L)));
    }

    @Test
    public void aLetterRejectedByDeaStaysUnsent() {
        long docId = deaLetterDocument();
        long sendInfoId = letterOf(docId).path("id").asLong();
        // DEA refuses a document without its main file; the refusal reaches the caller.
        assertEquals("MAIN_DOCUMENT_REQUIRED", errorOf(sendDea(sendInfoId, null)));
        // The letter keeps status 1 after the refusal.
        assertEquals(1, letterOf(docId).path("statusId").asInt());
    }

    @Test
    public void chancelleryActionsNeedTheirFields() {
        // Each job is called with too few fields: cancel without a comment, return and send-again
        // without operator or task, and category content without caseId.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/document/cancelDocument", map("docId", 1), 101L, TB)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/document/returnDocumentFromChancellery",
                map("docId", 1, "comment", "c"), 101L, TB)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/document/sendAgainInChancellery",
                map("docId", 1, "comment", "c"), 101L, TB)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/search/categoryContent/byCaseId",
                map("unitId", 4100, "categoryParentId", 0), 101L, TB)));
    }
}

/*
 * Drives citizen registration of documents and the employee's answer jobs through one helper that
 * builds the full request body. Citizen tests make a draft or a registered document from a fixed
 * simple-case content and read it back through get/document. Employee tests first register a case,
 * take the task at the head of its task tree, and hand that task's id to the decision, resolution
 * and send jobs. Results are checked through status ids, document numbers and the links between a
 * case, its tasks and its answers.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of api/onlineRegistration: citizens' documents (drafts, registration, search, content) and the
 * employee's answer jobs on them. Citizen: user 101 (person 1); the document goes by motion template 50001
 * (online.sql) to the HR Manager, user 103 (person 3, staff 4121). The citizen jobs carry the client at the
 * top of the request, as RequestObject.clientId.
 */
public class OnlineRegistrationJobsTest extends JobTestBase {

    private static final Long CITIZEN = 101L;
    private static final Long EMPLOYEE = 103L;
    private static final Long CLIENT = 41L;

    /**
     * Builds the whole body itself and sends it through postBody. The client goes both at the top
     * level and inside actionPerformer, and paging asks for page 0 of 20 rows. unitAction stays
     * null except on the employee's answer jobs.
     */
    private JsonNode call(String path, Object data, Long userId, Map<String, Object> unitAction) {
        Map<String, Object> performer = new HashMap<>();
        performer.put("userId", userId);
        performer.put("clientId", CLIENT);
        Map<String, Object> paging = new HashMap<>();
        paging.put("page", 0);
        paging.put("size", 20);
        Map<String, Object> body = new HashMap<>();
        body.put("data", data);
        body.put("clientId", CLIENT);
        body.put("actionPerformer", performer);
        body.put("paging", paging);
        body.put("unitAction", unitAction);
        return postBody(path, body);
    }

    /**
     * Citizen call with no unit action.
     */
    private JsonNode call(String path, Object data) {
        return call(path, data, CITIZEN, null);
    }

    /** Simple case (3) of child category 50002. */
    private static Map<String, Object> document(Object... extra) {
        Map<String, Object> content = map("caseId", 3, "categoryGroups", Arrays.asList(map("caseId", 3, "categoryId", 50002L)));
        Map<String, Object> data = map("documentTypeContent", content, "unitId", 4120L, "priceId", 50001L, "documentValues", new ArrayList<>());
        // extra is read as alternating keys and values, in the same way as the map calls above.
        // Its entries add to or overwrite the defaults, as addIntermediateDocument does with
        // documentId and clientId.
        data.putAll(map(extra));
        return data;
    }

    /**
     * The same unit action goes to the decision, resolution and send jobs: staff unit 4121 acts as
     * its own unit with action type 1, naming employee 503 of person 3.
     */
    private static Map<String, Object> employeeAction() {
        return map("myUnitId", 4121L, "actionUnitId", 4121L, "actionTypeId", 1,
                "employee", map("id", 503L, "prId", 3L, "firstName", "Tamar", "lastName", "Beridze"));
    }

    /**
     * Fails on any error code, then reads the id of the new or saved document from singleInstance.
     */
    private long docId(JsonNode reply) {
        assertNull(errorOf(reply));
        return reply.path("result").path("singleInstance").path("docId").asLong();
    }

    /**
     * staffUnitId is null for the citizen's own view. It is set when an employee or a resolution
     * receiver reads the document, and giveResolution shows that this changes what motionType
     * reports.
     */
    private JsonNode content(long docId, Long staffUnitId, Long userId) {
        JsonNode reply = call("/api/onlineRegistration/get/document", map("documentId", docId, "staffUnitId", staffUnitId), userId, null);
        assertNull(errorOf(reply));
        return reply.path("result").path("singleInstance");
    }

    /**
     * Posts the bare document id and takes the first row of the case's task tree as the task made
     * at registration.
     */
    private long initialTaskId(long docId) {
        JsonNode reply = post("/api/task/get/taskTree", docId, EMPLOYEE, CLIENT);
        return reply.path("result").path("content").path(0).path("task").path("id").asLong();
    }

    @Test
    public void createNewDraftDocument() {
        long docId = docId(call("/api/onlineRegistration/add/draftDocument", document()));
        JsonNode base = content(docId, null, CITIZEN).path("documentBase");
        // The draft job leaves status 16, incoming type 2 and no document number yet.
        assertEquals(16, base.path("documentStatusId").asInt());
        assertEquals(2, base.path("incomingTypeId").asInt());
        assertTrue(base.path("documentNo").isNull());
    }

    @Test
    public void registerNewDocument() {
        JsonNode reply = call("/api/onlineRegistration/add/document", document());
        long docId = docId(reply);
        // Registering gives a number at once. Read from staff unit 4121, the document is in status
        // 3.
        assertTrue(reply.path("result").path("singleInstance").path("documentNo").asText().length() > 0);
        JsonNode document = content(docId, 4121L, EMPLOYEE);
        assertEquals(3, document.path("documentBase").path("documentStatusId").asInt());
        // the task of motion template 50001 went to staff 4121
        assertEquals(2, document.path("motionType").path("motionTypeId").asInt());
    }

    @Test
    public void saveDraftAsDraft() {
        long docId = docId(call("/api/onlineRegistration/add/draftDocument", document()));
        // draftAsDraft saves again without registering, so the id is unchanged and the status
        // stays 16.
        assertEquals(docId, docId(call("/api/onlineRegistration/add/draftAsDraft", map("documentId", docId, "priceId", 50001L, "documentValues", new ArrayList<>()))));
        assertEquals(16, content(docId, null, CITIZEN).path("documentBase").path("documentStatusId").asInt());
    }

    @Test
    public void registerDocumentFromDraft() {
        long docId = docId(call("/api/onlineRegistration/add/draftDocument", document()));
        // Registering from a draft keeps the draft's id, and the number in the reply must match
        // the one stored on the document.
        JsonNode reply = call("/api/onlineRegistration/add/documentFromDraft", map("documentId", docId, "priceId", 50001L, "documentValues", new ArrayList<>()));
        assertEquals(docId, docId(reply));
        JsonNode base = content(docId, null, CITIZEN).path("documentBase");
        assertEquals(3, base.path("documentStatusId").asInt());
        assertEquals(reply.path("result").path("singleInstance").path("documentNo").asText(), base.path("documentNo").asText());
    }

    @Test
    public void searchCitizenDocs() {
        long docId = docId(call("/api/onlineRegistration/add/document", document()));
        // With no filter, the new document is searched for among the citizen's listing, and the
        // test fails if it is absent. Index 1 of the first nomenclature's categories must hold the
        // chosen category 50002.
        for (JsonNode item : call("/api/onlineRegistration/find/documents", map()).path("result").path("content")) {
            if (item.path("documentId").asLong() == docId) {
                assertEquals(1, item.path("prId").asLong());
                assertEquals(50002, item.path("nomenclatures").path(0).path("categories").path(1).path("categoryId").asLong());
                return;
            }
        }
        throw new AssertionError("document " + docId + " not found");
    }

    @Test
    public void getDocumentContentById() {
        long docId = docId(call("/api/onlineRegistration/add/draftDocument", document()));
        JsonNode document = content(docId, null, CITIZEN);
        assertEquals(docId, document.path("documentBase").path("id").asLong());
        // In the content view, index 0 of the first nomenclature's categories holds 50001.
        assertEquals(50001, document.path("nomenclatureList").path(0).path("categories").path(0).path("categoryId").asLong());
        assertEquals(docId, document.path("documentBaseMeta").path("documentId").asLong());
    }

    @Test
    public void updateCanChangeDocType() {
        long docId = docId(call("/api/onlineRegistration/add/draftDocument", document()));
        // The update job must answer with no error. Its effect is read back through
        // documentBaseMeta.
        assertNull(errorOf(call("/api/onlineRegistration/update/canChangeDocType", map("documentId", docId, "canChangeDocType", 1))));
        assertEquals(1, content(docId, null, CITIZEN).path("documentBaseMeta").path("canChangeDocType").asInt());
    }

    @Test
    public void checkPersonAge() {
        // The test accepts any returned age from 18 to 100, bounds included.
        JsonNode reply = call("/api/onlineRegistration/check/personAge", map("pid", "01001000002", "ageFrom", 18, "ageTo", 100));
        assertNull(errorOf(reply));
        int age = reply.path("result").path("singleInstance").path("age").asInt();
        assertTrue(age >= 18 && age <= 100);
    }

    /** A citizen of Tbilisi passes Tbilisi's region check; a citizen of Kutaisi is refused. */
    @Test
    public void checkRegion() {
        JsonNode reply = call("/api/onlineRegistration/check/region", map("pid", "01001000001"));
        assertNull(errorOf(reply));
        assertEquals("თბილისი", reply.path("result").path("singleInstance").path("region").asText());
        // A person of the other region gets an error code instead of a region.
        assertEquals("INCORRECT_REGION", errorOf(call("/api/onlineRegistration/check/region", map("pid", "01001000002"))));
    }

    @Test
    public void createDecisionDocument() {
        long caseDocId = docId(call("/api/onlineRegistration/add/document", document()));
        // A decision needs a registered case, whose initial task becomes the parent task.
        long taskId = initialTaskId(caseDocId);
        JsonNode reply = call("/api/onlineRegistration/add/decisionDocument", map("caseDocId", caseDocId, "senderPersonId", 3L,
                "senderStaffUnitId", 4121L, "documentResultTypeId", 2, "parentTaskId", taskId), EMPLOYEE, employeeAction());
        assertNull(errorOf(reply));
        JsonNode draft = reply.path("result").path("singleInstance");
        assertEquals(caseDocId, draft.path("caseId").asLong());
        // The decision comes back as a draft in status 16, tied to the case by caseId and carrying
        // document type -2.
        assertEquals(-2, draft.path("documentTypeId").asLong());
        assertEquals(16, draft.path("documentStatusId").asInt());
        // the decision and its task carry the chosen result type
        assertEquals(2, draft.path("resultTypeId").asInt());
        // Row 1 of the case's task tree is the task made for the decision. It points at the
        // decision draft through draftDocId.
        JsonNode decisionTask = post("/api/task/get/taskTree", caseDocId, EMPLOYEE, CLIENT).path("result").path("content").path(1).path("task");
        assertEquals(draft.path("id").asLong(), decisionTask.path("draftDocId").asLong());
        assertEquals(2, decisionTask.path("docResultTypeId").asInt());
    }

    /** A decision made by add/decisionDocument, sent by its sender: staff 4121, person 3. */
    @Test
    public void sendDecision() {
        long caseDocId = docId(call("/api/onlineRegistration/add/document", document()));
        long taskId = initialTaskId(caseDocId);
        JsonNode draft = call("/api/onlineRegistration/add/decisionDocument", map("caseDocId", caseDocId, "senderPersonId", 3L,
                "senderStaffUnitId", 4121L, "documentResultTypeId", 2, "parentTaskId", taskId), EMPLOYEE, employeeAction())
                .path("result").path("singleInstance");
        // sendDecision takes the decision task's id, not the initial task's.
        long decisionTaskId = post("/api/task/get/taskTree", caseDocId, EMPLOYEE, CLIENT).path("result").path("content").path(1)
                .path("task").path("id").asLong();
        Map<String, Object> receiver = map("person", map("firstName", "Nino", "lastName", "Beridze"), "sendingTypeId", 1);
        // The answer names its author and one receiver with sending type 1, and it carries no
        // field values.
        JsonNode reply = call("/api/onlineRegistration/sendDecision", map("draftDocId", draft.path("id").asLong(), "taskId", decisionTaskId,
                "author", map("prId", 3L, "firstName", "Tamar", "lastName", "Beridze"), "documentFormTypeId", 1,
                "documentValues", new ArrayList<>(), "documentReceivers", Arrays.asList(receiver)), EMPLOYEE, employeeAction());
        assertNull(errorOf(reply));
        JsonNode answer = reply.path("result").path("singleInstance");
        assertEquals(20, answer.path("documentStatusId").asInt());
        assertTrue(answer.path("documentNo").asText().length() > 0);
        JsonNode caseDocument = content(caseDocId, null, EMPLOYEE);
        // The sent answer must appear as the case's first answer document, with the same number.
        assertEquals(answer.path("documentNo").asText(), caseDocument.path("answerDocuments").path(0).path("documentNo").asText());
        // the case is done and takes the result type chosen when the decision was made
        assertEquals(20, caseDocument.path("documentBase").path("documentStatusId").asInt());
        assertEquals(2, caseDocument.path("documentBase").path("resultTypeId").asInt());
    }

    @Test
    public void giveResolution() {
        long caseDocId = docId(call("/api/onlineRegistration/add/document", document()));
        long taskId = initialTaskId(caseDocId);
        // The resolution passes the initial task to staff unit 4111 with a note. The reply is the
        // new child task.
        JsonNode reply = call("/api/onlineRegistration/giveResolution", map("parentTaskId", taskId, "receiverPersonId", 1L,
                "receiverStaffUnitId", 4111L, "receiverOrgUnitId", 4100L, "note", "see to it"), EMPLOYEE, employeeAction());
        assertNull(errorOf(reply));
        JsonNode task = reply.path("result").path("singleInstance");
        assertEquals(taskId, task.path("parentId").asLong());
        assertEquals(4111, task.path("receiverStaffUnitId").asLong());
        // the receiver of a resolution may make the decision
        assertTrue(content(caseDocId, 4111L, CITIZEN).path("motionType").path("canMakeDecision").asBoolean());
    }

    @Test
    public void addIntermediateDocument() {
        // documentId links the new document to earlier document 50020, and the client is also
        // passed inside data.
        Map<String, Object> data = document("documentId", 50020L, "clientId", CLIENT);
        JsonNode reply = call("/api/onlineRegistration/add/intermediateDocument", data);
        long docId = docId(reply);
        JsonNode base = content(docId, null, CITIZEN).path("documentBase");
        assertEquals(3, base.path("documentStatusId").asInt());
        // The intermediate document is registered at once, in status 3, under client 41.
        assertEquals(41, base.path("clientId").asLong());
    }

    /** An intermediate document may only follow a document whose answer was intermediate. */
    @Test
    public void intermediateDocumentNeedsIntermediateResult() {
        // seed document 50022 got a final answer (result type 1)
        assertEquals("DOCUMENT_STATUS_ID_NOT_INTERMEDIATE",
                errorOf(call("/api/onlineRegistration/add/intermediateDocument", document("documentId", 50022L, "clientId", CLIENT))));
    }

    /** Drafts are listed to their own citizen only; another person's list does not show them. */
    @Test
    public void searchShowsOnlyOwnDocuments() {
        // The loop fails on any match, and it also passes when user 102's listing is empty.
        long docId = docId(call("/api/onlineRegistration/add/draftDocument", document()));
        for (JsonNode item : call("/api/onlineRegistration/find/documents", map(), 102L, null).path("result").path("content")) {
            assertTrue(item.path("documentId").asLong() != docId);
        }
    }

    @Test
    public void personAgeOutOfRangeIsRefused() {
        // Together with checkPersonAge, this places the person's age between 31 and 100. The age
        // passed the 18 to 100 range but fails when the upper bound is 30.
        assertEquals("PERSON_AGE_IS_NOT_IN_RANGE",
                errorOf(call("/api/onlineRegistration/check/personAge", map("pid", "01001000002", "ageFrom", 18, "ageTo", 30))));
    }
}

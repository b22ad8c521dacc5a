/*
 * Exercises the task endpoints end to end against seeded tasks, by posting JSON bodies built from
 * nested maps and reading back the reply tree. Most tests create fresh tasks under ROOT_TASK
 * through give, then act on them with a chosen userId and unit action and re-read them through
 * find/tasks, so tests share one database but touch only their own rows. The seeded consecutive,
 * visa and motion tasks are acted on directly by id. Error tests compare the code that errorOf
 * pulls from the reply.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of TaskController (api/task), against the rows of data/tasks.sql: documents 10001-10007 of
 * Tbilisi (clientId 41) with their tasks; persons 1 (unit 4111, employee 502), 2 (4101, mayor, 501)
 * and 3 (4121, 503) of the HR stub; local persons 10001-10003.
 */
public class TaskJobsTest extends JobTestBase {

    /**
     * Every request is sent as this client, and find/tasks filters on it too, so tasks of other
     * clients never appear in these reads.
     */
    private static final long CLIENT = 41L;
    /**
     * Seeded task of document 10001; each test that calls giveToPerson3 hangs a new child under
     * it, so its child list keeps growing across tests.
     */
    private static final long ROOT_TASK = 10001L;
    /** Deadline given to new tasks: 2026-09-21, before the root task's 2026-12-31. */
    private static final long DEADLINE = 1790000000000L;
    /** Requested deadline: 2026-11-18. */
    private static final long LATER = 1795000000000L;

    // --- helpers --------------------------------------------------------------------------------

    /** Unit action of the person acting on his own position (actionTypeId 0). */
    private static Map<String, Object> unit(long unitId, long employeeId, long prId) {
        // A null actionUnitId together with actionTypeId 0 means the person acts for his own staff
        // unit; the nested employee map carries both the employee id and the prId the server
        // matches against task receivers.
        return map("myUnitId", unitId, "actionUnitId", null, "actionTypeId", 0, "employee", map("id", employeeId, "prId", prId));
    }

    /**
     * Person 1 on unit 4111 is the receiver of ROOT_TASK, which is why giveToPerson3 and
     * createDecisionTask act as this unit.
     */
    private static final Map<String, Object> AS_PERSON_1 = unit(4111, 502, 1);
    /**
     * Throughout the file, userId 103 is paired with this unit action, and 101 with AS_PERSON_1
     * where a unit action is given.
     */
    private static final Map<String, Object> AS_PERSON_3 = unit(4121, 503, 3);

    /**
     * Builds the envelope that every task endpoint reads: data is the job's own input, which may
     * be a map, a bare id or null; the paging map and the unitAction travel beside it.
     */
    private JsonNode call(String path, Object data, long userId, Map<String, Object> unitAction) {
        // The page size of 1000 is meant to return all matching rows at once, since the helpers
        // below scan result.content for one id and would miss rows that fell onto a later page.
        Map<String, Object> body = map("data", data, "actionPerformer", map("userId", userId, "clientId", CLIENT),
                "paging", map("page", 0, "size", 1000), "unitAction", unitAction);
        // Rebuilding the envelope on each call lets one test switch users and unit actions between
        // steps without any shared state.
        return postBody(path, body);
    }

    private static JsonNode first(JsonNode reply) {
        // The reply text is the assertion message, so a failing job shows its full error body.
        // Because Jackson's path returns a missing node rather than null, an empty content array
        // makes later asLong reads return 0 instead of throwing.
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("content").path(0);
    }

    /** Gives a simple task from parentTaskId to person prId on unitId, acting as unitAction; returns its id. */
    private long give(long parentTaskId, long prId, long unitId, Map<String, Object> unitAction) {
        // DEADLINE is set on every given task, so prolong tests can compare against it. The single
        // receiver is wrapped in a one-element list because giveTask takes a list of receivers.
        Map<String, Object> receiver = map("receiver", map("prId", prId), "receiverUnitId", unitId, "parentNote", "please", "deadlineDate", DEADLINE);
        // User 101 sends every give, while the unit action decides who the sender is; in avoided
        // the sender comes out as person 3 because AS_PERSON_3 is passed.
        JsonNode task = first(call("/api/task/giveTask", map("parentTaskId", parentTaskId, "receivers", Collections.singletonList(receiver)), 101, unitAction));
        return task.path("id").asLong();
    }

    private long giveToPerson3(long parentTaskId) {
        // Person 1 gives to person 3 on unit 4121, which is the task shape nearly every test
        // starts from.
        return give(parentTaskId, 3, 4121, AS_PERSON_1);
    }

    /** The task of the given id, read through find/tasks (client 41, its document). */
    private JsonNode task(long docId, long taskId) {
        // No unitAction is sent for this read, so the lookup depends only on the client and
        // document filter.
        JsonNode reply = call("/api/task/find/tasks", map("clientId", CLIENT, "docId", docId), 101, null);
        assertNull(reply.toString(), errorOf(reply));
        // Scans every row instead of taking the first, because the document's task list also holds
        // the root task and the tasks other tests have added.
        for (JsonNode t : reply.path("result").path("content")) {
            if (t.path("id").asLong() == taskId) {
                return t;
            }
        }
        // A missing task fails the test with the whole reply attached, rather than returning a
        // missing node that would pass a later asLong check as 0.
        throw new AssertionError("no task " + taskId + " in " + reply);
    }

    private long requestProlong(long taskId, long date, Map<String, Object> unitAction) {
        // The request is sent as user 103 whatever unitAction is passed;
        // prolongPastTheParentDeadlineGoesUpToTheParent pairs it with person 2's unit.
        first(call("/api/task/request/prolong", map("taskId", taskId, "comment", "need more time", "requestDeadlineDate", date), 103, unitAction));
        // The process id comes from the first entry of the task's process log, which is the only
        // entry for a freshly given task, and accept or reject needs it.
        return first(call("/api/task/get/processLog", taskId, 103, null)).path("processId").asLong();
    }

    /**
     * The root of the chain is seeded task 10060 of document 10006. The signer is always person 2,
     * and only his staff unit varies: 4101 is accepted and 4111 is refused as INVALID_SIGNER.
     */
    private Map<String, Object> consecutive(Object visaIssuers, long signerStaff) {
        return map("parentTaskId", 10060L, "visaIssuers", visaIssuers,
                "signerEmployee", map("personId", 2, "staffUnitId", signerStaff, "orgUnitId", 4100));
    }

    /** Visa by person 3 (4121) and signature by the mayor (4101) on the personal document 10006. */
    private JsonNode startConsecutive() {
        // Acting as person 1, the receiver of task 10060, with a single visa issuer; the rules
        // test shows that another receiver is refused.
        JsonNode reply = call("/api/task/create/consecutive",
                consecutive(Arrays.asList(map("personId", 3, "staffUnitId", 4121, "orgUnitId", 4100)), 4101), 101, AS_PERSON_1);
        assertNull(reply.toString(), errorOf(reply));
        // Returns the created tasks in order: the visa task first, then the sign task, whose
        // parent is the visa task.
        return reply.path("result").path("content");
    }

    // --- one test per job ------------------------------------------------------------------------

    @Test
    public void giveTask() {
        // The new child is read back through find/tasks instead of from the giveTask reply, so the
        // stored row is what gets checked.
        long id = giveToPerson3(ROOT_TASK);
        JsonNode t = task(10001, id);
        assertEquals(2, t.path("typeId").asInt());
        assertEquals(1, t.path("statusId").asInt());
        assertEquals(3, t.path("receiverPersonId").asLong());
        assertEquals(1, t.path("senderPersonId").asLong());
        assertEquals(4111, t.path("senderStaffUnitId").asLong());
        // Giving a child also changes the parent: ROOT_TASK moves to status 13, the same status
        // its children reach later in this file once they have a child of their own.
        assertEquals(13, task(10001, ROOT_TASK).path("statusId").asInt());
    }

    @Test
    public void answerTask() {
        // Person 3 answers his task back to person 1; the answer is a new task of type 9, and the
        // answered task takes the note given in parentNote.
        long id = giveToPerson3(ROOT_TASK);
        Map<String, Object> receiver = map("receiver", map("prId", 1), "receiverUnitId", 4111, "parentNote", "answered");
        JsonNode answer = first(call("/api/task/answerTask", map("parentTaskId", id, "receivers", Collections.singletonList(receiver)), 103, AS_PERSON_3));
        assertEquals(9, answer.path("typeId").asInt());
        assertEquals(3, answer.path("senderPersonId").asLong());
        JsonNode parent = task(10001, id);
        assertEquals(13, parent.path("statusId").asInt());
        assertEquals("answered", parent.path("note").asText());
    }

    @Test
    public void endTask() {
        long id = giveToPerson3(ROOT_TASK);
        // Ended as user 103 without a unit action; the reply is the ended task itself, with the
        // comment stored as note and a numeric finish date.
        JsonNode t = first(call("/api/task/end", map("taskId", id, "comment", "done"), 103, null));
        assertEquals(2, t.path("statusId").asInt());
        assertEquals("done", t.path("note").asText());
        assertTrue(t.path("finishDate").isNumber());
    }

    @Test
    public void readTask() {
        long id = giveToPerson3(ROOT_TASK);
        // The data is the bare task id rather than a map.
        JsonNode t = first(call("/api/task/read", id, 103, null));
        assertEquals(1, t.path("isRead").asInt());
        assertTrue(t.path("readInsertDate").isNumber());
    }

    @Test
    public void cancelTask() {
        long id = giveToPerson3(ROOT_TASK);
        // Sent by user 101, the giver side; the comment lands in parentNote here, while end stores
        // its comment in note.
        JsonNode t = first(call("/api/task/cancelTask", map("taskId", id, "comment", "not needed"), 101, null));
        assertEquals(12, t.path("statusId").asInt());
        assertEquals("not needed", t.path("parentNote").asText());
    }

    @Test
    public void mistaken() {
        long id = giveToPerson3(ROOT_TASK);
        // Marking a task as mistaken sets it to status 10 and creates a type 6 task for the
        // sender, which mistakenTaskOf then finds.
        JsonNode t = first(call("/api/task/mistaken", map("taskId", id, "comment", "not mine"), 103, AS_PERSON_3));
        assertEquals(10, t.path("statusId").asInt());
        JsonNode back = mistakenTaskOf(id);
        assertEquals(1, back.path("receiverPersonId").asLong());
        assertEquals("not mine", back.path("parentNote").asText());
    }

    private JsonNode mistakenTaskOf(long taskId) {
        // Type 6 rows are filtered by document 10001 and matched on parentId, since mistaken tasks
        // of other tests share that document.
        JsonNode reply = call("/api/task/find/tasks", map("clientId", CLIENT, "docId", 10001, "typeId", 6), 101, null);
        for (JsonNode t : reply.path("result").path("content")) {
            if (t.path("parentId").asLong() == taskId) {
                return t;
            }
        }
        throw new AssertionError("no mistaken task under " + taskId + ": " + reply);
    }

    @Test
    public void avoided() {
        long id = giveToPerson3(ROOT_TASK);
        // Person 3 first passes the task on to person 2; onlyATaskPassedOnCanBeAvoided shows that
        // avoided fails without such a child.
        give(id, 2, 4101, AS_PERSON_3);
        JsonNode t = first(call("/api/task/avoided", map("taskId", id, "comment", "conflict of interest"), 103, AS_PERSON_3));
        assertEquals(11, t.path("statusId").asInt());
    }

    @Test
    public void requestProlongAndProcessLog() {
        long id = giveToPerson3(ROOT_TASK);
        // LATER exceeds DEADLINE by 5,000,000,000 ms, about 58 days, so the request really does
        // move the deadline; needSenderAction flags the task for its giver.
        JsonNode t = first(call("/api/task/request/prolong", map("taskId", id, "comment", "need more time", "requestDeadlineDate", LATER), 103, AS_PERSON_3));
        assertEquals(1, t.path("needSenderAction").asInt());
        // The process row keeps the requested date and links to the parent task (ROOT_TASK), whose
        // receiver decides; status 1 is the open request.
        JsonNode process = first(call("/api/task/get/processLog", id, 103, null));
        assertEquals(LATER, process.path("requestedDate").asLong());
        assertEquals(ROOT_TASK, process.path("parentTaskId").asLong());
        assertEquals(1, process.path("statusId").asInt());
    }

    @Test
    public void acceptProlong() {
        long id = giveToPerson3(ROOT_TASK);
        long processId = requestProlong(id, LATER, AS_PERSON_3);
        // Accepted by user 101; LATER is applied because it still lies before the root task's
        // deadline, unlike in prolongPastTheParentDeadlineGoesUpToTheParent.
        first(call("/api/task/prolong/accept", map("taskId", id, "processId", processId), 101, null));
        JsonNode t = task(10001, id);
        assertEquals(LATER, t.path("deadlineDate").asLong());
        assertEquals(0, t.path("needSenderAction").asInt());
        assertEquals(2, first(call("/api/task/get/processLog", id, 101, null)).path("statusId").asInt());
    }

    @Test
    public void rejectProlong() {
        long id = giveToPerson3(ROOT_TASK);
        long processId = requestProlong(id, LATER, AS_PERSON_3);
        // After a reject the deadline stays at DEADLINE, the flag is cleared and the process ends
        // at status 3, while an accept ends it at 2.
        first(call("/api/task/prolong/reject", map("taskId", id, "processId", processId), 101, null));
        JsonNode t = task(10001, id);
        assertEquals(DEADLINE, t.path("deadlineDate").asLong());
        assertEquals(0, t.path("needSenderAction").asInt());
        assertEquals(3, first(call("/api/task/get/processLog", id, 101, null)).path("statusId").asInt());
    }

    @Test
    public void getChangeLog() {
        long id = giveToPerson3(ROOT_TASK);
        // Ending the task is what produces the change log row checked below: reason 2 with status
        // 2.
        first(call("/api/task/end", map("taskId", id, "comment", "done"), 103, null));
        JsonNode log = first(call("/api/task/get/changeLog", id, 101, null));
        assertEquals(id, log.path("taskId").asLong());
        assertEquals(2, log.path("reasonId").asInt());
        assertEquals(2, log.path("statusId").asInt());
    }

    @Test
    public void getTaskProcessChangeLog() {
        long id = giveToPerson3(ROOT_TASK);
        requestProlong(id, LATER, AS_PERSON_3);
        // The prolong request alone is enough to write a process change log row with reason 3,
        // carrying the comment and the requested date, plus the names of the sender and receiver.
        JsonNode log = first(call("/api/task/get/task/process/changeLog", id, 101, null));
        assertEquals(3, log.path("reasonId").asInt());
        assertEquals("need more time", log.path("processNote").asText());
        assertEquals(LATER, log.path("requestedDate").asLong());
        assertEquals("Nino", log.path("senderFirstName").asText());
        assertEquals("Tamar", log.path("receiverFirstName").asText());
    }

    @Test
    public void getTasksByUnit() {
        // Rows here are wrappers holding the task, its document and its categories, so the match
        // is made on task.id.
        JsonNode reply = call("/api/task/get/tasksByUnit", map("prId", 1, "unitStaffId", 4111, "selectType", 1), 101, null);
        assertNull(reply.toString(), errorOf(reply));
        JsonNode found = null;
        // Keeps the last row whose task is ROOT_TASK; if none matches, found stays null and the
        // assertNotNull fails.
        for (JsonNode w : reply.path("result").path("content")) {
            if (w.path("task").path("id").asLong() == ROOT_TASK) {
                found = w;
            }
        }
        assertNotNull(reply.toString(), found);
        assertEquals(10001, found.path("documentBase").path("id").asLong());
        assertEquals(10001, found.path("categoryList").path(0).path("categoryId").asLong());
    }

    @Test
    public void getTasksByDocument() {
        // The lookup is by document number and task types; for document 10006 it yields exactly
        // one type 1 row, seeded task 10060.
        JsonNode reply = call("/api/task/get/tasksByDocument", map("documentNo", "T-10006", "typeIdList", Arrays.asList(1)), 101, null);
        JsonNode row = first(reply);
        assertEquals(1, reply.path("result").path("totalElements").asInt());
        assertEquals(10060, row.path("tasksAndDocument").path("taskId").asLong());
        assertEquals("Nino", row.path("receiver").path("firstName").asText());
        assertEquals("Levan", row.path("sender").path("firstName").asText());
        // a personal document: its statement's theme, and the receiver of its personal form
        assertEquals("Vacation", row.path("thematic").asText());
        assertEquals("Levan", row.path("zeroTaskAuthorPerson").path(0).path("firstName").asText());
    }

    @Test
    public void findTasks() {
        // Type 4 rows of document 10007 number two; the second call shows the same document under
        // client 110 returns no rows at all.
        JsonNode reply = call("/api/task/find/tasks", map("clientId", CLIENT, "docId", 10007, "typeId", 4), 101, null);
        assertNull(reply.toString(), errorOf(reply));
        assertEquals(2, reply.path("result").path("totalElements").asInt());
        assertEquals(0, call("/api/task/find/tasks", map("clientId", 110, "docId", 10007), 101, null).path("result").path("totalElements").asInt());
    }

    @Test
    public void getResponsiblePerson() {
        // the row of document 10001 itself: answers drafted in case 10001 (DocumentJobsTest) add their own
        JsonNode reply = call("/api/task/get/responsiblePerson", 10001L, 101, null);
        // Holds the last row whose responsiblePerson belongs to document 10001 itself, ignoring
        // rows of other documents in the case.
        JsonNode row = null;
        for (JsonNode r : reply.path("result").path("content")) {
            row = r.path("responsiblePerson").path("docId").asLong() == 10001 ? r : row;
        }
        assertNotNull(reply.toString(), row);
        assertEquals(4111, row.path("responsiblePerson").path("staffUnitId").asLong());
        assertEquals(1, row.path("person").path("prId").asLong());
    }

    @Test
    public void getTaskTree() {
        // The tree of document 10007 counts four rows in total, and each row carries its document
        // and a receiver with a textual first name.
        JsonNode reply = call("/api/task/get/taskTree", 10007L, 101, null);
        assertNull(reply.toString(), errorOf(reply));
        assertEquals(4, reply.path("result").path("totalElements").asInt());
        JsonNode row = reply.path("result").path("content").path(0);
        assertEquals(10007, row.path("documentBase").path("id").asLong());
        assertTrue(row.path("receiver").path("firstName").isTextual());
    }

    @Test
    public void acceptVisa() {
        // Person 2 accepts visa 10021, which becomes status 3 with him as status updater, and the
        // next task of document 10002, 10022, moves to status 1.
        JsonNode t = first(call("/api/task/accept/visa", 10021L, 102, unit(4101, 501, 2)));
        assertEquals(3, t.path("statusId").asInt());
        assertEquals(2, t.path("statusUpdaterPersonId").asLong());
        assertEquals(1, task(10002, 10022).path("statusId").asInt());
    }

    @Test
    public void denyVisa() {
        // Denying visa 10031 sets it to status 4, moves 10032 to status 20 and returns a new type
        // 2 task under 10030 to person 1, carrying the comment.
        JsonNode t = first(call("/api/task/deny/visa", map("taskId", 10031, "comment", "wrong text"), 102, unit(4101, 501, 2)));
        assertEquals(4, t.path("statusId").asInt());
        assertEquals(20, task(10003, 10032).path("statusId").asInt());
        // Takes the first type 2 row of document 10003 without filtering, which relies on the deny
        // above being the only source of such rows.
        JsonNode reply = call("/api/task/find/tasks", map("clientId", CLIENT, "docId", 10003, "typeId", 2), 101, null);
        JsonNode back = reply.path("result").path("content").path(0);
        assertEquals(10030, back.path("parentId").asLong());
        assertEquals(1, back.path("receiverPersonId").asLong());
        assertEquals("wrong text", back.path("parentNote").asText());
        assertEquals(2, back.path("senderPersonId").asLong());
        assertEquals(10001, task(10003, 10030).path("receiverLocalPersonId").asLong());
    }

    @Test
    public void sendInChancellery() {
        // Sending case 10004 back to the chancellery changes seeded task 10040 itself rather than
        // creating a new task: it goes to status 12 with the comment as parentNote.
        JsonNode t = first(call("/api/task/sendInChancellery", map("caseId", 10004, "docId", 10004, "comment", "back"), 101, AS_PERSON_1));
        assertEquals(10040, t.path("id").asLong());
        assertEquals(12, t.path("statusId").asInt());
        assertEquals("back", t.path("parentNote").asText());
    }

    @Test
    public void makeNextMotionTasks() {
        // The job's reply content is a single text node holding "success", which first then
        // returns.
        JsonNode reply = call("/api/task/makeNextMotionTasks", map("taskId", 10050, "note", "next layer", "deadLineDate", DEADLINE), 101, null);
        assertEquals("success", first(reply).asText());
        // Exactly one type 2 task must exist on document 10005 afterwards: the next layer (10002),
        // addressed to person 3 on 4121 and sent by person 1, while 10050 moves to status 13.
        JsonNode tasks = call("/api/task/find/tasks", map("clientId", CLIENT, "docId", 10005, "typeId", 2), 101, null).path("result").path("content");
        assertEquals(1, tasks.size());
        JsonNode next = tasks.path(0);
        assertEquals(10050, next.path("parentId").asLong());
        assertEquals(3, next.path("receiverPersonId").asLong());
        assertEquals(4121, next.path("receiverStaffUnitId").asLong());
        assertEquals(10002, next.path("layerId").asLong());
        assertEquals(1, next.path("senderPersonId").asLong());
        assertEquals(13, task(10005, 10050).path("statusId").asInt());
    }

    @Test
    public void createDecisionTask() {
        // A decision task is addressed back to the acting person, person 1 on 4111, and keeps the
        // file id and the result type given in the request.
        JsonNode t = first(call("/api/task/create/decision/task",
                map("parentTaskId", ROOT_TASK, "fileId", "decision-file", "parentNote", "decide", "resultTypeId", 2), 101, AS_PERSON_1));
        assertEquals(2, t.path("typeId").asInt());
        assertEquals(1, t.path("receiverPersonId").asLong());
        assertEquals(4111, t.path("receiverStaffUnitId").asLong());
        assertEquals(2, t.path("docResultTypeId").asInt());
        assertEquals("decision-file", t.path("fileId").asText());
    }

    @Test
    public void createConsecutive() {
        JsonNode tasks = startConsecutive();
        assertEquals(2, tasks.size());
        assertEquals(11, tasks.path(0).path("typeId").asInt());
        assertEquals(1, tasks.path(0).path("statusId").asInt());
        assertEquals(10060, tasks.path(0).path("parentId").asLong());
        assertEquals(1, tasks.path(0).path("senderPersonId").asLong());
        assertEquals(3, tasks.path(1).path("typeId").asInt());
        // The sign task starts at status 21 and becomes status 1 only once its visa is accepted,
        // as acceptConsecutive shows.
        assertEquals(21, tasks.path(1).path("statusId").asInt());
        assertEquals(tasks.path(0).path("id").asLong(), tasks.path(1).path("parentId").asLong());
        assertEquals(4101, tasks.path(1).path("receiverStaffUnitId").asLong());
    }

    @Test
    public void acceptConsecutive() {
        JsonNode tasks = startConsecutive();
        long visa = tasks.path(0).path("id").asLong();
        // Accept and reject take the bare task id; they are sent as person 3, the visa's receiver.
        JsonNode t = first(call("/api/task/accept", visa, 103, AS_PERSON_3));
        assertEquals(3, t.path("statusId").asInt());
        assertEquals(1, task(10006, tasks.path(1).path("id").asLong()).path("statusId").asInt());
    }

    @Test
    public void rejectConsecutive() {
        JsonNode tasks = startConsecutive();
        long visa = tasks.path(0).path("id").asLong();
        JsonNode t = first(call("/api/task/reject", visa, 103, AS_PERSON_3));
        assertEquals(4, t.path("statusId").asInt());
        // Rejecting the visa sets the waiting sign task to status 12 and creates a type 13 report
        // under the visa, addressed to person 1.
        assertEquals(12, task(10006, tasks.path(1).path("id").asLong()).path("statusId").asInt());
        JsonNode reply = call("/api/task/find/tasks", map("clientId", CLIENT, "docId", 10006, "typeId", 13), 101, null);
        JsonNode report = null;
        // Keeps the last type 13 row whose parent is this visa, since earlier rejections in other
        // tests leave their own reports on document 10006.
        for (JsonNode r : reply.path("result").path("content")) {
            if (r.path("parentId").asLong() == visa) {
                report = r;
            }
        }
        assertNotNull(reply.toString(), report);
        assertEquals(1, report.path("receiverPersonId").asLong());
    }

    // --- rules and error paths -------------------------------------------------------------------

    @Test
    public void consecutiveRequestsAreCheckedBeforeAnythingChanges() {
        // A null data field is refused with TASK_ID_REQUIRED by both endpoints.
        assertEquals("TASK_ID_REQUIRED", errorOf(call("/api/task/accept", null, 103, AS_PERSON_3)));
        assertEquals("TASK_ID_REQUIRED", errorOf(call("/api/task/reject", null, 103, AS_PERSON_3)));
        // An empty issuer list with a signer gives VISA_ISSUERS_IS_EMPTY; with no signer at all
        // the request fails PARAMS_REQUIREMENT_FAILED instead.
        assertEquals("VISA_ISSUERS_IS_EMPTY", errorOf(call("/api/task/create/consecutive", consecutive(Collections.emptyList(), 4101), 101, AS_PERSON_1)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/task/create/consecutive", map("parentTaskId", 10060L, "visaIssuers", Collections.emptyList()), 101, AS_PERSON_1)));
        // 4111 is no signature staff of Tbilisi; only the receiver of the root task may start visas
        List<Map<String, Object>> issuers = Arrays.asList(map("personId", 3, "staffUnitId", 4121, "orgUnitId", 4100));
        assertEquals("INVALID_SIGNER", errorOf(call("/api/task/create/consecutive", consecutive(issuers, 4111), 101, AS_PERSON_1)));
        // Same valid request as startConsecutive, but sent as person 3, who is not the receiver of
        // task 10060.
        assertEquals("YOU_HAVE_NO_ACCESS_ON_THIS_ACTIONS", errorOf(call("/api/task/create/consecutive", consecutive(issuers, 4101), 103, AS_PERSON_3)));
    }

    @Test
    public void consecutiveTasksAreActedOnOnlyByTheirReceiverInTurn() {
        JsonNode tasks = startConsecutive();
        long visa = tasks.path(0).path("id").asLong();
        long sign = tasks.path(1).path("id").asLong();
        // Only the visa's receiver may accept it; the sign task cannot be acted on while it still
        // waits at status 21.
        assertEquals("YOU_HAVE_NO_ACCESS_ON_THIS_ACTIONS", errorOf(call("/api/task/accept", visa, 101, AS_PERSON_1)));
        assertEquals("ACTION_NOT_AVAILABLE", errorOf(call("/api/task/accept", sign, 102, unit(4101, 501, 2))));
        first(call("/api/task/accept", visa, 103, AS_PERSON_3));
        // After the first accept, both a repeated accept and a reject are refused as BAD_STATUS.
        assertEquals("BAD_STATUS", errorOf(call("/api/task/accept", visa, 103, AS_PERSON_3)));
        assertEquals("BAD_STATUS", errorOf(call("/api/task/reject", visa, 103, AS_PERSON_3)));
    }

    @Test
    public void signTaskWaitsUntilEveryParallelVisaIsAccepted() {
        // Accepting visa 10071 alone leaves sign task 10073 at status 21; per the test's name, the
        // seed of document 10007 still has another open parallel visa.
        first(call("/api/task/accept/visa", 10071L, 102, unit(4101, 501, 2)));
        assertEquals(21, task(10007, 10073).path("statusId").asInt());
    }

    @Test
    public void endingTheLastOpenChildClosesTheParent() {
        long parent = giveToPerson3(ROOT_TASK);
        // The parent reaches status 13 once it has a child; ending that only child moves it to
        // status 2, the status that endTask gives an ended task.
        long child = give(parent, 2, 4101, AS_PERSON_3);
        assertEquals(13, task(10001, parent).path("statusId").asInt());
        first(call("/api/task/end", map("taskId", child, "comment", "done"), 102, null));
        assertEquals(2, task(10001, parent).path("statusId").asInt());
    }

    @Test
    public void cancellingTheLastChildReopensTheParent() {
        long parent = giveToPerson3(ROOT_TASK);
        long child = give(parent, 2, 4101, AS_PERSON_3);
        // Cancelling the only child, as person 3 who gave it, moves the parent from status 13 back
        // to status 1.
        first(call("/api/task/cancelTask", map("taskId", child, "comment", "no"), 103, null));
        assertEquals(1, task(10001, parent).path("statusId").asInt());
    }

    @Test
    public void answeringAMistakenTaskAcceptsOrDeniesIt() {
        long first = giveToPerson3(ROOT_TASK);
        first(call("/api/task/mistaken", map("taskId", first, "comment", "not mine"), 103, AS_PERSON_3));
        long back = mistakenTaskOf(first).path("id").asLong();
        // given again to the one who called it mistaken: the claim is denied
        give(back, 3, 4121, AS_PERSON_1);
        assertEquals(15, task(10001, back).path("statusId").asInt());

        long second = giveToPerson3(ROOT_TASK);
        first(call("/api/task/mistaken", map("taskId", second, "comment", "not mine"), 103, AS_PERSON_3));
        long back2 = mistakenTaskOf(second).path("id").asLong();
        // given to someone else: the claim is accepted
        give(back2, 2, 4101, AS_PERSON_1);
        assertEquals(14, task(10001, back2).path("statusId").asInt());
    }

    @Test
    public void onlyATaskPassedOnCanBeAvoided() {
        long id = giveToPerson3(ROOT_TASK);
        // A task with no child of its own is refused with this error code.
        assertEquals("TASK_CAN'T_BE_AVOIDED", errorOf(call("/api/task/avoided", map("taskId", id, "comment", "x"), 103, AS_PERSON_3)));
    }

    @Test
    public void prolongPastTheParentDeadlineGoesUpToTheParent() {
        long parent = giveToPerson3(ROOT_TASK);
        long child = give(parent, 2, 4101, AS_PERSON_3);
        // The child asks for LATER, past its parent's DEADLINE. The parent's receiver accepts, yet
        // the child keeps DEADLINE and both tasks get needSenderAction 1, so the request moves up
        // to the parent's giver.
        long processId = requestProlong(child, LATER, unit(4101, 501, 2));
        first(call("/api/task/prolong/accept", map("taskId", child, "processId", processId), 103, null));
        assertEquals(DEADLINE, task(10001, child).path("deadlineDate").asLong());
        assertEquals(1, task(10001, child).path("needSenderAction").asInt());
        assertEquals(1, task(10001, parent).path("needSenderAction").asInt());
    }
}

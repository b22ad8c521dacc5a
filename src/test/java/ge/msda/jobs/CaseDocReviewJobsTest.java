/*
 * Drives the review group, participant and review endpoints through JobTestBase's post, giving a
 * caller user id and client id with each request. Most tests build a group with newGroup and then
 * look at it by group id, so their counts depend only on that group. Error tests read the keyword
 * with errorOf from the raw reply, while ok fails the test on any error. Notifications are counted
 * indirectly through the notification stub.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;
import ge.msda.testsupport.StubServer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.web.client.RestTemplate;

/**
 * Jobs of the case document review controllers (/api/case-doc-review, -group, -participant):
 * review groups on the documents of data/tasks.sql, whose participants the HR stub confirms
 * (person 1 holds 4111, person 2 holds 4101, person 3 holds 4121 and held 4112 until 2025-06-30).
 */
public class CaseDocReviewJobsTest extends JobTestBase {

    /**
     * Groups are made under TBILISI; KUTAISI serves as a caller from another client, which must
     * not see those groups.
     */
    private static final long TBILISI = 41L;
    private static final long KUTAISI = 110L;

    /**
     * Pairs a person with a staff position id; create and add refuse the pair unless that person
     * currently holds that position.
     */
    private static Map<String, Object> participant(long personId, long staffId) {
        return map("personId", personId, "staffId", staffId);
    }

    /**
     * Fails with the whole reply as the message when it carries an error, and otherwise returns
     * its result node.
     */
    private static JsonNode ok(JsonNode reply) {
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result");
    }

    /**
     * Returns the raw reply, not its result, so error tests can read the keyword; the caller is
     * user 101 in TBILISI.
     */
    private JsonNode createGroup(long documentId, List<Map<String, Object>> participants) {
        return post("/api/case-doc-review-group/create-group",
                map("name", "Review " + documentId, "caseDocId", 10001, "documentId", documentId, "participants", participants), 101L, TBILISI);
    }

    private JsonNode participants(long groupId) {
        return ok(post("/api/case-doc-review-participant/get-participants", map("groupId", groupId), 101L, TBILISI)).path("content");
    }

    /**
     * Returns the participant row id, not the person id; add-review takes this row id as
     * participantId.
     */
    private long participantId(long groupId, long personId) {
        for (JsonNode p : participants(groupId)) {
            if (p.path("personId").asLong() == personId) {
                return p.path("id").asLong();
            }
        }
        throw new AssertionError("person " + personId + " is not in group " + groupId);
    }

    private long newGroup(long documentId) {
        // Builds a group with the standard pair (person 1 on 4111, person 2 on 4101) and returns
        // its id.
        return ok(createGroup(documentId, Arrays.asList(participant(1, 4111), participant(2, 4101)))).path("singleInstance").path("id").asLong();
    }

    /**
     * The notification stub numbers what it is sent but has no path to read it back, so a probe of
     * the test's own shows the number the next notification gets.
     */
    private long nextNotificationId() {
        // The probe itself consumes a number. Each probe is read as "next id", so the next real
        // notification gets the probed value plus one.
        Map<String, Object> probe = map("data", Arrays.asList(map("message", "probe")));
        return new RestTemplate().postForObject("http://localhost:" + StubServer.port() + "/notification/notification/add", probe, JsonNode.class)
                .path("result").path("singleInstance").path("id").asLong();
    }

    // --- one test per job ------------------------------------------------------------------------

    @Test
    public void createGroup() {
        JsonNode group = ok(createGroup(10002, Arrays.asList(participant(1, 4111), participant(2, 4101)))).path("singleInstance");
        assertEquals("Review 10002", group.path("name").asText());
        assertEquals(TBILISI, group.path("clientId").asLong());
        // A new group is created with record state 1.
        assertEquals(1, group.path("recordState").asInt());
        // Both participants sent in the create request are stored with the group.
        assertEquals(2, participants(group.path("id").asLong()).size());
    }

    @Test
    public void getGroups() {
        long id = newGroup(19001);
        // Document 19001 is used by no other test, so exactly one group matches whatever order the
        // tests run in.
        JsonNode groups = ok(post("/api/case-doc-review-group/get-groups", map("caseDocId", 10001, "documentId", 19001), 101L, TBILISI)).path("content");
        assertEquals(1, groups.size());
        assertEquals(id, groups.path(0).path("id").asLong());
    }

    @Test
    public void getGroup() {
        long id = newGroup(10004);
        JsonNode group = ok(post("/api/case-doc-review-group/get-group", map("groupId", id), 101L, TBILISI)).path("singleInstance");
        assertEquals(10004, group.path("documentId").asLong());
        assertEquals(10001, group.path("caseDocId").asLong());
    }

    @Test
    public void getParticipants() {
        long id = newGroup(10005);
        JsonNode list = participants(id);
        assertEquals(2, list.size());
        // Participants come back in the order they were added: person 1 on 4111 first, then person
        // 2.
        assertEquals("Nino Beridze", list.path(0).path("fullName").asText());
        assertEquals(4111, list.path(0).path("staffId").asLong());
        assertEquals("Levan Kapanadze", list.path(1).path("fullName").asText());
    }

    @Test
    public void addParticipants() {
        long id = newGroup(10006);
        // add-participants replies with the group's full list, two old rows plus the new one.
        JsonNode list = ok(post("/api/case-doc-review-group/add-participants",
                map("groupId", id, "participants", Arrays.asList(participant(3, 4121))), 101L, TBILISI)).path("content");
        assertEquals(3, list.size());
        assertEquals(3, participants(id).size());
        // The added person is listed third, after the two original participants.
        assertEquals("Tamar Beridze", participants(id).path(2).path("fullName").asText());
    }

    @Test
    public void addReview() {
        long id = newGroup(10007);
        long nino = participantId(id, 1);
        // Worked example: if the probe gets 7, the notification sent for the review gets 8 and the
        // next probe gets 9, which is before + 2.
        long before = nextNotificationId();
        JsonNode review = ok(post("/api/case-doc-review/add-review", map("groupId", id, "participantId", nino, "text", "Looks fine"), 101L, TBILISI)).path("singleInstance");
        assertEquals("Looks fine", review.path("text").asText());
        assertEquals(id, review.path("groupId").asLong());
        // A review nobody has read yet has an empty seenBy.
        assertEquals("", review.path("seenBy").asText());
        // Levan, the other participant, was notified of Nino's review
        assertEquals(before + 2, nextNotificationId());
    }

    @Test
    public void getReviews() {
        long id = newGroup(10001);
        // The review is written as user 102 on person 2's row, then read as user 101; the reader's
        // fullName is what gets recorded in seenBy.
        ok(post("/api/case-doc-review/add-review", map("groupId", id, "participantId", participantId(id, 2), "text", "Agreed"), 102L, TBILISI));
        JsonNode reviews = ok(post("/api/case-doc-review/get-reviews", map("groupId", id, "fullName", "Nino Beridze"), 101L, TBILISI)).path("content");
        assertEquals(1, reviews.size());
        assertEquals("Agreed", reviews.path(0).path("text").asText());
        assertEquals("Nino Beridze", reviews.path(0).path("seenBy").asText());
    }

    // --- rules and error paths -------------------------------------------------------------------

    @Test
    public void onlyCurrentHoldersOfThePositionCanTakePart() {
        // person 1 does not hold 4101; person 3 left 4112 in 2025
        assertEquals("PERSON_ID_NOT_MATCHES_STAFF_ID", errorOf(createGroup(10002, Arrays.asList(participant(1, 4101)))));
        // Person 3 no longer holds 4112, so the pair is refused with the same keyword as a
        // position never held.
        assertEquals("PERSON_ID_NOT_MATCHES_STAFF_ID", errorOf(createGroup(10002, Arrays.asList(participant(3, 4112)))));
        long id = newGroup(10002);
        // Person 2 holds 4101, not 4121, so adding this pair to an existing group is refused too.
        assertEquals("PERSON_ID_NOT_MATCHES_STAFF_ID", errorOf(post("/api/case-doc-review-group/add-participants",
                map("groupId", id, "participants", Arrays.asList(participant(2, 4121))), 101L, TBILISI)));
        // The refused add leaves the group with its original two participants.
        assertEquals(2, participants(id).size());
    }

    @Test
    public void aPersonOnAPositionIsInAGroupOnce() {
        // The same pair twice in one create request is refused; below, adding a pair already in
        // the group is refused the same way.
        assertEquals("DUPLICATES_IN_PARTICIPANTS", errorOf(createGroup(10003, Arrays.asList(participant(1, 4111), participant(1, 4111)))));
        long id = newGroup(10003);
        assertEquals("DUPLICATES_IN_PARTICIPANTS", errorOf(post("/api/case-doc-review-group/add-participants",
                map("groupId", id, "participants", Arrays.asList(participant(2, 4101))), 101L, TBILISI)));
        assertEquals(2, participants(id).size());
    }

    @Test
    public void reviewsGoOnlyToAnOwnGroupOfTheCallersClient() {
        long first = newGroup(10004);
        long second = newGroup(10005);
        long ninoOfSecond = participantId(second, 1);
        // A participant row of the second group cannot post to the first, even for the same
        // person.
        assertEquals("YOU_ARE_NOT_IN_THIS_GROUP", errorOf(post("/api/case-doc-review/add-review",
                map("groupId", first, "participantId", ninoOfSecond, "text", "x"), 101L, TBILISI)));
        // Called from KUTAISI the group is not found at all, so groups are looked up within the
        // caller's client.
        assertEquals("CASE_GROUP_NOT_FOUND", errorOf(post("/api/case-doc-review/add-review",
                map("groupId", first, "participantId", participantId(first, 1), "text", "x"), 101L, KUTAISI)));
        // A review without text fails the requirement check.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/case-doc-review/add-review",
                map("groupId", first, "participantId", participantId(first, 1)), 101L, TBILISI)));
        // another client sees neither the group nor its participants
        assertTrue(post("/api/case-doc-review-group/get-group", map("groupId", first), 101L, KUTAISI).path("result").path("singleInstance").isNull());
        // For another client, get-participants succeeds with an empty list rather than an error.
        assertEquals(0, ok(post("/api/case-doc-review-participant/get-participants", map("groupId", first), 101L, KUTAISI)).path("content").size());
    }

    @Test
    public void eachReaderIsNotedOnceOnAReview() {
        long id = newGroup(10006);
        ok(post("/api/case-doc-review/add-review", map("groupId", id, "participantId", participantId(id, 1), "text", "Read me"), 101L, TBILISI));
        // The same reader reads twice, then another reader reads once; seenBy must list each name
        // once, in order of first reading.
        post("/api/case-doc-review/get-reviews", map("groupId", id, "fullName", "Nino Beridze"), 101L, TBILISI);
        post("/api/case-doc-review/get-reviews", map("groupId", id, "fullName", "Nino Beridze"), 101L, TBILISI);
        // This reply already includes the current reader, so seenBy holds both names joined by a
        // comma.
        JsonNode reviews = ok(post("/api/case-doc-review/get-reviews", map("groupId", id, "fullName", "Levan Kapanadze"), 102L, TBILISI)).path("content");
        assertEquals("Nino Beridze,Levan Kapanadze", reviews.path(0).path("seenBy").asText());
    }
}

/*
 * Records deliveries by hand for seeded documents as user 101 of client 41, then checks the
 * letters each delivery leaves, read back through the post search by number POST-<id>. delivery
 * builds the request around a receiver made by person, and documentId builds the body for the get
 * job. add and addMarksExistingByHandLettersDelivered cover the two paths of the job: a document
 * without letters gets one new letter, while a document with letters only has its by-hand ones
 * updated. Each test works on its own document id, so the checks do not depend on test order.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of api/deliveryByHand: add, get, getAll. Seeded documents (post.sql): 20003 without letters,
 * 20002 with a by-hand letter 20016 (status 1) and a post letter 20017; 20001 has letters but none by hand.
 */
public class DeliveryByHandJobsTest extends JobTestBase {

    private static final Long USER = 101L;
    private static final Long CLIENT = 41L;

    /**
     * deliveryType is 1, and the signer file is named after the document, e.g. signer-20005.pdf
     * for 20005. person may be null.
     */
    private static Map<String, Object> delivery(long documentId, Map<String, Object> person) {
        Map<String, Object> data = new HashMap<>();
        data.put("documentId", documentId);
        data.put("deliveryType", 1);
        data.put("signerFileId", "signer-" + documentId + ".pdf");
        data.put("person", person);
        return data;
    }

    private static Map<String, Object> person(String pid, String firstName, String lastName) {
        Map<String, Object> person = new HashMap<>();
        person.put("pid", pid);
        person.put("firstName", firstName);
        person.put("lastName", lastName);
        person.put("livingPlace", "Tbilisi, Rustaveli Ave 10");
        return person;
    }

    /**
     * Wraps the id under documentId, the body the get job reads.
     */
    private static Map<String, Object> documentId(long id) {
        Map<String, Object> data = new HashMap<>();
        data.put("documentId", id);
        return data;
    }

    /**
     * Seeded documents are numbered POST-<id>, e.g. POST-20003.
     */
    private JsonNode letters(String documentNo) {
        Map<String, Object> search = new HashMap<>();
        search.put("documentNo", documentNo);
        return post("/api/post/find/all", search, USER, CLIENT).path("result").path("content");
    }

    /** A document without letters gets a new by-hand letter, already delivered, addressed to the receiver. */
    @Test
    public void add() {
        JsonNode reply = post("/api/deliveryByHand/add", delivery(20003L, person("01001000003", "Tamar", "Beridze")), USER, CLIENT);
        assertNull(errorOf(reply));
        // The registrator is the calling user 101.
        assertEquals(101, reply.path("result").path("singleInstance").path("registratorId").asLong());
        JsonNode letters = letters("POST-20003");
        assertEquals(1, letters.size());
        JsonNode letter = letters.path(0).path("documentSendInfo");
        // The new letter gets sending type 4 and status 6, and its cached receiver name is the
        // first and last name joined by a space.
        assertEquals(4, letter.path("sendingTypeId").asInt());
        assertEquals(6, letter.path("statusId").asInt());
        assertEquals("Tamar Beridze", letter.path("cachedReceiverName").asText());
    }

    /** The delivery of a document with its receiver person. */
    @Test
    public void get() {
        // The add reply is not checked here. get then returns the signer file and the person as
        // they were posted.
        post("/api/deliveryByHand/add", delivery(20005L, person("01001000002", "Levan", "Kapanadze")), USER, CLIENT);
        JsonNode info = post("/api/deliveryByHand/get", documentId(20005L), USER, CLIENT).path("result").path("singleInstance");
        assertEquals("signer-20005.pdf", info.path("signerFileId").asText());
        assertEquals("Levan", info.path("person").path("firstName").asText());
        assertEquals("01001000002", info.path("person").path("pid").asText());
    }

    @Test
    public void getAll() {
        post("/api/deliveryByHand/add", delivery(20006L, person("01001000001", "Nino", "Beridze")), USER, CLIENT);
        // The body is unit 4100. The loop returns at the first row of document 20006 and fails
        // only if no such row is found.
        JsonNode content = post("/api/deliveryByHand/getAll", 4100L, USER, CLIENT).path("result").path("content");
        for (JsonNode item : content) {
            if (item.path("document").path("id").asLong() == 20006L) {
                assertEquals("Nino", item.path("person").path("firstName").asText());
                return;
            }
        }
        throw new AssertionError("document 20006 not listed");
    }

    /** Existing letters: only the by-hand ones become delivered, no new letter is made. */
    @Test
    public void addMarksExistingByHandLettersDelivered() {
        post("/api/deliveryByHand/add", delivery(20002L, person("01001000003", "Tamar", "Beridze")), USER, CLIENT);
        JsonNode letters = letters("POST-20002");
        assertEquals(2, letters.size());
        for (JsonNode item : letters) {
            JsonNode letter = item.path("documentSendInfo");
            // Letters of sending type 4 end at status 6, while the post letter keeps status 1.
            assertEquals(letter.path("sendingTypeId").asInt() == 4 ? 6 : 1, letter.path("statusId").asInt());
        }
    }

    /** A receiver is required; a document of another organisation has no delivery to show; another unit lists nothing of 4100. */
    @Test
    public void receiverRequiredAndScopedReads() {
        // A null person fails with ___ERROR_NOT_FOUND. With no user or client, the get job fails
        // the parameter check.
        assertEquals("___ERROR_NOT_FOUND", errorOf(post("/api/deliveryByHand/add", delivery(20007L, null), USER, CLIENT)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/deliveryByHand/get", documentId(20007L), null, null)));
        post("/api/deliveryByHand/add", delivery(20007L, person("01001000001", "Nino", "Beridze")), USER, CLIENT);
        // Client 110 gets a null singleInstance for a document delivered under client 41.
        assertTrue(post("/api/deliveryByHand/get", documentId(20007L), USER, 110L).path("result").path("singleInstance").isNull());
        // Unit 11000 may list nothing, but any rows it does list belong to unit 11000.
        for (JsonNode item : post("/api/deliveryByHand/getAll", 11000L, USER, CLIENT).path("result").path("content")) {
            assertEquals(11000L, item.path("document").path("unitId").asLong());
        }
    }
}

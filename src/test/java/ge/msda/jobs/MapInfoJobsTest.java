package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * Jobs of api/mapInfo: find/nomenclature/mapInfoTypes, get/document, find/by/documentNo. Seed (online.sql):
 * document type 50001 of category 50001 (LR 50100) offers the cadastral code (map info type 1) and the dot
 * (4, under the drawing 6). The map objects are made by registering an online document with a cadastral
 * code of the type the nomenclature offers (map stub).
 */
public class MapInfoJobsTest extends JobTestBase {

    private static Map<String, Object> typeContent(long categoryId) {
        // The case id 3 appears both at the top and on the category group.
        return map("caseId", 3, "categoryGroups", Arrays.asList(map("caseId", 3, "categoryId", categoryId)));
    }

    private JsonNode mapInfoTypes(long categoryId) {
        JsonNode reply = post("/api/mapInfo/find/nomenclature/mapInfoTypes",
                map("incomingTypeId", 2, "documentTypeContent", typeContent(categoryId)), 101L, 41L);
        assertNull(errorOf(reply));
        return reply.path("result");
    }

    /**
     * Registers an online document of client 41 with one map object of the cadastral-code type that
     * document type 50001 offers; returns its reply.
     */
    private JsonNode registerWithMapObject(String cadcode) {
        // The first type offered for category 50001 is the cadastral code, id 1, as
        // getMapInfoTypesByDocumentTypeId checks.
        long cadcodeType = mapInfoTypes(50001L).path("singleInstance").path("mapInfoTypes").path(0).path("id").asLong();
        Map<String, Object> mapInfo = map("mapInfoTypeId", cadcodeType, "isBoundedOnDoc", 1,
                "objectInfo", map("lrId", "50100", "cadcode", cadcode));
        Map<String, Object> data = map("documentTypeContent", typeContent(50002L), "unitId", 4120L, "priceId", 50001L,
                "documentValues", new ArrayList<>(), "mapInfos", Arrays.asList(mapInfo));
        // postBody sends this body as built, so the action performer and paging are set here by
        // hand.
        Map<String, Object> body = map("data", data, "clientId", 41L, "actionPerformer", map("userId", 101L, "clientId", 41L),
                "paging", map("page", 0, "size", 20));
        JsonNode reply = postBody("/api/onlineRegistration/add/document", body);
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result").path("singleInstance");
    }

    private JsonNode findByDocumentNo(String documentNo, Long clientId) {
        // clientId is the asking client, and it limits which map objects are found.
        return post("/api/mapInfo/find/by/documentNo", map("documentNo", documentNo), 101L, clientId).path("result").path("content");
    }

    /** The child type comes under its parent, with the LR id of the type's category. */
    @Test
    public void getMapInfoTypesByDocumentTypeId() {
        JsonNode wrapper = mapInfoTypes(50001L).path("singleInstance");
        // The LR id comes from the type's category 50001, not from the types.
        assertEquals(50100, wrapper.path("lrId").asLong());
        assertEquals(1, wrapper.path("mapInfoTypes").path(0).path("id").asLong());
        // The drawing 6 is the second top-level type, with the dot 4 nested under it.
        assertEquals(6, wrapper.path("mapInfoTypes").path(1).path("id").asLong());
        assertEquals(4, wrapper.path("mapInfoTypes").path(1).path("mapInfoTypes").path(0).path("id").asLong());
    }

    /** The object registered with the offered type gets the object id the map server generated. */
    @Test
    public void findByDocumentNo() {
        // Each test registers its own document with its own cadastral code.
        JsonNode document = registerWithMapObject("01.10.01.001.001");
        String documentNo = document.path("documentNo").asText();
        JsonNode found = findByDocumentNo(documentNo, 41L);
        assertEquals(1, found.size());
        assertEquals(document.path("docId").asLong(), found.path(0).path("documentId").asLong());
        assertEquals(50100, found.path(0).path("lrId").asLong());
        // The object id is not sent at registration; a positive value shows one was assigned.
        assertTrue(found.path(0).path("objectId").asLong() > 0);
    }

    @Test
    public void getDocument() {
        JsonNode document = registerWithMapObject("01.10.01.001.002");
        JsonNode object = findByDocumentNo(document.path("documentNo").asText(), 41L).path(0);
        // The document is looked up by the LR id and object id that the number search returned.
        JsonNode reply = post("/api/mapInfo/get/document", map("lrId", object.path("lrId").asLong(), "objectId", object.path("objectId").asLong()), 101L, 41L);
        assertNull(errorOf(reply));
        JsonNode found = reply.path("result").path("singleInstance");
        assertEquals(document.path("documentNo").asText(), found.path("documentNo").asText());
        // The link points at the document through its id.
        assertTrue(found.path("url").asText().contains(document.path("docId").asText()));
    }

    /** The map objects of a document number are those of the asking client only. */
    @Test
    public void documentNoOfAnotherClientFindsNothing() {
        JsonNode document = registerWithMapObject("01.10.01.001.003");
        // The same document number asked for by client 110 finds nothing.
        assertEquals(0, findByDocumentNo(document.path("documentNo").asText(), 110L).size());
    }

    /** A document type without map info types answers no wrapper. */
    @Test
    public void typeWithoutMapInfoTypesGivesNothing() {
        // With no types offered, no wrapper is answered at all, so content is empty.
        assertEquals(0, mapInfoTypes(50002L).path("content").size());
    }
}

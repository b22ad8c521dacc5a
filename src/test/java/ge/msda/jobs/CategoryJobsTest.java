package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/category: the category lists of a destination (the client comes from the
 * envelope's own clientId) and one category by id.
 */
public class CategoryJobsTest extends ChancelleryBaseTest {

    private JsonNode get(String data) {
        // clientId sits in the envelope as well as in actionPerformer; category/get refuses a call
        // without the envelope's.
        return postBody("/api/category/get", j("{'clientId':41,'actionPerformer':{'userId':101,'clientId':41},'data':" + data + "}"));
    }

    @Test
    public void getChancelleryChildrenWithRelatedCategoriesAndFiles() {
        JsonNode reply = get("{'unitId':4100,'isChancellery':1,'categoryParentId':40001}");
        assertNull(errorOf(reply));
        JsonNode letter = null;
        for (JsonNode c : content(reply)) {
            // 40002 is kept to check its related categories and files; if absent, letter stays
            // null and the test errors.
            if (c.path("categoryId").asLong() == 40002) letter = c;
        }
        // Four children of 40001 are listed.
        assertEquals(4, content(reply).size());
        assertEquals(40001, letter.path("relatedCategoryList").path(0).path("id").asLong());
        assertEquals(40001, letter.path("categoryFiles").path(0).path("id").asLong());
    }

    @Test
    public void findById() {
        JsonNode reply = call("/api/category/find/by/id", "{'categoryId':40007}");
        assertEquals(2, single(reply).path("caseId").asInt());
    }

    @Test
    public void destinationRules() {
        // the inner list is filtered by parent and target
        assertEquals(40006, content(get("{'unitId':4100,'isInner':1,'categoryParentId':0,'categoryTarget':1}")).path(0).path("categoryId").asLong());
        assertEquals(0, content(get("{'unitId':4100,'isInner':1,'categoryParentId':0,'categoryTarget':2}")).size());
        // exactly one destination: none, or two, are refused
        assertEquals("CANT_FIND_DESTINATION_ID", errorOf(get("{'unitId':4100}")));
        assertEquals("CHOOSE_ONLY_ONE_DESTINATION", errorOf(get("{'unitId':4100,'isDocflow':1,'isInner':1}")));
        // a chancellery list needs its parent
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(get("{'unitId':4100,'isChancellery':1}")));
        // without the envelope's clientId the list is refused
        assertEquals("RO_CLIENT_ID_MUST_BE_NULL", errorOf(call("/api/category/get", "{'unitId':4100,'isDocflow':1}")));
    }
}

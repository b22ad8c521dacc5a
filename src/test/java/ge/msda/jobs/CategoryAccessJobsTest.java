/*
 * Drives api/categoryAccess through ChancelleryBaseTest's call: access rows for client 41 and
 * category 40005. Each test uses its own user id, 102 to 105, so rows never cross between tests.
 * The last test shows an access adding category 40005 to that user's docflow category list.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Jobs of api/categoryAccess: add, search, edit, remove; an access opens a special-organisation
 * category in the docflow list of that user.
 */
public class CategoryAccessJobsTest extends ChancelleryBaseTest {

    /**
     * Fails the test on any error and returns the new access id from singleInstance.
     */
    private long add(long userId) {
        JsonNode reply = call("/api/categoryAccess/add", "{'userId':" + userId + ",'clientId':41,'categoryId':40005}");
        assertNull(errorOf(reply));
        return single(reply).path("id").asLong();
    }

    @Test
    public void addThenSearch() {
        long id = add(102);
        JsonNode found = content(call("/api/categoryAccess/search", "{'userId':102,'categoryId':40005}"));
        assertEquals(id, found.path(0).path("id").asLong());
    }

    @Test
    public void edit() {
        long id = add(103);
        // Only categoryId is sent with the id; the reply shows the new category.
        JsonNode reply = call("/api/categoryAccess/edit", "{'id':" + id + ",'categoryId':40004}");
        assertEquals(40004, single(reply).path("categoryId").asLong());
    }

    @Test
    public void removeHidesFromSearch() {
        long id = add(104);
        // remove returns the row with isActive set to 0 rather than deleting it, and search then
        // leaves out the inactive row.
        assertEquals(0, single(call("/api/categoryAccess/remove", "{'id':" + id + "}")).path("isActive").asInt());
        assertEquals(0, content(call("/api/categoryAccess/search", "{'userId':104}")).size());
    }

    /**
     * Collects each item's categoryId in list order, for the contains checks below.
     */
    private static List<Long> ids(JsonNode categories) {
        List<Long> ids = new ArrayList<>();
        for (JsonNode c : categories) ids.add(c.path("categoryId").asLong());
        return ids;
    }

    @Test
    public void accessAddsSpecialCategoryToDocflowList() {
        // The envelope carries clientId and the actionPerformer of user 105, who has no access row
        // before add is called.
        String body = "{'clientId':41,'actionPerformer':{'userId':105,'clientId':41},'data':{'unitId':4100,'isDocflow':1}}";
        // Before the add, category 40005 is absent; the call after add sees the new row, so the
        // list reflects accesses added since the previous request.
        assertFalse(ids(content(postBody("/api/category/get", j(body)))).contains(40005L));
        add(105);
        assertTrue(ids(content(postBody("/api/category/get", j(body)))).contains(40005L));
        // the add needs the user, client and category
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/categoryAccess/add", "{'userId':105,'clientId':41}")));
    }
}

/*
 * Fetches the cached reference lists once and checks that each list holds a known row id; two
 * lists also have a field value checked.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Job of api/cache: the cached reference lists (rows of data/reference.sql, post offices of
 * data/post.sql).
 */
public class CacheInfoJobsTest extends ChancelleryBaseTest {

    /**
     * Scans the list and returns the first item whose id matches. A missing id throws an
     * AssertionError naming the id and the list, so a bare call is itself an assertion.
     */
    private static JsonNode row(JsonNode list, long id) {
        for (JsonNode item : list) {
            if (item.path("id").asLong() == id) {
                return item;
            }
        }
        throw new AssertionError("no row " + id + " in " + list);
    }

    @Test
    public void getCacheInfo() {
        JsonNode reply = call("/api/cache/get/cacheInfo", "{}");
        assertNull(errorOf(reply));
        JsonNode cache = single(reply);
        row(cache.path("taskStatuses"), 21);
        row(cache.path("taskTypes"), 13);
        row(cache.path("documentFormTypes"), 9);
        row(cache.path("documentResultTypes"), 8);
        row(cache.path("documentStatuses"), 16);
        assertEquals("Document review", row(cache.path("notificationTypes"), 10).path("title").asText());
        row(cache.path("documentNoPrefixes"), 70001);
        row(cache.path("orderTexts"), 70001);
        row(cache.path("postOffices"), 20001);
        // publicDocumentStatuses holds its status ids as one comma-joined string, not as an array.
        assertEquals("1,2,3", row(cache.path("publicDocumentStatuses"), 70001).path("documentStatusIds").asText());
        row(cache.path("personalFormTypes"), 9);
        row(cache.path("letterInformationTypeList"), 70001);
    }
}

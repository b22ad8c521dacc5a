package ge.msda.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Job of api/cache: the cached reference lists.
 */
public class CacheInfoJobsTest extends ChancelleryBaseTest {

    @Test
    public void getCacheInfo() {
        JsonNode reply = call("/api/cache/get/cacheInfo", "{}");
        assertNull(errorOf(reply));
        assertTrue(single(reply).path("documentStatuses").isArray());
        assertTrue(single(reply).path("taskTypes").isArray());
    }
}

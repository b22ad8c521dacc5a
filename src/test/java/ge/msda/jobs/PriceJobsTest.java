package ge.msda.jobs;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/price: search and search/by/id (the same search).
 */
public class PriceJobsTest extends ChancelleryBaseTest {

    @Test
    public void search() {
        // With a related category group set, the destination narrows the match: destination 1
        // finds the two prices here, destination 2 finds none.
        JsonNode prices = content(call("/api/price/search", "{'clientId':41,'unitId':4100,'relatedCategoryGroupId':40001,'destinationId':1}"));
        assertEquals(2, prices.size());
        assertEquals(40003, prices.path(0).path("documentTypeId").asLong());
    }

    @Test
    public void searchById() {
        // Same filters as search but without destinationId; the same two prices are expected back.
        JsonNode prices = content(call("/api/price/search/by/id", "{'clientId':41,'unitId':4100,'relatedCategoryGroupId':40001}"));
        assertEquals(2, prices.size());
    }

    @Test
    public void filterRules() {
        // the destination counts only with a related category group
        assertEquals(0, content(call("/api/price/search", "{'clientId':41,'unitId':4100,'relatedCategoryGroupId':40001,'destinationId':2}")).size());
        // stage ids become a (new) stage group, which has no price
        assertEquals(0, content(call("/api/price/search", "{'clientId':41,'unitId':4100,'stageIds':[40002,40001]}")).size());
        // A body with only clientId fails the parameter check instead of returning an empty list.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/price/search", "{'clientId':41}")));
    }
}

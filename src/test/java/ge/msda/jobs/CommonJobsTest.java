/*
 * Reads seeded lookup data through the common endpoints and checks exact counts and values, so the
 * tests depend on that seed staying as it is.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/common: an application by id, the dynamic combos under a parent, the swimming
 * pools of the circle service.
 */
public class CommonJobsTest extends ChancelleryBaseTest {

    @Test
    public void getApplicationById() {
        assertEquals("CHN", single(call("/api/common/get/applicationById", "{'applicationId':40001}")).path("applicationPrefix").asText());
    }

    @Test
    public void getDynamicCombos() {
        JsonNode combos = content(call("/api/common/get/dynamicCombos", "{'parentDynamicComboId':40001,'clientId':41,'applicationId':40001}"));
        assertEquals(2, combos.size());
        // For the same parent, client 41 with application 40001 gives 2 combos, while client 110
        // alone or application 1 alone gives none. Both ids therefore narrow the result.
        assertEquals(0, content(call("/api/common/get/dynamicCombos", "{'parentDynamicComboId':40001,'clientId':110}")).size());
        assertEquals(0, content(call("/api/common/get/dynamicCombos", "{'parentDynamicComboId':40001,'applicationId':1}")).size());
    }

    @Test
    public void getSwimmingPools() {
        JsonNode pools = content(call("/api/common/get/swimmingPools", "{}"));
        assertEquals(3, pools.size());
        // Only the first row is checked, so the test relies on the list order.
        assertEquals(20, pools.path(0).path("volume").asInt());
        assertEquals(1, pools.path(0).path("id").asLong());
        assertEquals("Vake Swimming Pool", pools.path(0).path("name").asText());
    }
}

package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/incompatibleStage: add, search, edit, remove, and the stages of a unit. Each test
 * uses a first stage of its own unit, since the search filters by client and unit.
 */
public class IncompatibleStageJobsTest extends ChancelleryBaseTest {

    /** The pair takes the client and unit of its first stage (40003..40005 are of units 49001..49003). */
    private long add(long one, long two) {
        // The body's clientId 110 and unitId 11000 do not end up on the pair. addThenSearch finds
        // it under client 41 and the first stage's unit.
        JsonNode reply = call("/api/incompatibleStage/add", "{'stageIdOne':" + one + ",'stageIdTwo':" + two + ",'clientId':110,'unitId':11000}");
        assertNull(errorOf(reply));
        return single(reply).path("id").asLong();
    }

    private JsonNode search(long unitId) {
        // The search is always for client 41, the client the stored pairs carry.
        return content(call("/api/incompatibleStage/search", "{'clientId':41,'unitId':" + unitId + "}"));
    }

    @Test
    public void addThenSearch() {
        // Stage 40003 belongs to unit 49001, so the pair is found by searching that unit.
        long id = add(40003, 40002);
        JsonNode found = search(49001);
        assertEquals(1, found.size());
        assertEquals(id, found.path(0).path("id").asLong());
        assertEquals(40002, found.path(0).path("stageIdTwo").asLong());
        assertEquals(41, found.path(0).path("clientId").asLong());
    }

    @Test
    public void edit() {
        long id = add(40004, 40001);
        // Only the second stage is sent, and the edit changes just that.
        call("/api/incompatibleStage/edit", "{'id':" + id + ",'stageIdTwo':40002}");
        assertEquals(40002, search(49002).path(0).path("stageIdTwo").asLong());
    }

    @Test
    public void remove() {
        long id = add(40005, 40001);
        // Removing only marks the pair inactive, and the search then leaves it out.
        assertEquals(0, single(call("/api/incompatibleStage/remove", "{'id':" + id + "}")).path("isActive").asInt());
        assertEquals(0, search(49003).size());
    }

    @Test
    public void getStages() {
        JsonNode stages = content(call("/api/incompatibleStage/get/stages", "{'clientId':41,'unitId':4100}"));
        assertTrue(stages.toString().contains("DOCFLOW_STAGE_ONE"));
    }

    @Test
    public void requiredFields() {
        // stageIdTwo is required along with stageIdOne.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/incompatibleStage/add", "{'stageIdOne':40001}")));
        // The stages of a unit cannot be listed without unitId.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/incompatibleStage/get/stages", "{'clientId':41}")));
    }
}

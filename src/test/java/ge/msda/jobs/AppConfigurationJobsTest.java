/*
 * Drives api/appConfig through ChancelleryBaseTest's call. Each test adds its own row under a
 * distinct unit name, so tests do not see each other's rows. Search matches part of the name:
 * "cfg-add" finds "Chan-cfg-add".
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/appConfig: add, search, edit, remove.
 */
public class AppConfigurationJobsTest extends ChancelleryBaseTest {

    /**
     * Fails the test on any error and returns the new row's id read from singleInstance.
     */
    private long add(String unitName) {
        JsonNode reply = call("/api/appConfig/add", "{'unitName':'" + unitName + "','clientId':110,'unitId':49100,'recordStateInDocflow':1}");
        assertNull(errorOf(reply));
        return single(reply).path("id").asLong();
    }

    private JsonNode search(String unitName) {
        return content(call("/api/appConfig/search", "{'unitName':'" + unitName + "'}"));
    }

    @Test
    public void addThenSearch() {
        long id = add("Chan-cfg-add");
        JsonNode found = search("cfg-add");
        assertEquals(1, found.size());
        assertEquals(id, found.path(0).path("id").asLong());
        assertEquals(1, found.path(0).path("isActive").asInt());
    }

    @Test
    public void editKeepsClientAndUnit() {
        long id = add("Chan-cfg-edit");
        // New clientId and unitId are sent, but the reply still shows 110 and 49100: edit changes
        // the name and leaves client and unit as added.
        JsonNode edited = single(call("/api/appConfig/edit", "{'id':" + id + ",'unitName':'Chan-cfg-edited','clientId':41,'unitId':4100}"));
        assertEquals("Chan-cfg-edited", edited.path("unitName").asText());
        assertEquals(110, edited.path("clientId").asLong());
        assertEquals(49100, edited.path("unitId").asLong());
    }

    @Test
    public void remove() {
        long id = add("Chan-cfg-remove");
        call("/api/appConfig/remove", "{'id':" + id + "}");
        // Once removed, the row no longer comes back from search.
        assertEquals(0, search("cfg-remove").size());
    }

    @Test
    public void addNeedsARecordState() {
        // Without recordStateInDocflow the add is refused as oneOfThemIsRequired; without unitName
        // it fails the general requirement check.
        assertEquals("oneOfThemIsRequired", errorOf(call("/api/appConfig/add", "{'unitName':'x','clientId':110,'unitId':49100}")));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/appConfig/add", "{'clientId':110,'unitId':49100,'recordStateInDocflow':1}")));
    }
}

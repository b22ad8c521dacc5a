package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Jobs of api/action: the actions proper to a category, and those of a legalisation category in a
 * building status.
 */
public class ActionJobsTest extends ChancelleryBaseTest {

    @Test
    public void searchByCategoryIdReplacesSubActionsByParentsAndAddsRelatedActions() {
        // destinationId is required; without it the same call is refused (see caseRules).
        JsonNode actions = content(call("/api/action/search/by/categoryId", "{'categoryId':40003,'destinationId':1}"));
        Set<Long> ids = new HashSet<>();
        for (JsonNode a : actions) ids.add(a.path("actionId").asLong());
        // 40002 (the form's sub-action) comes back as its parent 40001; 40003 is the related category's action
        assertEquals(2, ids.size());
        // The set folds repeats, so exactly two ids means the parent and the related action and
        // nothing else.
        assertTrue(ids.contains(40001L) && ids.contains(40003L));
    }

    @Test
    public void searchForLegalization() {
        JsonNode actions = content(call("/api/action/search/for/legalization", "{'categoryId':40007,'buildingStatusId':40001}"));
        assertEquals(1, actions.size());
        // Of the legalisation category only the form's action for building status 40001 is listed.
        assertEquals(40004, actions.path(0).path("actionId").asLong());
    }

    @Test
    public void caseRules() {
        // a simple category (case 3) has no action type
        assertEquals("CANT_CONVERT_CASE_ID_TO_ACTION_TYPE_ID", errorOf(call("/api/action/search/by/categoryId", "{'categoryId':40002,'destinationId':1}")));
        // another building status has no form
        assertEquals(0, content(call("/api/action/search/for/legalization", "{'categoryId':40007,'buildingStatusId':1}")).size());
        // A missing destinationId is a required-parameter error.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/action/search/by/categoryId", "{'categoryId':40003}")));
    }
}

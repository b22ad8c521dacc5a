/*
 * Exercises the docRegister lookup endpoints against seeded ids in the 40001 range. Each test
 * sends a JSON body written with single-quoted keys through the inherited call helper, then checks
 * fields of the returned list or single object. Several tests read only the first element through
 * path(0), so a change in result order can break them even when the set of results stays the same.
 * The last test gathers the edge cases: empty lists for unmatched input, and named error codes for
 * a missing calculator or a missing required parameter.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Jobs of api/docRegister: sub-actions, legalisation statuses and types, the class calculator and
 * stages of a building permission, the chancellery category search.
 */
public class DocumentRegisterJobsTest extends ChancelleryBaseTest {

    @Test
    public void getFirstClassSubActions() {
        // Parent action 40001 with action type 1 is expected to yield exactly one sub-action,
        // 40002.
        JsonNode actions = content(call("/api/docRegister/get/firstClassSubActions", "{'parentActionId':40001,'actionTypeId':1}"));
        assertEquals(1, actions.size());
        assertEquals(40002, actions.path(0).path("actionId").asLong());
    }

    @Test
    public void getLegalisationCategoryBuildingStatuses() {
        JsonNode statuses = content(call("/api/docRegister/get/legalisationCategoryBuildingStatuses", "{'categoryId':40007}"));
        assertEquals(40001, statuses.path(0).path("id").asLong());
    }

    @Test
    public void getLegalisationCategoryLegalisationTypes() {
        JsonNode types = content(call("/api/docRegister/get/legalisationCategoryLegalisationTypes", "{'categoryId':40007,'actionId':40004,'buildingStatusId':40001}"));
        assertEquals(40001, types.path(0).path("legalisationTypeId").asLong());
    }

    @Test
    public void getBuildingPermissionCategoryClassCalculator() {
        JsonNode calc = single(call("/api/docRegister/get/buildingPermissionCategoryClassCalculator", "{'categoryId':40008}"));
        assertEquals(40001, calc.path("calculatorId").asLong());
        // Walks fields[0].classes[0].classObj.classId. If any step is absent, Jackson's path
        // returns a missing node whose asLong is 0, so the assertion fails instead of throwing.
        assertEquals(40001, calc.path("fields").path(0).path("classes").path(0).path("classObj").path("classId").asLong());
    }

    @Test
    public void getBuildingPermissionSubActions() {
        assertEquals(40006, content(call("/api/docRegister/get/buildingPermissionSubActions", "{'parentActionId':40005}")).path(0).path("actionId").asLong());
    }

    @Test
    public void getBuildingPermissionCategoryStages() {
        JsonNode stages = content(call("/api/docRegister/get/buildingPermissionCategoryStages", "{'categoryId':40008,'classId':40001,'actionId':40005}"));
        // Exactly one stage is expected when category 40008, class 40001 and action 40005 are
        // combined.
        assertEquals(1, stages.size());
        assertEquals(40001, stages.path(0).path("id").asLong());
    }

    @Test
    public void searchChancelleryCategoryByTitle() {
        // The fragment 'lett' is expected to match exactly one category, 40002, together with its
        // app configuration 40001.
        JsonNode found = content(call("/api/docRegister/search/chancelleryCategoryByTitle", "{'title':'lett'}"));
        assertEquals(1, found.size());
        assertEquals(40002, found.path(0).path("categorySelector").path("categoryId").asLong());
        assertEquals(40001, found.path(0).path("appConfiguration").path("id").asLong());
        assertEquals(40001, found.path(0).path("categorySelector").path("relatedCategoryList").path(0).path("id").asLong());
    }

    @Test
    public void searchChancelleryCategoriesFromCategoryToRoot() {
        JsonNode chain = content(call("/api/docRegister/search/chancelleryCategoriesFromCategoryToRoot", "{'categoryId':40002}"));
        // Collecting the ids into a set makes the count independent of the chain's order and of
        // any repeated entries.
        Set<Long> ids = new HashSet<>();
        for (JsonNode c : chain) ids.add(c.path("categoryId").asLong());
        // the siblings under 40001, then the root itself
        assertEquals(5, ids.size());
        assertTrue(ids.contains(40001L) && ids.contains(40008L));
    }

    @Test
    public void lookupRules() {
        // the action type is forced: a permission parent has no first-class sub-actions
        assertEquals(0, content(call("/api/docRegister/get/firstClassSubActions", "{'parentActionId':40005}")).size());
        // a category without a calculator
        assertEquals("NEXT_STEP_IS_NOT_DEFINED", errorOf(call("/api/docRegister/get/buildingPermissionCategoryClassCalculator", "{'categoryId':40002}")));
        // a title without a translation, and a client without a launched configuration
        assertEquals(0, content(call("/api/docRegister/search/chancelleryCategoryByTitle", "{'title':'nothing like it'}")).size());
        // Uses post directly so that 110 can be passed as the client id; the same title then finds
        // nothing.
        assertEquals(0, content(post("/api/docRegister/search/chancelleryCategoryByTitle", j("{'title':'lett'}"), USER, 110L)).size());
        // Leaving out actionId while keeping categoryId and classId is enough to fail the
        // parameter check.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/docRegister/get/buildingPermissionCategoryStages", "{'categoryId':40008,'classId':40001}")));
    }
}

/*
 * Runs the district jobs end to end through post and checks both the field values and the error
 * codes in each reply. Every call acts as USER, and most use CLIENT; the ownership test uses
 * client 110 to show that a district is reachable only from the client that created it. The create
 * helper makes a new district and returns its id, so each test that reads, updates, deletes or
 * searches works on rows it made itself rather than on seeded data.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;


import org.junit.Test;

/**
 * Jobs of api/district: create, read, update, delete, search.
 */
public class DistrictJobsTest extends JobTestBase {

    /**
     * Fixed caller for every call: user 101 in client 41; the create test expects clientId 41
     * back, so CLIENT and that literal must change together.
     */
    private static final Long USER = 101L;
    private static final Long CLIENT = 41L;
    /**
     * Every district here sits under this one unit, so a search by unitId sees all districts the
     * tests have created so far.
     */
    private static final long UNIT = 4100L;

    /**
     * Fails the test on any error before reading result.singleInstance.id; Jackson's path() yields
     * a missing node instead of throwing, so a reply without an id would give 0 here.
     */
    private long create(String name) {
        JsonNode reply = post("/api/district/create", map("name", name, "unitId", UNIT), USER, CLIENT);
        assertNull(errorOf(reply));
        return reply.path("result").path("singleInstance").path("id").asLong();
    }

    /**
     * Callers use isNull() on this node to detect a JSON null instance; a missing singleInstance
     * path would not count as null, so such a reply fails those assertions.
     */
    private JsonNode single(JsonNode reply) {
        return reply.path("result").path("singleInstance");
    }

    @Test
    public void create() {
        JsonNode district = single(post("/api/district/create", map("name", "Vake", "unitId", UNIT), USER, CLIENT));
        assertEquals("Vake", district.path("name").asText());
        // A new district starts active (1); the delete test expects the delete reply to show 0.
        assertEquals(1, district.path("isActive").asInt());
        assertEquals(41, district.path("clientId").asLong());
    }

    @Test
    public void read() {
        long id = create("Saburtalo");
        assertEquals("Saburtalo", single(post("/api/district/read", id, USER, CLIENT)).path("name").asText());
    }

    @Test
    public void update() {
        long id = create("Didube");
        JsonNode updated = single(post("/api/district/update", map("id", id, "name", "Didube-2"), USER, CLIENT));
        assertEquals("Didube-2", updated.path("name").asText());
        // The update sends only id and name, so getting UNIT back shows that fields not sent are
        // carried over from the old row.
        assertEquals(UNIT, updated.path("unitId").asLong());
    }

    @Test
    public void delete() {
        long id = create("Gldani");
        assertEquals(0, single(post("/api/district/delete", id, USER, CLIENT)).path("isActive").asInt());
        // Delete answers with the row marked inactive, yet a later read gives a null instance, so
        // retired rows are invisible to read.
        assertTrue(single(post("/api/district/read", id, USER, CLIENT)).isNull());
    }

    @Test
    public void search() {
        create("Nadzaladevi-Search");
        // The name filter matches a substring: 'ladevi-Sea' lies inside 'Nadzaladevi-Search'. The
        // test expects exactly one hit, so no other district under UNIT may contain that text.
        JsonNode content = post("/api/district/search", map("unitId", UNIT, "name", "ladevi-Sea"), USER, CLIENT).path("result").path("content");
        assertEquals(1, content.size());
        assertEquals("Nadzaladevi-Search", content.path(0).path("name").asText());
    }

    /** An update writes a new row and retires the old one: the old id no longer reads, search finds the new name only. */
    @Test
    public void updateReplacesTheRow() {
        long id = create("Isani-Old");
        long newId = single(post("/api/district/update", map("id", id, "name", "Isani-New"), USER, CLIENT)).path("id").asLong();
        assertNotEquals(id, newId);
        assertTrue(single(post("/api/district/read", id, USER, CLIENT)).isNull());
        assertEquals(0, post("/api/district/search", map("unitId", UNIT, "name", "Isani-Old"), USER, CLIENT).path("result").path("content").size());
        assertEquals(1, post("/api/district/search", map("unitId", UNIT, "name", "Isani-New"), USER, CLIENT).path("result").path("content").size());
    }

    /** Another organisation neither reads, updates nor deletes a district; a retired district cannot be deleted again. */
    @Test
    public void districtsBelongToTheirClient() {
        long id = create("Krtsanisi");
        assertTrue(single(post("/api/district/read", id, USER, 110L)).isNull());
        assertEquals("___ERROR_NOT_FOUND", errorOf(post("/api/district/update", map("id", id, "name", "X"), USER, 110L)));
        assertEquals("___ERROR_NOT_FOUND", errorOf(post("/api/district/delete", id, USER, 110L)));
        // The owner deletes first, so the second delete by the same owner hits an already retired
        // row and must get the not-found error.
        post("/api/district/delete", id, USER, CLIENT);
        assertEquals("___ERROR_NOT_FOUND", errorOf(post("/api/district/delete", id, USER, CLIENT)));
    }

    /** Required fields: create needs name and unitId, update id and name, search unitId. */
    @Test
    public void requiredFieldsAreChecked() {
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/district/create", map("name", "NoUnit"), USER, CLIENT)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/district/update", map("name", "NoId"), USER, CLIENT)));
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/district/search", map("name", "x"), USER, CLIENT)));
    }
}

/*
 * Exercises the tagged-document jobs over HTTP. Helpers make folders and tags for one user, and
 * each test reads them back through a listing job and compares the returned ids. Every request
 * goes through call, which fails the test on any error code and returns the result node, so a
 * setup failure shows at the helper rather than later as a missing id. The database is shared
 * across tests, so each test makes its own folders and checks membership in id sets instead of
 * whole-list sizes. Exact counts are used only inside a folder the test has just made.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * A user's folders (type 1, parentId 0 at the root) and tagged documents (type 2) in
 * api/myTaggedDocument; the tagged document is the seeded letter 60001 of Tbilisi.
 */
public class MyTaggedDocumentJobsTest extends JobTestBase {

    private static final long USER = 102L;
    private static final long CLIENT = 41L;
    private static final long DOC = 60001L;

    /**
     * Posts as the given user within the fixed client and fails, with the whole reply as message,
     * if the reply carries an error code. Only the result node is returned.
     */
    private JsonNode call(String path, Object data, long userId) {
        JsonNode reply = post("/api/myTaggedDocument/" + path, data, userId, CLIENT);
        assertNull(reply.toString(), errorOf(reply));
        return reply.path("result");
    }

    /**
     * Type 1 makes a folder, and parentId 0 places it at the root. The new id is read from
     * singleInstance.
     */
    private long folder(long parentId, String name) {
        Map<String, Object> data = new HashMap<>();
        data.put("parentId", parentId);
        data.put("name", name);
        data.put("typeId", 1);
        return call("add", data, USER).path("singleInstance").path("id").asLong();
    }

    /**
     * Type 2 tags the fixed document under the given folder. Each call makes a new tag row, and
     * the counting test relies on that when it tags the same document twice.
     */
    private long tag(long folderId) {
        Map<String, Object> data = new HashMap<>();
        data.put("parentId", folderId);
        data.put("typeId", 2);
        data.put("docId", DOC);
        return call("add", data, USER).path("singleInstance").path("id").asLong();
    }

    /**
     * Body for jobs that take one folder id, such as delete and getUserData.
     */
    private static Map<String, Object> folderId(long id) {
        return Collections.<String, Object>singletonMap("folderId", id);
    }

    /**
     * A set makes the checks ignore row order and any rows other tests left behind.
     */
    private static Set<Long> ids(JsonNode rows) {
        Set<Long> ids = new HashSet<>();
        for (JsonNode row : rows) {
            ids.add(row.path("id").asLong());
        }
        return ids;
    }

    @Test
    public void add() {
        long folder = folder(0, "Letters");
        // The body is built inline with an anonymous HashMap subclass. The reply must carry the
        // caller as userId and start docChildrenCnt at 0.
        JsonNode item = call("add", new HashMap<String, Object>() {{
            put("parentId", folder); put("typeId", 2); put("docId", DOC);
        }}, USER).path("singleInstance");
        assertEquals(USER, item.path("userId").asLong());
        assertEquals(DOC, item.path("docId").asLong());
        assertEquals(folder, item.path("parentId").asLong());
        assertEquals(0, item.path("docChildrenCnt").asInt());
    }

    @Test
    public void getUserRootFolders() {
        long root = folder(0, "Roads");
        long child = folder(root, "Repairs");
        Set<Long> roots = ids(call("getUserRootFolders", null, USER).path("content"));
        assertTrue(roots.contains(root));
        assertFalse(roots.contains(child));
    }

    @Test
    public void getUserData() {
        long root = folder(0, "Parks");
        long child = folder(root, "Trees");
        long item = tag(root);
        JsonNode rows = call("getUserData", folderId(root), USER).path("content");
        // Exact set: a folder's contents are its subfolder and its tagged document, and nothing
        // else.
        assertEquals(new HashSet<>(java.util.Arrays.asList(child, item)), ids(rows));
    }

    @Test
    public void getUserFolderDocuments() {
        long root = folder(0, "Schools");
        folder(root, "Kindergartens");
        long item = tag(root);
        // Unlike getUserData, only tagged documents are listed here. The subfolder made above is
        // left out, totalElements is 1, and the row carries the document's base data.
        JsonNode page = call("getUserFolderDocuments", folderId(root), USER);
        assertEquals(1, page.path("totalElements").asInt());
        assertEquals(item, page.path("content").path(0).path("id").asLong());
        assertEquals("EX-60001", page.path("content").path(0).path("documentBase").path("documentNo").asText());
    }

    @Test
    public void getUserFullTree() {
        long root = folder(0, "Transport");
        long item = tag(root);
        Set<Long> tree = ids(call("getUserFullTree", null, USER).path("content"));
        assertTrue(tree.contains(root));
        assertTrue(tree.contains(item));
        // The same listing, asked for as user 103, must not show this user's folder.
        assertFalse(ids(call("getUserFullTree", null, 103L).path("content")).contains(root));
    }

    @Test
    public void getAllFromDocItemToRoot() {
        long root = folder(0, "Culture");
        long child = folder(root, "Museums");
        tag(child);
        // The body is the bare document id. The result holds the folders from the tag up to the
        // root, and docParentIds must include the folder that holds the tag directly.
        JsonNode result = call("getAllFromDocItemToRoot", DOC, USER).path("singleInstance");
        assertTrue(ids(result.path("myTaggedDocuments")).contains(child));
        assertTrue(ids(result.path("myTaggedDocuments")).contains(root));
        boolean parentListed = false;
        for (JsonNode id : result.path("docParentIds")) {
            parentListed |= id.asLong() == child;
        }
        assertTrue(parentListed);
    }

    @Test
    public void delete() {
        long root = folder(0, "Sport");
        long child = folder(root, "Pools");
        long item = tag(child);
        // Deleting a root folder also removes its subfolder and the tag beneath it, as all three
        // checks below show.
        assertTrue(call("delete", folderId(root), USER).path("singleInstance").asBoolean());
        Set<Long> tree = ids(call("getUserFullTree", null, USER).path("content"));
        assertFalse(tree.contains(root));
        assertFalse(tree.contains(child));
        assertFalse(tree.contains(item));
    }

    // --- rules and error paths ---------------------------------------------------------------

    @Test
    public void taggingAndUntaggingCountsTheFolderDocuments() {
        long root = folder(0, "Health");
        long first = tag(root);
        tag(root);
        // Two tags raise the root's docChildrenCnt to 2, and deleting one tag lowers it to 1.
        assertEquals(2, docChildrenCnt(root));
        call("delete", folderId(first), USER);
        assertEquals(1, docChildrenCnt(root));
    }

    /**
     * Reads the count from the root-folder listing. It returns -1 when the folder is not listed,
     * so the equality checks fail instead of passing by chance.
     */
    private int docChildrenCnt(long rootFolder) {
        for (JsonNode row : call("getUserRootFolders", null, USER).path("content")) {
            if (row.path("id").asLong() == rootFolder) {
                return row.path("docChildrenCnt").asInt();
            }
        }
        return -1;
    }

    @Test
    public void anotherUsersFoldersCannotBeChangedOrDeleted() {
        long root = folder(0, "Private");
        // Deleting another user's folder answers false rather than an error. An add that carries
        // the existing id from another user fails with RUNTIME_EXCEPTION, and the folder must
        // still be listed for its owner.
        assertFalse(post("/api/myTaggedDocument/delete", folderId(root), 103L, CLIENT).path("result").path("singleInstance").asBoolean());
        Map<String, Object> rename = new HashMap<>();
        rename.put("id", root);
        rename.put("parentId", 0);
        rename.put("name", "Taken");
        rename.put("typeId", 1);
        assertEquals("RUNTIME_EXCEPTION", errorOf(post("/api/myTaggedDocument/add", rename, 103L, CLIENT)));
        assertTrue(ids(call("getUserRootFolders", null, USER).path("content")).contains(root));
        // An add with no parentId, typeId or name is refused by the parameter check.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(post("/api/myTaggedDocument/add", new HashMap<>(), USER, CLIENT)));
    }
}

/*
 * Adds comments as author prId 3 to documents 49501 to 49503, one document per test, then reads
 * them back through the list job or deletes them by id. The add helper is the shared first step.
 * It fails the test on an error reply and returns the new id, which markAsDeletedOnlyByItsAuthor
 * then targets.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/chancelleryComment: add a comment to a document, list them, mark one deleted.
 */
public class ChancelleryCommentJobsTest extends ChancelleryBaseTest {

    /**
     * The text goes straight between single quotes in the body, so it must not contain a quote of
     * its own.
     */
    private long add(long docId, String text) {
        JsonNode reply = call("/api/chancelleryComment/add/comment", "{'docId':" + docId + ",'comment':'" + text + "','prId':3}");
        assertNull(errorOf(reply));
        return single(reply).path("id").asLong();
    }

    @Test
    public void addComment() {
        add(49501, "first");
        JsonNode comments = content(call("/api/chancelleryComment/get/allComments", "49501"));
        assertEquals(1, comments.size());
        assertEquals("first", comments.path(0).path("chancelleryComment").path("note").asText());
        assertEquals(3, comments.path(0).path("person").path("prId").asLong());
    }

    @Test
    public void getAllCommentsOfTheClient() {
        add(49502, "a");
        add(49502, "b");
        assertEquals(2, content(call("/api/chancelleryComment/get/allComments", "49502")).size());
        // The same document read through post with client 110 yields no comments, so the list is
        // limited to the caller's client.
        assertEquals(0, content(post("/api/chancelleryComment/get/allComments", 49502, USER, 110L)).size());
    }

    @Test
    public void markAsDeletedOnlyByItsAuthor() {
        long id = add(49503, "mine");
        // Author 2 is refused before author 3 deletes the comment, so the refusal must leave the
        // comment in place for the next step.
        assertEquals("IS_NOT_YOUR_COMMENT", errorOf(call("/api/chancelleryComment/markAsDeleted", "{'commentId':" + id + ",'prId':2}")));
        assertEquals(1, single(call("/api/chancelleryComment/markAsDeleted", "{'commentId':" + id + ",'prId':3}")).path("isDeleted").asInt());
        // Without prId the parameter check fails first, even though the comment exists and is
        // already deleted.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/chancelleryComment/markAsDeleted", "{'commentId':" + id + "}")));
    }
}

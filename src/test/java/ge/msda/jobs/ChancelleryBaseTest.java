package ge.msda.jobs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import ge.msda.testsupport.JobTestBase;

import java.io.IOException;

/**
 * Shared helpers of the chancellery group's job tests (rows of data/chancellery.sql: client 41,
 * unit 4100, ids 40001..).
 */
public abstract class ChancelleryBaseTest extends JobTestBase {

    protected static final Long USER = 101L;
    protected static final Long CLIENT = 41L;

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** JSON written with single quotes, read into maps and lists. */
    protected static Object j(String json) {
        try {
            // Every apostrophe becomes a double quote, so a value holding an apostrophe cannot be
            // written this way.
            return MAPPER.readValue(json.replace('\'', '"'), Object.class);
        } catch (IOException e) {
            // A malformed literal fails the test at once, with the text in the message.
            throw new IllegalArgumentException(json, e);
        }
    }

    protected JsonNode call(String path, String json) {
        // Every call is made as user 101 of client 41.
        return post(path, j(json), USER, CLIENT);
    }

    protected static JsonNode content(JsonNode reply) {
        return reply.path("result").path("content");
    }

    protected static JsonNode single(JsonNode reply) {
        return reply.path("result").path("singleInstance");
    }
}

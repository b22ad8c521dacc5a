package ge.msda.testsupport;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import ge.msda.DocFlowApiApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.SpringApplicationConfiguration;
import org.springframework.boot.test.WebIntegrationTest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RestTemplate;

/**
 * Base of the job tests: the program as it starts (one context for all test classes), against
 * the stub server, called over HTTP the way a client calls it. The post scheduler's first timed
 * run is put off past the tests, so it does not change letters while a test reads them; the post
 * tests call it themselves.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@SpringApplicationConfiguration(classes = DocFlowApiApplication.class)
@WebIntegrationTest(value = "post.scheduler.initial-delay=3600000", randomPort = true)
public abstract class JobTestBase {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Filled in from the random port chosen by randomPort = true.
     */
    @Value("${local.server.port}")
    protected int port;

    private final RestTemplate restTemplate = new RestTemplate();

    /**
     * Runs before the shared context starts, so the program finds the STUB_PORT property already
     * set. Later classes get the cached port.
     */
    @BeforeClass
    public static void startStubs() {
        StubServer.port();
    }

    public JobTestBase() {
        // No status counts as an error, so 4xx and 5xx bodies come back as replies instead of
        // exceptions, and errorOf can read them.
        restTemplate.setErrorHandler(new DefaultResponseErrorHandler() {
            @Override
            public boolean hasError(ClientHttpResponse response) {
                return false;
            }
        });
    }

    /**
     * Posts {"data", "actionPerformer": {userId, clientId}, "paging": first page of 20} and
     * returns the reply, failed ones included.
     */
    protected JsonNode post(String path, Object data, Long userId, Long clientId) {
        Map<String, Object> performer = new HashMap<>();
        // A null id is sent as JSON null.
        performer.put("userId", userId);
        performer.put("clientId", clientId);
        Map<String, Object> paging = new HashMap<>();
        // Only the first 20 rows come back in content, while totalElements still counts every row.
        paging.put("page", 0);
        paging.put("size", 20);
        Map<String, Object> body = new HashMap<>();
        body.put("data", data);
        body.put("actionPerformer", performer);
        body.put("paging", paging);
        return postBody(path, body);
    }

    protected JsonNode postBody(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The reply is read as text so that a failed body parses the same way as a successful one.
        String reply = restTemplate.postForObject("http://localhost:" + port + path, new HttpEntity<>(body, headers), String.class);
        try {
            return MAPPER.readTree(reply);
        } catch (IOException e) {
            // Carries the raw reply text when it is not JSON.
            throw new IllegalStateException(reply, e);
        }
    }

    /**
     * A map of the key-value pairs given one after another.
     */
    protected static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Expects an even count with String keys. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The keyword of a failed reply's first error, or null for a successful reply.
     */
    protected static String errorOf(JsonNode reply) {
        // A reply without a success field counts as failed.
        return reply.path("success").asBoolean() ? null : reply.path("errors").path(0).path("keyword").asText();
    }
}

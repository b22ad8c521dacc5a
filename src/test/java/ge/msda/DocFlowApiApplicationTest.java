package ge.msda;

import static org.junit.Assert.assertEquals;

import ge.msda.testsupport.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.SpringApplicationConfiguration;
import org.springframework.boot.test.WebIntegrationTest;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * The program starts against the stub server: every bean is made (user management looks this
 * application up at startup) and the server answers on its port.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@SpringApplicationConfiguration(classes = DocFlowApiApplication.class)
@WebIntegrationTest(randomPort = true)
public class DocFlowApiApplicationTest {

    @Value("${local.server.port}")
    private int port;

    @BeforeClass
    public static void startStubs() {
        StubServer.port();
    }

    @Test
    public void startsAndAnswersOnItsPort() {
        HttpStatus status;
        try {
            ResponseEntity<String> response = new RestTemplate().getForEntity("http://localhost:" + port + "/no-such-path", String.class);
            status = response.getStatusCode();
        } catch (HttpClientErrorException e) {
            status = e.getStatusCode();
        }
        assertEquals(HttpStatus.NOT_FOUND, status);
    }
}

package ge.msda.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.testsupport.JobTestBase;

import java.util.HashMap;

import org.junit.Test;

/**
 * Job of api/motion: test (printable form data of the fixed document 606).
 */
public class MotionJobsTest extends JobTestBase {

    @Test
    public void test() {
        JsonNode reply = post("/api/motion/test", new HashMap<>(), 101L, 41L);
        assertNull(errorOf(reply));
        assertTrue(reply.path("result").path("singleInstance").isObject());
    }
}

/*
 * MsdaLogger.info with a null action performer must throw a ResponseObject whose first keyword
 * starts with NO_ACTION_PERFORMER.
 */
package ge.msda.commons.apiutils.beans;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ge.msda.commons.rest.response.ResponseObject;

import org.junit.Test;

public class MsdaLoggerTest {

    @Test
    public void aMessageWithoutActionPerformerIsRefused() {
        try {
            MsdaLogger.getLogger(MsdaLoggerTest.class.getName()).info(null, "message");
        } catch (ResponseObject e) {
            assertTrue(e.getErrors().get(0).getKeyword().startsWith("NO_ACTION_PERFORMER"));
            // Returning here skips the fail below, which is reached only when info returns
            // normally.
            return;
        }
        fail("a message without action performer must be refused");
    }
}

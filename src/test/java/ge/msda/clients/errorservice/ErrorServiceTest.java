/*
 * Checks ErrorService's keyword lookup against the StubServer. A known keyword returns its own
 * entry; an unknown one falls back to code 000, with the keyword suffixed and the detail kept. A
 * list of keywords becomes a failed ResponseObject holding one error per keyword, in the given
 * order.
 */
package ge.msda.clients.errorservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ge.msda.commons.rest.response.ResponseError;
import ge.msda.commons.rest.response.ResponseObject;
import ge.msda.testsupport.StubServer;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class ErrorServiceTest {

    @BeforeClass
    public static void pointAtStubs() {
        // Set once in @BeforeClass, so every lookup in this class goes to the StubServer.
        ErrorService.errorServiceHost = "localhost";
        ErrorService.errorServicePort = StubServer.port();
    }

    @Test
    public void knownKeywordComesFromTheErrorsApi() {
        ResponseError error = ErrorService.getError("DOCUMENT_NOT_FOUND");
        assertEquals("DOCUMENT_NOT_FOUND", error.getKeyword());
        // Only asserts the code is not the 000 fallback; the actual code is not checked.
        assertFalse("000".equals(error.getCode()));
    }

    @Test
    public void unknownKeywordFallsBackToCode000() {
        ResponseError error = ErrorService.getError("NO_SUCH_KEYWORD", "detail");
        assertEquals("000", error.getCode());
        assertEquals("NO_SUCH_KEYWORD___ERROR_NOT_FOUND", error.getKeyword());
        assertEquals("detail", error.getError());
    }

    @Test
    public void errorResponseOfSeveralKeywordsIsFailedWithOneErrorEach() {
        ResponseObject response = ErrorService.initializeErrorResponse(Arrays.asList("DOCUMENT_NOT_FOUND", "NO_SUCH_KEYWORD"));
        assertFalse(response.isSuccess());
        assertEquals(2, response.getErrors().size());
        // The unknown keyword was second in the input and is second among the errors.
        assertEquals("NO_SUCH_KEYWORD___ERROR_NOT_FOUND", response.getErrors().get(1).getKeyword());
    }
}

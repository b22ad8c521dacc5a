/*
 * Checks GeneralTools' three required-value checks: by a list of property names, by the operation
 * names on @Required, and by field names given as a list or as varargs. Each refusal must be a
 * ResponseObject.
 */
package ge.msda.commons.apiutils.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import ge.msda.usermanagement.common.pojo.client.ClientUserPojo;
import ge.msda.usermanagement.common.pojo.user.UserPojo;

import java.util.Arrays;

import org.junit.Test;

public class GeneralToolsTest {

    /**
     * Passes only when the check throws a ResponseObject whose first keyword starts with
     * PARAMS_REQUIREMENT_FAILED; any other exception propagates and errors the test, and a normal
     * return reaches fail.
     */
    private static void assertRejected(Runnable check) {
        try {
            check.run();
        } catch (ResponseObject e) {
            assertTrue(e.getErrors().get(0).getKeyword().startsWith("PARAMS_REQUIREMENT_FAILED"));
            return;
        }
        fail("the check must fail");
    }

    @Test
    public void requiredPropertiesMustHoldValues() {
        ActionPerformer performer = new ActionPerformer();
        performer.setUserId(5L);
        GeneralTools.checkRequiredProperties(performer, Arrays.asList("userId"));
        // clientId was never set and stays null, so it is refused; an unknown property name and a
        // null object are refused too.
        assertRejected(() -> GeneralTools.checkRequiredProperties(performer, Arrays.asList("userId", "clientId")));
        assertRejected(() -> GeneralTools.checkRequiredProperties(performer, Arrays.asList("noSuchProperty")));
        assertRejected(() -> GeneralTools.checkRequiredProperties(null, Arrays.asList("data")));
    }

    @Test
    public void requiredFieldsFollowTheOperationsRequiredAnnotation() {
        UserPojo user = new UserPojo();
        user.setPassword("secret");
        // For insert a set password is enough; naming addUserUltimate as well adds a requirement
        // that fails until setClientId is called.
        GeneralTools.checkRequiredFields(user, new String[] {"insert"});
        assertRejected(() -> GeneralTools.checkRequiredFields(user, new String[] {"insert", "addUserUltimate"}));
        user.setClientId(7L);
        GeneralTools.checkRequiredFields(user, new String[] {"insert", "addUserUltimate"});
        // ClientUserPojo requires clientId and userId on delete, and a fresh instance has both
        // null.
        assertRejected(() -> GeneralTools.checkRequiredFields(new ClientUserPojo(), "delete"));
    }

    @Test
    public void requiredFieldsByName() {
        ClientUserPojo pojo = new ClientUserPojo();
        pojo.setClientId(1L);
        GeneralTools.checkRequiredFields(pojo, Arrays.asList("clientId"));
        // userId is still null, so naming it refuses the object, while the list naming only
        // clientId passed.
        assertRejected(() -> GeneralTools.checkRequiredFields(pojo, "clientId", "userId"));
    }
}

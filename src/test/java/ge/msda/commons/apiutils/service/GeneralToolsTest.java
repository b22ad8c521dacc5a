package ge.msda.commons.apiutils.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;
import ge.msda.usermanagement.common.pojo.client.ClientUserPojo;
import ge.msda.usermanagement.common.pojo.user.UserPojo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GeneralToolsTest {

    private static List<?> missingOf(Runnable check) {
        try {
            check.run();
        } catch (ResponseObject e) {
            assertTrue(e.getErrors().get(0).getKeyword().startsWith("PARAMS_REQUIREMENT_FAILED"));
            return (List<?>) e.getErrors().get(0).getError();
        }
        fail("the check must fail");
        return null;
    }

    @Test
    public void requiredPropertiesMustHoldValues() {
        ActionPerformer performer = new ActionPerformer();
        performer.setUserId(5L);
        GeneralTools.checkRequiredProperties(performer, Arrays.asList("userId"));
        assertEquals(Arrays.asList("clientId"),
                missingOf(() -> GeneralTools.checkRequiredProperties(performer, Arrays.asList("userId", "clientId"))));
        assertEquals(Arrays.asList("data"),
                missingOf(() -> GeneralTools.checkRequiredProperties(null, Arrays.asList("data"))));
    }

    @Test
    public void requiredFieldsFollowTheOperationsRequiredAnnotation() {
        UserPojo user = new UserPojo();
        user.setPassword("secret");
        GeneralTools.checkRequiredFields(user, new String[] {"insert"});
        assertEquals(Arrays.asList("clientId"),
                missingOf(() -> GeneralTools.checkRequiredFields(user, new String[] {"insert", "addUserUltimate"})));
        assertEquals(2, missingOf(() -> GeneralTools.checkRequiredFields(new ClientUserPojo(), "delete")).size());
    }

    @Test
    public void requiredFieldsByName() {
        ClientUserPojo pojo = new ClientUserPojo();
        pojo.setClientId(1L);
        GeneralTools.checkRequiredFields(pojo, Arrays.asList("clientId"));
        assertEquals(Arrays.asList("userId"),
                missingOf(() -> GeneralTools.checkRequiredFields(pojo, "clientId", "userId")));
    }
}

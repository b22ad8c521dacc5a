/*
 * Fetches swimming pools from the circle service and marks each pool with no free places by
 * attaching a fixed alert text, then returns the same list.
 */
package ge.msda.api.docflow.providers;

import ge.msda.api.docflow.wrappers.SwimmingPoolWrapper;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CircleServiceProvider {

    @Autowired
    private RequestHelper circleServiceRequestHelper;

    public List<SwimmingPoolWrapper> getSwimmingPools() throws ResponseObject {
        // The search sends an empty data map, so no filter is applied to the pools.
        Map<String, Object> reqBody = new HashMap<>();
        reqBody.put("data", new HashMap<String, Object>());

        List<SwimmingPoolWrapper> swimmingPools = circleServiceRequestHelper.postForResultList(
                "serviceObject/search",
                reqBody,
                SwimmingPoolWrapper.class
        );

        for (SwimmingPoolWrapper swimmingPool : swimmingPools) {
            // Pools missing either volume get no alert; otherwise free places are volume minus
            // factVolume, e.g. 20 and 20 gives 0, which is below 1, so the alert is set, while 20
            // and 19 gives 1 and the pool is left alone.
            if (
                    swimmingPool.getVolume() != null &&
                    swimmingPool.getFactVolume() != null &&
                    swimmingPool.getVolume() - swimmingPool.getFactVolume() < 1
            ) {
                swimmingPool.setAlertInfo("თქვენს მიერ არჩეულ აუზზე არ არის თავისუფალი ადგილები. განაცხადის გამოგზავნის შემთხვევაში თქვენი მონაცემები შეინახება მომლოდინეთა სიაში.");
            }
        }

        return swimmingPools;
    }

}

/*
 * Exposes cache information from CacheInfoService as a successful response; the method adds no
 * validation or transformation, so the response body is exactly what the service returns.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.service.CacheInfoService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CacheInfoFilter {

    @Autowired
    private CacheInfoService cacheInfoService;

    public ResponseObject getCacheInfo(ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(cacheInfoService.getCacheInfo());
    }
}

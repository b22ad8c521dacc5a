/*
 * Serves one POST route that looks up category content by case id. It passes the
 * CategoryContentDTO and the action performer from the request envelope to SearchService and
 * returns the service's ResponseObject as is.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.search.CategoryContentDTO;
import ge.msda.api.docflow.service.SearchService;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/search/")
public class SearchController extends BaseController {

    @Autowired
    private SearchService searchService;


    @RequestMapping(value = "categoryContent/byCaseId", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getCategoryContentByCaseId(@RequestBody RequestObject<CategoryContentDTO> requestObject) throws ResponseObject {
        // The service produces the whole response; as the throws clause shows, ResponseObject can
        // also be thrown out of this call.
        return searchService.getCategoryContentByCaseId(requestObject.getData(), requestObject.getActionPerformer());
    }
}

/*
 * Exposes price search under api/price/ as two POST routes. Both hand the envelope's
 * PriceSearchDTO to PriceFL.search and wrap what it returns in a successful ResponseObject. Unlike
 * the filter-backed controllers, this one builds the response itself.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.PriceSearchDTO;
import ge.msda.api.docflow.filter.PriceFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/price/")
public class PriceController extends BaseController {

  @Autowired
  private PriceFL priceFL;

  /**
   * Searching prices via filter
   *
   * @param requestObject RequestObject
   * @return ResponseObject
   */
  @RequestMapping(value = "search", method = RequestMethod.POST, produces = "application/json")
  public ResponseObject search(@RequestBody RequestObject<PriceSearchDTO> requestObject) throws ResponseObject {
    // Only the data part is used; the action performer in the envelope is not passed on. Whatever
    // search returns becomes the payload of a success response.
    return ResponseObject.createSuccessfulResponse(priceFL.search(requestObject.getData()));
  }

  @RequestMapping(value = "search/by/id", method = RequestMethod.POST, produces = "application/json")
  public ResponseObject searchById(@RequestBody RequestObject<PriceSearchDTO> requestObject) throws ResponseObject {
    // search/by/id takes the same PriceSearchDTO and makes the same call, so what it matches
    // depends only on the fields set in that DTO.
    return ResponseObject.createSuccessfulResponse(priceFL.search(requestObject.getData()));
  }

}

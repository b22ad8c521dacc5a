/*
 * Exposes hand-delivery records under /api/deliveryByHand through DeliveryByHandFL, with routes to
 * add a record, fetch a record's info and list records. The add route passes the whole
 * RequestObjectHelper and the info route passes the whole RequestObject. Listing unpacks the
 * payload, performer and paging before the call.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.DeliveryByHand.DeliveryByHandDTO;
import ge.msda.api.docflow.dto.DeliveryByHand.DeliveryByHandGetInfoDTO;
import ge.msda.api.docflow.filter.DeliveryByHandFL;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(value = "/api/deliveryByHand")
public class DeliveryByHandController extends BaseController {

    @Autowired
    private DeliveryByHandFL deliveryByHandFL;

    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseObject add(@RequestBody RequestObjectHelper<DeliveryByHandDTO> requestObject) throws ResponseObject{
        // The full helper envelope is passed, so the filter can read the unit action and any other
        // fields that RequestObjectHelper carries beyond a plain RequestObject.
        return deliveryByHandFL.add(requestObject);
    }

    @RequestMapping(value = "/get", method = RequestMethod.POST)
    public ResponseObject get(@RequestBody RequestObject<DeliveryByHandGetInfoDTO> requestObject) throws  ResponseObject{
        return deliveryByHandFL.getInfo(requestObject);
    }

    @RequestMapping(value = "/getAll", method = RequestMethod.POST)
    public ResponseObject getAll(@RequestBody RequestObject<Long> requestObject) throws ResponseObject{
        // The Long payload travels with the performer and paging. This is the only handler here
        // that splits the envelope itself.
        return deliveryByHandFL.getAll(requestObject.getData(), requestObject.getActionPerformer(),requestObject.getPaging());
    }
}

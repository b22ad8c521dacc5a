/*
 * Manages couriers through three POST endpoints under api/courier, which forward the payload and
 * the action performer to CourierFilter. Unlike the sibling controllers, it neither extends
 * BaseController nor declares any exceptions.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.CourierFilter;
import ge.msda.api.docflow.dto.AddCourierDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="api/courier")
public class CourierController {

    @Autowired
    private CourierFilter courierFilter;

    @RequestMapping(value = "add", method = RequestMethod.POST)
    public ResponseObject add(@RequestBody RequestObject<AddCourierDTO> requestObject){
        return courierFilter.add(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(value = "remove", method = RequestMethod.POST)
    public ResponseObject remove(@RequestBody RequestObject<Long> requestObject){
        // The payload is a single Long, passed to the filter together with the performer.
        return courierFilter.remove(requestObject.getData(), requestObject.getActionPerformer());
    }

    /**
     * Any payload in the raw RequestObject is ignored. Only the performer is passed on, and the
     * filter method called is getAllActiveCouriers.
     */
    @RequestMapping(value = "get/allCouriers", method = RequestMethod.POST)
    public ResponseObject getAllCouriers(@RequestBody RequestObject requestObject) {
        return courierFilter.getAllActiveCouriers(requestObject.getActionPerformer());
    }

}

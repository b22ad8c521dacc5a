/*
 * Routes order-document creation, retrieval and signing to OrderDocumentFL. Each handler passes
 * its request wrapper whole and returns the filter's ResponseObject directly. Creation and signing
 * bind a RequestObjectHelper, which also carries a unit action, while retrieval binds a plain
 * RequestObject.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.order.AddOrderDTO;
import ge.msda.api.docflow.dto.order.GetOrderDocumentDTO;
import ge.msda.api.docflow.dto.order.SignOrderDocumentDTO;
import ge.msda.api.docflow.filter.OrderDocumentFL;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/order")
public class OrderController extends BaseController {

    @Autowired
    private OrderDocumentFL orderDocumentFL;

    @RequestMapping(
            value = "add/document",
            method = RequestMethod.POST
    )
    public ResponseObject addDocument(@RequestBody RequestObjectHelper<AddOrderDTO> requestObject) throws Exception {
        // Because the helper is passed whole, the filter reads the order payload, the performer
        // and the unit action itself.
        return orderDocumentFL.addDocument(requestObject);
    }

    @RequestMapping(
            value = "get/document",
            method = RequestMethod.POST
    )
    public ResponseObject getDocument(@RequestBody RequestObject<GetOrderDocumentDTO> requestObject) throws Exception {
        // The handler is declared as throwing Exception, so any checked failure from the filter
        // propagates to the framework instead of being turned into a response here.
        return orderDocumentFL.getDocument(requestObject);
    }

    @RequestMapping(
            value = "sign/document",
            method = RequestMethod.POST
    )
    public ResponseObject signDocument(@RequestBody RequestObjectHelper<SignOrderDocumentDTO> requestObject) throws Exception {
        return orderDocumentFL.signDocument(requestObject);
    }
}

/*
 * Entry checks for hand-delivery records of documents. add and getInfo verify the request envelope
 * and payload fields before calling DeliveryByHandService. getAll passes its arguments straight
 * through without checks. Every result is wrapped in a success response.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.DeliveryByHand.DeliveryByHandDTO;
import ge.msda.api.docflow.dto.DeliveryByHand.DeliveryByHandGetInfoDTO;
import ge.msda.api.docflow.entity.DeliveryByHand;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.api.docflow.service.DeliveryByHandService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class DeliveryByHandFL {

    @Autowired
    private DeliveryByHandService deliveryByHandService;

    /**
     * Records a hand delivery; takes RequestObjectHelper rather than RequestObject because the
     * service also needs the request's unit action.
     */
    public ResponseObject add(RequestObjectHelper<DeliveryByHandDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        // add alone also requires userId on the performer, beside clientId; getInfo asks only for
        // clientId.
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        // documentId, deliveryType and signerFileId must all be set before the delivery is stored.
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("documentId", "deliveryType", "signerFileId"));

        DeliveryByHand result = deliveryByHandService.add(requestObject.getData(),
                requestObject.getActionPerformer(), requestObject.getUnitAction());
        return ResponseObject.createSuccessfulResponse(result);
    }

    public ResponseObject getInfo(RequestObject<DeliveryByHandGetInfoDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("documentId"));

        // getInfo returns the DTO form, whereas add returns the DeliveryByHand entity.
        DeliveryByHandDTO result = deliveryByHandService.getInfo(requestObject.getData(), requestObject.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * Paged listing for an org unit; neither orgUnitId nor actionPerformer is checked here, so a
     * null goes to the service unchanged.
     */
    public ResponseObject getAll(Long orgUnitId, ActionPerformer actionPerformer, Pageable pageable) {
        return ResponseObject.createSuccessfulResponse(deliveryByHandService.getAll(orgUnitId, actionPerformer, pageable));
    }

}

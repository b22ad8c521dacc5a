/*
 * Validates requests about signature staff and passes them to SignatureStaffService: one write
 * path and two lookups. Every method requires an actionPerformer with clientId and a data payload.
 * organizationId and operationDate are required on all three, which ties each operation to an
 * organization at a date.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffAddDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffFullInfoDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetByOrganizationDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetDTO;
import ge.msda.api.docflow.entity.SignatureStaff;
import ge.msda.api.docflow.service.SignatureStaffService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignatureStaffFL {

    @Autowired
    private SignatureStaffService signatureStaffService;

    /**
     * All four fields, including staffRecordId, must be present. The SignatureStaff entity
     * returned by addEditSignatureStaff is sent back as is.
     */
    public ResponseObject add(RequestObject<SignatureStaffAddDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("staffId", "organizationId", "operationDate", "staffRecordId"));

        SignatureStaff result = signatureStaffService.addEditSignatureStaff(requestObject.getData(), requestObject.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * Looks up one staff member, so staffId is required in addition to organization and date, and
     * the result is a single SignatureStaffInfoDTO.
     */
    public ResponseObject getInfo(RequestObject<SignatureStaffInfoGetDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("staffId", "organizationId","operationDate"));

        SignatureStaffInfoDTO result = signatureStaffService.getInfo(requestObject.getData(), requestObject.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }

    /**
     * Drops the staffId requirement, so the lookup is keyed only by organization and operationDate
     * and yields a list of SignatureStaffFullInfoDTO.
     */
    public ResponseObject getInfoByOrganization(RequestObject<SignatureStaffInfoGetByOrganizationDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("organizationId","operationDate"));

        List<SignatureStaffFullInfoDTO> result = signatureStaffService.getInfoByOrganization(requestObject.getData(), requestObject.getActionPerformer());
        return ResponseObject.createSuccessfulResponse(result);
    }
}

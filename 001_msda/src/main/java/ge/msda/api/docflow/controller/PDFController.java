/*
 * Manages PDF attachments through PDFFilter: add, edit, save, fetch by id, fetch for a list of
 * units, and fetch by letter type and organization unit. Every handler unpacks the payload and the
 * action performer and returns the filter's ResponseObject unchanged. No handler declares a
 * checked exception, so the PDFFilter methods called here can throw only unchecked ones.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.PDFFilter;
import ge.msda.api.docflow.dto.GetPDFByTypeAndOrgUnitDTO;
import ge.msda.api.docflow.dto.PDFAttachmentDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/PDF")
public class PDFController extends BaseController {

    @Autowired
    private PDFFilter pdfFilter;

    @RequestMapping(
            value = "add",
            method = RequestMethod.POST
    )
    public ResponseObject add(@RequestBody RequestObject<PDFAttachmentDTO> requestObject) {
        // Add, edit and save all take the same PDFAttachmentDTO; which operation runs depends only
        // on the endpoint and the filter method it calls.
        return pdfFilter.addPDF(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(
            value = "edit",
            method = RequestMethod.POST
    )
    public ResponseObject edit(@RequestBody RequestObject<PDFAttachmentDTO> requestObject) {
        return pdfFilter.editPDF(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(
            value = "save",
            method = RequestMethod.POST
    )
    public ResponseObject save(@RequestBody RequestObject<PDFAttachmentDTO> requestObject) {
        return pdfFilter.savePDF(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(
            value = "get",
            method = RequestMethod.POST
    )
    public ResponseObject get(@RequestBody RequestObject<Long> requestObject) {
        return pdfFilter.getPDF(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(
            value = "getByUnitList",
            method = RequestMethod.POST
    )
    public ResponseObject getUnitList(@RequestBody RequestObject<List<Long>> requestObject) {
        // The payload is bound as a List of Long, and the whole list goes to the filter in one
        // call.
        return pdfFilter.getPDFList(requestObject.getData(), requestObject.getActionPerformer());
    }

    @RequestMapping(
            value = "getByLetterType",
            method = RequestMethod.POST
    )
    public ResponseObject getByLetterType(@RequestBody RequestObject<GetPDFByTypeAndOrgUnitDTO> requestObject) {
        // Although the endpoint is mapped as getByLetterType, it calls getPDFByTypeAndOrgUnit with
        // a GetPDFByTypeAndOrgUnitDTO payload.
        return pdfFilter.getPDFByTypeAndOrgUnit(requestObject.getData(), requestObject.getActionPerformer());
    }
}

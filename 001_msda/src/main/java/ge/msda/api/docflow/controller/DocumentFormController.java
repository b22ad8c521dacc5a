/*
 * Serves document form metadata under /api/document/form/. Each POST handler binds a RequestObject
 * envelope, passes only its data to DocumentFormFilter, and wraps whatever the filter returns in a
 * successful ResponseObject. Because of that wrapping, any returned result reads as success, and a
 * failure reaches the caller only when a ResponseObject is thrown.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.DocumentFormFilter;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.FormFieldSearchDTO;
import ge.msda.api.docflow.dto.docRegister.DynamicComboDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/document/form/")
public class DocumentFormController extends BaseController {

    //region Beans
    @Autowired
    private DocumentFormFilter documentFormFilter;
    //endregion

    /**
     * Method for getting document forms
     */
    @RequestMapping(value = "get", method = RequestMethod.POST)
    public ResponseObject getDocumentFormData(@RequestBody RequestObject<DocumentTypeContentDTO> responseObject) throws ResponseObject {
        // The envelope's action performer is not forwarded; only the DocumentTypeContentDTO
        // reaches the filter.
        return ResponseObject.createSuccessfulResponse(documentFormFilter.getDocumentFormData(responseObject.getData()));
    }

    /**
     * Through produces, this handler matches only requests whose Accept header admits
     * application/json. The get handler above declares no produces attribute.
     */
    @RequestMapping(value = "get/dynamicComboValues", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getDynamicComboValuesByComboId(@RequestBody RequestObject<DynamicComboDTO> rd) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(documentFormFilter.getDynamicComboValuesByComboId(rd.getData()));
    }

    @RequestMapping(value = "find/printableDocumentFormData", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject findPrintableDocumentFormData(@RequestBody RequestObject<FormFieldSearchDTO> rd) throws ResponseObject {
        // Same produces restriction as the combo handler; the FormFieldSearchDTO payload alone is
        // passed on.
        return ResponseObject.createSuccessfulResponse(documentFormFilter.findPrintableDocumentFormData(rd.getData()));
    }

}

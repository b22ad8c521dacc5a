/*
 * Validates and forwards requests that attach a status to a document field value. It returns the
 * saved DocumentValueStatus entity directly rather than wrapping it in a ResponseObject.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.DocumentValueStatusDTO;
import ge.msda.api.docflow.entity.document.DocumentValueStatus;
import ge.msda.api.docflow.service.DocumentValueStatusService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DocumentValueStatusFL {

    @Autowired
    private DocumentValueStatusService documentValueStatusService;

    /**
     * Adds status to document mapping
     */
    public DocumentValueStatus addDocumentValueStatus(RequestObject<DocumentValueStatusDTO> ro) {
        // Only userId is required from the performer, not clientId as in the other guards;
        // ro.getActionPerformer() is called directly, so ro itself must be non-null.
        GeneralTools.checkRequiredProperties(ro.getActionPerformer(), Arrays.asList("userId"));
        DocumentValueStatusDTO documentValueStatusDTO = ro.getData();
        // The payload must identify the document, the fieldset, the document field and the status
        // to apply.
        GeneralTools.checkRequiredProperties(documentValueStatusDTO,
                Arrays.asList("documentFieldId", "fieldsetId", "statusId", "documentId"));
        return documentValueStatusService.addDocumentValueStatus(ro.getData(), ro.getActionPerformer());
    }

}

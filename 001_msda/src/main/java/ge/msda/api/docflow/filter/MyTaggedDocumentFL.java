/*
 * Validates incoming requests for a user's tagged documents and folders, then hands them to
 * MyTaggedDocumentService and wraps each result with ResponseObject.createSuccessfulResponse.
 * Every method first requires an actionPerformer carrying both clientId and userId, so each call
 * names one user within one client. Methods that take a payload then require data and, where the
 * payload is a DTO, one key field on it. The class holds no state besides the injected service, so
 * its methods may be called in any order.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.MyTaggedDocument.AddTaggedDocumentDTO;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetTaggedDocumentDTO;
import ge.msda.api.docflow.service.MyTaggedDocument.MyTaggedDocumentService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MyTaggedDocumentFL {

    @Autowired
    private MyTaggedDocumentService myTaggedDocumentService;

    /**
     * Stores a tagged document. typeId is the only payload field checked here, and both the
     * payload and the acting user go to the service's add method.
     */
    public ResponseObject save(RequestObject<AddTaggedDocumentDTO> requestObject) throws ResponseObject {
        // The checks run in this order because each later check reads from an object named in an
        // earlier one. The performer's fields are read only after actionPerformer itself is
        // required, and data's fields only after data is required.
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("typeId"));

        return ResponseObject.createSuccessfulResponse(
                myTaggedDocumentService.add(requestObject.getData(), requestObject.getActionPerformer())
        );
    }

    /**
     * Lists the caller's tagged documents in one folder. folderId must be set on the payload, and
     * no paging is passed, unlike getUserFolderDocuments.
     */
    public ResponseObject getUserData(RequestObject<GetTaggedDocumentDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("folderId"));

        return ResponseObject.createSuccessfulResponse(
                myTaggedDocumentService.getUserTaggedDocumentsFromFolder(
                        requestObject.getData(),
                        requestObject.getActionPerformer()
                )
        );
    }

    /**
     * Takes an untyped RequestObject because it reads no payload; only the performer selects whose
     * root folders the service returns.
     */
    public ResponseObject getUserRootFolders(RequestObject requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));

        return ResponseObject.createSuccessfulResponse(
                myTaggedDocumentService.getUserRootFolders(
                        requestObject.getActionPerformer()
                )
        );
    }

    /**
     * Has the same folderId requirement as getUserData, but the request's paging is also forwarded
     * to the service. Paging itself is not checked, so it reaches the service as the caller sent
     * it.
     */
    public ResponseObject getUserFolderDocuments(RequestObject<GetTaggedDocumentDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("folderId"));

        return ResponseObject.createSuccessfulResponse(
                myTaggedDocumentService.getUserFolderDocuments(
                        requestObject.getData(),
                        requestObject.getActionPerformer(),
                        requestObject.getPaging()
                )
        );
    }

    /**
     * Calls the service's deleteFolder with the payload and performer, and folderId is the only
     * payload field required.
     */
    public ResponseObject delete(RequestObject<GetTaggedDocumentDTO> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));
        GeneralTools.checkRequiredProperties(requestObject.getData(), Arrays.asList("folderId"));

        return ResponseObject.createSuccessfulResponse(
                myTaggedDocumentService.deleteFolder(
                        requestObject.getData(),
                        requestObject.getActionPerformer()
                )
        );
    }

    /**
     * Like getUserRootFolders, it reads only the performer, which alone selects the user whose
     * full tree the service returns.
     */
    public ResponseObject getUserFullTree(RequestObject requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));

        return ResponseObject.createSuccessfulResponse(
                myTaggedDocumentService.getUserFullTree(
                        requestObject.getActionPerformer()
                )
        );
    }

    /**
     * The payload is a bare Long, so there are no fields to check inside it. Only its presence
     * under data is required before it and the performer are passed to getAllFromDocItemToRoot.
     */
    public ResponseObject getAllFromDocItemToRoot(RequestObject<Long> requestObject) throws ResponseObject {
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("actionPerformer"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("clientId"));
        GeneralTools.checkRequiredProperties(requestObject.getActionPerformer(), Arrays.asList("userId"));
        GeneralTools.checkRequiredProperties(requestObject, Arrays.asList("data"));

        return ResponseObject.createSuccessfulResponse(
                myTaggedDocumentService.getAllFromDocItemToRoot(
                        requestObject.getData(),
                        requestObject.getActionPerformer()
                )
        );

    }
}

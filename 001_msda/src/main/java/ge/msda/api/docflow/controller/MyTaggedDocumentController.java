/*
 * Handles a user's tagged documents and their folder tree. It covers adding and deleting tags and
 * reading user data, root folders, a folder's documents, the full tree, and the chain from a
 * document item up to the root. Every handler passes the entire RequestObject to
 * MyTaggedDocumentFL and returns the ResponseObject it builds, so payload unpacking and response
 * shaping both happen in the filter.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.MyTaggedDocument.AddTaggedDocumentDTO;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetTaggedDocumentDTO;
import ge.msda.api.docflow.filter.MyTaggedDocumentFL;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/api/myTaggedDocument")
public class MyTaggedDocumentController extends BaseController {

    @Autowired
    private MyTaggedDocumentFL myTaggedDocumentFL;

    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseObject add(@RequestBody RequestObject<AddTaggedDocumentDTO> requestObject) throws ResponseObject {

        // Adding goes to the filter's save method, which decides how the tag is stored.
        return myTaggedDocumentFL.save(requestObject);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public ResponseObject delete(@RequestBody RequestObject<GetTaggedDocumentDTO> requestObject) throws ResponseObject {

        return myTaggedDocumentFL.delete(requestObject);
    }

    @RequestMapping(value = "/getUserData", method = RequestMethod.POST)
    public ResponseObject getUserData(@RequestBody RequestObject<GetTaggedDocumentDTO> requestObject) throws ResponseObject {

        return myTaggedDocumentFL.getUserData(requestObject);
    }

    @RequestMapping(value = "/getUserRootFolders", method = RequestMethod.POST)
    public ResponseObject getUserRootFolders(@RequestBody RequestObject requestObject) throws ResponseObject {

        // This handler binds a raw, untyped RequestObject, so the body's payload is not mapped to
        // any DTO on this path.
        return myTaggedDocumentFL.getUserRootFolders(requestObject);
    }

    @RequestMapping(value = "/getUserFolderDocuments", method = RequestMethod.POST)
    public ResponseObject getUserFolderDocuments(@RequestBody RequestObject<GetTaggedDocumentDTO> requestObject) throws ResponseObject {

        return myTaggedDocumentFL.getUserFolderDocuments(requestObject);
    }

    @RequestMapping(value = "/getUserFullTree", method = RequestMethod.POST)
    public ResponseObject getUserFullTree(@RequestBody RequestObject requestObject) throws ResponseObject {

        // Also takes an untyped RequestObject, mirroring getUserRootFolders.
        return myTaggedDocumentFL.getUserFullTree(requestObject);
    }

    @RequestMapping(value = "/getAllFromDocItemToRoot", method = RequestMethod.POST)
    public ResponseObject getAllFromDocItemToRoot(@RequestBody RequestObject<Long> requestObject) throws ResponseObject {

        // Here the payload is bound as a single Long rather than a DTO and is forwarded inside the
        // unchanged request.
        return myTaggedDocumentFL.getAllFromDocItemToRoot(requestObject);
    }


}

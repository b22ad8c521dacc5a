/*
 * Serves POST api/file/get/filePath. It takes the FileWrapper bound inside a RequestObject, passes
 * it to FileService, and returns the service's ResponseObject unchanged.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.service.FileService;
import ge.msda.api.docflow.wrappers.FileWrapper;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/file")
public class FileController extends BaseController {

    @Autowired
    private FileService fileService;

    @RequestMapping(value = "/get/filePath", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getFilePath(@RequestBody RequestObject<FileWrapper> rd) throws ResponseObject {
        FileWrapper fileWrapper = rd.getData();
        // Only the wrapper reaches the service; the envelope's action performer is not forwarded.
        return fileService.getFilePathByAttachedFileId(fileWrapper);
    }
}

/*
 * Serves map-info lookups through MapInfoFilter: the map-info types for a document type, one map
 * document, and a search by document number. Results are wrapped in a successful ResponseObject
 * here. Unlike the sibling controllers, this class does not extend BaseController, so it inherits
 * nothing from it.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.dto.FindMapDocumentDTO;
import ge.msda.api.docflow.dto.NomenclatureMapInfoTypeSearchDTO;
import ge.msda.api.docflow.filter.MapInfoFilter;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/mapInfo")
public class MapInfoController {

    @Autowired
    private MapInfoFilter mapInfoFilter;

    @RequestMapping(value = "/find/nomenclature/mapInfoTypes", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getMapInfoTypesByDocumentTypeId(@RequestBody RequestObject<NomenclatureMapInfoTypeSearchDTO> rd) throws ResponseObject {
        // Only the payload is forwarded, so the action performer in the request plays no part in
        // this lookup.
        return ResponseObject.createSuccessfulResponse(mapInfoFilter.getMapInfoTypesByDocumentTypeId(rd.getData()));
    }

    @RequestMapping(value = "/get/document", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getDocument(@RequestBody RequestObject<FindMapDocumentDTO> rd) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(mapInfoFilter.getDocument(rd.getData()));
    }

    @RequestMapping(value = "/find/by/documentNo", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject findByDocumentNo(@RequestBody RequestObject<FindMapDocumentDTO> rd) throws ResponseObject {
        // Here the whole request object goes to the filter rather than just its payload, unlike
        // the two handlers above.
        return ResponseObject.createSuccessfulResponse(mapInfoFilter.findByDocumentNo(rd));
    }
}

/*
 * Exposes add, search, remove and edit POST endpoints for incompatible-stage records, plus a stage
 * lookup, all delegating to IncompatibleStageBL. Each handler hands the whole RequestObject, not
 * just its payload, to the business layer and wraps the returned value in a successful
 * ResponseObject. Because ResponseObject appears in the throws clauses, it is itself a Throwable,
 * so failures from the business layer can surface as a thrown response.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.IncompatibleStageBL;
import ge.msda.api.docflow.dto.IncompatibleStageDTO;
import ge.msda.api.docflow.dto.StageSearchDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/incompatibleStage")
public class IncompatibleStageController extends BaseController {

    @Autowired
    private IncompatibleStageBL incompatibleStageBL;

    @RequestMapping(value = "/add", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject add(@RequestBody RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {

        // The full request is passed so the business layer can read the action performer alongside
        // the DTO. The success wrapper is built only when add returns normally.
        return ResponseObject.createSuccessfulResponse(incompatibleStageBL.add(ro));
    }

    @RequestMapping(value = "/search", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject search(@RequestBody RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(incompatibleStageBL.search(ro));
    }

    @RequestMapping(value = "/remove", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject remove(@RequestBody RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(incompatibleStageBL.remove(ro));
    }

    @RequestMapping(value = "/edit", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject edit(@RequestBody RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {

        return ResponseObject.createSuccessfulResponse(incompatibleStageBL.edit(ro));
    }

    @RequestMapping(value = "/get/stages", method = RequestMethod.POST, produces = "application/json")
    public ResponseObject getStages(@RequestBody RequestObject<StageSearchDTO> ro) throws ResponseObject {

        // Unlike the other handlers, this one binds a StageSearchDTO payload rather than an
        // IncompatibleStageDTO.
        return ResponseObject.createSuccessfulResponse(incompatibleStageBL.getStages(ro));
    }
}

/*
 * Registers objects with the map service and changes their status. addLrObjectByMapInfoTypeId
 * picks an endpoint from the map info type (cadastral code, shape archive, or one of the
 * drawn-geometry types), and each variant funnels into addLrObject. That method stamps the session
 * id and client token from MapRequestCommonComponent onto the request, posts it under msdaws/ and
 * turns the reply's data into the new object id. changeLrObjectStatus follows the same
 * stamp-and-post pattern.
 */
package ge.msda.api.docflow.providers;

import ge.msda.api.docflow.components.MapRequestCommonComponent;
import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.ChangeLrObjectStatusReqDTO;
import ge.msda.api.docflow.dto.MapRequestDTO;
import ge.msda.api.docflow.dto.MapResponseDTO;
import ge.msda.api.docflow.util.Util;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MapProvider {

    @Autowired
    private RequestHelper mapRequestHelper;

    @Autowired
    private MapRequestCommonComponent mapRequestCommonComponent;

    /**
     * Returns null for any type not listed below, so callers must handle an unrecognized type
     * themselves.
     */
    public Long addLrObjectByMapInfoTypeId(MapRequestDTO mapRequestDTO, Integer mapInfoType) throws ResponseObject {
        if (mapInfoType == DocFlowConstants.MAP_INFO_TYPE_CAD_CODE) {
            return addLrObjectByCadcode(mapRequestDTO);
        } else if (mapInfoType == DocFlowConstants.MAP_INFO_TYPE_SHAPE) {
            return addLrObjectByShapeArchive(mapRequestDTO);
        } else if (
                mapInfoType == DocFlowConstants.MAP_INFO_TYPE_DRAW_DOT ||
                mapInfoType == DocFlowConstants.MAP_INFO_TYPE_DRAW_LINE ||
                mapInfoType == DocFlowConstants.MAP_INFO_TYPE_DRAW_POLIGON ||
                mapInfoType == DocFlowConstants.MAP_INFO_TYPE_DRAW
        ) {
            return addLrObjectByWkt(mapRequestDTO);
        }

        return null;
    }

    public Long addLrObjectByCadcode(MapRequestDTO mapRequestDTO) throws ResponseObject {
        return addLrObject(mapRequestDTO, "addLrObjectByCadcode");
    }

    public Long addLrObjectByShapeArchive(MapRequestDTO mapRequestDTO) throws ResponseObject {
        return addLrObject(mapRequestDTO, "addLrObjectByShapeArchive");
    }

    public Long addLrObjectByWkt(MapRequestDTO mapRequestDTO) throws ResponseObject {
        return addLrObject(mapRequestDTO, "addLrObjectByWkt");
    }

    /**
     * urlSufix is the endpoint name appended to msdaws/; e.g. addLrObjectByWkt posts to
     * msdaws/addLrObjectByWkt.
     */
    private Long addLrObject(MapRequestDTO mapRequestDTO, String urlSufix) throws ResponseObject {
        // Session id and client token are set on the caller's DTO itself before sending, so the
        // passed object is modified.
        mapRequestDTO.setSessionId(mapRequestCommonComponent.getSessionId());
        mapRequestDTO.setClientToken(mapRequestCommonComponent.getClientToken());

        MapResponseDTO mapResponseDTO = mapRequestHelper.postForObject(
                "msdaws/" + urlSufix,
                mapRequestDTO,
                MapResponseDTO.class
        );
        // A null reply is handed to Util.throwOnNUll with an error code before any data is read.
        Util.throwOnNUll(mapResponseDTO, "CANT_ADD_LR_OBJECT_BY_CAD_CODE");


        // The data field is expected to hold an Integer, which is widened here to a Long id.
        Long objectId = ((Integer)mapResponseDTO.getData()).longValue();
        // Success must equal 1 for the call to count; otherwise
        // ErrorService.initializeErrorResponse is called with the same error code.
        if (
                objectId == null ||
                mapResponseDTO.getSuccess() == null ||
                !mapResponseDTO.getSuccess().equals(1)
        ) {
            ErrorService.initializeErrorResponse("CANT_ADD_LR_OBJECT_BY_CAD_CODE");
        }


        return objectId;
    }

    public void changeLrObjectStatus(ChangeLrObjectStatusReqDTO params) {
        params.setClientToken(mapRequestCommonComponent.getClientToken());
        params.setSessionId(mapRequestCommonComponent.getSessionId());

        MapResponseDTO mapResponseDTO = mapRequestHelper.postForObject(
                "msdaws/changeLrObjectStatus",
                params,
                MapResponseDTO.class
        );
        Util.throwOnNUll(mapResponseDTO, "CANT_CHANGE_LR_OBJECT_STATUS");

        // A false success flag reuses throwOnNUll with null to raise the status error.
        if (!mapResponseDTO.getSuccess()) {
            Util.throwOnNUll(null, "CANT_CHANGE_LR_OBJECT_STATUS");
        }
    }
}

/*
 * Validates action-lookup requests before delegating to ActionService: each method names the DTO
 * properties it needs, checks them, then returns the service result unchanged.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.docRegister.CategoryProperActionDTO;
import ge.msda.api.docflow.entity.Action;
import ge.msda.api.docflow.service.ActionService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ActionFilter {

    @Autowired
    private ActionService actionService;

    /**
     * Needs categoryId and destinationId; the service returns a Set, so actions that are equal
     * appear at most once.
     */
    public Set<Action> getCategoryProperActions(CategoryProperActionDTO categoryProperActionDTO) throws ResponseObject {
        GeneralTools.checkRequiredProperties(categoryProperActionDTO, Arrays.asList("categoryId", "destinationId"));
        return actionService.getCategoryProperActions(categoryProperActionDTO);
    }

    /**
     * Needs buildingStatusId and categoryId instead of destinationId, and returns a List whose
     * order comes from the service.
     */
    public List<Action> getCategoryProperActionsByBuildingStatusId(CategoryProperActionDTO categoryProperActionDTO) throws ResponseObject {
        GeneralTools.checkRequiredProperties(categoryProperActionDTO, Arrays.asList("buildingStatusId", "categoryId"));
        return actionService.getCategoryProperActionsByBuildingStatusId(categoryProperActionDTO);
    }
}

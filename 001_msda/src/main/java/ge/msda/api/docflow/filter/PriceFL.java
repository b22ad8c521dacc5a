/*
 * Validates a price search and, when stage ids are given, resolves them to a single stage group id
 * before PriceService runs the search.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.PriceDTO;
import ge.msda.api.docflow.dto.PriceSearchDTO;
import ge.msda.api.docflow.service.PriceService;
import ge.msda.api.docflow.service.StageGroupService;
import ge.msda.commons.apiutils.service.GeneralTools;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PriceFL {

    @Autowired
    private PriceService priceService;

    @Autowired
    private StageGroupService stageGroupService;

    /**
     * Returns the raw list rather than a ResponseObject. clientId and unitId must be set on
     * params.
     */
    public List<PriceDTO> search(PriceSearchDTO params) {
        GeneralTools.checkRequiredProperties(params, Arrays.asList("clientId", "unitId"));

        // With a null or empty stageIds list, stageGroupId is left as the caller set it. Otherwise
        // it is overwritten on params itself, so the caller's DTO is changed.
        if(params.getStageIds() != null && !params.getStageIds().isEmpty()) {
            Long stageGroupId = stageGroupService.getStageGroupId(params.getStageIds());
            params.setStageGroupId(stageGroupId);
        }

        return priceService.search(params);
    }
}

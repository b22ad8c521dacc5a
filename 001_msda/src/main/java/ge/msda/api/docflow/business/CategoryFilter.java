/*
 * Validates category queries and turns the three mutually exclusive destination flags into a
 * destination id before asking CategoryService for matching categories. The request envelope's
 * client id is copied into the DTO, so the service gets both in one object.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.CategoryDTO;
import ge.msda.api.docflow.entity.selectors.CategorySelector;
import ge.msda.api.docflow.service.CategoryService;
import ge.msda.api.docflow.util.Util;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CategoryFilter {

    @Autowired
    private CategoryService categoryService;

    public List<CategorySelector> getCategories(RequestObject<CategoryDTO> ro) throws ResponseObject {

        CategoryDTO categoryDTO = ro.getData();
        // here we convert from isChancellery, isDocflow and
        // isInner to destinationId (integer)
        GeneralTools.checkRequiredProperties(categoryDTO, Arrays.asList("unitId"));
        // The client id comes from the request envelope, not the payload, and later overwrites
        // whatever clientId the DTO carried.
        Long clientId = ro.getClientId();
        Util.throwOnNUll(clientId, "RO_CLIENT_ID_MUST_BE_NULL");
        // The flag check runs before the per-destination requirements, so an ambiguous request is
        // rejected as CHOOSE_ONLY_ONE_DESTINATION rather than failing a property check. Example:
        // isInner set with the other two null passes, then categoryParentId and categoryTarget are
        // both required; isDocflow alone needs nothing beyond unitId.
        if (!Util.onlyOneParamIsNotNull(categoryDTO.getIsChancellery(), categoryDTO.getIsDocflow(), categoryDTO.getIsInner())) {
            throw ErrorService.initializeErrorResponse("CHOOSE_ONLY_ONE_DESTINATION");
        }
        if (categoryDTO.getIsChancellery() != null) {
            GeneralTools.checkRequiredProperties(categoryDTO, Arrays.asList("categoryParentId"));
        }
        if (categoryDTO.getIsInner() != null) {
            GeneralTools.checkRequiredProperties(categoryDTO, Arrays.asList("categoryParentId", "categoryTarget"));
        }
        Integer destinationId = Util.getCategoryDestinationId(categoryDTO);
        Util.throwOnNUll(destinationId, "CANT_FIND_DESTINATION_ID");
        // The caller's DTO is changed in place with the derived destination and client id before
        // it reaches the service.
        categoryDTO.setDestinationId(destinationId);
        categoryDTO.setClientId(clientId);
        return categoryService.getCategories(categoryDTO, ro.getActionPerformer());
    }

    /**
     * Only categoryId is required; other payload fields are ignored.
     */
    public CategorySelector findByCategoryId(RequestObject<CategoryDTO> ro){
        CategoryDTO categoryDTO = ro.getData();
        GeneralTools.checkRequiredProperties(categoryDTO, Arrays.asList("categoryId"));
        return categoryService.findById(categoryDTO.getCategoryId());
    }
}

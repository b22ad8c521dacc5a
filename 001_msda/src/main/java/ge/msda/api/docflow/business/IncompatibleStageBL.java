/*
 * Business logic for records that mark two stages (stageIdOne, stageIdTwo) as incompatible, plus a
 * lookup of stages by client and unit. Each method takes the data from a RequestObject and checks
 * its required properties with GeneralTools, which raises an error when any are missing. It then
 * delegates to IncompatibleStageService. Add, remove and edit merge the entity the service returns
 * back into the incoming DTO and return that DTO, while search and getStages return the service's
 * entities directly.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.IncompatibleStageDTO;
import ge.msda.api.docflow.dto.StageSearchDTO;
import ge.msda.api.docflow.entity.IncompatibleStage;
import ge.msda.api.docflow.entity.Stage;
import ge.msda.api.docflow.service.IncompatibleStageService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean holding no request state of its own; its only field is the injected service.
 */
@Component
public class IncompatibleStageBL {

	@Autowired
	private IncompatibleStageService incompatibleStageService;

	/**
	 * Add IncompatibleStage
	 *
	 * @param ro
	 * @return
	 * @throws ResponseObject
	 */
	public IncompatibleStageDTO add(RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {
		// The DTO from the request is both the input and, after merging, the returned result.
		IncompatibleStageDTO incompatibleStageDTO = ro.getData();

		// 1. Data is Required
		GeneralTools.checkRequiredProperties(incompatibleStageDTO, Arrays.asList("stageIdOne", "stageIdTwo"));

		// Add builds the entity itself, while edit and remove hand the DTO to the service.
		IncompatibleStage incompatibleStage = new IncompatibleStage();
		// Active status and insert date are set here, before the DTO merge, rather than taken from
		// the caller.
		incompatibleStage.setIsActive(DocFlowConstants.IS_ACTIVE_ACTIVE);
		incompatibleStage.setInsertDate(new Date());

		// Copies the DTO's values, including both stage ids, onto the new entity before it is
		// saved.
		GeneralTools.mergeObjects(incompatibleStageDTO, incompatibleStage);

		// Add IncompatibleStage
		IncompatibleStage savedIncompatibleStage = incompatibleStageService.add(incompatibleStage);

		// Merges the saved entity's values into the DTO, so values assigned on save reach the
		// caller.
		GeneralTools.mergeObjectsFromTo(savedIncompatibleStage, incompatibleStageDTO);

		// Returns the same DTO instance received in the request, now updated.
		return incompatibleStageDTO;
	}

	/**
	 * Remove IncompatibleStage
	 *
	 * @param ro
	 * @return
	 * @throws ResponseObject
	 */
	public IncompatibleStageDTO remove(RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {
		// Only the id is required, because the service locates the existing record by it.
		IncompatibleStageDTO incompatibleStageDTO = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(incompatibleStageDTO, Arrays.asList("id"));

		// Remove IncompatibleStage
		IncompatibleStage updatedIncompatibleStage = incompatibleStageService.remove(incompatibleStageDTO);

		// Merges the service's updated entity into the DTO so the response shows its stored state.
		GeneralTools.mergeObjectsFromTo(updatedIncompatibleStage, incompatibleStageDTO);

		return incompatibleStageDTO;
	}

	/**
	 * Edit IncompatibleStage
	 *
	 * @param ro
	 * @return
	 * @throws ResponseObject
	 */
	public IncompatibleStageDTO edit(RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {
		// Which fields besides the required id are changed is decided by the service.
		IncompatibleStageDTO incompatibleStageDTO = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(incompatibleStageDTO, Arrays.asList("id"));

		// Edit IncompatibleStage
		IncompatibleStage updatedIncompatibleStage = incompatibleStageService.edit(incompatibleStageDTO);

		GeneralTools.mergeObjectsFromTo(updatedIncompatibleStage, incompatibleStageDTO);

		// The returned DTO reflects the entity after the service's edit.
		return incompatibleStageDTO;
	}

	/**
	 * Search IncompatibleStage
	 *
	 * @param ro
	 * @return
	 * @throws ResponseObject
	 */
	public List<IncompatibleStage> search(RequestObject<IncompatibleStageDTO> ro) throws ResponseObject {
		// Search checks no required properties; whatever criteria the DTO carries go straight to
		// the service.
		IncompatibleStageDTO incompatibleStageDTO = ro.getData();

		// Search IncompatibleStage
		return incompatibleStageService.search(incompatibleStageDTO);
	}

	/**
	 * get Stages by Client And Unit
	 *
	 * @param ro
	 * @return
	 * @throws ResponseObject
	 */
	public List<Stage> getStages(RequestObject<StageSearchDTO> ro) throws ResponseObject {
		StageSearchDTO stageSearchDTO = ro.getData();

		// Both clientId and unitId must be present before the service lookup runs.
		GeneralTools.checkRequiredProperties(stageSearchDTO, Arrays.asList("clientId", "unitId"));

		// Get Stages by Client And Unit
		return incompatibleStageService.getStages(stageSearchDTO);
	}

}

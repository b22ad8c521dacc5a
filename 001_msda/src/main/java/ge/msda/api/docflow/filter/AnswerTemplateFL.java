/*
 * Validates an answer-template lookup before passing it to AnswerTemplateService: the search must
 * carry documentResultTypeId and unitId, and the caller must be present with a userId.
 */
package ge.msda.api.docflow.filter;

import ge.msda.api.docflow.dto.AnswerTemplateDataDTO;
import ge.msda.api.docflow.dto.AnswerTemplateSearchDTO;
import ge.msda.api.docflow.service.AnswerTemplateService;
import ge.msda.api.docflow.util.Util;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AnswerTemplateFL {

	@Autowired
	private AnswerTemplateService answerTemplateService;

	public AnswerTemplateDataDTO getAnswerTemplateData(AnswerTemplateSearchDTO params, ActionPerformer ac) {
		// The performer is only validated here and is not passed on; the service receives the
		// search params alone.
		GeneralTools.checkRequiredProperties(params, Arrays.asList("documentResultTypeId", "unitId"));
		Util.throwOnNUll(ac, "ACTION_PERFORMER_IS_REQUIRE");
		GeneralTools.checkRequiredProperties(ac, Arrays.asList("userId"));
		return answerTemplateService.getAnswerTemplateData(params);
	}
}

/*
 * Searches the language service for translation entries under the DOCFLOW keyword that match the
 * given translations map, and returns them as TranslationDTO objects.
 */
package ge.msda.api.docflow.providers;

import ge.msda.api.docflow.dto.TranslationDTO;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LanguageServiceProvider {

    @Autowired
    private RequestHelper languageRequestHelper;

    public List<TranslationDTO> searchDocFlowTranslationEntriesByTranslationsMap(Map<String, String> translationsMap) throws ResponseObject {
        Map<String, Object> reqBody = new HashMap<>(), dataParam = new HashMap<>();
        dataParam.put("keyword", "^DOCFLOW");
        dataParam.put("translations", translationsMap);

        // Only the first page is requested, page index 0 with size 200, so a single call asks for
        // no more than 200 entries.
        Map<String, Object> pagingParams = new HashMap<>();
        pagingParams.put("page", 0);
        pagingParams.put("size", 200);

        reqBody.put("data", dataParam);
        reqBody.put("paging", pagingParams);

        List<TranslationDTO> translationDTOList = languageRequestHelper.postForResultList(
                "translateEntry/search/by/translations",
                reqBody,
                TranslationDTO.class
        );
        return translationDTOList;
    }

}

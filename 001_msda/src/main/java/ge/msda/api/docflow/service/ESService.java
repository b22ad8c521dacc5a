/*
 * Forwards a document search to a remote search service and maps its reply into a wrapper holding
 * document ids and paging figures. The request body bundles the optional criteria, the caller, its
 * client id and the page. The reply must hold a success key and a result map; otherwise an error
 * response is thrown.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.ESSearchDTO;
import ge.msda.api.docflow.wrappers.ESWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class ESService {

    @Autowired
    private RequestHelper esRequestHelper;

    public ESWrapper search(ESSearchDTO esSearchDTO, ActionPerformer actionPerformer, Pageable pageable) {
        // Copies only the page number and size, so any sort on the incoming pageable is not sent.
        Pageable esPageable = new PageRequest(pageable.getPageNumber(), pageable.getPageSize());
        HashMap data = new HashMap();
        // With null criteria, the "data" key is left out instead of being sent as null.
        if (esSearchDTO != null) {
            data.put("data", esSearchDTO);
        }
        data.put("actionPerformer", actionPerformer);
        data.put("clientId", actionPerformer.getClientId());
        data.put("paging", esPageable);
        HashMap<String, HashMap> result = esRequestHelper.postForObject("es/find/documents", data, HashMap.class);
        // Only the presence of "success" is checked, not its value. A null reply and a missing key
        // both lead to the thrown error.
        if (result != null && result.get("success") != null) {
            ESWrapper esWrapper = new ESWrapper();
            esWrapper.setDocIds((ArrayList) result.get("result").get("data"));
            esWrapper.setTotalCount((Integer) result.get("result").get("totalCount"));
            esWrapper.setTotalPage((Integer) result.get("result").get("totalPage"));
            esWrapper.setPageNumber((Integer) result.get("result").get("pageNumber"));
            return esWrapper;
        } else {
            throw ErrorService.initializeErrorResponse("");
        }
    }
}

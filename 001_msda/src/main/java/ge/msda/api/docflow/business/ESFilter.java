/*
 * Wraps lookups for documents, tasks, persons, nomenclature and document values. Each method
 * passes one id from its DTO to the matching service and wraps the result in a successful
 * ResponseObject.
 */
package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.GetNomenclatureDTO;
import ge.msda.api.docflow.dto.SingleParameterDTO.DocIdDTO;
import ge.msda.api.docflow.dto.SingleParameterDTO.PersonIdDTO;
import ge.msda.api.docflow.dto.SingleParameterDTO.TaskIdDTO;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.service.DocumentValueService;
import ge.msda.api.docflow.service.NomenclatureService;
import ge.msda.api.docflow.service.PersonService;
import ge.msda.api.docflow.service.TaskService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ESFilter {

    @Autowired
    private DocumentService documentService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private PersonService personService;

    @Autowired
    private NomenclatureService nomenclatureService;

    @Autowired
    private DocumentValueService documentValueService;

    /**
     * No required-property check here: the docId goes to the service as is, the same as in
     * getTask, getTasksByDocId, getPersonById and getDocumentMeta.
     */
    public ResponseObject getDocument(DocIdDTO docIdDTO) {
        return ResponseObject.createSuccessfulResponse(documentService.getDocumentById(docIdDTO.getDocId()));
    }

    public ResponseObject getTask(TaskIdDTO taskIdDTO) {
        return ResponseObject.createSuccessfulResponse(taskService.findTaskById(taskIdDTO.getTaskId()));
    }

    public ResponseObject getTasksByDocId(DocIdDTO docIdDTO) {
        return ResponseObject.createSuccessfulResponse(taskService.getTasksByDocId(docIdDTO.getDocId()));
    }

    public ResponseObject getPersonById(PersonIdDTO personIdDTO) {
        return ResponseObject.createSuccessfulResponse(personService.getPersonById(personIdDTO.getPersonId()));
    }

    public ResponseObject getDocumentMeta(DocIdDTO docIdDTO) {
        return ResponseObject.createSuccessfulResponse(documentService.getDocumentMeta(docIdDTO.getDocId()));
    }

    /**
     * documentTypeId is checked before the nomenclature lookup; nothing here catches, so
     * exceptions from the check or the service reach the caller rather than becoming a failed
     * response.
     */
    public ResponseObject getNomenclature(GetNomenclatureDTO getNomenclatureDTO) {
        GeneralTools.checkRequiredProperties(getNomenclatureDTO, Arrays.asList(
                "documentTypeId"
        ));
        return ResponseObject.createSuccessfulResponse(nomenclatureService.getNomenclatureByDocumentTypeId(getNomenclatureDTO.getDocumentTypeId()));
    }

    /**
     * Unlike getDocument, this checks docId before the values lookup by document id.
     */
    public ResponseObject getDcumentValue(DocIdDTO docIdDTO) {
        GeneralTools.checkRequiredProperties(docIdDTO, Arrays.asList("docId"));
        return ResponseObject.createSuccessfulResponse(documentValueService.findByDocumentId(docIdDTO.getDocId()));
    }
}

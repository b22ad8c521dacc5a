/*
 * Fills in the missing unit id of active documents belonging to client 110, one document at a
 * time. Chancellery documents with a positive document type take the unit of the category found
 * through their document type and its category group. Other documents take an organization unit
 * from their earliest task, either directly or by asking the HR service for the parent
 * organization of one of the task's staff units. Documents of the online-registration incoming
 * type, documents without tasks and documents where no unit is found are skipped, with a line
 * printed to standard output.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.providers.HRProvider;
import ge.msda.api.docflow.repository.CategoryRepository;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.TaskRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SynchronizeService {

    @Autowired
    private TaskRepository taskRepository;

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private CategoryGroupService categoryGroupService;

    @Autowired
    private CategoryRepository categoryRepository;

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private PersonService personService;

    @Autowired
    private HRProvider hrProvider;

    @Autowired
    private RequestHelper hrRequestHelper;

    /**
     * Each document is saved as soon as its unit is found; a null HR reply throws and stops the
     * run for the documents still left.
     */
    public void updateDocumentUnitIds() {
        // One timestamp is taken for the whole run and is sent to HR as epoch milliseconds in
        // every parent lookup.
        Date nowDate = new Date();
        List<DocumentBase> documentBaseList = documentBaseRepository.findAllByIsActiveAndClientIdAndUnitIdIsNull(DocFlowConstants.IS_ACTIVE_ACTIVE, 110L);

        for (DocumentBase doc : documentBaseList){
            if(doc.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ONLINE_REGISTRATION)) {
                System.out.println("error: INCOMING_TYPE_ID_ONLINE_REGISTRATION");
                continue;
            }

            System.out.println(doc.getId());

            if(doc.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY)
                    && doc.getDocumentTypeId() > 0) {
                DocumentType docType = documentTypeService.getByDocumentTypeId(doc.getDocumentTypeId());
                List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(docType.getCategoryGroupId());
                // Only the group's first category is used, and that category's unit becomes the
                // document's unit.
                Long categoryId = categoryGroups.get(0).getCategoryId();
                Category category = categoryRepository.findOne(categoryId);

                doc.setUnitId(category.getUnitId());
                documentBaseRepository.save(doc);
                continue;
            }

            // Tasks come oldest first, so index 0 is the earliest task created for the document.
            List<Task> tasks = taskRepository.findAllByDocIdOrderByCreatedAtAsc(doc.getId());
            if(tasks.isEmpty()) {
                continue;
            }

            Task task = tasks.get(0);

            Long orgUnitId = null;

            // By default the receiving organization unit is preferred over the sending one; both
            // may be null.
            if(task.getReceiverOrgUnitId() != null) {
                orgUnitId = task.getReceiverOrgUnitId();
            } else if(task.getSenderOrgUnitId() != null) {
                orgUnitId = task.getSenderOrgUnitId();
            }

            // There is no caller here, so the HR call uses fixed client id 110 and user id 327.
            ActionPerformer actionPerformer = new ActionPerformer();
            actionPerformer.setClientId(110L);
            HashMap actionPerformerMap = new HashMap();
            actionPerformerMap.put("clientId", actionPerformer.getClientId());
            actionPerformerMap.put("userId", 327L);

            // && binds tighter than ||, so this branch runs for any DEA document, or for a number
            // starting with 'პ' when the task has a receiver staff unit; its result replaces any
            // unit chosen above.
            if(doc.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_DEA)
                    || doc.getDocumentNo().charAt(0) == 'პ' && task.getReceiverStaffUnitId() != null) {
                HashMap dataMap = new HashMap();
                dataMap.put("unitId", task.getReceiverStaffUnitId());
                dataMap.put("operationDate", nowDate.getTime());

                HashMap params = new HashMap();
                params.put("data", dataMap);
                params.put("actionPerformer", actionPerformerMap);

                HashMap res = hrRequestHelper.postForSingleResult("unitGraph/getParentOrganization", params, HashMap.class);
                if (res == null) {
                    throw ResponseObject.createFailedResponse("CANT_GET_STAFF_PARETN_ORGANIZATION", "CANT_GET_STAFF_PARETN_ORGANIZATION", "CANT_GET_STAFF_PARETN_ORGANIZATION");
                }

                orgUnitId = Long.parseLong(res.get("id").toString());
            } else if(doc.getDocumentNo().charAt(0) != 'პ' && task.getSenderStaffUnitId() != null && task.getReceiverOrgUnitId() == null && orgUnitId == null) {
                HashMap dataMap = new HashMap();
                dataMap.put("unitId", task.getSenderStaffUnitId());
                dataMap.put("operationDate", nowDate.getTime());

                HashMap params = new HashMap();
                params.put("data", dataMap);
                params.put("actionPerformer", actionPerformerMap);

                System.out.println("<<< TASK >>>>> N: " + task.getSenderStaffUnitId());
                HashMap res = hrRequestHelper.postForSingleResult("unitGraph/getParentOrganization", params, HashMap.class);
                if (res == null) {
                    throw ResponseObject.createFailedResponse("CANT_GET_STAFF_PARETN_ORGANIZATION", "CANT_GET_STAFF_PARETN_ORGANIZATION", "CANT_GET_STAFF_PARETN_ORGANIZATION");
                }

                orgUnitId = Long.parseLong(res.get("id").toString());
            }

            // Null here means no branch found a unit, and the document is left unsaved.
            if(orgUnitId == null) {
                System.out.println("error: person id is null");
                continue;
            }

            doc.setUnitId(orgUnitId);
            documentBaseRepository.save(doc);
        }
    }
}

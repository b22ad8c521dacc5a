/*
 * Works out who receives a document as it moves through a motion template, which is an ordered
 * series of layers, each split into groups of employees. The first-receiver path takes the single
 * active template that matches the search filters and then its layer with order 1. For each group
 * it either adds every member or picks one, preferring an existing main responsible person and
 * otherwise the member with the fewest active documents. The next-receiver path starts from a
 * task's layer, moves to the layer whose order is one higher, and picks one member per group by
 * workload alone. Two boolean checks gate moving on and making a decision, both using an HR
 * permission check on the task's receiver staff unit.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.MotionAssignDTO;
import ge.msda.api.docflow.dto.MotionAssignPersonDTO;
import ge.msda.api.docflow.dto.MotionReceiverSearchDTO;
import ge.msda.api.docflow.entity.ResponsiblePerson;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.motion.Layer;
import ge.msda.api.docflow.entity.motion.LayerGroup;
import ge.msda.api.docflow.entity.motion.LayerGroupEmployee;
import ge.msda.api.docflow.entity.motion.MotionTemplate;
import ge.msda.api.docflow.providers.HRProvider;
import ge.msda.api.docflow.repository.LayerEmployeeRepository;
import ge.msda.api.docflow.repository.LayerGroupRepository;
import ge.msda.api.docflow.repository.LayerRepository;
import ge.msda.api.docflow.repository.MotionTemplateRepository;
import ge.msda.api.docflow.repository.ResponsiblePersonRepository;
import ge.msda.api.docflow.repository.TaskRepository;
import ge.msda.api.docflow.specifications.MotionTemplateSpecifications;
import ge.msda.api.docflow.util.Util;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MotionService {

    @Autowired
    private MotionTemplateRepository motionTemplateRepository;

    @Autowired
    private LayerRepository layerRepository;

    @Autowired
    private LayerEmployeeRepository layerEmployeeRepository;

    @Autowired
    private LayerGroupRepository layerGroupRepository;

    @Autowired
    private TaskRepository taskRepository;

    @Autowired
    private HRProvider hrProvider;

    @Autowired
    private ResponsiblePersonRepository responsiblePersonRepository;

    /**
     * Builds a filter that always requires the destination and the active state, and adds each
     * other criterion only when its value is non-null, so a null field widens the match rather
     * than matching null. A missing destination id returns null before any query runs.
     */
    public MotionTemplate findMotionTemplate(MotionReceiverSearchDTO params) throws ResponseObject {
        if (params.getDestinationId() == null) {
            return null;
        }

        Specifications spec = Specifications.where(MotionTemplateSpecifications.hasDestinationId(params.getDestinationId()));
        spec = spec.and(MotionTemplateSpecifications.isActive());

        if (params.getClassId() != null) {
            spec = spec.and(MotionTemplateSpecifications.hasClassId(params.getClassId()));
        }
        if (params.getClientCustomMotionCaseId() != null) {
            spec = spec.and(MotionTemplateSpecifications.hasClientCustomMotionCaseId(params.getClientCustomMotionCaseId()));
        }
        if (params.getRelatedCategoryGroupId() != null) {
            spec = spec.and(MotionTemplateSpecifications.hasRelatedCategoryGroupId(params.getRelatedCategoryGroupId()));
        }
        if (params.getUnitId() != null) {
            spec = spec.and(MotionTemplateSpecifications.hasUnitId(params.getUnitId()));
        }
        if (params.getClientId() != null) {
            spec = spec.and(MotionTemplateSpecifications.hasClientId(params.getClientId()));
        }

        List<MotionTemplate> result = motionTemplateRepository.findAll((Specification) spec) ;
        // A template is returned only when exactly one row matches; zero rows and two or more rows
        // both give null, so callers see an ambiguous match the same way as no match.
        if (result == null || result.isEmpty() || result.size() > 1) {
            return null;
        }
        return result.get(0);
    }

    /**
     * Fails with PARAMS_REQUIREMENT_FAILED when params or the destination is missing, and with
     * CANT_FIND_MOTION_TEMPLATE when the lookup does not find exactly one template. The result
     * carries the template's id, motion type, client and unit, plus the receiver entries chosen
     * from layer 1.
     */
    public MotionAssignDTO getFirstMotionReceivers(MotionReceiverSearchDTO params, Long caseDocId) throws ResponseObject {
        MotionAssignDTO motionAssignDTO = new MotionAssignDTO();
        List<MotionAssignPersonDTO> motionAssignPersonList = new ArrayList<>();
        if (params == null || params.getDestinationId() == null){
            throw ErrorService.initializeErrorResponse("PARAMS_REQUIREMENT_FAILED");
        }
        MotionTemplate motionTemplate = findMotionTemplate(params);
        Util.throwOnNUll(motionTemplate, "CANT_FIND_MOTION_TEMPLATE");
        motionAssignDTO.setMotionTemplateId(motionTemplate.getId());
        motionAssignDTO.setMotionTypeId(motionTemplate.getMotionTypeId());
        motionAssignDTO.setClientId(motionTemplate.getClientId());
        motionAssignDTO.setUnitId(motionTemplate.getUnitId());
        List<ResponsiblePerson> responsiblePersons = null;
        // With a case document id, this loads that document's main responsible persons for the
        // template's client, highest id first; these are preferred when a group member is picked.
        // Without the id the list stays null and the choice rests on workload only.
        if(caseDocId != null){
            Integer isMain = (int) 1;
            responsiblePersons = responsiblePersonRepository.findAllByCaseDocIdAndMainAndClientIdOrderByIdDesc(caseDocId, isMain, motionTemplate.getClientId());
        }

        // Layer order starts at 1; a template with no order-1 layer fails with
        // CANT_FIND_FIRST_LAYER.
        Layer firstLayer = layerRepository.getFirstLayerByMotionTemplateIdAndOrderId(motionTemplate.getId(), 1);
        Util.throwOnNUll(firstLayer, "CANT_FIND_FIRST_LAYER");
        Long firstLayerId = firstLayer.getId();
        List<LayerGroup> layerGroupList = layerGroupRepository.findAllByLayerId(firstLayerId);

        for (LayerGroup layerGroup : layerGroupList) {
            // Groups whose responsible status equals RESPONSIBLE_STATUS_IS get document-type
            // tasks; all other groups get simple tasks.
            Integer taskTypeId = layerGroup.getResponsibleStatus() == DocFlowConstants.RESPONSIBLE_STATUS_IS ? DocFlowConstants.TASK_TYPE_ID_DOCUMENT : DocFlowConstants.TASK_TYPE_ID_SIMPLE_TASK;
            Long layerGroupId = layerGroup.getId();
            Integer layerGroupTypeId = layerGroup.getTypeId();
            List<LayerGroupEmployee> layerGroupEmployeeList = layerEmployeeRepository.findAllByLayerGroupIdAndLayerId(layerGroupId, firstLayerId);
            // A send-to-all group that is also responsible adds every member, so a group of three
            // yields three entries; any other group adds only the one member chosen below.
            if(layerGroupTypeId.equals(DocFlowConstants.GROUP_TYPE_SENT_TO_ALL) && layerGroup.getResponsibleStatus().equals(DocFlowConstants.RESPONSIBLE_STATUS_IS)){
                for(LayerGroupEmployee layerGroupEmployee : layerGroupEmployeeList){
                    addMotionAssignPerson(motionAssignPersonList,layerGroupEmployee,taskTypeId);
                }
                continue;
            }

            LayerGroupEmployee layerGroupEmployee = findLessBusyEmployee(layerGroupEmployeeList, responsiblePersons);
            addMotionAssignPerson(motionAssignPersonList, layerGroupEmployee, taskTypeId) ;

        }
        motionAssignDTO.setMotionAssignPersons(motionAssignPersonList);
        return motionAssignDTO;
    }
    /**
     * Copies the position, person, group and layer ids from the group membership, adds the task
     * type, and appends one entry to the supplied list.
     */
    private void addMotionAssignPerson(List<MotionAssignPersonDTO> motionAssignPersonList, LayerGroupEmployee layerGroupEmployee, Integer taskTypeId) {
        MotionAssignPersonDTO motionAssignPerson = new MotionAssignPersonDTO();
        motionAssignPerson.setPositionId(layerGroupEmployee.getPositionId());
        motionAssignPerson.setPersonId(layerGroupEmployee.getPersonId());
        motionAssignPerson.setTypeId(taskTypeId);
        motionAssignPerson.setLayerGroupId(layerGroupEmployee.getLayerGroupId());
        motionAssignPerson.setLayerId(layerGroupEmployee.getLayerId());
        motionAssignPersonList.add(motionAssignPerson);
    }

    /**
     * Variant without responsible persons, used for later layers, so the choice rests on active
     * document counts alone.
     */
    private LayerGroupEmployee findLessBusyEmployee(List<LayerGroupEmployee> layerGroupEmployeeList){
        return findLessBusyEmployee(layerGroupEmployeeList, null);
    }

    /**
     * The choice runs in two passes. First, responsible persons are checked in list order, and the
     * first one whose person id appears in the group wins, so a newer responsible person takes
     * priority. Otherwise each member's active document count for their position is queried, and
     * the lowest count wins, with ties going to the earlier member. Example: counts 4, 2, 2 select
     * the second member. An empty member list returns null.
     */
    private LayerGroupEmployee findLessBusyEmployee(List<LayerGroupEmployee> layerGroupEmployeeList, List<ResponsiblePerson> responsiblePersons){
        LayerGroupEmployee lessBusyEmployee = null;
        if(responsiblePersons != null){
            for(ResponsiblePerson responsiblePerson : responsiblePersons){
                for (LayerGroupEmployee layerGroupEmployee : layerGroupEmployeeList) {
                    if( responsiblePerson.getPersonId().equals(layerGroupEmployee.getPersonId()) ){
                        return layerGroupEmployee;
                    }
                }
            }
        }
        // Starting at Long.MAX_VALUE guarantees that the first member's count becomes the current
        // minimum.
        Long minDocCnt = Long.MAX_VALUE;
        for (LayerGroupEmployee layerGroupEmployee : layerGroupEmployeeList) {
            Long activeDocCnt = taskRepository.getActiveDocCntByPositionId(layerGroupEmployee.getPositionId(),DocFlowConstants.TASK_STATUS_ACTIVE_IDS,DocFlowConstants.DOC_STATUSES_ACTIVE_IDS );
            // Zero is the lowest possible count, so the search stops here and the remaining
            // members are never queried.
            if(activeDocCnt.equals(0L)){
                return layerGroupEmployee;
            }
            if(minDocCnt > activeDocCnt){
                minDocCnt = activeDocCnt;
                lessBusyEmployee = layerGroupEmployee;
            }
        }
        return lessBusyEmployee;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public MotionAssignDTO getNextMotionReceivers(Task task) {
        MotionAssignDTO motionAssignDTO = new MotionAssignDTO();
        Layer layer = layerRepository.findOne(task.getLayerId());
        MotionTemplate motionTemplate = motionTemplateRepository.findOne(layer.getMotionTemplateId());
        Util.throwOnNUll(motionTemplate, "CANT_FIND_MOTION_TEMPLATE");
        motionAssignDTO.setMotionTemplateId(motionTemplate.getId());
        motionAssignDTO.setMotionTypeId(motionTemplate.getMotionTypeId());
        motionAssignDTO.setClientId(motionTemplate.getClientId());
        motionAssignDTO.setUnitId(motionTemplate.getUnitId());
        List<LayerGroupEmployee> nextLayerEmployees = getNextLayerEmployees(layer);
        List<MotionAssignPersonDTO> motionAssignPersonList = new ArrayList<>();
        for (LayerGroupEmployee layerGroupEmployee : nextLayerEmployees) {
            addMotionAssignPerson(motionAssignPersonList,layerGroupEmployee,DocFlowConstants.TASK_TYPE_ID_SIMPLE_TASK);
        }
        motionAssignDTO.setMotionAssignPersons(motionAssignPersonList);
        return motionAssignDTO;
    }

    /**
     * Looks for the layer in the same template whose order id is one higher, returning null when
     * the current layer is the last; for example, from order 2 it asks for order 3.
     */
    public Layer getNextLayer(Layer layer){
       return layerRepository.getFirstLayerByMotionTemplateIdAndOrderId(layer.getMotionTemplateId(), layer.getOrderId().intValue() + 1);
    }

    /**
     * Unlike the first layer, every group here contributes exactly one member chosen by workload,
     * with no send-to-all expansion and no responsible-person preference.
     */
    public List<LayerGroupEmployee> getNextLayerEmployees(Layer layer){

        Layer nextLayer = getNextLayer(layer);
        Util.throwOnNUll(nextLayer, "CANT_FIND_NEXT_LAYER");
        Long nextLayerId = nextLayer.getId();

        List<LayerGroupEmployee> nextLayerEmployees = new ArrayList<>();
        List<LayerGroup> layerGroupList = layerGroupRepository.findAllByLayerId(nextLayerId);
        for (LayerGroup layerGroup : layerGroupList) {
            List<LayerGroupEmployee> layerGroupEmployeeList = layerEmployeeRepository.findAllByLayerGroupIdAndLayerId(layerGroup.getId(), nextLayerId);
            nextLayerEmployees.add(findLessBusyEmployee(layerGroupEmployeeList));
        }
        return nextLayerEmployees;
    }

    /**
     * True only when the task belongs to a layer, the performer passes the HR check against the
     * task's receiver staff unit, and a following layer exists.
     */
    public Boolean canSendNextLayer(Task task, ActionPerformer actionPerformer){

        if(task.getLayerId() == null){
            return false;
        }

        Layer layer = layerRepository.findOne(task.getLayerId());
        Boolean havePermit = hrProvider.checkStaffOrgUnitId(task.getReceiverStaffUnitId(), actionPerformer);
        if(!havePermit){
            return false;
        }
        return getNextLayer(layer) == null ? false : true;
    }

    /**
     * True only for a task that is on a layer, still in the new status, and whose receiver unit
     * passes the HR check, and only when that layer is not the first. A task on layer 1 cannot be
     * decided here. The layer is loaded only after the status and permission checks have passed.
     */
    public Boolean canMakeDecision(Task currentTask, ActionPerformer actionPerformer){

        if(currentTask.getLayerId() == null){
            return false;
        }

        if(! currentTask.getStatusId().equals(DocFlowConstants.TASK_STATUS_ID_NEW) )
        {
            return false;
        }

        Boolean havePermit = hrProvider.checkStaffOrgUnitId(currentTask.getReceiverStaffUnitId(), actionPerformer);
        if(!havePermit){
            return false;
        }
        Layer currentLayer = layerRepository.findOne(currentTask.getLayerId());
        if(currentLayer.getOrderId().intValue() == 1){
            return false;
        }
        return true;
    }

}

/*
 * Manages records that mark stages as incompatible, scoped by client and unit. New and edited
 * records take their client and unit from stored data rather than from the caller: add copies them
 * from the first stage, and edit restores them from the saved record. Deletion is soft, setting
 * the active flag to inactive, and search returns only active records. getStages delegates the
 * stage lookup to the stage repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.IncompatibleStageDTO;
import ge.msda.api.docflow.dto.StageSearchDTO;
import ge.msda.api.docflow.entity.IncompatibleStage;
import ge.msda.api.docflow.entity.Stage;
import ge.msda.api.docflow.repository.IncompatibleStageRepository;
import ge.msda.api.docflow.repository.StageRepository;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IncompatibleStageService {

    /**
     * Used only by search, to build a Criteria query whose filters depend on which DTO fields are
     * set.
     */
    @Autowired
    private EntityManager entityManager;

    @Autowired
    private IncompatibleStageRepository incompatibleStageRepository;

    @Autowired
    private StageRepository stageRepository;

    //    insert
    public IncompatibleStage add(IncompatibleStage incompatibleStage) throws ResponseObject {
        // Client and unit are copied from the stage referenced as stage one. Any values the caller
        // put on the record for these two fields are replaced.
        Stage stageOne = stageRepository.findOne(incompatibleStage.getStageIdOne());
        incompatibleStage.setClientId(stageOne.getClientId());
        incompatibleStage.setUnitId(stageOne.getUnitId());
        incompatibleStageRepository.save(incompatibleStage);
        return incompatibleStage;
    }

    //    delete
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public IncompatibleStage remove(IncompatibleStageDTO incompatibleStageDTO) throws ResponseObject {
        // Soft delete: the row is kept and only its active flag changes, so search stops returning
        // it.
        IncompatibleStage incompatibleStage = incompatibleStageRepository.findOne(incompatibleStageDTO.getId());
        incompatibleStage.setIsActive(DocFlowConstants.IS_ACTIVE_IN_ACTIVE);
        incompatibleStageRepository.save(incompatibleStage);
        return incompatibleStage;
    }

//    update
    public IncompatibleStage edit(IncompatibleStageDTO incompatibleStageDTO) throws ResponseObject{

        // A missing id is reported as "invalidId" before any change is made.
        IncompatibleStage incompatibleStage=incompatibleStageRepository.findOne(incompatibleStageDTO.getId());
        if(incompatibleStage==null)
            throw ErrorService.initializeErrorResponse("invalidId");

        // The stored unit and client are written onto the DTO before the merge, so the merge
        // cannot move the record to another unit or client.
        incompatibleStageDTO.setUnitId(incompatibleStage.getUnitId());
        incompatibleStageDTO.setClientId(incompatibleStage.getClientId());

        GeneralTools.mergeObjectsFromTo(incompatibleStageDTO,incompatibleStage);
        incompatibleStageRepository.save(incompatibleStage);
        return incompatibleStage;
    }

    //    search
    public List<IncompatibleStage> search(IncompatibleStageDTO incompatibleStageDTO) throws ResponseObject {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        CriteriaQuery<IncompatibleStage> selectQuery = builder.createQuery(IncompatibleStage.class);
        Root<IncompatibleStage> selectRoot = selectQuery.from(IncompatibleStage.class);
        // The active filter is always applied. With no client or unit given, every active record
        // is returned.
        Predicate selectPredicate = builder.equal(selectRoot.get("isActive"),DocFlowConstants.IS_ACTIVE_ACTIVE);
        // Each optional filter is ANDed onto the predicate, so giving both narrows to records
        // matching both.
        if (incompatibleStageDTO.getClientId() != null) {
            Predicate clientIdPred = builder.equal(selectRoot.get("clientId"), incompatibleStageDTO.getClientId());
            selectPredicate = builder.and(selectPredicate, clientIdPred);
        }

        if (incompatibleStageDTO.getUnitId() != null) {
            Predicate unitIdPred = builder.equal(selectRoot.get("unitId"), incompatibleStageDTO.getUnitId());
            selectPredicate = builder.and(selectPredicate, unitIdPred);
        }
        selectQuery.select(selectRoot);
        selectQuery.where(selectPredicate);
        List<IncompatibleStage> resultList = entityManager.createQuery(selectQuery).getResultList();
        return resultList;
    }

    public List<Stage> getStages(StageSearchDTO stageSearchDTO) throws ResponseObject {
        // Passes client and unit through to a repository query, which decides how they are
        // matched.
        return stageRepository.getStages(stageSearchDTO.getClientId(),stageSearchDTO.getUnitId());
    }
}

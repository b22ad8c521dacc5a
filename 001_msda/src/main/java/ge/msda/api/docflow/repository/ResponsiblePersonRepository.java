/*
 * Queries ResponsiblePerson assignments by case document, document, staff unit, person, task and
 * client, mostly filtered on the integer main and isActive flags.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.ResponsiblePerson;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface ResponsiblePersonRepository extends PagingAndSortingRepository<ResponsiblePerson,Long> {
    List<ResponsiblePerson> findByCaseDocIdAndClientId(Long caseDocId,Long clientId);
    List<ResponsiblePerson> findByCaseDocIdAndClientIdAndIsActive(Long caseDocId,Long clientId, Integer isActive);
    /**
     * Spring Data splits the name at Or, so this runs caseDocId = ?1 OR (docId IN ?2 AND clientId
     * = ?3 AND isActive = ?4): the client and active filters bind only the docId branch.
     */
    List<ResponsiblePerson> findByCaseDocIdOrDocIdInAndClientIdAndIsActive(Long caseDocId, List<Long> docId,Long clientId,Integer isActive);
    ResponsiblePerson findByCaseDocIdAndMainAndIsActive(Long caseDocId,Integer main,Integer isActive);
    ResponsiblePerson findByCaseDocIdAndDocIdAndMainAndIsActive(Long caseDocId,Long docId,Integer main,Integer isActive);

    ResponsiblePerson findByDocIdAndMainAndIsActive(Long docId,Integer main,Integer isActive);
    /**
     * Same filters as findByDocIdAndMainAndIsActive with both flags fixed at 1, but returns every
     * match instead of allowing at most one.
     */
    @Query(value = "SELECT t FROM ResponsiblePerson t WHERE t.isActive = 1 AND t.main = 1 AND t.docId  = ?1")
    List<ResponsiblePerson> findMainAndActives(Long docId);

    ResponsiblePerson findByCaseDocIdAndStaffUnitIdAndPersonId(Long caseDocId, Long staffUnitId,Long personId);
    ResponsiblePerson findByCaseDocIdAndClientIdAndTaskId(Long caseDocId, Long clientId, Long taskId);
    ResponsiblePerson findByClientIdAndTaskId(Long clientId, Long taskId);
    ResponsiblePerson findByCaseDocIdAndStaffUnitIdAndClientId(Long caseDocId, Long staffUnitId, Long clientId);
    ResponsiblePerson findByDocIdAndStaffUnitIdAndClientId(Long docId, Long staffUnitId, Long clientId);
    ResponsiblePerson findByDocIdAndStaffUnitIdAndClientIdAndMain(Long docId, Long staffUnitId, Long clientId,Integer main);
    /**
     * Newest id first, so element 0 is the highest-id row.
     */
    List<ResponsiblePerson> findAllByCaseDocIdAndMainAndClientIdOrderByIdDesc(Long caseDocId,Integer main,Long clientId);

}

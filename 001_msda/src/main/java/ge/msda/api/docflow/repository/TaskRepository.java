/*
 * Queries Task rows by sender, receiver, parent, document and case, walks task hierarchies with
 * Oracle CONNECT BY, counts active documents per staff unit and draws new ids from TASKS_SEQ. The
 * native queries read the TASKS table directly into Task.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Task;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface TaskRepository extends PagingAndSortingRepository<Task,Long>, JpaSpecificationExecutor {


    /**
     * clientId filters all four person and staff unit conditions.
     */
    @Query(value = "SELECT t from Task t where (t.senderPersonId = ?1 or t.receiverPersonId = ?2 or t.senderStaffUnitId = ?3 or t.receiverStaffUnitId = ?4) and t.clientId = ?5")
    List<Task> findBySenderPersonIdOrReceiverPersonIdOrSenderStaffUnitIdOrReceiverStaffUnitIdAndClientId(Long senderPersonId, Long receiverPersonId, Long senderStaffUnitId, Long receiverStaffUnitId, Long clientId);
    /**
     * clientId applies to both receiverPersonId and the staff unit term.
     */
    @Query(value = "SELECT t from Task t where (t.receiverPersonId = ?1 or t.receiverStaffUnitId = ?2) and t.clientId = ?3")
    List<Task> findByReceiverPersonIdOrReceiverStaffUnitIdAndClientId(Long receiverPersonId, Long receiverStaffUnitId, Long clientId);
    /**
     * clientId applies to both senderPersonId and the staff unit term.
     */
    @Query(value = "SELECT t from Task t where (t.senderPersonId = ?1 or t.senderStaffUnitId = ?2) and t.clientId = ?3")
    List<Task> findBySenderPersonIdOrSenderStaffUnitIdAndClientId(Long senderPersonId,Long senderStaffUnitId,Long clientId);
    List<Task> findByCaseDocIdAndClientId(Long caseDocId, Long clientId);
    List<Task> findByDocIdAndClientId(Long docId, Long clientId);

    /**
     * Joins DocumentBase to Task on docId; the third list is compared with documentStatusId, and
     * only documents with isActive 1 are counted.
     */
    @Query(value = "SELECT count(d) FROM DocumentBase d, Task t WHERE  d.id = t.docId and d.isActive = 1 and t.receiverStaffUnitId =?1  and t.statusId in (?2) and d.documentStatusId in (?3)")
    Long getActiveDocCntByPositionId(Long staffUnitId, List<Integer> taskStatusIds, List<Integer> documentTypeId);

    List<Task> findByDraftDocIdAndTypeId(Long draftDocId, Integer typeId);
    /**
     * Reads as (draftDocId = ?1 AND typeId IN ?2) OR (docId = ?3 AND typeId IN ?4), so each type
     * list scopes only its own branch.
     */
    List<Task> findByDraftDocIdAndTypeIdInOrDocIdAndTypeIdIn(Long draftDocId,List<Integer> typeIds, Long docId,List<Integer> typesId);
    /**
     * The first argument is matched against ID as the root of the tree; Oracle applies the WHERE
     * filters after building the hierarchy, so a descendant of a filtered-out task can still be
     * returned.
     */
    @Query(value="SELECT * from TASKS where STATUS_ID in(?2) and TYPE_ID in (?3) and ACTIVE_CONSECUTIVE_VERSION = ?4 connect by prior ID = PARENT_ID START WITH ID = ?1",nativeQuery = true)
    List<Task> findTaskMotions(Long drafDocId, List<Integer> statusId, List<Integer> typeId, Integer activeConsecutiveVersion);

    /**
     * Overload without the ACTIVE_CONSECUTIVE_VERSION filter, chosen by argument count.
     */
    @Query(value="SELECT * from TASKS where STATUS_ID in(?2) and TYPE_ID in (?3) connect by prior ID = PARENT_ID START WITH ID = ?1",nativeQuery = true)
    List<Task> findTaskMotions(Long drafDocId, List<Integer> statusId, List<Integer> typeId);

    List<Task> findByParentIdAndDraftDocId(Long parentId, Long draftDocId);

    /**
     * Single result, so two matching children raise an exception.
     */
    @Query(value = "SELECT t from Task t where t.parentId = ?1 and t.statusId = ?2 and t.typeId in (?3)")
    Task findByParentIdAndStatusIdAndTypeId(Long parentId, Integer statusId, List<Integer> typeId);

    List<Task> findByParentId(Long parentId);
    List<Task> findTaskByDocIdAndCaseDocIdAndTypeIdAndClientId(Long docId, Long caseDocId, Integer typeId, Long clientId);
    List<Task> findByCaseDocIdAndClientIdAndStatusId(Long caseDocId, Long clientId, Integer statusId);

    /**
     * Returns a fresh TASKS_SEQ value; each call advances the sequence.
     */
    @Query(value = "select TASKS_SEQ.nextval from dual", nativeQuery = true)
    Long findNextId();

    List<Task> findByDocIdInAndTypeId(List<Long> sentDocumentIds, Integer typeId);
    /**
     * Single-result form of findByDocIdAndTypeIdOrderByIdDesc, which instead returns all matches
     * newest first.
     */
    @Query(value = "SELECT t from Task t where t.docId = ?1 and t.typeId = ?2")
    Task getByDocIdAndTypeId(Long documentId, Integer typeId);
    List<Task> findByDocIdAndTypeIdOrderByIdDesc(Long documentId, Integer typeId);
    List<Task> findByReceiverStaffUnitIdAndDocIdOrderByIdDesc(Long receiverStaffUnitId, Long documentId);

    List<Task> findAllByDocIdAndCaseDocId(Long documentId, Long caseDocumentId);
    List<Task> findAllByDocIdOrderByCreatedAtAsc(Long documentId);

    /**
     * caseId is matched against docId; a task with a null statusId fails the != 12 test and is
     * excluded.
     */
    @Query(value = "SELECT t from Task t where t.statusId != 12 and t.docId = ?1 and t.typeId = 1")
    Task getCaseActiveZeroTask(Long caseId);

    List<Task> findAllByDocId(Long docId);
    /**
     * A null taskId makes the != comparison unknown, so no rows are returned.
     */
    @Query(value = "SELECT t from Task t where t.docId =?1  and t.id != ?2")
    List<Task> findAllByDocIdNotEqualsTaskId(Long docId, Long taskId);

    /**
     * Direct children of the parent whose status is in the given list.
     */
    List<Task> findByParentIdAndStatusIdIn(Long parentId, List<Integer> statusIds);

}

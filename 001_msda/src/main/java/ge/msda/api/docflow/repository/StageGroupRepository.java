/*
 * Reads StageGroup rows by mask or group id and draws new group ids from a database sequence.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.StageGroup;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface StageGroupRepository extends PagingAndSortingRepository<StageGroup, Long> {

    List<StageGroup> findAllByStageMask(String stageMask);

    List<StageGroup> findAllByStageGroupId(Long stageGroupId);

    /**
     * Each call advances the Oracle sequence, so values that go unused leave gaps.
     */
    @Query(value = "select STAGE_GROUP_ID_SEQ.nextval from dual", nativeQuery = true)
    Long findNextStageGroupId();
}

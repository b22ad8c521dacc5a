/*
 * Returns every TaskChangeLog entry recorded for one task id, unpaged and in no set order.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.TaskChangeLog;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface TaskChangeLogRepository extends PagingAndSortingRepository<TaskChangeLog,Long> {
    List<TaskChangeLog> findByTaskId(Long taskId);
}

/*
 * Stores TaskProcessLog rows, draws process ids from a sequence and reads logs back by process or
 * task.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.TaskProcessLog;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface TaskProcessLogRepository extends PagingAndSortingRepository<TaskProcessLog,Long> {


    /**
     * Every call consumes a sequence value, even if no row ends up using it.
     */
    @Query(value = "select TASK_PROCESS_LOG_PROCESS_SEQ.nextval from dual", nativeQuery = true)
    Long findNextProcessId();

    List<TaskProcessLog> findByProcessId(Long processId);

    List<TaskProcessLog> findByTaskId(Long taskId);
}

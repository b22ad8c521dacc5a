/*
 * Pages through the task change log view for one task.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.TaskChangeLogView;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface TaskChangeLogViewRepository extends PagingAndSortingRepository<TaskChangeLogView,Long> {

    /**
     * Sort and page size come from the Pageable; a count query also runs to fill the Page totals.
     */
    Page<TaskChangeLogView> findByTaskId(Long taskId, Pageable pageable);
}

/*
 * Provides only inherited CRUD, paging and sorting for TaskStatus rows.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.TaskStatus;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface TaskStatusRepository extends PagingAndSortingRepository<TaskStatus,Long> {


}

/*
 * Provides only inherited CRUD, paging and sorting for TaskType rows.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.TaskType;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface TaskTypeRepository extends PagingAndSortingRepository<TaskType,Long> {



}

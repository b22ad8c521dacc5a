/*
 * Stores DepartmentActForm rows and finds the single form row for one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DepartmentActForm;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DepartmentActFormRepository extends PagingAndSortingRepository<DepartmentActForm, Long> {

    DepartmentActForm findOneByDocId (Long docId);

}

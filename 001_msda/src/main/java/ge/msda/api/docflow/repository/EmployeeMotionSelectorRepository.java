/*
 * Spring Data repository that returns a document's active EmployeeMotionSelector rows with their
 * person already loaded.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.selectors.EmployeeMotionSelector;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface EmployeeMotionSelectorRepository extends PagingAndSortingRepository<EmployeeMotionSelector, Long> {

	/**
	 * Left join fetch loads person in the same select. A selector with no person still comes back
	 * with that field null, and reading person later needs no further query.
	 */
	@Query(" select t from EmployeeMotionSelector t  left join fetch t.person  where t.isActive = 1 and t.documentId=?1")
	List<EmployeeMotionSelector> getEmployeeMotionSelectors(Long documentId);
	
}

/*
 * Exposes only inherited CRUD, paging and sorting for CommissionSelector.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.selectors.CommissionSelector;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface CommissionSelectorRepository extends PagingAndSortingRepository<CommissionSelector, Long> {


}

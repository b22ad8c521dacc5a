/*
 * Lists the employees linked to a commission.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.selectors.CommissionEmployeeSelector;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface CommissionEmployeeSelectorRepository extends PagingAndSortingRepository<CommissionEmployeeSelector, Long> {


    /**
     * Status is matched exactly as the caller passes it.
     */
    List<CommissionEmployeeSelector> findAllByCommissionIdAndStatus(Long commissionId, Integer status);


}

/*
 * Reads the calculator values of a document's class from a database view.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.VDocClassCalculatorValue;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface VDocClassCalculatorValueRepository extends PagingAndSortingRepository<VDocClassCalculatorValue, Long> {
    /**
     * Only rows with isActive equal to 1 are returned, in no set order.
     */
    @Query("select t from VDocClassCalculatorValue t where t.isActive = 1 and t.documentId = ?1")
    List<VDocClassCalculatorValue> getDocClassCalculatorValues(Long documentId);
}

/*
 * Stores DocClassCalculatorValue rows and lists the active ones for one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocClassCalculatorValue;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocClassCalculatorValueRepository extends PagingAndSortingRepository<DocClassCalculatorValue, Long> {


    /**
     * The explicit query replaces derivation from the method name, so rows whose isActive is not 1
     * are left out.
     */
    @Query("SELECT t from DocClassCalculatorValue t WHERE t.isActive = 1 and t.documentId =?1")
    List<DocClassCalculatorValue> findByDocumentId(Long documentID);

}

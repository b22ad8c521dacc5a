/*
 * Offers only inherited CRUD, paging and sorting for ClassCalculatorFieldClass.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.ClassCalculatorFieldClass;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ClassCalculatorFieldClassRepository extends PagingAndSortingRepository<ClassCalculatorFieldClass, Long> {

}

/*
 * Provides only inherited CRUD, paging and sorting for ClassDocType.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.ClassDocType;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ClassDocTypeRepository extends PagingAndSortingRepository<ClassDocType, Long> {

}

/*
 * Gives inherited Spring Data CRUD, paging and sorting over DocumentFormType rows keyed by Long.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentFormType;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentFormTypeRepository extends PagingAndSortingRepository<DocumentFormType, Long> {
}

/*
 * Gives inherited Spring Data CRUD, paging and sorting over DocumentResultType rows keyed by Long.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentResultType;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentResultTypeRepository extends PagingAndSortingRepository<DocumentResultType, Long> {
}

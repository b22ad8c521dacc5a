/*
 * Gives inherited Spring Data CRUD, paging and sorting over DocumentNoPrefix rows keyed by Long.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentNoPrefix;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentNoPrefixRepository extends PagingAndSortingRepository<DocumentNoPrefix, Long> {
}

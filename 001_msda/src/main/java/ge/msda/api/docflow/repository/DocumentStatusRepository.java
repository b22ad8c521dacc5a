/*
 * Gives inherited Spring Data CRUD, paging and sorting over DocumentStatus rows keyed by Long.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentStatus;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentStatusRepository extends PagingAndSortingRepository<DocumentStatus, Long> {


}

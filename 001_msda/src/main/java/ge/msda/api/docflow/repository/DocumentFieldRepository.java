/*
 * Gives inherited Spring Data CRUD, paging and sorting over DocumentField rows keyed by Long.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentField;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentFieldRepository extends PagingAndSortingRepository<DocumentField, Long> {

}

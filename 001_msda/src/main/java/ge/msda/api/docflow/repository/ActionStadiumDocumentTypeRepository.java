/*
 * Gives CRUD, paging and sorting access to DocumentType entities with Long ids, and adds no
 * queries of its own.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentType;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ActionStadiumDocumentTypeRepository extends PagingAndSortingRepository<DocumentType, Long> {

}

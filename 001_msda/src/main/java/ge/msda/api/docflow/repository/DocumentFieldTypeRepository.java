/*
 * Gives inherited Spring Data CRUD, paging and sorting over DocumentFieldType rows keyed by Long.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.dto.DocumentFieldType;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentFieldTypeRepository extends PagingAndSortingRepository<DocumentFieldType, Long>
{

}

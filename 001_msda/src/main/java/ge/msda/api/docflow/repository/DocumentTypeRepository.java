/*
 * Exposes DocumentType rows for CRUD, paging, sorting and filtering through caller-built JPA
 * Specifications.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentType;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface   DocumentTypeRepository
        extends PagingAndSortingRepository<DocumentType, Long>, JpaSpecificationExecutor{

}

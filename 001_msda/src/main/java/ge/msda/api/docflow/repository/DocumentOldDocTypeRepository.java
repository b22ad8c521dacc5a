/*
 * Stores DocumentOldDocType rows and lists the active ones for one document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentOldDocType;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentOldDocTypeRepository extends PagingAndSortingRepository<DocumentOldDocType, Long> {


    /**
     * Rows with isActive other than 1 are left out, and no order is set.
     */
    @Query("select d from DocumentOldDocType d where d.documentId = ?1 and d.isActive = 1")
    List<DocumentOldDocType> getDocumentOldDocTypes(Long documentId);


}

/*
 * Stores DocFieldAllowedMime link rows and resolves them to the FileMimeType entities allowed for
 * one document field.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocFieldAllowedMime;
import ge.msda.api.docflow.entity.FileMimeType;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocFieldAllowedMimeRepository extends PagingAndSortingRepository<DocFieldAllowedMime, Long> {


    /**
     * Joins the two entities on the mime type id and returns mime types rather than link rows.
     * With no DISTINCT, a type that is linked twice comes back twice.
     */
    @Query("select t from FileMimeType t, DocFieldAllowedMime d  where t.id = d.fileMimeTypeId  and d.documentFieldId = ?1")
    List<FileMimeType> findBydocFieldId(Long id);

}

/*
 * Reads attached files of a document as lightweight MotionAttachedFile projections.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AttachedFile;
import ge.msda.api.docflow.entity.pojos.MotionAttachedFile;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface AttachedFileRepository extends PagingAndSortingRepository<AttachedFile, Long> {

    /**
     * The constructor expression builds MotionAttachedFile objects directly from four columns
     * instead of loading entities. Inactive files and files with a null motionId are left out.
     */
    @Query("select new ge.msda.api.docflow.entity.pojos.MotionAttachedFile(t.motionId,t.fileName,t.attachedFileId,t.fileTypeId)" +
            "  from AttachedFile t where t.documentId=?1 and t.isActive=1 and t.motionId is not null")
    List<MotionAttachedFile> getMotionsAttachedFiles(Long documentId);

}

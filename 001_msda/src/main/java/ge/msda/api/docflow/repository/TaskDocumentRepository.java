/*
 * Reads TaskDocumentView rows by document id, while JpaSpecificationExecutor adds filtered queries
 * built from Specification objects.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.TaskDocumentView;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface TaskDocumentRepository extends PagingAndSortingRepository<TaskDocumentView,Long>, JpaSpecificationExecutor {

    List<TaskDocumentView> findAllByDocId(Long docId);

}

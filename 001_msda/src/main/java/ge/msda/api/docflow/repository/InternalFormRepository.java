/*
 * Spring Data repository for InternalForm rows, adding a derived lookup of every row with a given
 * docId, active or not.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.InternalForm;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface InternalFormRepository extends PagingAndSortingRepository<InternalForm, Long> {

	List<InternalForm> findByDocId(Long docId);

}

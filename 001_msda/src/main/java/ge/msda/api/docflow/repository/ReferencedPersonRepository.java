/*
 * Spring Data repository listing a document's active ReferencedPerson rows.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.ReferencedPerson;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface ReferencedPersonRepository extends PagingAndSortingRepository<ReferencedPerson, Long> {

	/**
	 * The docId argument is compared with documentId, and inactive rows are left out.
	 */
	@Query("select t from ReferencedPerson t where t.documentId=?1 and t.isActive=1")
	List<ReferencedPerson> getDocumentReferenecedPersons(Long docId);
}

/*
 * Spring Data repository for DocumentValueList rows that also draws group ids from an Oracle
 * sequence, so a caller can take an id first, tag a group of rows with it, and later list that
 * group's active rows for a document.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentValueList;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DocumentValueListRepository extends PagingAndSortingRepository<DocumentValueList, Long> {

	/**
	 * Each call advances the sequence, so no two calls return the same value, and a value taken
	 * but never used is skipped.
	 */
	@Query(value = "SELECT DOCUMENT_VALUE_LIST_GROUP_SEQ.nextval FROM DUAL", nativeQuery = true)
	Long findGroupNextVal();

	/**
	 * Only active rows are returned, and both ids must match; a null argument matches no row,
	 * since JPQL equality with null is never true.
	 */
	@Query("SELECT t FROM DocumentValueList t where t.isActive =1 and t.groupId = ?1 and t.documentId = ?2")
	List<DocumentValueList> findByGroupIdAndDocumentId(Long groupId, Long documentId);
}

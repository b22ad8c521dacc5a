/*
 * Reads a document's current DocumentValue rows: every query keeps only rows with isActive = 1 and
 * isLast = 1. Besides the plain lookup by document, one query narrows to values that have no
 * DocumentValueStatus row for the same field and fieldset pair. Another narrows to values whose
 * field is flagged printable for that fieldset in FieldsetField. All three take only the document
 * id and return lists, empty when nothing matches.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentValue;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentValueRepository extends PagingAndSortingRepository<DocumentValue, Long> {

	@Query("SELECT t from DocumentValue t where t.isActive=1 and t.isLast = 1 and t.documentId = ?1 ")
	List<DocumentValue> findByDocumentId(Long documentId);

	/**
	 * Values of the document with no status row for the same field and fieldset pair; only
	 * latest-version values are considered.
	 */
	@Query("SELECT t from DocumentValue t where t.documentId=?1 and t.isActive = 1 and t.isLast = 1 and "
			+ "(t.documentFieldId,t.fieldsetId) not in  (SELECT distinct dvs.documentFieldId,dvs.fieldsetId from DocumentValueStatus dvs where "
			+ "dvs.documentId=?1 and t.isLast = 1)")
	List<DocumentValue> findAllUnchackedValues(Long documentId);

	
	/**
	 * Theta join on fieldset id and field id with FieldsetField rows where isPrintable = 1. A
	 * value appears once per matching FieldsetField row, so two such rows for the same pair would
	 * list it twice.
	 */
	@Query("SELECT t from DocumentValue t, FieldsetField f where "
			+ " t.isActive = 1 and t.isLast = 1 and f.fieldsetId = t.fieldsetId and t.documentFieldId = f.fieldId and f.isPrintable = 1 and t.documentId = ?1")
	List<DocumentValue> findPrintableValues(Long documentId);
}

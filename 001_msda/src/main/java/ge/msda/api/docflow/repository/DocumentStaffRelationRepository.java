/*
 * Stores DocumentStaffRelation rows that link documents to staff units and persons within a
 * client, and supports Specification queries.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentStaffRelation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentStaffRelationRepository extends PagingAndSortingRepository<DocumentStaffRelation, Long>, JpaSpecificationExecutor {

    /**
     * Returns null when no row matches; several matching rows raise an exception.
     */
    DocumentStaffRelation findByDocIdAndStaffUnitIdAndPersonIdAndClientId(Long docId, Long staffUnitId, Long personId, Long clientId);

    List<DocumentStaffRelation> findByStaffUnitIdAndClientId(Long staffUnitId, Long clientId);

    /**
     * Lists the relations of one person in one staff unit for a client.
     */
    List<DocumentStaffRelation> findByStaffUnitIdAndPersonIdAndClientId(Long staffUnitId, Long PersonUnitId, Long clientId);

    List<DocumentStaffRelation> findAllByDocId(Long docId);

}

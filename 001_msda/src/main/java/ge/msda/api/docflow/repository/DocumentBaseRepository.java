/*
 * Gives access to DocumentBase rows. It offers client-scoped lookups, paged and Specification
 * queries, case and project lookups, a status-only bulk update, and the next value of a database
 * sequence for new ids. Most finders take a clientId so that results stay within one client. The
 * bulk update runs outside the persistence context.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DocumentBaseRepository extends PagingAndSortingRepository<DocumentBase, Long>, JpaSpecificationExecutor {

    /**
     * Unlike the other paged finders here, this one takes the Pageable as its first argument.
     */
    Page<DocumentBase> findByClientId(Pageable pageable, Long clientId);

    /**
     * Document numbers are resolved per client; the method returns null when the client has no
     * such number.
     */
    DocumentBase findOneByDocumentNoAndClientId(String documentNo, Long clientId);

    /**
     * Documents of one type within one client.
     */
    @Query("select d from DocumentBase d where d.documentTypeId = :documentTypeId and d.clientId = :clientId")
    Page<DocumentBase> findByDocumentTypeId(Pageable pageable, @Param("documentTypeId") Long documentTypeId, @Param("clientId") Long clientId);

    DocumentBase findOneByIdAndClientId(Long id, Long clientId);

    /**
     * Each call advances the sequence. Values taken by work that later rolls back are not given
     * back. The select from dual is Oracle syntax.
     */
    @Query(value = "select DOCUMENT_BASE_SEQ.nextval from dual", nativeQuery = true)
    Long findNextId();

    /**
     * Bulk JPQL update: it skips the persistence context, so DocumentBase objects already loaded
     * keep their old status until they are reloaded. The void return drops the count of updated
     * rows.
     */
    @Modifying
    @Query("update DocumentBase d set d.documentStatusId = ?1 where d.id = ?2")
    void updateDocumentBaseStatusId(Integer status, Long id);

    List<DocumentBase> findByCaseIdAndClientId(Long caseId, Long clientId);

    /**
     * Drops documents whose status equals the third argument. For example, passing 3 leaves out
     * documents with status 3 in that case and type.
     */
    List<DocumentBase> findByCaseIdAndDocumentTypeIdAndDocumentStatusIdIsNot(Long caseId, Long documentTypeId, Integer isDeleted);

    List<DocumentBase> findAllByClientId(Long clientId);

    List<DocumentBase> findAllByIsActive(Integer isActive);

    /**
     * Returns only documents with no unit, for the given active flag and client.
     */
    List<DocumentBase> findAllByIsActiveAndClientIdAndUnitIdIsNull(Integer isActive, Long clientId);

    List<DocumentBase> findByProjectGroupId(Long projectGroupId);
}

/*
 * Stores DocumentSendInfo rows. It finds them by register, document, id list or status, offers
 * paged scans for rows still missing a post update date or a cached receiver name, and supports
 * Specification queries.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentSendInfo;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentSendInfoRepository extends PagingAndSortingRepository<DocumentSendInfo, Long> , JpaSpecificationExecutor {


    List<DocumentSendInfo> findByRegisterIdAndClientId(Long id,Long clientId);

    /**
     * Returns only rows of the given client whose id is in ids.
     */
    List<DocumentSendInfo> findByClientIdAndIdIn(Long clientId , List<Long> ids);

    DocumentSendInfo findByClientIdAndId(Long clientId ,Long id);

    List<DocumentSendInfo> findByDocIdAndClientId(Long docId, Long clientId);

    List<DocumentSendInfo> findByDocIdAndStatusId(Long docId, Integer StatusId);

    /**
     * Returns rows whose status is neither 0 nor 1; for example, statuses 0, 1, 2 and 3 yield the
     * 2 and 3 rows. Rows with a null status also drop out, because SQL comparisons with null are
     * not true.
     */
    @Query("SELECT t from DocumentSendInfo t where t.statusId != 0 and t.statusId != 1 and t.docId = ?1")
    List<DocumentSendInfo> findAllNonActiveAndCancelledDocs(Long docId);


    Page<DocumentSendInfo> findByStatusIdAndSendingTypeId(Integer statusId , Integer sendingTypeId, Pageable pageable);

      /**
       * Pages through rows never stamped with postUpdaterDate for one status and sending type.
       */
      Page<DocumentSendInfo> findByStatusIdAndSendingTypeIdAndPostUpdaterDateIsNull(Integer statusId , Integer sendingTypeId, Pageable pageable);

      /**
       * Pages through one client's rows whose cachedReceiverName has not been filled.
       */
      Page<DocumentSendInfo> findByClientIdAndCachedReceiverNameIsNull(Long clientId,Pageable pageable);
}

/*
 * Reads DocumentSendInfoView rows for one document and client, and supports Specification
 * filtering and paging.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.DocumentSendInfoView;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentSendInfoViewRepository extends PagingAndSortingRepository<DocumentSendInfoView, Long>, JpaSpecificationExecutor
{
    List<DocumentSendInfoView> findByDocIdAndClientId(Long docId, Long clientId);
}

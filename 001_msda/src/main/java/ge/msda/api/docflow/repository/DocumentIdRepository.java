/*
 * Reads DocumentNo counter rows by prefix, either with no client or with one client, each with an
 * optimistic read lock.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentNo;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DocumentIdRepository extends PagingAndSortingRepository<DocumentNo, Long> {

    /**
     * Matches only rows whose clientId is null, which keeps shared counters apart from client
     * ones.
     */
    @Lock(LockModeType.READ)
    DocumentNo findByIdFirstPartAndClientIdIsNull(String idFirstPart);

    /**
     * READ is JPA's optimistic read lock, which is checked against the row's version when the
     * transaction ends.
     */
    @Lock(LockModeType.READ)
    DocumentNo findByIdFirstPartAndClientId(String idFirstPart, Long clientId);

}

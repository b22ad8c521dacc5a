/*
 * Reads DepartmentActNo counter rows by prefix, client and org unit, with an optimistic read lock.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DepartmentActNo;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DepartmentActNoRepository extends PagingAndSortingRepository<DepartmentActNo, Long> {

    /**
     * LockModeType.READ asks JPA for an optimistic read lock on the matched row, which is checked
     * against its version when the transaction ends.
     */
    @Lock(LockModeType.READ)
    DepartmentActNo findByIdFirstPartAndClientIdAndOrgUnitId(String idFirstPart, Long clientId, Long orgId);

}

/*
 * Tracks SignatureStaff assignments valid over a fromDate to toDate window, finding those active
 * on a given date and closing a window by setting its end date.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.SignatureStaff;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SignatureStaffRepository extends PagingAndSortingRepository<SignatureStaff, Long> {

    /**
     * Both bounds are inclusive, so a window whose toDate equals operationDate still matches;
     * overlapping windows for one staff make this single-result query throw.
     */
    @Query(value = "select s from #{#entityName} s where s.fromDate <= :operationDate and :operationDate <= s.toDate and s.staffId = :staffId and s.clientId = :clientId and s.organizationId = :organizationId")
    SignatureStaff getActiveSignatureStaff(@Param("operationDate") Date operationDate, @Param("staffId") Long staffId, @Param("organizationId") Long organizationId, @Param("clientId") Long clientId);

    /**
     * Bulk JPQL update that needs a surrounding transaction and bypasses the persistence context,
     * so already loaded SignatureStaff objects keep their old toDate.
     */
    @Modifying
    @Query("update SignatureStaff s set s.toDate = ?1 where s.id = ?2")
    void closeOldSignatureStaff(Date toDate, Long id);

    /**
     * Same inclusive date window as above, but returns every staff row of the organization instead
     * of one.
     */
    @Query(value = "select s from #{#entityName} s where s.fromDate <= :operationDate and :operationDate <= s.toDate and s.organizationId = :organizationId and s.clientId = :clientId")
    List<SignatureStaff> getActiveStaffsOfOrganization(@Param("operationDate") Date operationDate, @Param("organizationId") Long organizationId, @Param("clientId") Long clientId);

}

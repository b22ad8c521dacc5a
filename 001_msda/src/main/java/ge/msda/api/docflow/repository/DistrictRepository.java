/*
 * Reads District rows that belong to a client, filtered by active flag, either by id or page by
 * page within a unit.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.District;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DistrictRepository extends PagingAndSortingRepository<District, Long> {
    /**
     * Returns the district only when id, active flag and client all match; otherwise it returns
     * null.
     */
    District findOneByIdAndIsActiveAndClientId(Long id, Integer isActive, Long clientId);

    /**
     * Containing matches someName anywhere in the name. For example, "ou" matches both "South" and
     * "Mouth".
     */
    Page<District> findByUnitIdAndIsActiveAndClientIdAndNameContaining(Long unitId, Integer isActive, Long clientId, String someName,  Pageable pageable);

    Page<District> findByUnitIdAndIsActiveAndClientId(Long unitId, Integer isActive, Long clientId,  Pageable pageable);
}

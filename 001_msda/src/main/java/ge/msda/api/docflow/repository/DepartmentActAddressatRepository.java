/*
 * Stores DepartmentActAddressat rows and lists all addressee rows linked to one document id.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DepartmentActAddressat;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DepartmentActAddressatRepository extends PagingAndSortingRepository<DepartmentActAddressat, Long> {

    List<DepartmentActAddressat> findAllByDocId(Long id);
}

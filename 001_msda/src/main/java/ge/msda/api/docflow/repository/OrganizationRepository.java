/*
 * Spring Data repository for Organization rows, searched by exact code or exact name.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Organization;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface OrganizationRepository extends PagingAndSortingRepository<Organization, Long> {

	/**
	 * This is derived equality, not a partial match. It returns a list because several rows may
	 * share a code or name.
	 */
	List<Organization> findByOrganizationCode(String organizationCode);
	List<Organization> findByOrganizationName(String organizationName);
}

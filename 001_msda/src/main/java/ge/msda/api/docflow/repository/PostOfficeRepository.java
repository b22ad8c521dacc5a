/*
 * Inherited CRUD, paging and sorting for PostOffice rows keyed by Long, with no queries of its
 * own.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.PostOffice;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface PostOfficeRepository extends PagingAndSortingRepository<PostOffice, Long> {
	
}

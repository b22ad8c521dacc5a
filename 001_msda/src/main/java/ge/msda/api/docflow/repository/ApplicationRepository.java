/*
 * Exposes only inherited CRUD, paging and sorting for Application entities.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Application;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface ApplicationRepository extends PagingAndSortingRepository<Application, Long> {

}

/*
 * Spring Data repository over PostRegisterView rows, read through inherited lookups and
 * Specification criteria queries with paging.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.views.PostRegisterView;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface PostRegisterViewRepository extends PagingAndSortingRepository<PostRegisterView, Long>, JpaSpecificationExecutor {

}

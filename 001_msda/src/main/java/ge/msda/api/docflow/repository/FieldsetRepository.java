/*
 * Inherited CRUD, paging and sorting for Fieldset rows keyed by Long, with no queries of its own.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.document.Fieldset;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface FieldsetRepository extends PagingAndSortingRepository<Fieldset, Long> {

}

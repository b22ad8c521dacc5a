/*
 * Offers only inherited CRUD, paging and sorting for StaticHolidays rows.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.StaticHolidays;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface StaticHolidaysRepository extends PagingAndSortingRepository<StaticHolidays,Long> {


}

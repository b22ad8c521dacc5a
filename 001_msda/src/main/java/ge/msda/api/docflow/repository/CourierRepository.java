/*
 * Lists the couriers of a client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Courier;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface CourierRepository extends PagingAndSortingRepository<Courier, Long> {


    /**
     * Filters by clientId and the exact status value given.
     */
    List<Courier> findByClientIdAndStatus(Long clientId, Integer status);

}

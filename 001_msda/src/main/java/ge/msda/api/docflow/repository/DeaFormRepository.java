/*
 * Stores DeaForm rows by Long id and finds the single form for a given document and client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DeaForm;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface DeaFormRepository extends PagingAndSortingRepository<DeaForm, Long> {

    DeaForm findByDocIdAndClientId(Long docId,Long clientId);
}

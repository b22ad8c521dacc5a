/*
 * Loads the AppConfiguration row for a client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.AppConfiguration;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AppConfigurationRepository extends PagingAndSortingRepository<AppConfiguration, Long> {
    /**
     * Matches both clientId and the isClient flag. It yields null when no row fits and throws when
     * several do.
     */
    AppConfiguration findByClientIdAndIsClient(Long clientId, Integer isClient);
}

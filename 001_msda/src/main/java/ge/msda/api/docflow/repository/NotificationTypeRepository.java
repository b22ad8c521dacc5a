/*
 * Spring Data repository for NotificationType rows, fetching one by id only while it is active.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.NotificationType;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface NotificationTypeRepository extends PagingAndSortingRepository<NotificationType, Long> {

	/**
	 * Unlike the inherited lookup by key, this also returns null for a row that exists but is
	 * inactive.
	 */
	@Query("SELECT t from NotificationType t WHERE t.isActive = 1 AND t.id = ?1")
	NotificationType getById(Long id);

}

/*
 * Spring Data repository for MessageTemplate rows, listing those of a given client, unit and type.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.MessageTemplate;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface MessageTemplateRepository extends PagingAndSortingRepository<MessageTemplate, Long> {
	
	/**
	 * Derived equality on all three ids, with no isActive filter.
	 */
	List<MessageTemplate> findByClientIdAndUnitIdAndTypeId(Long clientId, Long unitId, Long typeId);
	
}

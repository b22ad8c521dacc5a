/*
 * Spring Data repository for Language rows, listing those flagged active.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Language;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface LanguageRepository extends PagingAndSortingRepository<Language, Long> {
	
	/**
	 * There are no parameters and no order by, so list order is whatever the database returns.
	 */
	@Query("SELECT t FROM Language t WHERE t.isActive = 1")
	List<Language> getLanguages();
	
}

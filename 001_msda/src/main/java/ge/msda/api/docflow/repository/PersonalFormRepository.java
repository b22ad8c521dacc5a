/*
 * Spring Data repository for PersonalForm rows, adding a derived lookup of every row with a given
 * docId.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.PersonalForm;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface PersonalFormRepository extends PagingAndSortingRepository<PersonalForm, Long> {
	
	List<PersonalForm> findByDocId(Long docId);
}

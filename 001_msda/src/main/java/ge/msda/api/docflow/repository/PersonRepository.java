/*
 * Spring Data repository for Person rows, found by prId, by a list of ids, or by substring match
 * on first name, last name or both.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Person;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface PersonRepository extends PagingAndSortingRepository<Person, Long> {

	List<Person> findByPrId(Long prId);
	List<Person> findByIdIn(List<Long> personIds);
	
	/**
	 * Containing binds the argument as a LIKE pattern wrapped in wildcards, so an argument of an
	 * matches any first name with an inside it.
	 */
	List<Person> findByFirstNameContaining(String firstName);
	List<Person> findByLastNameContaining(String lastName);
	/**
	 * Both substrings must occur, each in its own field.
	 */
	List<Person> findByFirstNameContainingAndLastNameContaining(String firstName, String lastName);
}

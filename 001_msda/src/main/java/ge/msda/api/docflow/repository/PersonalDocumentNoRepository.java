/*
 * Spring Data repository for PersonalDocumentNo rows. It finds the row for a number prefix either
 * among rows with no client or for one client, each under a JPA READ lock.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.PersonalDocumentNo;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface PersonalDocumentNoRepository extends PagingAndSortingRepository<PersonalDocumentNo, Long> {
	
	/**
	 * IsNull restricts the match to rows whose clientId is null, for prefixes not tied to any
	 * client. READ is JPA's OPTIMISTIC mode, checked at commit.
	 */
	@Lock(LockModeType.READ)	
	PersonalDocumentNo findByIdFirstPartAndClientIdIsNull(String idFirstPart);
	
	/**
	 * Same prefix lookup limited to one client; returns null when none matches, and throws if
	 * several match.
	 */
	@Lock(LockModeType.READ)	
	PersonalDocumentNo findByIdFirstPartAndClientId(String idFirstPart, Long clientId);
}

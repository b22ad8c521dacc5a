/*
 * Spring Data repository that looks up a RegisterNo per client by its first-part value.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.RegisterNo;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface RegisterNoRepository extends PagingAndSortingRepository<RegisterNo,Long> {

    /**
     * READ lock mode, which JPA treats as OPTIMISTIC, so the entity's version is checked at
     * commit.
     */
    @Lock(LockModeType.READ)
    RegisterNo findByIdFirstPartAndClientId(String firstPart,Long clientId);


}

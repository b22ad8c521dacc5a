/*
 * Finds or creates the DocumentNo counter row for a prefix under a database write lock, inside the
 * caller's transaction or a new one. The returned entity stays managed, so changes the caller
 * makes to it are written at commit. Until then the transaction keeps holding the row lock.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DocumentNo;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional(propagation = Propagation.REQUIRED)
public class DocumentIdRepository2 {

    @PersistenceContext
    private EntityManager em;

    private static Object mutex = new Object();

    /**
     * synchronized lets only one call run at a time on this instance within one JVM; the row lock
     * covers other processes.
     */
    public synchronized DocumentNo findByIdFirstPart(String idFirstPart) throws Exception{

        String select = "select t from DocumentNo t where t.idFirstPart = :idFirstPart";

        Query query = em.createQuery(select);
        query.setParameter("idFirstPart", idFirstPart);
        // PESSIMISTIC_WRITE holds the matched rows locked until the transaction ends, so a second
        // caller waits instead of reading the same counter.
        query.setLockMode(LockModeType.PESSIMISTIC_WRITE);

        List<DocumentNo> list = query.getResultList();
        DocumentNo dns = null;
        // If several rows match, only the first is used.
        if(!list.isEmpty()){
            dns = list.get(0);
        } else {
            dns = new DocumentNo();
            dns.setIdFirstPart(idFirstPart);
            dns.setIdSecondPart(1L);
            em.persist(dns);
        }

        // READ is JPA's optimistic read lock on the returned entity.
        em.lock(dns, LockModeType.READ);

        return dns;
    }
}

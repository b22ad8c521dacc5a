/*
 * Resolves which categories a user may access within a client.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.CategoryAccess;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CategoryAccessRepository extends PagingAndSortingRepository<CategoryAccess, Long> {
    /**
     * Projects only categoryId from active access rows, so a category granted by several rows
     * appears once per row.
     */
    @Query("SELECT t.categoryId FROM CategoryAccess t " +
            "WHERE t.isActive = 1 " +
            "AND t.clientId = ?1 " +
            "AND t.userId  = ?2")
    List<Long> getCategoryIdsByClientIdAndUserId(Long clientId, Long userId);

}

/*
 * Selects active category selectors for the docflow, chancellery and inner-document screens. Most
 * queries are scoped by client and unit, each flag column picks one screen, and categoryParentId
 * walks the tree one level down.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.selectors.CategorySelector;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CategorySelectorRepository extends PagingAndSortingRepository<CategorySelector, Long> {

    /**
     * Excludes rows marked forSpecialOrgs, so only the general docflow categories for the client
     * and unit are returned.
     */
    @Query("SELECT t FROM CategorySelector t where t.isActive = 1 AND t.isDocflow = 1 AND t.clientId =?1 and t.unitId = ?2 AND t.forSpecialOrgs = 0")
    List<CategorySelector> getDocflowCategories(Long clientId, Long unitId);

    /**
     * Returns direct chancellery children of the given parent, scoped by client and unit.
     */
    @Query("SELECT t FROM CategorySelector t where t.isActive = 1 AND t.isChancellery = 1 AND t.clientId =?1 and t.unitId = ?2 and  t.categoryParentId = ?3")
    List<CategorySelector> getChancelleryCategories(Long clientId, Long unitId, Long categoryParentId);

    /**
     * Like the chancellery query, but uses the isInner flag and also requires categoryTarget to
     * match.
     */
    @Query("SELECT t FROM CategorySelector t where t.isActive = 1 AND t.isInner = 1 AND t.clientId =?1 and t.unitId = ?2 and  t.categoryParentId = ?3 and t.categoryTarget = ?4")
    List<CategorySelector> getInnerCategories(Long clientId, Long unitId, Long categoryParentId, Integer categoryTarget);

    /**
     * The id list binds to the IN clause as ?1, followed by client and unit.
     */
    @Query("SELECT t FROM CategorySelector t where t.isActive = 1 AND t.categoryId in (?1) and t.clientId =?2 and t.unitId = ?3")
    List<CategorySelector> getCategoriesByCategoryIds(List<Long> categoryIds, Long clientId, Long unitId);

    /**
     * Matches on categoryId itself, not categoryParentId, and returns one active chancellery
     * selector or null.
     */
    @Query("SELECT t FROM CategorySelector t where t.isActive = 1 AND t.isChancellery = 1  and  t.categoryId = ?1")
    CategorySelector getChancelleryCategoryByParentId(Long categoryId);

    /**
     * Not scoped by client or unit, so it returns children under the parent from every client.
     */
    @Query("SELECT t FROM CategorySelector t where t.isActive = 1 AND t.isChancellery = 1  and  t.categoryParentId = ?1")
    List<CategorySelector> getAllChildrenChancelleryCategories(Long categoryParentId);
}

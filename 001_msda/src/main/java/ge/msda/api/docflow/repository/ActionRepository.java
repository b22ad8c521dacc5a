/*
 * Queries Action rows through JPQL keyed by client, unit, action type and parent. Top-level
 * actions carry parentActionId 0, and sub-actions carry any other value. Several queries reach
 * actions through category groups, document types and related-category selectors rather than
 * through the Action table alone. Positional parameters bind by their ?n index, not by the order
 * of the method arguments.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Action;

import java.util.List;
import java.util.Set;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface ActionRepository extends PagingAndSortingRepository<Action, Long> {
    /**
     * Returns active top-level actions of one type for a client and unit, with ?1 bound to
     * clientId, ?2 to unitId and ?3 to actionTypeId.
     */
    @Query("FROM Action t WHERE t.actionTypeId = ?3 AND t.clientId =?1 AND t.unitId = ?2 AND t.isActive = 1 AND t.parentActionId = 0")
    List<Action> getActionsByType(Long clientId, Long unitId, Integer actionTypeId);

    /**
     * Complements getActionsByType by returning only active actions that have a non-zero parent.
     */
    @Query("FROM Action WHERE parentActionId != 0  AND clientId =?1 AND unitId = ?2 AND actionTypeId = ?3 AND isActive=1")
    List<Action> getSubActionsByType(Long clientId, Long unitId, Integer actionTypeId);

    /**
     * The subquery keeps actions linked to the category through a group whose document type has at
     * least one FormField row. The outer query then narrows by type, and the Set holds each action
     * once.
     */
    @Query(" select fa from Action fa where fa.actionId in (" +
            "  select distinct(a.actionId) from Action a,DocumentType dt,CategoryGroup cg,FormField f" +
            "  where dt.categoryGroupId = cg.categoryGroupId" +
            "  and a.actionId = cg.actionId" +
            "  and f.documentTypeId = dt.id" +
            "  and cg.categoryId =?1)" +
            "  and fa.actionTypeId =?2"
    )
    Set<Action> getCategoryProperActionsByActionTypeId(Long categoryId, Integer actionTypeId);

    /**
     * Works like the previous query, but also requires the linking document type to have the given
     * building status, and returns a List.
     */
    @Query(" select fa from Action fa where fa.actionId in (" +
            "  select distinct(a.actionId) from Action a,DocumentType dt,CategoryGroup cg,FormField f" +
            "  where dt.categoryGroupId = cg.categoryGroupId" +
            "  and dt.buildingStatusId =?3" +
            " and a.actionId = cg.actionId" +
            "  and f.documentTypeId = dt.id" +
            "  and cg.categoryId =?1)" +
            "  and fa.actionTypeId =?2"
    )
    List<Action> getCategoryProperActionsByActionTypeIdAndBuildingStatusId(Long categoryId, Integer actionTypeId, Long buildingStatusId);

    /**
     * Not scoped by client or unit, so only the parent id and type limit the result.
     */
    @Query("FROM Action t WHERE t.actionTypeId = ?1  AND t.parentActionId =?2 AND t.isActive = 1")
    List<Action> getActionsByTypeAndParentId(Integer actionTypeId, Long parentActionId);

    /**
     * Reads actions through RelatedCategorySelector and requires the selector, its action and its
     * related group all to be active, with the group matching destinationId.
     */
    @Query("SELECT t.action FROM RelatedCategorySelector t WHERE t.categoryId = ?1 AND t.isActive = 1  and t.action.isActive =1 and t.relatedCategoryGroup.destinationId = ?2 and t.relatedCategoryGroup.isActive = 1")
    List<Action> getRelatedCategoryActionsByCategoryId(Long categoryId, Integer destinationId);

    /**
     * Adds one filter to the previous query by pinning the related category group id (?2), while
     * destinationId moves to ?3.
     */
    @Query("SELECT t.action FROM RelatedCategorySelector t WHERE t.relatedCategoryGroup.id =?2 and t.categoryId = ?1 AND t.isActive = 1  and t.action.isActive =1 and t.relatedCategoryGroup.destinationId = ?3 and t.relatedCategoryGroup.isActive = 1")
    List<Action> getRelatedCategoryActionsByCategoryIdAndRelatedCategoryGroupId(Long categoryId, Long relatedCategoryGroupId, Integer destinationId);
}

/*
 * Maps a set of (category, action) pairs to one shared group id. It reuses a stored group when the
 * same set was saved before, and otherwise it writes one row per pair under a new id. The lookup
 * key is a text mask built from the pairs sorted by category id, so the same pairs given in a
 * different order produce the same mask. The single-pair overload wraps its argument in a list and
 * delegates.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.repository.CategoryGroupRepository;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service of category group
 */
@Service
public class CategoryGroupService {

    @Autowired
    private CategoryGroupRepository categoryGroupRepository;

    @Transactional
    public Long getCategoryGroupId(List<ActionCategoryDTO> categoryActionIds) {
        LocalDate nowDate = LocalDate.now();
        // The caller's list is sorted in place. The sort is stable, so pairs with equal category
        // ids keep their given order, and that order affects the mask.
        Collections.sort(categoryActionIds, Comparator.comparing(ActionCategoryDTO::getCategoryId));
        String categoryMask = "";
        for (ActionCategoryDTO ids : categoryActionIds) {
            Long actionId = ids.getActionId();
            Long categoryId = ids.getCategoryId();
            // Each pair contributes "categoryId:actionId,", with the action left empty when it is
            // null. For example, (3, 10) and (1, null) sort to give the mask "1:,3:10,".
            categoryMask += categoryId.toString() + ":";
            if(actionId != null){
                categoryMask += actionId.toString() + ",";
            } else{
                categoryMask += ",";
            }
        }
        // Only active groups are matched, and the id of the first matching row is returned.
        List<CategoryGroup> categoryGroups = categoryGroupRepository.findByCategoryMaskAndIsActive(categoryMask, 1);
        if (categoryGroups != null && categoryGroups.size() != 0) {
            return categoryGroups.get(0).getCategoryGroupId();
        }

        // The new id is fetched once so that every row saved below shares it.
        Long groupId = categoryGroupRepository.findNextId();

        List<CategoryGroup> categoryGroupsToSave = new ArrayList<>();
        for (ActionCategoryDTO ids : categoryActionIds) {
            CategoryGroup categoryGroup = new CategoryGroup();
            categoryGroup.setCategoryId(ids.getCategoryId());
            categoryGroup.setActionId(ids.getActionId());
            categoryGroup.setCategoryMask(categoryMask);
            // The insert date is midnight of the current day in the system default zone, not the
            // current time.
            categoryGroup.setInsertDate(Date.from(nowDate.atStartOfDay(ZoneId.systemDefault()).toInstant()));
            categoryGroup.setIsActive(1);
            categoryGroup.setCategoryGroupId(groupId);
            categoryGroupsToSave.add(categoryGroup);
        }
        categoryGroupRepository.save(categoryGroupsToSave);
        return groupId;
    }

    public Long getCategoryGroupId(ActionCategoryDTO actionCategoryDTO) {
        // A mutable ArrayList is used because the list overload sorts its argument in place.
        List<ActionCategoryDTO> list = new ArrayList<>();
        list.add(actionCategoryDTO);
        return getCategoryGroupId(list);
    }

    /**
     * Returns every row stored under the group id, one per pair, without filtering on isActive.
     */
    public List<CategoryGroup> getByCategoryGroupId(Long categoryGroupId) {
        List<CategoryGroup> categoryGroups = categoryGroupRepository.findByCategoryGroupId(categoryGroupId);
        return categoryGroups;
    }
}

/*
 * Assembles category lists for docflow, chancellery and inner screens. getCategories picks one
 * repository query according to which DTO flag is set, adds the categories granted through
 * category access records for docflow, and then adds related-category entries and active attached
 * files to each result. Two recursive walks climb parent links, where a parent id of 0 marks a
 * root. One walk collects Category entities in root-first order. The other gathers chancellery
 * categories level by level, together with their siblings.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CategoryDTO;
import ge.msda.api.docflow.dto.RelatedCategoryDTO;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.selectors.CategorySelector;
import ge.msda.api.docflow.entity.selectors.RelatedCategorySelector;
import ge.msda.api.docflow.repository.CategoryAccessRepository;
import ge.msda.api.docflow.repository.CategoryRepository;
import ge.msda.api.docflow.repository.CategorySelectorRepository;
import ge.msda.api.docflow.repository.RelatedCategorySelectorRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Category service
 */
@Service
public class CategoryService {

    @Autowired
    private CategoryRepository categoryRepository;

    @Autowired
    private CategorySelectorRepository categorySelectorRepository;

    @Autowired
    private CategoryAccessRepository categoryAccessRepository;

    @Autowired
    private RelatedCategorySelectorRepository relatedCategorySelectorRepository;

    @Autowired
    private CategoryFileService categoryFileService;

    /**
     * Get categories by category ids
     * 
     * @param categoryIds
     * @return
     */
    public List<Category> getByCategoryId(List<Long> categoryIds) {
        return categoryRepository.findByCategoryIdIn(categoryIds);
    }

    /**
     * Get category by id
     * 
     * @param categoryId
     * @return
     */
    public CategorySelector findById(Long categoryId) {
        return categorySelectorRepository.findOne(categoryId);
    }

    /**
     * Get categories
     * 
     * @param categoryDTO
     * @param actionPerformer
     * @return
     * @throws ResponseObject
     */
    public List<CategorySelector> getCategories(CategoryDTO categoryDTO, ActionPerformer actionPerformer)
            throws ResponseObject {

        // Only whether a flag is non-null matters, so a value of 0 still selects its branch. When
        // several flags are set, docflow wins over chancellery, and chancellery wins over inner.
        Integer isDocflow = categoryDTO.getIsDocflow();
        Integer isChancellery = categoryDTO.getIsChancellery();
        Integer isInner = categoryDTO.getIsInner();
        List<CategorySelector> categoryList = null;

        if (isDocflow != null) {
            categoryList = categorySelectorRepository.getDocflowCategories(categoryDTO.getClientId(),
                    categoryDTO.getUnitId());

            List<CategorySelector> specialCategories = null;

            // Granted categories are looked up only when the performer carries both a client id
            // and a user id.
            if (actionPerformer != null && actionPerformer.getClientId() != null && actionPerformer.getUserId() != null) {
                specialCategories = getSpecialCategoriesByCategoryAccessList(actionPerformer, categoryDTO.getClientId(),
                        categoryDTO.getUnitId());
            }

            if (specialCategories != null && !specialCategories.isEmpty()) {
                // Granted categories are appended to the unit query's list without any duplicate
                // check, so a category returned by both queries appears twice.
                categoryList.addAll(specialCategories);
            }

        } else if (isChancellery != null) {
            categoryList = categorySelectorRepository.getChancelleryCategories(categoryDTO.getClientId(),
                    categoryDTO.getUnitId(), categoryDTO.getCategoryParentId());
        } else if (isInner != null) {
            categoryList = categorySelectorRepository.getInnerCategories(categoryDTO.getClientId(),
                    categoryDTO.getUnitId(), categoryDTO.getCategoryParentId(), categoryDTO.getCategoryTarget());
        }

        // Related categories are filtered by the destination id, while the attached files are
        // loaded for each category regardless of it.
        addRelatedCategoryIdsToCategory(categoryList, categoryDTO.getDestinationId());
        addCategoryFilesToCategory(categoryList, categoryDTO.getDestinationId());
        return categoryList;
    }

    /**
     * Find and add related category ids to category list
     * 
     * @param categorySelectorList
     * @param destinationId
     */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public void addRelatedCategoryIdsToCategory(List<CategorySelector> categorySelectorList, Integer destinationId) {

        for (CategorySelector categorySelector : categorySelectorList) {

            // Only leaf categories get a related list: the case id must be present, childrenCnt
            // must be 0, and the case must be simple or simple-with-action. For example, a simple
            // category with childrenCnt 2 is skipped and keeps whatever related list it already
            // had.
            if (categorySelector.getCaseId() == null || !categorySelector.getChildrenCnt().equals(0L)
                    || (!categorySelector.getCaseId().equals(DocFlowConstants.CASE_ID_SIMPLE)
                            && !categorySelector.getCaseId().equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION))) {
                continue;
            }

            List<RelatedCategorySelector> relatedCategorySelectors = relatedCategorySelectorRepository
                    .findAllByCategoryIdAndDestinationId(categorySelector.getCategoryId(), destinationId);

            List<RelatedCategoryDTO> relatedCategoryDTOList = new ArrayList<>();

            for (RelatedCategorySelector relatedCategory : relatedCategorySelectors) {
                RelatedCategoryDTO relatedCategoryDTO = new RelatedCategoryDTO();
                // The DTO id is the id of the related category group, not the id of the selector
                // row.
                relatedCategoryDTO.setId(relatedCategory.getRelatedCategoryGroup().getId());
                relatedCategoryDTO.setCategoryId(relatedCategory.getCategoryId());
                // A related category may have no action, in which case actionId stays null.
                relatedCategoryDTO.setActionId(relatedCategory.getAction() == null ? null : relatedCategory.getAction().getActionId());
                relatedCategoryDTOList.add(relatedCategoryDTO);
            }
            categorySelector.setRelatedCategoryList(relatedCategoryDTOList);
        }
    }

    /**
     * Find category files and add them to category (special service for this method)
     * 
     * @param categorySelectorList
     * @param destinationId
     */
    public void addCategoryFilesToCategory(List<CategorySelector> categorySelectorList, Integer destinationId) {

        // TODO add destinationId
        for (CategorySelector categorySelector : categorySelectorList) {
            // Each category issues its own repository query for its files.
            categorySelector.setCategoryFiles(categoryFileService.findAll(categorySelector.getCategoryId()));
        }
    }

    public List<CategorySelector> getSpecialCategoriesByCategoryAccessList(ActionPerformer actionPerformer,
            Long clientId, Long unitId) throws ResponseObject {

        List<CategorySelector> categoryList = null;

        // These are the category ids granted to the performer's client and user. The category
        // query then restricts them to the requested client and unit.
        List<Long> categoryAccessList = categoryAccessRepository
                .getCategoryIdsByClientIdAndUserId(actionPerformer.getClientId(), actionPerformer.getUserId());

        if (categoryAccessList != null && !categoryAccessList.isEmpty()) {
            categoryList = categorySelectorRepository.getCategoriesByCategoryIds(categoryAccessList, clientId, unitId);
        }

        // When there are no grants, this returns null rather than an empty list, and getCategories
        // checks for both.
        return categoryList;
    }

    /**
     * Add category recursive to upper level
     * 
     * @param categoryId
     * @param resultCategoryList
     */
    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public void addCategoryRecursiveToRootCategory(Long categoryId, List<Category> resultCategoryList) {

        // The method recurses up to the root before adding anything, so the list ends up root
        // first with the given category last. For example, 7 with parent 4, whose parent is 0,
        // yields [4, 7].
        Category category = categoryRepository.findOne(categoryId);
        Long categoryParentId = category.getCategoryParentId();

        if (categoryParentId.equals(0L)) {
            resultCategoryList.add(category);
            return;
        }

        addCategoryRecursiveToRootCategory(category.getCategoryParentId(), resultCategoryList);

        resultCategoryList.add(category);
    }

    public List<CategorySelector> getChancelleryCategoriesFromCategoryToRoot(Long categoryId) throws ResponseObject {

        List<CategorySelector> resultCategories = new ArrayList<>();

        CategorySelector lastCategorySelector = categorySelectorRepository.findOne(categoryId);

        // A root category is returned on its own, and this early return skips both enrichment
        // steps.
        if (lastCategorySelector.getCategoryParentId().equals(0L)) {
            resultCategories.add(lastCategorySelector);
            return resultCategories;
        }

        // These are the chancellery children of the category's parent, which is the level the
        // category sits on.
        List<CategorySelector> siblingCategories = categorySelectorRepository
                .getAllChildrenChancelleryCategories(lastCategorySelector.getCategoryParentId());

        resultCategories.addAll(siblingCategories);

        // Higher levels are appended after this one, so the result runs from the starting level
        // upward. The whole collected list is enriched only after the walk ends.
        setChancelleryCategoryByParentId(lastCategorySelector.getCategoryParentId(), resultCategories);

        addRelatedCategoryIdsToCategory(resultCategories, DocFlowConstants.DESTINATION_ID_CHANCELLERY);

        addCategoryFilesToCategory(resultCategories, DocFlowConstants.DESTINATION_ID_CHANCELLERY);

        return resultCategories;
    }

    @Transactional(rollbackFor = { Exception.class, ResponseObject.class })
    public void setChancelleryCategoryByParentId(Long parentId, List<CategorySelector> resultCategories)
            throws ResponseObject {

        // A parent id of 0 means the previous level was already a root, so the walk stops.
        if (parentId.equals(0L)) {
            return;
        }

        CategorySelector category = categorySelectorRepository.getChancelleryCategoryByParentId(parentId);

        // When the looked-up category's own parent is 0, that category is added alone and the walk
        // ends. Otherwise all chancellery children of its parent are added and the walk repeats
        // one level higher.
        if (category.getCategoryParentId().equals(0L)) {
            resultCategories.add(category);
            return;
        }

        List<CategorySelector> siblingCategories = categorySelectorRepository
                .getAllChildrenChancelleryCategories(category.getCategoryParentId());

        resultCategories.addAll(siblingCategories);

        setChancelleryCategoryByParentId(category.getCategoryParentId(), resultCategories);
    }
}

/*
 * Plain mutable pair with no logic or validation; both fields stay null until their setters are
 * called, so consumers must tolerate a result that lacks either part.
 */
package ge.msda.api.docflow;

import ge.msda.api.docflow.entity.AppConfiguration;
import ge.msda.api.docflow.entity.selectors.CategorySelector;

/**
 * Category Search Result DTO
 * Contains Category selector and App configuration for specific category
 */
public class CategorySearchResultDTO {

    /**
     * Set independently of appConfiguration; nothing links the two except this holder.
     */
    private CategorySelector categorySelector;
    private AppConfiguration appConfiguration;

    public CategorySelector getCategorySelector() {
        return categorySelector;
    }

    public void setCategorySelector(CategorySelector categorySelector) {
        this.categorySelector = categorySelector;
    }

    public AppConfiguration getAppConfiguration() {
        return appConfiguration;
    }

    public void setAppConfiguration(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }
}

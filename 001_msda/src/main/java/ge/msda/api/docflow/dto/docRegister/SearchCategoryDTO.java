/*
 * Carries category search criteria: title text, category and client ids, three Integer flags and a
 * list of translation keywords. The flags are boxed, so a flag that was never set reads null,
 * which is distinct from zero.
 */
package ge.msda.api.docflow.dto.docRegister;

import java.util.List;

/**
 * Category search by title; translationKeyworList is filled from the translation service before the query.
 */
public class SearchCategoryDTO {

    /**
     * Free text; the bean neither trims nor changes its case.
     */
    private String title;
    private Long categoryId;
    private Long clientId;
    private Integer isChancellery;
    private Integer isDocflow;
    private Integer isInner;
    /**
     * The setter keeps the list reference as passed, so a later change to that list shows up here.
     */
    private List<String> translationKeyworList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Integer getIsChancellery() {
        return isChancellery;
    }

    public void setIsChancellery(Integer isChancellery) {
        this.isChancellery = isChancellery;
    }

    public Integer getIsDocflow() {
        return isDocflow;
    }

    public void setIsDocflow(Integer isDocflow) {
        this.isDocflow = isDocflow;
    }

    public Integer getIsInner() {
        return isInner;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }

    public List<String> getTranslationKeyworList() {
        return translationKeyworList;
    }

    public void setTranslationKeyworList(List<String> translationKeyworList) {
        this.translationKeyworList = translationKeyworList;
    }
}

/*
 * One object serves both directions. caseId, unitId, categoryParentId and loadOnlyCategories are
 * inputs, and the five lists are slots for results typed Category, Action, Klass and Stage. The
 * lists start as null, so a reader cannot tell "not loaded" from "not requested" unless it checks
 * for null.
 */
package ge.msda.api.docflow.dto.search;

import ge.msda.api.docflow.entity.Action;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.Klass;
import ge.msda.api.docflow.entity.Stage;

import java.util.List;

/**
 * Request for the categories of a case under a parent category; the lists are filled in and sent back.
 */
public class CategoryContentDTO {

    /**
     * caseId is an Integer while unitId and categoryParentId are Long. A case id above
     * Integer.MAX_VALUE, which is 2147483647, cannot be held here.
     */
    private Integer caseId;
    private Long unitId;
    private Long categoryParentId;
    /**
     * A Boolean, not a boolean, so it can be null. Using it directly in an if test throws
     * NullPointerException when it was never set.
     */
    private Boolean loadOnlyCategories;
    private List<Category> categoryList;
    private List<Action> actionList;
    /**
     * actionList and subActionList share the Action type, so the two are told apart only by which
     * list holds an item.
     */
    private List<Action> subActionList;
    private List<Klass> klassList;
    private List<Stage> stageList;

    public Integer getCaseId() {
        return caseId;
    }

    public void setCaseId(Integer caseId) {
        this.caseId = caseId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(Long categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public Boolean getLoadOnlyCategories() {
        return loadOnlyCategories;
    }

    public void setLoadOnlyCategories(Boolean loadOnlyCategories) {
        this.loadOnlyCategories = loadOnlyCategories;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public List<Action> getActionList() {
        return actionList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public List<Action> getSubActionList() {
        return subActionList;
    }

    public void setSubActionList(List<Action> subActionList) {
        this.subActionList = subActionList;
    }

    public List<Klass> getKlassList() {
        return klassList;
    }

    public void setKlassList(List<Klass> klassList) {
        this.klassList = klassList;
    }

    public List<Stage> getStageList() {
        return stageList;
    }

    public void setStageList(List<Stage> stageList) {
        this.stageList = stageList;
    }
}

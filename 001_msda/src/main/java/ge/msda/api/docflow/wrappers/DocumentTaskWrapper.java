/*
 * Groups a Task, a DocumentBase and a Category list in a mutable bean. The three are filled
 * separately, and nothing here checks that they match.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

/**
 * A task with its document and the categories of the document type.
 */
public class DocumentTaskWrapper {

    private Task task;
    private DocumentBase documentBase;
    /**
     * The setter keeps the caller's list object. An unset list is null, not empty.
     */
    private List<Category> categoryList;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }
}

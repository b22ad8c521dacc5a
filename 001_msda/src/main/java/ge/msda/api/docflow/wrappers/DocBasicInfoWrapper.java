/*
 * Carries a narrower snapshot of one document than DocAllInfoWrapper, with the same field names
 * for the document, its meta, values, statuses, attachments, fieldsets, author, executor, map
 * info, prices, co-applicants, doc types and category. It has no stages, viewers, deadline
 * changes, old doc types or calculator values. Like that wrapper it is a plain mutable holder:
 * fields start null, setters store references as given and getters return them unchanged. A caller
 * filling it can set any subset of fields, so readers must handle null in each.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.AttachedFile;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentBaseMeta;
import ge.msda.api.docflow.entity.document.DocumentValueStatus;
import ge.msda.api.docflow.entity.document.MapInfo;
import ge.msda.api.docflow.entity.document.Price;
import ge.msda.api.docflow.entity.document.ReferencedPerson;
import ge.msda.api.docflow.entity.pojos.Employee;

import java.util.List;

public class DocBasicInfoWrapper {

    private DocumentBase document;

    private DocumentBaseMeta documentBaseMeta;

    private List<DocumentValue> docValues;

    private List<AttachedFile> attachedFiles;

    /**
     * Same element type as DocAllInfoWrapper's fieldsetPojos, so the list can be shared by
     * reference between the two.
     */
    private List<FieldsetPojo> fieldsetPojos;

    private Person docAuthor;

    private List<MapInfo> mapInfos;

    /**
     * Status entries are not linked to docValues by anything in this class; pairing them is the
     * reader's job.
     */
    private List<DocumentValueStatus> documentValueStatuses;

    /**
     * Long ids here, while DocAllInfoWrapper keeps the same-named list as List<Integer>, so
     * copying between the wrappers needs each element converted.
     */
    private List<Long> commissionSenderMotionIds;

    private String nomenklaturMarkup;

    /**
     * Boxed Boolean: null when never set, and unboxing it in that state throws
     * NullPointerException.
     */
    private Boolean hasDept;

    private List<Price> prices;

    private List<ReferencedPerson> coApplicants;

    private Employee executorEmployee;

    /**
     * Holds CategoryGroup entries despite the doc-types name.
     */
    private List<CategoryGroup> collectedDocTypes;
    
    private Category category;

    /**
     * All accessors pass references straight through with no copy and no null check. For example,
     * a list obtained from getPrices and then modified changes what this wrapper reports.
     */
    public Employee getExecutorEmployee() {
        return executorEmployee;
    }

    public void setExecutorEmployee(Employee executorEmployee) {
        this.executorEmployee = executorEmployee;
    }

    public DocumentBase getDocument() {
        return document;
    }

    public void setDocument(DocumentBase document) {
        this.document = document;
    }

    public DocumentBaseMeta getDocumentBaseMeta() {
        return documentBaseMeta;
    }

    public void setDocumentBaseMeta(DocumentBaseMeta documentBaseMeta) {
        this.documentBaseMeta = documentBaseMeta;
    }

    public List<DocumentValue> getDocValues() {
        return docValues;
    }

    public void setDocValues(List<DocumentValue> docValues) {
        this.docValues = docValues;
    }

    public List<AttachedFile> getAttachedFiles() {
        return attachedFiles;
    }

    public void setAttachedFiles(List<AttachedFile> attachedFiles) {
        this.attachedFiles = attachedFiles;
    }

    public List<FieldsetPojo> getFieldsetPojos() {
        return fieldsetPojos;
    }

    public void setFieldsetPojos(List<FieldsetPojo> fieldsetPojos) {
        this.fieldsetPojos = fieldsetPojos;
    }

    public Person getDocAuthor() {
        return docAuthor;
    }

    public void setDocAuthor(Person docAuthor) {
        this.docAuthor = docAuthor;
    }

    public List<MapInfo> getMapInfos() {
        return mapInfos;
    }

    public void setMapInfos(List<MapInfo> mapInfos) {
        this.mapInfos = mapInfos;
    }

    public List<DocumentValueStatus> getDocumentValueStatuses() {
        return documentValueStatuses;
    }

    public void setDocumentValueStatuses(List<DocumentValueStatus> documentValueStatuses) {
        this.documentValueStatuses = documentValueStatuses;
    }


    public List<Long> getCommissionSenderMotionIds() {
        return commissionSenderMotionIds;
    }

    public void setCommissionSenderMotionIds(List<Long> commissionSenderMotionIds) {
        this.commissionSenderMotionIds = commissionSenderMotionIds;
    }

    public String getNomenklaturMarkup() {
        return nomenklaturMarkup;
    }

    public void setNomenklaturMarkup(String nomenklaturMarkup) {
        this.nomenklaturMarkup = nomenklaturMarkup;
    }

    public Boolean getHasDept() {
        return hasDept;
    }

    public void setHasDept(Boolean hasDept) {
        this.hasDept = hasDept;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public List<ReferencedPerson> getCoApplicants() {
        return coApplicants;
    }

    public void setCoApplicants(List<ReferencedPerson> coApplicants) {
        this.coApplicants = coApplicants;
    }

    public List<CategoryGroup> getCollectedDocTypes() {
        return collectedDocTypes;
    }

    public void setCollectedDocTypes(List<CategoryGroup> collectedDocTypes) {
        this.collectedDocTypes = collectedDocTypes;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}

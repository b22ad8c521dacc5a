/*
 * Holds the task values as plain mutable properties: each setter stores the value given and each
 * getter returns it unchanged, with no checks, defaults or derived values, so every field stays
 * null until it is set.
 */
package ge.msda.api.docflow.wrappers;

import java.util.List;

/**
 * Task values given with a new document, used when its tasks are created.
 */
public class TaskHelperWrapper {

    /**
     * Prefix, suffix and name are kept as three separate strings; nothing in this class joins,
     * trims or checks them.
     */
    private String prefix;
    private String suffix;
    private String name;
    /**
     * Both staff lists are stored and returned by reference, so a caller that adds to a list taken
     * from a getter changes this wrapper's list too; either list is null, not empty, when never
     * set.
     */
    private List<StaffWrapper> tempExecutors;
    private List<StaffWrapper> visaIssuers;
    /**
     * The ids are boxed Long values, so null means the value was not given, which stays distinct
     * from an id of 0.
     */
    private Long parentTaskId;
    private Long activeDocId;
    private String fileId;
    private String note;
    private Long targetPersonId;
    private Long targetPersonUnitId;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StaffWrapper> getTempExecutors() {
        return tempExecutors;
    }

    public void setTempExecutors(List<StaffWrapper> tempExecutors) {
        this.tempExecutors = tempExecutors;
    }

    public List<StaffWrapper> getVisaIssuers() {
        return visaIssuers;
    }

    public void setVisaIssuers(List<StaffWrapper> visaIssuers) {
        this.visaIssuers = visaIssuers;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public Long getActiveDocId() {
        return activeDocId;
    }

    public void setActiveDocId(Long activeDocId) {
        this.activeDocId = activeDocId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getTargetPersonId() {
        return targetPersonId;
    }

    public void setTargetPersonId(Long targetPersonId) {
        this.targetPersonId = targetPersonId;
    }

    public Long getTargetPersonUnitId() {
        return targetPersonUnitId;
    }

    public void setTargetPersonUnitId(Long targetPersonUnitId) {
        this.targetPersonUnitId = targetPersonUnitId;
    }
}

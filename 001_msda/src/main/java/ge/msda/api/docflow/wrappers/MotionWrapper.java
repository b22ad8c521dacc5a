/*
 * Bundles the inputs for one motion: a base document, attached files, addressee employee ids and
 * their layer, a document type, a status value and a flag, a free-form parameter map and an action
 * validation wrapper. It only holds state: callers set fields and read them back, and nothing is
 * checked or derived.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.AttachedFile;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotionWrapper {

    private DocumentBase documentBase;
    private List<AttachedFile> attachedFiles;
    private List<Long> addressatEmployees;
    private Long documentTypeId;
    /**
     * This is an Integer rather than a boolean, so callers compare its numeric value. Null means
     * it was never set.
     */
    private Integer isOldTbilisi;
    /**
     * A raw Map that starts as an empty HashMap, so reading it before any set yields an empty map,
     * not null. setParameters replaces the whole map and will also store null.
     */
    private Map parameters = new HashMap();
    private Long addressatsLayerId;
    private Integer decisionDocStatusId;
    private ActionValidationWrapper actionValidationWrapper;

    public ActionValidationWrapper getActionValidationWrapper() {
        return actionValidationWrapper;
    }

    public void setActionValidationWrapper(ActionValidationWrapper actionValidationWrapper) {
        this.actionValidationWrapper = actionValidationWrapper;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<AttachedFile> getAttachedFiles() {
        return attachedFiles;
    }

    public void setAttachedFiles(List<AttachedFile> attachedFiles) {
        this.attachedFiles = attachedFiles;
    }

    public List<Long> getAddressatEmployees() {
        return addressatEmployees;
    }

    public void setAddressatEmployees(List<Long> addressatEmployees) {
        this.addressatEmployees = addressatEmployees;
    }

    public Integer getIsOldTbilisi() {
        return isOldTbilisi;
    }

    public void setIsOldTbilisi(Integer isOldTbilisi) {
        this.isOldTbilisi = isOldTbilisi;
    }

    /**
     * Returns the live map, so any entry a caller puts into it is seen by every later reader of
     * this wrapper.
     */
    public Map getParameters() {
        return parameters;
    }

    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }

    /**
     * Reads the same field as getAddressatsLayerId further down, so both names return one value.
     */
    public Long getAdressatsLayerId() {
        return addressatsLayerId;
    }

    public void setAddressatsLayerId(Long addressatsLayerId) {
        this.addressatsLayerId = addressatsLayerId;
    }

    public Integer getDecisionDocStatusId() {
        return decisionDocStatusId;
    }

    public void setDecisionDocStatusId(Integer decisionDocStatusId) {
        this.decisionDocStatusId = decisionDocStatusId;
    }

    public Long getAddressatsLayerId() {
        return addressatsLayerId;
    }
}

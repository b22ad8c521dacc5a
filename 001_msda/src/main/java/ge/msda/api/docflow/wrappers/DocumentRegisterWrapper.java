/*
 * Gathers registration inputs for one document as a mutable bean of ids, an Integer flag, a date
 * and strings. None are validated or defaulted here, so each is null until its setter runs.
 */
package ge.msda.api.docflow.wrappers;

import java.util.Date;

/**
 * Registration values of a new document.
 */
public class DocumentRegisterWrapper {

    private Long documentTypeId;
    /**
     * isSecondary is an Integer rather than a Boolean, so it can hold any int value or null, and
     * callers decide which values count as true.
     */
    private Integer isSecondary;
    private Integer incomingTypeId;
    /**
     * nowDate is supplied by the caller rather than read from the clock here, and the setter keeps
     * the given Date instance.
     */
    private Date nowDate;
    private String documentNo;
    private String signature;
    private Long caseId;
    /**
     * The form type and incoming type are Integer ids, while documentTypeId and caseId are Long,
     * so mixing them needs an explicit conversion.
     */
    private Integer documentFormTypeId;

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public Integer getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(Integer isSecondary) {
        this.isSecondary = isSecondary;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Date getNowDate() {
        return nowDate;
    }

    public void setNowDate(Date nowDate) {
        this.nowDate = nowDate;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Long getCaseId() {
        return caseId;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public Integer getDocumentFormTypeId() {
        return documentFormTypeId;
    }

    public void setDocumentFormTypeId(Integer documentFormTypeId) {
        this.documentFormTypeId = documentFormTypeId;
    }
}

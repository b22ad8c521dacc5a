/*
 * Pairs a history row's ids and open time with the full document entity that was opened, so one
 * object holds both when a document was opened and which document it was.
 */
package ge.msda.api.docflow.dto.UserDocumentHistory;

import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.Date;

/**
 * One history row of the user together with the opened document.
 */
public class AllUserDocumentDTO {

    private Long id;
    private Long userId;
    private Long clientId;
    /**
     * java.util.Date is mutable, and the getter returns the stored instance, so changes made
     * through it alter this bean.
     */
    private Date openDate;
    /**
     * Holds the entity itself, not only its id.
     */
    private DocumentBase documentBase;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }
}

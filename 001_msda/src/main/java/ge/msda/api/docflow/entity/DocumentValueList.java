/*
 * JPA entity for DOCUMENT_VALUE_LISTS. Each row carries up to three value columns (text, number
 * and file id), and toString picks one of them so that list items have a single text form. isLast
 * and isActive are Integer flags rather than booleans, insertDate is a full timestamp, and the id
 * comes from a sequence with allocationSize 1.
 */
package ge.msda.api.docflow.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One item of a multiple-value field; the items of one value share a groupId.
 */
@Entity
@Table(name = "DOCUMENT_VALUE_LISTS")
public class DocumentValueList {

    @Id
    @SequenceGenerator(name = "DOCUMENT_VALUE_LISTS_SEQ_GEN", sequenceName = "DOCUMENT_VALUE_LISTS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_VALUE_LISTS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOCUMENT_ID")
    private Long documentId;

    /**
     * Rows are grouped only by this raw value. The entity has no collection mapping, so gathering
     * one value's items takes a query on groupId.
     */
    @Column(name = "GROUP_ID")
    private Long groupId;

    @Column(name = "STRING_VALUE")
    private String stringValue;

    /**
     * A Double, so a whole number such as 5 prints as "5.0" through toString.
     */
    @Column(name = "NUMBER_VALUE")
    private Double numberValue;

    @Column(name = "FILE_ID")
    private String fileId;

    /**
     * Integer flag column. The entity gives its values no meaning and the wrapper can be null, so
     * callers compare the stored number themselves.
     */
    @Column(name = "IS_LAST")
    private Integer isLast;

    @Column(name = "IS_ACTIVE")
    private Integer isActive;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INSERT_DATE")
    private Date insertDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public Double getNumberValue() {
        return numberValue;
    }

    public void setNumberValue(Double numberValue) {
        this.numberValue = numberValue;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getIsLast() {
        return isLast;
    }

    public void setIsLast(Integer isLast) {
        this.isLast = isLast;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    /**
     * The first value that is set, in the order string, number, file id; "" when none is set.
     */
    @Override
    public String toString() {
        // The checks run in order: a row with stringValue "A" and numberValue 2.0 returns "A", and
        // the number is never shown.
        if (stringValue != null) {
            return stringValue;
        } else if (numberValue != null) {
            // Uses Double.toString, so 1234.5 gives "1234.5" but ten million gives "1.0E7".
            return numberValue.toString();
        } else if (fileId != null) {
            return fileId;
        }
        // Returning an empty string instead of null lets callers concatenate or print the result
        // without a null check.
        return "";
    }
}

/*
 * JPA entity for one row of DOCUMENT_VALUES. It links a document id and a document field id to a
 * value held in one of several typed columns: number, short string, CLOB text, timestamp or file
 * id. toString reads those columns in a fixed priority and returns the first one that is set. When
 * none is set, it falls back to a transient list of DocumentValueList items that is never
 * persisted. Dates are exposed twice: raw through getDateValue, and as month/day/year text through
 * getDateValueStr, which derives that text from dateValue on every call.
 */
package ge.msda.api.docflow.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "DOCUMENT_VALUES")
public class DocumentValue {

  @Id
  @SequenceGenerator(name = "DOCUMENT_VALUES_SEQ_GEN", sequenceName = "DOCUMENT_VALUES_SEQ", allocationSize=1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_VALUES_SEQ_GEN")
  private Long id;

  @Column(name = "DOCUMENT_ID")
  private Long documentId;

  @Column(name = "DOCUMENT_FIELD_ID")
  private Long documentFieldId;

  /**
   * columnDefinition only affects schema generation; FLOAT(18,5) asks for 18 digits with 5 after
   * the point, while the Java side holds a Double.
   */
  @Column(name = "NUMBER_VALUE", columnDefinition="FLOAT(18,5)")
  private Double numberValue;

  @Column(name = "STRING_VALUE")
  private String stringValue;

  @Lob
  @Column(name = "CLOB_VALUE")
  private String clobValue;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "DATE_VALUE")
  private java.util.Date dateValue;

  @Column(name = "FILE_ID")
  private String fileId;
  
  /**
   * Not persisted, and getDateValueStr never reads it; a value passed to setDateValueStr is stored
   * here but not returned.
   */
  @Transient
  private String dateValueStr;

  @Column(name = "FIELDSET_ID")
  private Long fieldsetId;

  @Column(name = "IS_LAST")
  private Integer isLast;

  @Column(name = "INSERT_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  private java.util.Date insertDate;

  @Column(name = "IS_ACTIVE")
  private Integer isActive;
  
  @Column(name = "DOCUMENT_VALUE_TYPE")
  private Integer documentValueType;
  
  /**
   * Declared public, so it can be read or set directly as well as through getPersonId and
   * setPersonId.
   */
  @Column(name = "PERSON_ID")
  public Integer personId;
  

  @Column(name = "QUANTITY", columnDefinition="FLOAT(18,5)")
  private Double quantity;
  
  
  @Column(name = "VISIBILITY")
  private Integer visibility;
  
  
  @Column(name = "DOCUMENT_VALUE_LISTS_GROUP_ID")
  private Long documentValueListGroupId;
  
  /**
   * Transient, so callers fill it rather than the provider; documentValueListGroupId is the
   * persisted column holding the group id.
   */
  @Transient
  private List<DocumentValueList> docValueList;
  
  
  
  
  
  
  public List<DocumentValueList> getDocValueList() {
	return docValueList;
}

public void setDocValueList(List<DocumentValueList> docValueList) {
	this.docValueList = docValueList;
}

public Long getDocumentValueListGroupId() {
	return documentValueListGroupId;
}

public void setDocumentValueListGroupId(Long documentValueListGroupId) {
	this.documentValueListGroupId = documentValueListGroupId;
}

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

  public Double getNumberValue() {
    return numberValue;
  }

  public void setNumberValue(Double numberValue) {
    this.numberValue = numberValue;
  }

  public String getStringValue() {
    return stringValue;
  }

  public void setStringValue(String stringValue) {
    this.stringValue = stringValue;
  }

  public String getClobValue() {
    return clobValue;
  }

  public void setClobValue(String clobValue) {
    this.clobValue = clobValue;
  }

  public java.util.Date getDateValue() {
    return dateValue;
  }

  public void setDateValue(java.util.Date dateValue) {
    this.dateValue = dateValue;
  }

  public Integer getIsLast() {
    return isLast;
  }

  public void setIsLast(Integer isLast) {
    this.isLast = isLast;
  }

  public java.util.Date getInsertDate() {
    return insertDate;
  }

  public void setInsertDate(java.util.Date insertDate) {
    this.insertDate = insertDate;
  }

  public Integer getIsActive() {
    return isActive;
  }

  public void setIsActive(Integer isActive) {
    this.isActive = isActive;
  }

  public Long getDocumentFieldId() {
    return documentFieldId;
  }

  public void setDocumentFieldId(Long documentFieldId) {
    this.documentFieldId = documentFieldId;
  }

  public Long getFieldsetId() {
    return fieldsetId;
  }

  public void setFieldsetId(Long fieldsetId) {
    this.fieldsetId = fieldsetId;
  }

  @Override
  public String toString() {

    // Priority is stringValue, clobValue, numberValue, dateValue, fileId, then the list, and only
    // the first non-null one is used. For example, stringValue "abc" with numberValue 5.0 gives
    // "abc", and numberValue 5.0 alone gives "5.0"; an empty or null list leaves the empty string.
    String retVal = "";

    if(stringValue != null) {
      retVal = stringValue;

    } else if(clobValue != null) {
      retVal = clobValue;

    } else if(numberValue != null) {
      retVal = numberValue.toString();

    } else if(dateValue != null) {
      // Uses Date.toString, the JVM default format, not the MM/dd/yyyy form that getDateValueStr
      // returns.
      retVal = dateValue.toString();

    } else if(fileId != null) {
      retVal = fileId;

    }else if(docValueList != null && !docValueList.isEmpty()) {

    	// Each item is followed by the ":LIST:" marker, the last one included, so items a and b
    	// give "a:LIST:b:LIST:".
    	for(DocumentValueList documentListValue: docValueList) {
    		
    		retVal = retVal + documentListValue.toString() + ":LIST:";
    	}

      }
    

    return retVal;
  
  }

  public Integer getDocumentValueType() {
    return documentValueType;
  }

  public void setDocumentValueType(Integer documentValueType) {
    this.documentValueType = documentValueType;
  }

  public String getDateValueStr() {
	  // A null date yields the empty string rather than null.
	  if(dateValue == null)
		  return "";
	  
	  // A new formatter per call, since SimpleDateFormat keeps mutable state; output is a
	  // two-digit month and day and a four-digit year in the JVM default time zone.
	  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy"); 
	  
	  return sdf.format(dateValue);
  }

  public void setDateValueStr(String dateValueStr) {
  	this.dateValueStr = dateValueStr;
  }

public Integer getPersonId() {
	return personId;
}

public void setPersonId(Integer personId) {
	this.personId = personId;
}

public Double getQuantity() {
	return quantity;
}

public void setQuantity(Double quantity) {
	this.quantity = quantity;
}

public Integer getVisibility() {
	return visibility;
}

public void setVisibility(Integer visibility) {
	this.visibility = visibility;
}

public String getFileId() {
	return fileId;
}

public void setFileId(String fileId) {
	this.fileId = fileId;
}

  
}

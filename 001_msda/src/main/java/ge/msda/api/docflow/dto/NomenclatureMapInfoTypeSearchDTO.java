/*
 * A mutable holder that pairs a nested DocumentTypeContentDTO with two ids, each with a plain
 * getter and setter.
 */
package ge.msda.api.docflow.dto;

public class NomenclatureMapInfoTypeSearchDTO {

  /**
   * Returns the nested object itself, not a copy, so changes made through it alter this object's
   * content; it reads null until set.
   */
  public DocumentTypeContentDTO getDocumentTypeContent() {
    return documentTypeContent;
  }

  public void setDocumentTypeContent(DocumentTypeContentDTO documentTypeContent) {
    this.documentTypeContent = documentTypeContent;
  }

  public Long getDocumentTypeId() {
    return documentTypeId;
  }

  public void setDocumentTypeId(Long documentTypeId) {
    this.documentTypeId = documentTypeId;
  }

  public Integer getIncomingTypeId() {
    return incomingTypeId;
  }

  public void setIncomingTypeId(Integer incomingTypeId) {
    this.incomingTypeId = incomingTypeId;
  }

  /** The Document type content. */
  private DocumentTypeContentDTO documentTypeContent;

  /** The Document type id. */
  private Long documentTypeId;

  /**
   * Integer, unlike the Long document type id. The two ids are independent, and nothing checks
   * them against the nested content.
   */
  private Integer incomingTypeId;
}

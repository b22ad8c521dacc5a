/*
 * Carries what a client submits for an online registration document: type content, field values,
 * map infos with owners, calculator values and value statuses. It also carries identifiers for the
 * price, incoming type, unit, client, status, person and the document itself. Related records
 * travel as numeric ids rather than loaded entities, and the bean neither looks them up nor checks
 * that they exist. All fields start null.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.DocumentValueDTO;
import ge.msda.api.docflow.dto.DocumentValueStatusDTO;
import ge.msda.api.docflow.entity.document.DocClassCalculatorValue;

import java.util.List;

public class OnlineRegistrationDocWrapper {

    private DocumentTypeContentDTO documentTypeContent;
    private List<DocumentValueDTO> documentValues;
    /**
     * All the ids are boxed, so an id that was not sent stays null instead of becoming zero. Test
     * for null before unboxing.
     */
    private Long priceId;
    /**
     * This is an Integer, unlike the Long ids around it.
     */
    private Integer incomingTypeId;
    private Long unitId;
    private Long clientId;
    private Long documentStatusId;
    private Long personId;
    /**
     * A null documentId leaves the target document unset. Nothing in this class decides what a
     * null value means.
     */
    private Long documentId;
    /**
     * Uses MapInfoWrapper rather than MapInfo, so each entry can also carry its owners and its
     * object info DTO.
     */
    private List<MapInfoWrapper> mapInfos;
    private List<DocClassCalculatorValue> docClassCalculatorValues;
    private List<DocumentValueStatusDTO> documentValueStatuses;

    public List<DocumentValueStatusDTO> getDocumentValueStatuses() {
        return documentValueStatuses;
    }

    public void setDocumentValueStatuses(
            List<DocumentValueStatusDTO> documentValueStatuses) {
        this.documentValueStatuses = documentValueStatuses;
    }

    public List<DocClassCalculatorValue> getDocClassCalculatorValues() {
        return docClassCalculatorValues;
    }

    public void setDocClassCalculatorValues(
            List<DocClassCalculatorValue> docClassCalculatorValues) {
        this.docClassCalculatorValues = docClassCalculatorValues;
    }

    public List<MapInfoWrapper> getMapInfos() {
        return mapInfos;
    }

    public void setMapInfos(List<MapInfoWrapper> mapInfos) {
        this.mapInfos = mapInfos;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getDocumentStatusId() {
        return documentStatusId;
    }

    public void setDocumentStatusId(Long documentStatusId) {
        this.documentStatusId = documentStatusId;
    }

    public DocumentTypeContentDTO getDocumentTypeContent() {
        return documentTypeContent;
    }

    public void setDocumentTypeContent(DocumentTypeContentDTO documentTypeContent) {
        this.documentTypeContent = documentTypeContent;
    }

    public List<DocumentValueDTO> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValueDTO> documentValues) {
        this.documentValues = documentValues;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Integer getIncomingTypeId() {
        return incomingTypeId;
    }

    public void setIncomingTypeId(Integer incomingTypeId) {
        this.incomingTypeId = incomingTypeId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}

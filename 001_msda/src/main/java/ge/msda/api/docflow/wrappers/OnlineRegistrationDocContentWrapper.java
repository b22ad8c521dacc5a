/*
 * Assembles the content of an online registration document for reading: its form and base document
 * as DTOs, nomenclature entries, map records, class calculator values, motion type, type content,
 * answer documents, value statuses and base metadata. It mixes DTO and entity types and converts
 * nothing. Every field starts null and every getter hands back the stored reference, so any list
 * placed here is shared with whoever built it.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.dto.DocumentBaseDTO;
import ge.msda.api.docflow.dto.DocumentFormDTO;
import ge.msda.api.docflow.dto.DocumentTypeContentDTO;
import ge.msda.api.docflow.dto.MotionTypeDTO;
import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.entity.document.DocClassCalculatorValue;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentBaseMeta;
import ge.msda.api.docflow.entity.document.DocumentValueStatus;
import ge.msda.api.docflow.entity.document.MapInfo;

import java.util.List;

public class OnlineRegistrationDocContentWrapper {

    private DocumentFormDTO documentForm;
    private List<NomenclatureDTO> nomenclatureList;
    /**
     * Held as a DocumentBaseDTO, unlike the DocumentBase entities in answerDocuments.
     */
    private DocumentBaseDTO documentBase;
    /**
     * These are plain MapInfo entities, whereas OnlineRegistrationDocWrapper carries
     * MapInfoWrapper items that also hold owners and object info.
     */
    private List<MapInfo> mapInfo;
    private List<DocClassCalculatorValue> docClassCalculatorValues;
    private MotionTypeDTO motionType;
    private DocumentTypeContentDTO documentTypeContent;
    /**
     * Answer documents are full DocumentBase entities. An unset list reads as null, not empty, so
     * code that iterates it needs a null check.
     */
    private List<DocumentBase> answerDocuments;
    /**
     * These are entity statuses, while OnlineRegistrationDocWrapper takes DocumentValueStatusDTO
     * items under the same field name.
     */
    private List<DocumentValueStatus> documentValueStatuses;
    /**
     * The entity form of the base metadata; ResponseDraftWrapper uses a DocumentBaseMetaSelector
     * under a similar name.
     */
    private DocumentBaseMeta documentBaseMeta;

    public DocumentBaseMeta getDocumentBaseMeta() {
        return documentBaseMeta;
    }

    public void setDocumentBaseMeta(DocumentBaseMeta documentBaseMeta) {
        this.documentBaseMeta = documentBaseMeta;
    }

    public List<DocumentValueStatus> getDocumentValueStatuses() {
        return documentValueStatuses;
    }

    public void setDocumentValueStatuses(
            List<DocumentValueStatus> documentValueStatuses) {
        this.documentValueStatuses = documentValueStatuses;
    }

    public List<DocumentBase> getAnswerDocuments() {
        return answerDocuments;
    }

    public void setAnswerDocuments(List<DocumentBase> answerDocuments) {
        this.answerDocuments = answerDocuments;
    }

    public DocumentTypeContentDTO getDocumentTypeContent() {
        return documentTypeContent;
    }

    public void setDocumentTypeContent(
            DocumentTypeContentDTO documentTypeContent) {
        this.documentTypeContent = documentTypeContent;
    }

    public MotionTypeDTO getMotionType() {
        return motionType;
    }

    public void setMotionType(MotionTypeDTO motionType) {
        this.motionType = motionType;
    }

    public List<DocClassCalculatorValue> getDocClassCalculatorValues() {
        return docClassCalculatorValues;
    }

    public void setDocClassCalculatorValues(
            List<DocClassCalculatorValue> docClassCalculatorValues) {
        this.docClassCalculatorValues = docClassCalculatorValues;
    }

    public List<MapInfo> getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(List<MapInfo> mapInfo) {
        this.mapInfo = mapInfo;
    }

    public DocumentFormDTO getDocumentForm() {
        return documentForm;
    }

    public void setDocumentForm(DocumentFormDTO documentForm) {
        this.documentForm = documentForm;
    }

    public List<NomenclatureDTO> getNomenclatureList() {
        return nomenclatureList;
    }

    public void setNomenclatureList(List<NomenclatureDTO> nomenclatureList) {
        this.nomenclatureList = nomenclatureList;
    }

    public DocumentBaseDTO getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBaseDTO documentBase) {
        this.documentBase = documentBase;
    }
}

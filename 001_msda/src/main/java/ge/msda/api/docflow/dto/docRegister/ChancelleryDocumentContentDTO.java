package ge.msda.api.docflow.dto.docRegister;

import ge.msda.api.docflow.dto.DocumentContentDTO;

/**
 * The content of a document registered in the chancellery: the document content and the unit
 * that registers it.
 */
public class ChancelleryDocumentContentDTO extends DocumentContentDTO {

    /**
     * unitId is the only field added to DocumentContentDTO, and it is null until set.
     */
    private Long unitId;

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}

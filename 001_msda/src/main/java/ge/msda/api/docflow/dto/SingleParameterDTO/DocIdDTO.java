/*
 * Wraps one document id as a single-property object; null until set.
 */
package ge.msda.api.docflow.dto.SingleParameterDTO;

public class DocIdDTO {

    private Long docId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }
}

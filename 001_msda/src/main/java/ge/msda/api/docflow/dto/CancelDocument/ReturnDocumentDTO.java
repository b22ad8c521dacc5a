/*
 * Holds the same docId, comment and fileId trio as CancelDocumentDTO, plus three operator ids, all
 * as nullable boxed fields set through plain setters.
 */
package ge.msda.api.docflow.dto.CancelDocument;

public class ReturnDocumentDTO {

    private Long docId;
    private String comment;
    private String fileId;
    /**
     * No setter checks operatorPrId, operatorUnitId and operatorStaffId against each other, so a
     * consistent set of these three ids has to come from the caller; any of them may stay null.
     */
    private Long operatorPrId;
    private Long operatorUnitId;
    private Long operatorStaffId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Long getOperatorPrId() {
        return operatorPrId;
    }

    public void setOperatorPrId(Long operatorPrId) {
        this.operatorPrId = operatorPrId;
    }

    public Long getOperatorUnitId() {
        return operatorUnitId;
    }

    public void setOperatorUnitId(Long operatorUnitId) {
        this.operatorUnitId = operatorUnitId;
    }

    public Long getOperatorStaffId() {
        return operatorStaffId;
    }

    public void setOperatorStaffId(Long operatorStaffId) {
        this.operatorStaffId = operatorStaffId;
    }
}

/*
 * Holds four nullable values: docId for the document, and parentTaskId, organizationIndex and
 * orgUnitId, which match the same-named fields of AddOrderDTO. Nothing here checks that docId
 * belongs to parentTaskId.
 */
package ge.msda.api.docflow.dto.order;

/**
 * Request body for signing a draft order within its parent task.
 */
public class SignOrderDocumentDTO {

    private Long docId;
    private Long parentTaskId;
    /**
     * organizationIndex is a String, while orgUnitId is a Long id.
     */
    private String organizationIndex;
    private Long orgUnitId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public String getOrganizationIndex() {
        return organizationIndex;
    }

    public void setOrganizationIndex(String organizationIndex) {
        this.organizationIndex = organizationIndex;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }
}

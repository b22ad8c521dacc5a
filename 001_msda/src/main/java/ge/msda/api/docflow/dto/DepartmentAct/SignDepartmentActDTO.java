/*
 * Repeats the parentTaskId, organizationIndex and orgUnitId fields of AddDepartmentActDTO with the
 * same types, alongside a docId, so values can be copied across without conversion.
 */
package ge.msda.api.docflow.dto.DepartmentAct;

/**
 * Request body for signing a draft department act within its parent task.
 */
public class SignDepartmentActDTO {

    private Long docId;
    private Long parentTaskId;
    /**
     * organizationIndex is a String while orgUnitId is a Long; both are nullable.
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

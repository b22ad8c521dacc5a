/*
 * Carries three Long identifiers with plain getters and setters; each is boxed, so an unset one
 * reads as null, and nothing checks that the three agree.
 */
package ge.msda.api.docflow.wrappers;

public class StaffWrapper
{
    private Long personId;
    private Long staffUnitId;
    private Long orgUnitId;

    public Long getPersonId()
    {
        return personId;
    }

    public void setPersonId(Long personId)
    {
        this.personId = personId;
    }

    public Long getStaffUnitId()
    {
        return staffUnitId;
    }

    public void setStaffUnitId(Long staffUnitId)
    {
        this.staffUnitId = staffUnitId;
    }

    public Long getOrgUnitId()
    {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId)
    {
        this.orgUnitId = orgUnitId;
    }
}

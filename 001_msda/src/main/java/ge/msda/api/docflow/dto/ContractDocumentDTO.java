/*
 * Bundles a document id, its number and registration date with one EmployeeUnitGraphWrapper
 * signatory and a list of TaskVisaWrapper visa issuers.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.TaskVisaWrapper;

import java.util.Date;
import java.util.List;

/**
 * A statement or order document as sent to the HR contract service.
 */
public class ContractDocumentDTO {

    private Long id;
    private String number;
    /**
     * registrationDate is a mutable java.util.Date stored by reference, so changing the Date
     * passed to the setter later also changes this object.
     */
    private Date registrationDate;
    private EmployeeUnitGraphWrapper signatory;
    /**
     * visaIssuers keeps the caller's list itself, so adding to or clearing that list afterwards
     * shows up here; it is null, not empty, until set.
     */
    private List<TaskVisaWrapper> visaIssuers;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public EmployeeUnitGraphWrapper getSignatory() {
        return signatory;
    }

    public void setSignatory(EmployeeUnitGraphWrapper signatory) {
        this.signatory = signatory;
    }

    public List<TaskVisaWrapper> getVisaIssuers() {
        return visaIssuers;
    }

    public void setVisaIssuers(List<TaskVisaWrapper> visaIssuers) {
        this.visaIssuers = visaIssuers;
    }
}

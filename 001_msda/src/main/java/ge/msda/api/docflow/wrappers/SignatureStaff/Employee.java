package ge.msda.api.docflow.wrappers.SignatureStaff;

/**
 * The same employee as entity.pojos.Employee, under the name the signature-staff code imports.
 */
public class Employee extends ge.msda.api.docflow.entity.pojos.Employee {
}

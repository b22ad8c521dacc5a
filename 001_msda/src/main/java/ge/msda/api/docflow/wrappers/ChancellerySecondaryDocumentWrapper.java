/*
 * Collects what is shown for one secondary chancellery document: the document, its stored values,
 * the fieldsets that lay them out, its secondary form and the two courier people. All fields are
 * mutable references set by the caller, with no logic or checks.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

/**
 * The read view of a secondary chancellery document.
 */
public class ChancellerySecondaryDocumentWrapper {

    private DocumentBase documentBase;
    /**
     * Values and fieldsets are two separate lists. This class does not tie one to the other or
     * check that they match.
     */
    private List<DocumentValue> documentValues;
    /**
     * FieldsetPojo comes from this same package, so no import is needed.
     */
    private List<FieldsetPojo> fieldSets;
    /**
     * The secondary form entity, held beside the document rather than inside it.
     */
    private SecondaryDocumentForm secondaryDocumentForm;
    /**
     * Courier and government courier are separate Person fields, as in the chancellery form view,
     * and either may be null.
     */
    private Person courier;
    private Person governmentCourier;

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public List<FieldsetPojo> getFieldSets() {
        return fieldSets;
    }

    public void setFieldSets(List<FieldsetPojo> fieldSets) {
        this.fieldSets = fieldSets;
    }

    public SecondaryDocumentForm getSecondaryDocumentForm() {
        return secondaryDocumentForm;
    }

    public void setSecondaryDocumentForm(SecondaryDocumentForm secondaryDocumentForm) {
        this.secondaryDocumentForm = secondaryDocumentForm;
    }

    public Person getCourier() {
        return courier;
    }

    public void setCourier(Person courier) {
        this.courier = courier;
    }

    public Person getGovernmentCourier() {
        return governmentCourier;
    }

    public void setGovernmentCourier(Person governmentCourier) {
        this.governmentCourier = governmentCourier;
    }
}

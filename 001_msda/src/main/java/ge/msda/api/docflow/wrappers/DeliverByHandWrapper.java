/*
 * Puts one DocumentDeliverByHandView row beside an Organization and a Person in a mutable bean.
 * Each field starts null and is set on its own.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.views.DocumentDeliverByHandView;

/**
 * A document delivered by hand with the organization or person it was given to.
 */
public class DeliverByHandWrapper {

    private DocumentDeliverByHandView document;
    /**
     * Organization and person are independent fields. Nothing here requires exactly one of them,
     * so readers should handle the cases where both are null or both are set.
     */
    private Organization organization;
    private Person person;

    public DocumentDeliverByHandView getDocument() {
        return document;
    }

    public void setDocument(DocumentDeliverByHandView document) {
        this.document = document;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}

/*
 * Bundles three Long ids and an Organization as a mutable bean with no checks. The boxed ids stay
 * null until set.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Organization;

/**
 * Values for the DEA form of a document.
 */
public class DeaFormWrapper {

    /**
     * docId and deaDocId are separate Long fields with no link in this class, so a caller must set
     * each one itself.
     */
    private Long docId;
    private Long personLocalId;
    private Organization organization;
    private Long deaDocId;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getPersonLocalId() {
        return personLocalId;
    }

    public void setPersonLocalId(Long personLocalId) {
        this.personLocalId = personLocalId;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Long getDeaDocId() {
        return deaDocId;
    }

    public void setDeaDocId(Long deaDocId) {
        this.deaDocId = deaDocId;
    }
}

/*
 * Gathers a chancellery registration request: applicant and department indexes as strings, the
 * document content with its registering unit, the list of applicants, the chancellery form, and
 * the ids of related documents. The lists are stored by reference and may be null or empty.
 */
package ge.msda.api.docflow.dto.docRegister;

import ge.msda.api.docflow.dto.ChancelleryFormDTO;

import java.util.List;

/**
 * Request body for registering a chancellery document with its applicants, form and related documents.
 */
public class ChancelleryDTO {

    /**
     * The two index strings are stored as given; nothing here checks them against each other or
     * against the applicants.
     */
    private String applicantIndex;
    private String departmentIndex;
    private ChancelleryDocumentContentDTO documentContent;
    private List<ChancelleryApplicantDTO> chancelleryApplicants;
    private ChancelleryFormDTO chancelleryForm;
    /**
     * Plain ids of related documents; duplicates are not removed here.
     */
    private List<Long> relationDocs;

    public String getApplicantIndex() {
        return applicantIndex;
    }

    public void setApplicantIndex(String applicantIndex) {
        this.applicantIndex = applicantIndex;
    }

    public String getDepartmentIndex() {
        return departmentIndex;
    }

    public void setDepartmentIndex(String departmentIndex) {
        this.departmentIndex = departmentIndex;
    }

    public ChancelleryDocumentContentDTO getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(ChancelleryDocumentContentDTO documentContent) {
        this.documentContent = documentContent;
    }

    public List<ChancelleryApplicantDTO> getChancelleryApplicants() {
        return chancelleryApplicants;
    }

    public void setChancelleryApplicants(List<ChancelleryApplicantDTO> chancelleryApplicants) {
        this.chancelleryApplicants = chancelleryApplicants;
    }

    public ChancelleryFormDTO getChancelleryForm() {
        return chancelleryForm;
    }

    public void setChancelleryForm(ChancelleryFormDTO chancelleryForm) {
        this.chancelleryForm = chancelleryForm;
    }

    public List<Long> getRelationDocs() {
        return relationDocs;
    }

    public void setRelationDocs(List<Long> relationDocs) {
        this.relationDocs = relationDocs;
    }
}

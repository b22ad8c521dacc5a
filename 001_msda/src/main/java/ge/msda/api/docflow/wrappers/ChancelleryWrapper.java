/*
 * Gathers everything shown for one chancellery document into one mutable bean. It holds the
 * document, its values, fieldsets and categories, and a separate list of applicants for each kind:
 * people, organizations and government bodies. It also holds the resolved form, the nomenclature
 * entries and the related documents. Each field is filled through its own setter, and nothing here
 * checks that the parts belong to the same document. Every list keeps the caller's reference.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

/**
 * The chancellery view of one document: values, fieldsets, categories, applicants, form, nomenclature and related documents.
 */
public class ChancelleryWrapper {

    private DocumentBase documentBase;
    /**
     * Fieldsets and document values are separate lists, and no link between them is kept here.
     */
    private List<FieldsetPojo> fieldSets;
    private List<DocumentValue> documentValues;
    /**
     * Categories are held as Category entities.
     */
    private List<Category> categories;
    /**
     * Applicants are split into three lists by kind, each with its own wrapper type. A document
     * with only person applicants can leave the other two lists null or empty.
     */
    private List<ChancelleryPersonWrapper> chancelleryPersonWrappers;
    /**
     * Each element pairs an organization applicant with its organization, responsible person and
     * signer.
     */
    private List<ChancelleryOrganizationWrapper> chancelleryOrganizationWrappers;
    /**
     * Each element pairs a government applicant with its organization and signer.
     */
    private List<ChancelleryGovernmentWrapper> chancelleryGovernmentWrappers;
    /**
     * The form is a single wrapper, not a list, with its referenced parties already resolved.
     */
    private ChancelleryFormWrapper chancelleryFormWrapper;
    /**
     * Nomenclature entries are NomenclatureDTO objects rather than entities.
     */
    private List<NomenclatureDTO> nomenclature;
    /**
     * Related documents are bare DocumentBase entities. Their values and fieldsets are not carried
     * here.
     */
    private List<DocumentBase> relatedDocuments;

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<FieldsetPojo> getFieldSets() {
        return fieldSets;
    }

    public void setFieldSets(List<FieldsetPojo> fieldSets) {
        this.fieldSets = fieldSets;
    }

    public List<DocumentValue> getDocumentValues() {
        return documentValues;
    }

    public void setDocumentValues(List<DocumentValue> documentValues) {
        this.documentValues = documentValues;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<ChancelleryPersonWrapper> getChancelleryPersonWrappers() {
        return chancelleryPersonWrappers;
    }

    public void setChancelleryPersonWrappers(List<ChancelleryPersonWrapper> chancelleryPersonWrappers) {
        this.chancelleryPersonWrappers = chancelleryPersonWrappers;
    }

    public List<ChancelleryOrganizationWrapper> getChancelleryOrganizationWrappers() {
        return chancelleryOrganizationWrappers;
    }

    public void setChancelleryOrganizationWrappers(List<ChancelleryOrganizationWrapper> chancelleryOrganizationWrappers) {
        this.chancelleryOrganizationWrappers = chancelleryOrganizationWrappers;
    }

    public List<ChancelleryGovernmentWrapper> getChancelleryGovernmentWrappers() {
        return chancelleryGovernmentWrappers;
    }

    public void setChancelleryGovernmentWrappers(List<ChancelleryGovernmentWrapper> chancelleryGovernmentWrappers) {
        this.chancelleryGovernmentWrappers = chancelleryGovernmentWrappers;
    }

    public ChancelleryFormWrapper getChancelleryFormWrapper() {
        return chancelleryFormWrapper;
    }

    public void setChancelleryFormWrapper(ChancelleryFormWrapper chancelleryFormWrapper) {
        this.chancelleryFormWrapper = chancelleryFormWrapper;
    }

    public List<NomenclatureDTO> getNomenclature() {
        return nomenclature;
    }

    public void setNomenclature(List<NomenclatureDTO> nomenclature) {
        this.nomenclature = nomenclature;
    }

    public List<DocumentBase> getRelatedDocuments() {
        return relatedDocuments;
    }

    public void setRelatedDocuments(List<DocumentBase> relatedDocuments) {
        this.relatedDocuments = relatedDocuments;
    }
}

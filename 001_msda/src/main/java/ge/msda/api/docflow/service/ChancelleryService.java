/*
 * Records chancellery details for a document. addApplicants turns each incoming applicant into a
 * person, organization or government applicant row, then saves one ChancelleryForm for the
 * document. addSecondaryDocumentForm saves a follow-up form together with its couriers. People and
 * organizations embedded in the DTOs are first passed through PersonService.checkAndSave or
 * OrganizationService.addOrganization, and only the ids of the returned entities are stored on the
 * rows. Every saved row carries the document id, which the get methods later use to read
 * applicants and forms back, and updateChancellerySigner reads the form through
 * getChancelleryForm, so addApplicants must have run for that document first.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.AddSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.ChancelleryFormDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryApplicantDTO;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import ge.msda.api.docflow.repository.ApplicantPersonRepository;
import ge.msda.api.docflow.repository.ChancelleryApplicantGovernmentRepository;
import ge.msda.api.docflow.repository.ChancelleryApplicantOrganizationRepository;
import ge.msda.api.docflow.repository.ChancelleryFormRepository;
import ge.msda.api.docflow.repository.SecondaryDocumentFormRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ChancelleryService {

    /**
     * The result of its checkAndSave supplies the person ids that the applicant rows and forms
     * store; the incoming Person object itself is never stored.
     */
    @Autowired
    private PersonService personService;

    @Autowired
    private ApplicantPersonRepository applicantPersonRepository;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private ChancelleryApplicantOrganizationRepository chancelleryApplicantOrganizationRepository;

    @Autowired
    private ChancelleryApplicantGovernmentRepository chancelleryApplicantGovernmentRepository;

    @Autowired
    private ChancelleryFormRepository chancelleryFormRepository;

    @Autowired
    private SecondaryDocumentFormRepository secondaryDocumentFormRepository;

    /**
     * Listing Exception makes checked exceptions roll back too, since Spring by default rolls back
     * only on unchecked ones, so a failure at the form save also undoes the applicant rows already
     * saved in the loop.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Integer addApplicants(final List<ChancelleryApplicantDTO> chancelleryApplicantDTOList,
                                 final ChancelleryFormDTO chancelleryFormDTO, final Long documentId)
            throws ResponseObject {

        // Each applicant is handled by the branch matching its type code; a code other than 1, 2
        // or 3 matches no branch and the entry is skipped without error. An empty list saves no
        // applicant rows but still saves the form below.
        for (ChancelleryApplicantDTO applicants : chancelleryApplicantDTOList) {
            // Type 1 is a single person: only the signer is used, and the link row holds just that
            // person's id and the document id.
            if (applicants.getApplicantType() == 1) {
                Person person = applicants.getSigner();
                person = personService.checkAndSave(person);
                ApplicantPerson applicantPerson = new ApplicantPerson();
                applicantPerson.setPersonId(person.getId());
                applicantPerson.setDocumentId(documentId);
                applicantPersonRepository.save(applicantPerson);
            }

            // Type 2 is an organization applicant with a signer and an optional responsible
            // person; the organization is saved first so its id is ready when the row is filled.
            if (applicants.getApplicantType() == 2) {
                Person signer = applicants.getSigner();
                Person responsiblePerson = applicants.getResponsiblePerson();
                Organization organization = applicants.getOrganization();
                organization = organizationService.addOrganization(organization);
                signer = personService.checkAndSave(signer);
                // When the responsible person is absent, no person is saved and the row's
                // responsiblePerson gets null instead of an id.
                if (responsiblePerson != null) {
                    responsiblePerson = personService.checkAndSave(responsiblePerson);
                }
                ChancelleryApplicantOrganization chancelleryApplicantOrganization =
                        new ChancelleryApplicantOrganization();
                chancelleryApplicantOrganization.setDocumentId(documentId);
                chancelleryApplicantOrganization.setAnnouncementDocDate(applicants.getAnnouncementDocDate());
                chancelleryApplicantOrganization.setAnnouncementDocId(applicants.getAnnouncementDocId());
                chancelleryApplicantOrganization.setOrganizationId(organization.getId());
                chancelleryApplicantOrganization.setResponsiblePerson(
                        responsiblePerson != null ? responsiblePerson.getId() : null);
                chancelleryApplicantOrganization.setSignerId(signer.getId());
                chancelleryApplicantOrganization.setSignerPosition(applicants.getSignerPosition());
                chancelleryApplicantOrganizationRepository.save(chancelleryApplicantOrganization);

            }

            // Type 3 is a government applicant; it is filled like type 2 but has no responsible
            // person and also copies the DTO's parentId as given.
            if (applicants.getApplicantType() == 3) {
                Person signer = applicants.getSigner();
                Organization organization = applicants.getOrganization();
                organization = organizationService.addOrganization(organization);
                signer = personService.checkAndSave(signer);
                ChancelleryApplicantGovernment chancelleryApplicantGovernment = new ChancelleryApplicantGovernment();
                chancelleryApplicantGovernment.setDocumentId(documentId);
                chancelleryApplicantGovernment.setAnnouncementDocDate(applicants.getAnnouncementDocDate());
                chancelleryApplicantGovernment.setAnnouncementDocId(applicants.getAnnouncementDocId());
                chancelleryApplicantGovernment.setOrganizationId(organization.getId());
                chancelleryApplicantGovernment.setSignerId(signer.getId());
                chancelleryApplicantGovernment.setParentId(applicants.getParentId());
                chancelleryApplicantGovernment.setSignerPosition(applicants.getSignerPosition());
                chancelleryApplicantGovernmentRepository.save(chancelleryApplicantGovernment);
            }
        }

        // Exactly one form is saved per call, whatever the applicants were; chancelleryFormDTO is
        // read without a null check, so callers must supply it.
        ChancelleryForm chancelleryForm = new ChancelleryForm();
        chancelleryForm.setDocumentId(documentId);

        // The sender organization, its parent id and the two announcement fields are set together,
        // and only when a sender organization is present; otherwise all four stay unset.
        Organization senderOrg = chancelleryFormDTO.getSenderOrg();
        if (senderOrg != null) {
            senderOrg = organizationService.addOrganization(senderOrg);
            chancelleryForm.setSenderOrgParentId(chancelleryFormDTO.getSenderOrgParentId());
            chancelleryForm.setSenderOrgId(senderOrg.getId());
            chancelleryForm.setAnnouncementDocId(chancelleryFormDTO.getAnnouncementDocId());
            chancelleryForm.setAnnouncementDocDate(chancelleryFormDTO.getAnnouncementDocDate());
        }

        // Each optional person role (representative, courier, government courier, other recipient)
        // is saved and its id stored only when present, so absent roles leave their id unset. The
        // representative file id is copied only alongside a representative.
        Person representative = chancelleryFormDTO.getRepresentative();
        if (representative != null) {
            representative = personService.checkAndSave(representative);
            chancelleryForm.setRepresentativeId(representative.getId());
            if (chancelleryFormDTO.getRepresentativeFileId() != null) {
                chancelleryForm.setRepresentativeFileId(chancelleryFormDTO.getRepresentativeFileId());
            }
        }
        Person courier = chancelleryFormDTO.getCourier();
        if (courier != null) {
            courier = personService.checkAndSave(courier);
            chancelleryForm.setCourierId(courier.getId());
        }
        Person governmentCourier = chancelleryFormDTO.getGovernmentCourier();
        if (governmentCourier != null) {
            governmentCourier = personService.checkAndSave(governmentCourier);
            chancelleryForm.setGovernmentCourierId(governmentCourier.getId());
        }
        Person otherRecipient = chancelleryFormDTO.getOtherRecipient();
        if (otherRecipient != null) {
            otherRecipient = personService.checkAndSave(otherRecipient);
            chancelleryForm.setOtherRecipientId(otherRecipient.getId());
        }
        // These plain values are copied unconditionally, so nulls in the DTO become nulls on the
        // form.
        chancelleryForm.setCourierMail(chancelleryFormDTO.getCourierMail());
        chancelleryForm.setSignerFileId(chancelleryFormDTO.getSignerFileId());
        chancelleryForm.setNumberOfSheets(chancelleryFormDTO.getNumberOfSheets());
        chancelleryForm.setEnclosure(chancelleryFormDTO.getEnclosure());
        chancelleryForm.setIsSentByPost(chancelleryFormDTO.getIsSentByPost());
        chancelleryForm.setStartDate(chancelleryFormDTO.getStartDate());
        chancelleryForm.setEndDate(chancelleryFormDTO.getEndDate());
        chancelleryForm.setPostIndex(chancelleryFormDTO.getPostIndex());
        chancelleryForm = chancelleryFormRepository.save(chancelleryForm);

        // Returns 1 when the repository hands back a saved form and 0 otherwise; the caller
        // receives no id of the form.
        if (chancelleryForm != null) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Replaces only the signer file id of the document's existing form and saves it.
     * getChancelleryForm must find a form for docId, because its result is used without a null
     * check.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ChancelleryForm updateChancellerySigner(final Long docId, final String signerFileId) {
        ChancelleryForm chancelleryForm = this.getChancelleryForm(docId);
        chancelleryForm.setSignerFileId(signerFileId);
        return chancelleryFormRepository.save(chancelleryForm);
    }

    /**
     * Returns the person applicants linked to the document, which are the rows written by the type
     * 1 branch of addApplicants.
     */
    public List<ApplicantPerson> getPersonApplicant(final Long documentId) {

        List<ApplicantPerson> applicantPersons = applicantPersonRepository.findByDocumentId(documentId);
        return applicantPersons;

    }

    /**
     * Builds a new secondary form for docId. The courier and government courier are saved through
     * checkAndSave only when given, and the remaining fields are copied as they are, nulls
     * included.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public SecondaryDocumentForm addSecondaryDocumentForm(final AddSecondaryDocumentDTO addSecondaryDocumentDTO,
                                                          final Long docId, final ActionPerformer actionPerformer) {

        SecondaryDocumentForm secondaryDocumentForm = new SecondaryDocumentForm();
        secondaryDocumentForm.setDocId(docId);
        secondaryDocumentForm.setPostIndex(addSecondaryDocumentDTO.getPostIndex());
        secondaryDocumentForm.setCaseDocId(addSecondaryDocumentDTO.getCaseDocId());
        if (addSecondaryDocumentDTO.getCourier() != null) {
            secondaryDocumentForm
                    .setCourierId(personService.checkAndSave(addSecondaryDocumentDTO.getCourier()).getId());
        }
        if (addSecondaryDocumentDTO.getGovernmentCourier() != null) {
            secondaryDocumentForm.setGovernmentCourierId(
                    personService.checkAndSave(addSecondaryDocumentDTO.getGovernmentCourier()).getId());
        }
        secondaryDocumentForm.setCourierMail(addSecondaryDocumentDTO.getCourierMail());
        secondaryDocumentForm.setEnclosure(addSecondaryDocumentDTO.getEnclosure());
        secondaryDocumentForm.setNumberOfSheets(addSecondaryDocumentDTO.getNumberOfSheets());
        secondaryDocumentForm.setStartDate(addSecondaryDocumentDTO.getStartDate());
        secondaryDocumentForm.setEndDate(addSecondaryDocumentDTO.getEndDate());
        secondaryDocumentForm.setRepresentativeFileId(addSecondaryDocumentDTO.getRepresentativeFileId());
        secondaryDocumentForm.setSignerFileId(addSecondaryDocumentDTO.getSignerFileId());

        secondaryDocumentForm = secondaryDocumentFormRepository.save(secondaryDocumentForm);
        return secondaryDocumentForm;
    }

    /**
     * Reads the organization applicant rows written by the type 2 branch of addApplicants.
     */
    public List<ChancelleryApplicantOrganization> getOrganizationApplicant(final Long documentId) {

        List<ChancelleryApplicantOrganization> applicantOrganizations =
                chancelleryApplicantOrganizationRepository.findByDocumentId(documentId);
        return applicantOrganizations;

    }

    /**
     * Reads the government applicant rows written by the type 3 branch.
     */
    public List<ChancelleryApplicantGovernment> getGovernmentApplicant(final Long documentId) {

        List<ChancelleryApplicantGovernment> applicantGovernments =
                chancelleryApplicantGovernmentRepository.findByDocumentId(documentId);
        return applicantGovernments;

    }

    /**
     * Looks the document's form up as a single result; updateChancellerySigner relies on this to
     * find the form it changes.
     */
    public ChancelleryForm getChancelleryForm(final Long documentId) {

        ChancelleryForm chancelleryForm = chancelleryFormRepository.findByDocumentId(documentId);
        return chancelleryForm;

    }

    /**
     * Secondary forms are keyed by docId, the value addSecondaryDocumentForm stores.
     */
    public SecondaryDocumentForm getChancellerySecondaryForm(final Long docId) {

        return secondaryDocumentFormRepository.findByDocId(docId);
    }

}

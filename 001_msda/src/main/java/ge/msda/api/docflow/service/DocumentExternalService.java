/*
 * Creates, updates and reads the external-document records that belong to one document id.
 * addDocumentExternals turns each DTO into a DocumentExternal and saves them as one batch. Before
 * the loop it resolves the author and the parties shared by all records through PersonService and
 * OrganizationService, so each is stored once. The update methods load every record for a docId,
 * set one or two fields on each and save the list back.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.DocumentExternalDTO;
import ge.msda.api.docflow.entity.DocumentExternal;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentExternalRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentExternalService {

    @Autowired
    private DocumentExternalRepository documentExternalRepository;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private PersonService personService;

    /**
     * Rolls back on any Exception, not just unchecked ones, so a failure partway through the loop
     * or the final save stops the whole batch.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<DocumentExternal> addDocumentExternals(List<DocumentExternalDTO> documentDTO, Integer incomingTypeId, Long docId,
                                                       ActionPerformer actionPerformer, UnitAction unitAction) {

        // An author exists only when unitAction and its employee are both non-null. The employee's
        // fields are copied into a new Person, and the instance returned by checkAndSave supplies
        // the ids used below.
        Person author = null;
        if(unitAction != null && unitAction.getEmployee() != null) {
            author = new Person();

            GeneralTools.mergeObjectsFromTo(unitAction.getEmployee(), author);
            author = personService.checkAndSave(author);
        }

        Organization senderOrg = null;
        Person representative = null;
        Person courier = null;
        Person governmentCourier = null;
        Person otherRecipient = null;

        // The list must not be empty, because get(0) throws on an empty list. Sender organization,
        // representative, couriers and other recipient are read only from the first DTO and
        // applied to every record. Those fields on later DTOs are ignored. A representative is
        // looked up only when a sender organization is present.
        if(documentDTO.get(0).getSenderOrg() != null) {
            senderOrg = organizationService.addOrganization(documentDTO.get(0).getSenderOrg());

            if(documentDTO.get(0).getRepresentative() != null) {
                representative = personService.checkAndSave(documentDTO.get(0).getRepresentative());
            }
        }

        if(documentDTO.get(0).getCourier() != null) {
            courier = personService.checkAndSave(documentDTO.get(0).getCourier());
        }

        if(documentDTO.get(0).getGovernmentCourier() != null) {
            governmentCourier = personService.checkAndSave(documentDTO.get(0).getGovernmentCourier());
        }

        if(documentDTO.get(0).getOtherRecipient() != null) {
            otherRecipient = personService.checkAndSave(documentDTO.get(0).getOtherRecipient());
        }


        List<DocumentExternal> documentExternals = new ArrayList<>();
        for(DocumentExternalDTO dto : documentDTO) {
            DocumentExternal documentExternal = new DocumentExternal();

            // A non-null author implies unitAction is non-null, so reading unitAction here cannot
            // fail on null.
            if(author != null) {
                documentExternal.setActionTypeId(unitAction.getActionTypeId());

                // A null or zero action type means the user acts for their own unit. For example,
                // actionTypeId 0 stores myUnitId, while actionTypeId 3 stores actionUnitId.
                if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0))
                    documentExternal.setAuthorStaffId(unitAction.getActionUnitId());
                else
                    documentExternal.setAuthorStaffId(unitAction.getMyUnitId());

                // The same person fills both the author and the acting-author slots, using the
                // local id and the prId.
                documentExternal.setAuthorLocalPersonId(author.getId());
                documentExternal.setAuthorActionLocalPersonId(author.getId());
                documentExternal.setAuthorPersonId(author.getPrId());
                documentExternal.setAuthorActionPersonId(author.getPrId());
            }

            documentExternal.setStartDate(dto.getStartDate());
            documentExternal.setEndDate(dto.getEndDate());
            documentExternal.setIsCollective(dto.getIsCollective());
            documentExternal.setNumberOfSheets(dto.getNumberOfSheets());
            documentExternal.setEnclosure(dto.getEnclosure());
            documentExternal.setIsSentByPost(dto.getIsSentByPost());
            documentExternal.setSignerFileId(dto.getSignerFileId());

            // Client, incoming type and docId are the same for every record in the batch.
            documentExternal.setClientId(actionPerformer.getClientId());
            documentExternal.setIncomingTypeId(incomingTypeId);
            documentExternal.setDocId(docId);
            documentExternal.setRequestText(dto.getRequestText());

            // The DTO's announcement and parent-org fields are copied only when a sender
            // organization exists. Otherwise they are dropped even if the DTO sets them.
            if(senderOrg != null) {
                documentExternal.setSenderOrgId(senderOrg.getId());
                documentExternal.setAnnouncementDocDate(dto.getAnnouncementDocDate());
                documentExternal.setAnnouncementDocId(dto.getAnnouncementDocId());
                documentExternal.setSenderOrgParentId(dto.getSenderOrgParentId());

                if(representative != null) {
                    documentExternal.setRepresentativeId(representative.getId());
                    documentExternal.setRepresentativeFileId(dto.getRepresentativeFileId());
                }
            }
            if(courier != null) {
                documentExternal.setCourierId(courier.getId());
            }

            documentExternal.setPostIndex(dto.getPostIndex());
            if(governmentCourier != null) {
                documentExternal.setGovernmentCourierId(governmentCourier.getId());
            }

            // Courier mail is kept when either kind of courier is present and dropped when neither
            // is.
            if(courier != null || governmentCourier != null) {
                documentExternal.setCourierMail(dto.getCourierMail());
            }

            if(otherRecipient != null) {
                documentExternal.setOtherRecipientId(otherRecipient.getId());
            }

            // Unlike the shared parties, the applicant organization is resolved per DTO, so
            // records can name different applicants. The responsible person and the applicant
            // signer are considered only inside this branch.
            if(dto.getApplicantOrganization() != null) {
                Organization applicantOrganization = organizationService.addOrganization(dto.getApplicantOrganization());
                documentExternal.setApplicantOrganizationId(applicantOrganization.getId());
                documentExternal.setApplicantAnnouncementDocDate(dto.getApplicantAnnouncementDocDate());
                documentExternal.setApplicantAnnouncementDocId(dto.getApplicantAnnouncementDocId());
                documentExternal.setApplicantGovParentId(dto.getApplicantGovParentId());

                if(dto.getResponsiblePerson() != null) {
                    Person responsiblePerson = personService.checkAndSave(dto.getResponsiblePerson());
                    documentExternal.setResponsiblePerson(responsiblePerson.getId());
                }

                if(dto.getApplicantSignerPerson() != null) {
                    Person applicantSignerPerson = personService.checkAndSave(dto.getApplicantSignerPerson());
                    documentExternal.setApplicantSignerId(applicantSignerPerson.getId());
                    documentExternal.setApplicantSignerPosition(dto.getApplicantSignerPosition());
                }
            }

            // The applicant person is resolved per DTO on its own, whether or not an applicant
            // organization is set.
            if(dto.getApplicantPerson() != null) {
                Person applicantPerson = personService.checkAndSave(dto.getApplicantPerson());
                documentExternal.setApplicantPersonId(applicantPerson.getId());
            }

            documentExternal.setDeaDocId(dto.getDeaDocId());
            documentExternal.setDeaSenderOrganizationId(dto.getDeaSenderOrganizationId());
            documentExternal.setDeaSenderPersonId(dto.getDeaSenderPersonId());

            documentExternals.add(documentExternal);
        }

        // Saves every record in one call and returns the list built above.
        documentExternalRepository.save(documentExternals);
        return documentExternals;
    }

    /**
     * Gives every record of the document the same signer file id. If no records match, the list is
     * empty and nothing changes.
     */
    public List<DocumentExternal> updateSignerId(Long docId, String signerFileId) {
        List<DocumentExternal> documentExternals = documentExternalRepository.findByDocId(docId);
        documentExternals.forEach(item -> item.setSignerFileId(signerFileId));

        documentExternalRepository.save(documentExternals);

        return documentExternals;
    }

    /**
     * Sets the same receiver staff unit and local person on every record of the document. If none
     * match, it returns an empty list.
     */
    public List<DocumentExternal> updateReceiver(Long docId, Long staffUnitId, Long localPersonId) {
        List<DocumentExternal> documentExternals = documentExternalRepository.findByDocId(docId);
        documentExternals.forEach(item -> {
            item.setReceiverStaffId(staffUnitId);
            item.setReceiverLocalPersonId(localPersonId);
        });

        documentExternalRepository.save(documentExternals);

        return documentExternals;
    }

    /**
     * Returns all records for the document as found by the repository, without changing them.
     */
    public List<DocumentExternal> getDocumentExternal(Long docId) {
        return documentExternalRepository.findByDocId(docId);
    }

}

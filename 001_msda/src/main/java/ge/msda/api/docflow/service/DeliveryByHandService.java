/*
 * Records that a document was handed over in person and keeps the document's postal letters in
 * step with that hand-over. add saves a delivery record linked to either a person or an
 * organization. It then marks the document's existing letters of sending type 4 as status 6, or,
 * when the document has no letters, creates one such letter addressed to the same recipient.
 * getInfo and getOneByDocId read the record back by document id. getAll pages a view of
 * handed-over documents for a unit and attaches the person or organization rows to each entry.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.DeliveryByHand.DeliveryByHandDTO;
import ge.msda.api.docflow.dto.DeliveryByHand.DeliveryByHandGetInfoDTO;
import ge.msda.api.docflow.entity.DeliveryByHand;
import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.views.DocumentDeliverByHandView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DeliveryByHandRepository;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentDeliverByHandViewRepository;
import ge.msda.api.docflow.wrappers.AddLetterWrapper;
import ge.msda.api.docflow.wrappers.DeliverByHandWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DeliveryByHandService {
    @Autowired
    private DeliveryByHandRepository deliveryByHandRepository;

    @Autowired
    private PersonService personService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private DocumentService documentService;

    @Autowired
    private PostService postService;

    @Autowired
    private DocumentDeliverByHandViewRepository documentDeliverByHandViewRepository;


    /**
     * Runs as one transaction that also rolls back on a thrown ResponseObject, so if the letter
     * step fails, the delivery record saved earlier is undone too. When the DTO carries both a
     * person and an organization, the person wins and the organization is neither saved nor
     * linked.
     */
    @Transactional(rollbackFor = {ResponseObject.class, Exception.class})
    public DeliveryByHand add(DeliveryByHandDTO deliveryByHandAddDTO,
                              ActionPerformer actionPerformer,
                              UnitAction unitAction) throws ResponseObject {

        Person person = null;
        Organization organization = null;

        // At least one recipient is required; with neither present, an error response is thrown
        // before anything is written.
        if (deliveryByHandAddDTO.getPerson() == null && deliveryByHandAddDTO.getOrganization() == null) {
            throw ErrorService.initializeErrorResponse("");
        }

        if (deliveryByHandAddDTO.getPerson() != null) {
            // checkAndSave returns the stored person, and that object's id is what gets linked
            // below, not anything from the DTO's person.
            person = personService.checkAndSave(deliveryByHandAddDTO.getPerson());
        }
        else if (deliveryByHandAddDTO.getOrganization() != null) {
            organization = organizationService.addOrganization(deliveryByHandAddDTO.getOrganization());
        }

        DeliveryByHand deliveryByHand = new DeliveryByHand();
        deliveryByHand.setDocumentId(deliveryByHandAddDTO.getDocumentId());
        deliveryByHand.setDeliveryType(deliveryByHandAddDTO.getDeliveryType());
        deliveryByHand.setRegistratorId(actionPerformer.getUserId());
        deliveryByHand.setDeliveryDate(new Date());
        deliveryByHand.setSignerFileId(deliveryByHandAddDTO.getSignerFileId());
        deliveryByHand.setTrustedDocFileId(deliveryByHandAddDTO.getTrustedDocFileId());

        if (person != null)
            deliveryByHand.setPersonId(person.getId());

        if (organization != null)
            deliveryByHand.setOrganizationId(organization.getId());

        DeliveryByHand result = deliveryByHandRepository.save(deliveryByHand);

        // The document is looked up within the caller's client. Its internal id, case id and unit
        // id drive the letter step, while the delivery record keeps the document id from the DTO.
        DocumentBase documentBase = documentService.getDocumentByDocId(deliveryByHandAddDTO.getDocumentId(), actionPerformer.getClientId());
        List<DocumentSendInfo> letters = postService.findByDocId(documentBase.getId(), actionPerformer);
        List<DocumentSendInfo> lettersToSave = new ArrayList<>();
        // When the document already has letters, only those with sending type 4 are updated. If
        // none match, save receives an empty list and no new letter is created.
        if (letters != null && !letters.isEmpty()) {
            for (DocumentSendInfo letter : letters) {
                if (letter.getSendingTypeId() != null && letter.getSendingTypeId().equals(4)) {
                    letter.setStatusId(6);
                    letter.setDeliveryDate(new Date());
                    lettersToSave.add(letter);
                }
            }
            postService.save(lettersToSave);
        }
        else {
            // No letters yet: a single new letter of sending type 4 and status 6 is added for the
            // document's case and unit, addressed to the recipient chosen above.
            AddLetterWrapper letter = new AddLetterWrapper();
            letter.setCaseId(documentBase.getCaseId());
            letter.setDocId(documentBase.getId());
            letter.setDeliveryDate(new Date());
            letter.setSendingTypeId(4);

            Long unitId = documentBase.getUnitId();
            letter.setOrgUnitId(unitId);

            // Branches on the DTO with the same precedence as the save step above, so person is
            // non-null when this branch runs, and organization is non-null in the next one.
            if (deliveryByHandAddDTO.getPerson() != null) {
                letter.setTargetPersonId(person.getId());
                letter.setTargetAddress(person.getLivingPlace());

                // The receiver name is the first and last name joined by one space, e.g. first
                // name A and last name B give "A B".
                StringBuilder sb = new StringBuilder();
                sb.append(person.getFirstName()).append(" ").append(person.getLastName());
                letter.setCachedReceiverName(sb.toString());
            }
            else if (deliveryByHandAddDTO.getOrganization() != null) {
                letter.setTargetOrgId(organization.getId());
                letter.setContactId(organization.getContactId());
                letter.setCachedReceiverName(organization.getOrganizationName());
            }

            letter.setStatus(6);

            postService.addLetter(letter, actionPerformer);
        }

        return result;
    }

    /**
     * Returns null both when the document is not found for the caller's client and when no
     * hand-over was recorded for it; otherwise it copies the record into a DTO. As in add, a
     * stored person id takes precedence, and the organization is loaded only when no person id is
     * set.
     */
    public DeliveryByHandDTO getInfo(DeliveryByHandGetInfoDTO deliveryByHandGetInfoDTO, ActionPerformer actionPerformer) throws ResponseObject {
        DocumentBase documentBase = documentService.getDocumentByDocId(deliveryByHandGetInfoDTO.getDocumentId(), actionPerformer.getClientId());
        if (documentBase == null) {
            return null;
        }

        // Queried by the document id from the request, the same id that add stored, not by the
        // internal id of the looked-up document.
        DeliveryByHand deliveryByHand = deliveryByHandRepository.findOneByDocumentId(deliveryByHandGetInfoDTO.getDocumentId());

        Person person = null;
        Organization organization = null;

        if (deliveryByHand != null) {
            if (deliveryByHand.getPersonId() != null)
                person = personService.getPersonById(deliveryByHand.getPersonId());
            else if (deliveryByHand.getOrganizationId() != null)
                organization = organizationService.getOrganizationById(deliveryByHand.getOrganizationId());
        } else {
            return null;
        }


        DeliveryByHandDTO deliveryByHandDTO = new DeliveryByHandDTO();
        deliveryByHandDTO.setId(deliveryByHand.getId());
        deliveryByHandDTO.setDocumentId(deliveryByHand.getDocumentId());
        deliveryByHandDTO.setDeliveryType(deliveryByHand.getDeliveryType());
        deliveryByHandDTO.setRegistratorId(deliveryByHand.getRegistratorId());
        deliveryByHandDTO.setDeliveryDate(deliveryByHand.getDeliveryDate());
        deliveryByHandDTO.setSignerFileId(deliveryByHand.getSignerFileId());
        deliveryByHandDTO.setTrustedDocFileId(deliveryByHand.getTrustedDocFileId());

        if (person != null) {
            deliveryByHandDTO.setPerson(person);
        } else if (organization != null) {
            deliveryByHandDTO.setOrganization(organization);
        }

        return deliveryByHandDTO;
    }

    /**
     * unitId must be non-null because equals is called on it. A value of 0 or 943 widens the query
     * to a fixed list of sixteen unit ids, which itself contains 0 and 943; any other value
     * queries only that one unit.
     */
    public Page<DeliverByHandWrapper> getAll(Long unitId, ActionPerformer actionPerformer, Pageable pageable) {

        List<Long> longList = new ArrayList<>();

        if (unitId.equals(0L) || unitId.equals(943L)) {
            longList.add(943L);
            longList.add(960L);
            longList.add(938L);
            longList.add(939L);
            longList.add(927L);
            longList.add(933L);
            longList.add(931L);
            longList.add(926L);
            longList.add(936L);
            longList.add(900L);
            longList.add(995L);
            longList.add(2314L);
            longList.add(940L);
            longList.add(903L);
            longList.add(4393L);
            longList.add(0L);
        }
        else {
            longList.add(unitId);
        }

        // The repository pages the view, so the per-row lookups below run only for the rows of the
        // requested page.
        Page<DocumentDeliverByHandView> documentView =
                documentDeliverByHandViewRepository.findByClientIdAndUnitIdIn(actionPerformer.getClientId(), longList, pageable);

        List<DeliverByHandWrapper> result = new ArrayList<>();
        for (DocumentDeliverByHandView document : documentView.getContent()) {
            DeliverByHandWrapper deliverByHandWrapper = new DeliverByHandWrapper();
            deliverByHandWrapper.setDocument(document);

            // Unlike getInfo, both the organization and the person are loaded when a view row
            // carries both ids.
            if (document.getOrganizationId() != null) {
                Organization organization = organizationService.getOrganizationById(document.getOrganizationId());
                deliverByHandWrapper.setOrganization(organization);
            }
            if (document.getPersonId() != null) {
                Person person = personService.getPersonById(document.getPersonId());
                deliverByHandWrapper.setPerson(person);
            }

            result.add(deliverByHandWrapper);
        }

        // Rebuilt with the caller's pageable and the view's total count, so page numbers and
        // totals match the underlying query while the content holds the enriched wrappers.
        Page<DeliverByHandWrapper> resultPage =  new PageImpl(result, pageable, documentView.getTotalElements());

        return resultPage;
    }

    /**
     * Returns the hand-over record for the document id, or null when none was saved.
     */
    public DeliveryByHand getOneByDocId(Long docId) {
        return deliveryByHandRepository.findOneByDocumentId(docId);
    }
}

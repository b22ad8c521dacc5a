/*
 * Handles outgoing external forms for documents and the paged listing of sent documents. add turns
 * each wrapper into a form: the sender and author ids become local person records, a receiver
 * organization is stored when given, and the receiver fields are filled by sending type before all
 * forms are saved together. findAllDeaDocuments builds a JPA specification from the caller's
 * client id and optional filters, pages the sent-document view, and wraps each row with its
 * resolved sender. The remaining methods are plain reads and saves.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.FindAllDeaDocumentDTO;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.views.DeaSendDocumentView;
import ge.msda.api.docflow.repository.DeaSendDocumentViewRepository;
import ge.msda.api.docflow.repository.ExternalFormRepository;
import ge.msda.api.docflow.specifications.DeaSendDocumentViewSpecifications;
import ge.msda.api.docflow.wrappers.DeaSendDocumentWrapper;
import ge.msda.api.docflow.wrappers.ExternalFormWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.clients.naprservice.Person;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ExternalFormService {

    @Autowired
    private ExternalFormRepository externalFormRepository;

    @Autowired
    private PersonService personService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private DocumentService documentService;

    @Autowired
    private DeaSendDocumentViewRepository deaSendDocumentViewRepository;

    /**
     * Runs in one transaction that rolls back on any Exception or ResponseObject. A failure on any
     * wrapper therefore discards the persons, organizations and forms created for earlier
     * wrappers.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<ExternalForm> add(List<ExternalFormWrapper> externalFormWrapperList, Long docId) {
        List<ExternalForm> externalForms = new ArrayList<>();
        for (ExternalFormWrapper externalFormWrapper : externalFormWrapperList) {
            ExternalForm externalForm = new ExternalForm();
            // The sender is built from its person id alone, then copied into a local person whose
            // prId holds that id. checkAndSave returns the stored record, and the form keeps that
            // record's id.
            Person sender = new Person(externalFormWrapper.getSenderPersonId());
            ge.msda.api.docflow.entity.Person localSender = new ge.msda.api.docflow.entity.Person();
            GeneralTools.mergeObjectsFromTo(sender, localSender);
            localSender.setPrId(sender.getId());
            localSender = this.personService.checkAndSave(localSender);
            externalForm.setSenderLocalPersonId(localSender.getId());

            // Applies the same conversion as for the sender, this time to the author id.
            Person author = new Person(externalFormWrapper.getAuthorPersonId());
            ge.msda.api.docflow.entity.Person localAuthor = new ge.msda.api.docflow.entity.Person();
            GeneralTools.mergeObjectsFromTo(author, localAuthor);
            localAuthor.setPrId(author.getId());
            localAuthor = this.personService.checkAndSave(localAuthor);

            externalForm.setDocId(docId);
            externalForm.setAuthorLocalPersonId(localAuthor.getId());
            externalForm.setSenderPersonId(externalFormWrapper.getSenderPersonId());
            externalForm.setSenderStaffId(externalFormWrapper.getSenderStaffId());
            externalForm.setSenderOrganizationDeaId(externalFormWrapper.getSenderOrganizationDeaId());
            externalForm.setSendingType(externalFormWrapper.getSendingType());
            externalForm.setThematic(externalFormWrapper.getThematic());
            externalForm.setLetterInformationType(externalFormWrapper.getLetterInformationType());
            externalForm.setActionTypeId(externalFormWrapper.getActionTypeId());

            // Stays null unless an organization is supplied. The organization is stored whatever
            // the sending type, but only types 1 to 4 put its id on the form.
            Long receiverOrganizationId = null;
            if (externalFormWrapper.getOrganization() != null) {
                //inisializing and updating org id
                receiverOrganizationId = this.organizationService.addOrganization(externalFormWrapper.getOrganization()).getId();
            }

            // Type 1 takes the receiver's organization ids. For example, a type 1 wrapper with no
            // organization gets the DEA receiver id from the wrapper and a null local id.
            if (externalFormWrapper.getSendingType() == 1) {//organization
                externalForm.setReceiverOrganizationDeaId(externalFormWrapper.getReceiverOrganizationDeaId());
                externalForm.setReceiverOrganizationLocalId(receiverOrganizationId);
            }
            // Types 2, 3 and 4 can carry a person, an organization and an unidentified receiver
            // together, and each is set only when present. Address and type are copied only
            // alongside a non-null unidentified name. Any other type leaves every receiver field
            // empty.
            if (externalFormWrapper.getSendingType() == 2 || externalFormWrapper.getSendingType() == 3 || externalFormWrapper.getSendingType() == 4) {
                if (externalFormWrapper.getReceiverPerson() != null) {
                    externalForm.setReceiverPersonLocalId(this.personService.checkAndSave(externalFormWrapper.getReceiverPerson()).getId());
                }
                if (externalFormWrapper.getOrganization() != null) {
                    externalForm.setReceiverOrganizationLocalId(receiverOrganizationId);
                }
                if (externalFormWrapper.getUnidentifiedName() != null) {
                    externalForm.setReceiverUnidentifiedName(externalFormWrapper.getUnidentifiedName());
                    externalForm.setReceiverUnidentifiedAddress(externalFormWrapper.getUnidentifiedAddress());
                    externalForm.setReceiverUnidentifiedTypeId(externalFormWrapper.getUnidentifiedReceiverTypeId());
                }
            }
            externalForms.add(externalForm);
        }
        // All forms are written in one batch after the loop, so nothing is saved when the wrapper
        // list is empty.
        this.externalFormRepository.save(externalForms);
        return externalForms;
    }

    public List<ExternalForm> get(Long docId) {
        return this.externalFormRepository.findByDocId(docId);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ExternalForm save(ExternalForm externalForms) {
        return this.externalFormRepository.save(externalForms);
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<ExternalForm> save(List<ExternalForm> externalForms) {
        this.externalFormRepository.save(externalForms);
        return externalForms;
    }

    /**
     * Filters are combined with and: the client id always, the unit, document number and receiver
     * organization when present, and the registration date range last. Missing dates are written
     * back into the passed DTO, so the caller sees the defaults afterwards.
     */
    public Page<DeaSendDocumentWrapper> findAllDeaDocuments(FindAllDeaDocumentDTO findAllDeaDocumentDTO,
                                                            ActionPerformer actionPerformer,
                                                            Pageable pageable) throws ResponseObject {
        Specifications<DeaSendDocumentView> spec = Specifications.where(DeaSendDocumentViewSpecifications.hasClientId(actionPerformer.getClientId()));
        if (findAllDeaDocumentDTO.getStartDate() == null) {
            // A missing start date falls back to a fixed early date, giving the range filter a
            // lower bound. A parse failure becomes an error response.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy hh:mm:ss");
            String dateInString = "01-01-1981 00:00:00";
            Date date;
            try {
                date = sdf.parse(dateInString);
            } catch (Exception e) {
                throw ErrorService.initializeErrorResponse("");
            }
            findAllDeaDocumentDTO.setStartDate(date);
        }
        if (findAllDeaDocumentDTO.getEndDate() == null) {
            // Likewise, a missing end date gets a far-future bound, so only the start date limits
            // the range.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy hh:mm:ss");
            String dateInString = "01-01-3000 00:00:00";
            Date date;
            try {
                date = sdf.parse(dateInString);
            } catch (Exception e) {
                throw ErrorService.initializeErrorResponse("");
            }
            findAllDeaDocumentDTO.setEndDate(date);
        }
        // Unit id 0 or 943 expands to a fixed set of sixteen ids, which includes both 0 and 943.
        // Any other id filters on that id alone, and a null unit id adds no unit filter.
        if (findAllDeaDocumentDTO.getUnitId() != null) {
            List<Long> longList = new ArrayList<>();
            if (!findAllDeaDocumentDTO.getUnitId().equals(0L) && !findAllDeaDocumentDTO.getUnitId().equals(943L)) {
                longList.add(findAllDeaDocumentDTO.getUnitId());
            } else {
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
            spec = spec.and(DeaSendDocumentViewSpecifications.hasUnitId(longList));
        }

        // An empty document number is treated like a missing one.
        if (findAllDeaDocumentDTO.getDocumentNo() != null && !findAllDeaDocumentDTO.getDocumentNo().equals("")) {
            spec = spec.and(DeaSendDocumentViewSpecifications.hasDocumentNo(findAllDeaDocumentDTO.getDocumentNo()));
        }
        if (findAllDeaDocumentDTO.getReceiverDeaOrgId() != null) {
            spec = spec.and(DeaSendDocumentViewSpecifications.hasReceiverDeaOrgId(findAllDeaDocumentDTO.getReceiverDeaOrgId()));
        }
        spec = spec.and(DeaSendDocumentViewSpecifications.hasRegistrationDate(findAllDeaDocumentDTO.getStartDate(), findAllDeaDocumentDTO.getEndDate()));
        // Paging applies to the view rows, and the sender lookup below runs once for each row on
        // the returned page.
        Page<DeaSendDocumentView> externalFormPage = this.deaSendDocumentViewRepository.findAll(spec, pageable);
        List<DeaSendDocumentWrapper> resultList = new ArrayList<>();
        for (DeaSendDocumentView deaSendDocumentView : externalFormPage.getContent()) {
            DeaSendDocumentWrapper result = new DeaSendDocumentWrapper();
            result.setDeaSendDocumentView(deaSendDocumentView);
            result.setReceiverDeaOrgId(deaSendDocumentView.getReceiverOrganizationDeaId());
            result.setSender(this.personService.getPersonById(deaSendDocumentView.getSenderLocalPersonId()));
            resultList.add(result);
        }
        // Rebuilds the page around the wrapped rows but keeps the original pageable and the view's
        // total count, so page numbers and totals match the query.
        Page<DeaSendDocumentWrapper> resultPage = new PageImpl<>(resultList, pageable, externalFormPage.getTotalElements());
        return resultPage;
    }

    /**
     * Returns only the document's forms that have a correlation id set.
     */
    public List<ExternalForm> getAllSendDocs(Long docId) {
        return externalFormRepository.findAllByDocIdAndDeaCorrelationIdIsNotNull(docId);
    }
}

/*
 * Migrates legacy document records into the newer external and internal recipient tables, one page
 * of 1000 documents per scheduled run. Each run reads a page of DocumentBase rows in ascending id
 * order and switches on the document's incoming type id. Each type reads its type-specific form or
 * addressat data, builds DocumentExternal or DocumentInternal rows from it and saves them, but
 * only when the document has no such rows yet. After the type branch, every document also has its
 * task routing turned into a document unit motion through updateByTask. Progress is kept only in
 * the in-memory page counter, which advances once per run until the last page has been handled.
 */
package ge.msda.api.docflow.scheduler;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.DocumentExternalDTO;
import ge.msda.api.docflow.dto.UnitGraphDTO;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.entity.DocumentExternal;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentExternalRepository;
import ge.msda.api.docflow.repository.DocumentInternalRepository;
import ge.msda.api.docflow.service.AnswerService;
import ge.msda.api.docflow.service.ChancelleryService;
import ge.msda.api.docflow.service.DeaFormService;
import ge.msda.api.docflow.service.DeaService;
import ge.msda.api.docflow.service.DepartmentActAddressatService;
import ge.msda.api.docflow.service.DepartmentActService;
import ge.msda.api.docflow.service.DocumentExternalService;
import ge.msda.api.docflow.service.DocumentInternalService;
import ge.msda.api.docflow.service.DocumentUnitMotionService;
import ge.msda.api.docflow.service.DocumentValueService;
import ge.msda.api.docflow.service.DraftService;
import ge.msda.api.docflow.service.ExternalFormService;
import ge.msda.api.docflow.service.HrService;
import ge.msda.api.docflow.service.InternalFormService;
import ge.msda.api.docflow.service.OrderDocumentAddressatService;
import ge.msda.api.docflow.service.OrderFormService;
import ge.msda.api.docflow.service.OrganizationService;
import ge.msda.api.docflow.service.PersonService;
import ge.msda.api.docflow.service.PersonalFormService;
import ge.msda.api.docflow.service.TaskService;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * Spring creates one instance of this bean, and the page counter lives in it. A restart therefore
 * begins again at the field's initial page, and the per-type existence checks are what keep
 * already migrated documents from getting duplicate rows.
 */
@Component
public class UpdateOldDataScheduler {


    /**
     * Source of the pages being migrated. Secondary documents are also saved back through it when
     * their incoming type changes.
     */
    @Autowired
    private DocumentBaseRepository documentBaseRepository;
    /**
     * Reads a document's existing external rows, which decides whether incoming types 1 and 7 are
     * skipped. It also writes chancellery rows from DTOs and sets their receiver.
     */
    @Autowired
    private DocumentExternalService documentExternalService;
    /**
     * Reads a document's existing internal rows, which decides whether incoming types 3, 4, 5, 6,
     * 8 and 9 are skipped.
     */
    @Autowired
    private DocumentInternalService documentInternalService;
    @Autowired
    private ChancelleryService chancelleryService;
    @Autowired
    private DocumentValueService documentValueService;
    @Autowired
    private OrganizationService organizationService;
    @Autowired
    private PersonService personService;
    /**
     * External rows built here by hand are saved straight through this repository, both the copied
     * secondary rows and the single DEA row.
     */
    @Autowired
    private DocumentExternalRepository documentExternalRepository;
    /**
     * Tasks supply receiver staff unit and local person for external rows, taking the first task
     * in the returned list. They also feed the unit motions built in updateByTask.
     */
    @Autowired
    private TaskService taskService;
    @Autowired
    private InternalFormService internalFormService;
    /**
     * Internal rows built in the switch are saved here as one batch per document.
     */
    @Autowired
    private DocumentInternalRepository documentInternalRepository;
    @Autowired
    private AnswerService answerService;
    @Autowired
    private DraftService draftService;
    @Autowired
    private ExternalFormService externalFormService;
    @Autowired
    private OrderFormService orderFormService;
    @Autowired
    private OrderDocumentAddressatService orderDocumentAddressatService;
    @Autowired
    private DepartmentActAddressatService departmentActAddressatService;
    @Autowired
    private DepartmentActService departmentActService;
    @Autowired
    private PersonalFormService personalFormService;
    @Autowired
    private DeaFormService deaFormService;
    @Autowired
    private DeaService deaService;
    /**
     * Resolves a staff unit to its root unit as of a given date. updateByTask uses these root unit
     * ids as sender and receivers of a motion.
     */
    @Autowired
    private HrService hrService;
    /**
     * Receives one motion per document from updateByTask: the sender root unit and the list of
     * receiver root units.
     */
    @Autowired
    private DocumentUnitMotionService documentUnitMotionService;
    // next page of documents to migrate; each run handles one page until page 396 is done
    Integer page = 353;
    /**
     * First run five seconds after startup, then one run every ten seconds. With pages starting at
     * 353 and the guard stopping after 396, that is 44 working runs, at most 44,000 documents.
     * Later runs return at once.
     */
    @Scheduled(initialDelayString = "5000", fixedRateString = "10000")
    public void test() {

        // The guard stops work once page 396 is done, because the counter is then 397. Every later
        // trigger exits here without touching the database.
        if(page>396)
            return;
        // Page size fixes which ids a page number covers. With 1000, page 353 is the 353,001st to
        // 354,000th document in id order, since PageRequest pages are zero-based.
        Integer size =  1000 ;
        // Start time of the run, used only for the elapsed-time print at the end.
        Date nowDate = new Date();

        // Sorting by id ascending gives each page number the same slice of documents from run to
        // run, as long as no rows with lower ids are added or removed in between.
        Sort.Order order = new Sort.Order(Sort.Direction.ASC, "id");
        Sort s = new Sort(order);
        // Builds the request for the current page counter value with the id ordering above.
        Pageable pageable = new PageRequest(page, size, s);

        // One query loads the whole page of documents. They are then handled one at a time in the
        // loop below.
        Page<DocumentBase> documentBasePage = documentBaseRepository.findAll(pageable);
        Integer page = this.page;
        // The counter moves on before the page is processed. If processing throws, the next run
        // goes on with the following page and does not retry this one.
        this.page++;
        // Documents are handled one after another in page order, and each one finishes its type
        // branch and its unit motion before the next starts.
        documentBasePage.getContent().forEach(doc -> {

            // The incoming type id selects which legacy source is read. Cases 1 and 7 write
            // external rows; 3, 4, 5, 6, 8 and 9 write internal rows. Any other value, such as 11,
            // matches no case, so only updateByTask runs for that document.
            switch (doc.getIncomingTypeId()){
                // Type 1 is a chancellery incoming document. It is either a secondary registration
                // of an earlier case or a primary registration with its own chancellery form.
                case 1:

                    // If any external row already exists for the document, nothing is written for
                    // it. Running the same page twice therefore does not duplicate rows.
                    List<DocumentExternal> documentExternals = documentExternalService.getDocumentExternal(doc.getId());
                    if(documentExternals != null && !documentExternals.isEmpty()) {

                    }else {
                        // Only an isSecondary value of exactly 1 takes the secondary path. Null or
                        // any other value goes to the primary chancellery form path.
                        if (doc.getIsSecondary() != null && doc.getIsSecondary().equals(1)) {
                            // Without a secondary form the document is left unchanged and keeps
                            // incoming type 1.
                            SecondaryDocumentForm secondaryForm = chancelleryService.getChancellerySecondaryForm(doc.getId());
                            if (secondaryForm != null) {
                                // Secondary rows are cloned from the external rows of the case the
                                // document refers to (getCaseId), not from the document itself.
                                List<DocumentExternal> externals = documentExternalService.getDocumentExternal(doc.getCaseId());
                                // Clones are collected here so that they can be saved in one batch
                                // after the loop.
                                List<DocumentExternal> newExternals = new ArrayList<>();
                                // Tasks are fetched once per document. Only the first task
                                // supplies the receiver for every cloned row.
                                List<Task> tasks = taskService.getDocumentTask(doc.getId(), null);
                                // If the referenced case has no external rows, nothing is saved
                                // and the document's incoming type stays 1.
                                if (externals != null && !externals.isEmpty()) {
                                    externals.forEach(item -> {
                                        DocumentExternal newExternal = new DocumentExternal();
                                        // The new row is seeded from the case's row. The fields
                                        // set below then replace the values that belong to this
                                        // document and its secondary form.
                                        GeneralTools.mergeObjectsFromTo(item, newExternal);
                                        // Clearing the id makes Spring Data treat each clone as a
                                        // new entity, so save inserts a row instead of overwriting
                                        // the case's row.
                                        newExternal.setId(null);
                                        // Re-points the clone at the secondary document so that it
                                        // becomes that document's own external row.
                                        newExternal.setDocId(doc.getId());
                                        // Dates, courier, enclosure, sheet count, post index and
                                        // file ids all come from the secondary form. Every clone
                                        // of this document gets the same values. For example, a
                                        // case with two external rows gives two new rows that
                                        // share the form's start and end dates.
                                        newExternal.setStartDate(secondaryForm.getStartDate());
                                        newExternal.setEndDate(secondaryForm.getEndDate());
                                        newExternal.setCourierId(secondaryForm.getCourierId());
                                        newExternal.setCourierMail(secondaryForm.getCourierMail());
                                        newExternal.setEnclosure(secondaryForm.getEnclosure());
                                        newExternal.setGovernmentCourierId(secondaryForm.getGovernmentCourierId());
                                        newExternal.setNumberOfSheets(secondaryForm.getNumberOfSheets());
                                        newExternal.setPostIndex(secondaryForm.getPostIndex());
                                        newExternal.setRepresentativeFileId(secondaryForm.getRepresentativeFileId());
                                        newExternal.setSignerFileId(secondaryForm.getSignerFileId());
                                        // With no tasks, the receiver fields keep whatever the
                                        // seed copy gave them from the case's row.
                                        if (tasks != null && !tasks.isEmpty()) {
                                            newExternal.setReceiverLocalPersonId(tasks.get(0).getReceiverLocalPersonId());
                                            newExternal.setReceiverStaffId(tasks.get(0).getReceiverStaffUnitId());
                                        }
                                        newExternals.add(newExternal);
                                    });
                                    // Saves all clones for the document in one call.
                                    documentExternalRepository.save(newExternals);
                                    // Only after the clones are saved is the document moved to
                                    // incoming type 11. Type 11 matches no case in this switch.
                                    doc.setIncomingTypeId(11);
                                    documentBaseRepository.save(doc);
                                }
                            }
                        } else {
                            // Primary chancellery registration: the form holds the fields shared
                            // by every applicant, and each applicant becomes its own external row.
                            ChancelleryForm chancelleryForm = chancelleryService.getChancelleryForm(doc.getId());
                            // Without a chancellery form the document gets no external rows and no
                            // receiver update.
                            if (chancelleryForm != null) {
                                // Receives one DTO per applicant from the three applicant lists.
                                // For example, two organization applicants, one government
                                // applicant and no person applicants give three DTOs.
                                List<DocumentExternalDTO> dtoList = new ArrayList<>();
                                // Template DTO with the form-level fields. Each applicant DTO
                                // below starts as a merge of it.
                                DocumentExternalDTO dto = new DocumentExternalDTO();
                                dto.setStartDate(chancelleryForm.getStartDate());
                                dto.setEndDate(chancelleryForm.getEndDate());
                                dto.setIsCollective(chancelleryForm.getIsCollective());
                                dto.setNumberOfSheets(chancelleryForm.getNumberOfSheets());
                                dto.setEnclosure(chancelleryForm.getEnclosure());
                                dto.setIsSentByPost(chancelleryForm.getIsSentByPost());
                                dto.setSignerFileId(chancelleryForm.getSignerFileId());
                                // This call is made for the document, but its result is not stored
                                // or used in building the DTOs.
                                documentValueService.findByDocumentId(doc.getId());
                                // The sender organization is looked up only when the form names
                                // one, so the template's sender stays unset otherwise.
                                if (chancelleryForm.getSenderOrgId() != null) {
                                    Organization senderOrg = organizationService.getOrganizationById(chancelleryForm.getSenderOrgId());
                                    dto.setSenderOrg(senderOrg);
                                }
                                dto.setAnnouncementDocId(chancelleryForm.getAnnouncementDocId());
                                dto.setAnnouncementDocDate(chancelleryForm.getAnnouncementDocDate());
                                // The representative person is looked up only when an id is
                                // present.
                                if (chancelleryForm.getRepresentativeId() != null) {
                                    Person representative = personService.getPersonById(chancelleryForm.getRepresentativeId());
                                    dto.setRepresentative(representative);
                                }
                                dto.setRepresentativeFileId(chancelleryForm.getRepresentativeFileId());
                                dto.setSenderOrgParentId(chancelleryForm.getSenderOrgParentId());
                                // The courier, government courier and other-recipient lookups run
                                // without a null check on the form's id, and their results go
                                // straight onto the template.
                                Person courier = personService.getPersonById(chancelleryForm.getCourierId());
                                dto.setCourier(courier);
                                Person governmentCourier = personService.getPersonById(chancelleryForm.getGovernmentCourierId());
                                dto.setGovernmentCourier(governmentCourier);
                                dto.setCourierMail(chancelleryForm.getCourierMail());
                                dto.setPostIndex(chancelleryForm.getPostIndex());
                                Person otherRecipient = personService.getPersonById(chancelleryForm.getOtherRecipientId());
                                dto.setOtherRecipient(otherRecipient);
                                // All three applicant lists are read before any DTO is built.
                                // Their order decides the order in dtoList: organizations, then
                                // government bodies, then persons.
                                List<ChancelleryApplicantOrganization> appOrgList = chancelleryService.getOrganizationApplicant(doc.getId());
                                List<ChancelleryApplicantGovernment> appGovList = chancelleryService.getGovernmentApplicant(doc.getId());
                                List<ApplicantPerson> appPerson = chancelleryService.getPersonApplicant(doc.getId());
                                // Organization applicants add their organization, responsible
                                // person, announcement number and date, and signer person and
                                // position on top of the template fields.
                                appOrgList.forEach(item -> {
                                    DocumentExternalDTO ext = new DocumentExternalDTO();
                                    // Each applicant DTO starts from a fresh object merged from
                                    // the template, so setting applicant fields does not change
                                    // the shared template.
                                    GeneralTools.mergeObjectsFromTo(dto, ext);
                                    Organization org = organizationService.getOrganizationById(item.getOrganizationId());
                                    ext.setApplicantOrganization(org);
                                    Person per = personService.getPersonById(item.getResponsiblePerson());
                                    ext.setResponsiblePerson(per);
                                    ext.setApplicantAnnouncementDocDate(item.getAnnouncementDocDate());
                                    ext.setApplicantAnnouncementDocId(item.getAnnouncementDocId());
                                    Person sig = personService.getPersonById(item.getSignerId());
                                    ext.setApplicantSignerPerson(sig);
                                    ext.setApplicantSignerPosition(item.getSignerPosition());
                                    dtoList.add(ext);
                                });
                                // Government applicants carry the same organization, announcement
                                // and signer fields as organizations, plus a parent id, but no
                                // responsible person.
                                appGovList.forEach(item -> {
                                    DocumentExternalDTO ext = new DocumentExternalDTO();
                                    GeneralTools.mergeObjectsFromTo(dto, ext);
                                    Organization org = organizationService.getOrganizationById(item.getOrganizationId());
                                    ext.setApplicantOrganization(org);
                                    ext.setApplicantAnnouncementDocDate(item.getAnnouncementDocDate());
                                    ext.setApplicantAnnouncementDocId(item.getAnnouncementDocId());
                                    Person sig = personService.getPersonById(item.getSignerId());
                                    ext.setApplicantSignerPerson(sig);
                                    ext.setApplicantSignerPosition(item.getSignerPosition());
                                    ext.setApplicantGovParentId(item.getParentId());
                                    dtoList.add(ext);
                                });
                                // Person applicants add only the applicant person to the template
                                // fields.
                                appPerson.forEach(item -> {
                                    DocumentExternalDTO ext = new DocumentExternalDTO();
                                    GeneralTools.mergeObjectsFromTo(dto, ext);
                                    Person app = personService.getPersonById(item.getPersonId());
                                    ext.setApplicantPerson(app);
                                    dtoList.add(ext);
                                });
                                // The write is made on behalf of the document's own client, with
                                // its registrar as the acting user.
                                ActionPerformer ac = new ActionPerformer();
                                ac.setClientId(doc.getClientId());
                                ac.setUserId(doc.getRegistrarId());
                                // Writes the collected DTOs as chancellery external rows for the
                                // document. The handling of an empty list is left to this service
                                // call.
                                documentExternalService.addDocumentExternals(dtoList, DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY, doc.getId(), ac, null);
                                // The receiver is applied after addDocumentExternals, using the
                                // first task's staff unit and local person. With no tasks this
                                // step is skipped.
                                List<Task> tasks = taskService.getDocumentTask(doc.getId(), null);
                                if(tasks != null && !tasks.isEmpty()){
                                    documentExternalService.updateReceiver(doc.getId(), tasks.get(0).getReceiverStaffUnitId(), tasks.get(0).getReceiverLocalPersonId());
                                }
                            }
                        }
                    }
                    break;
                // Type 3: one internal row per internal form row of the document, with sender,
                // author, theme, file and receiver copied across.
                case 3:
                    List<DocumentInternal> documentInternals = documentInternalService.getDocumentInternal(doc.getId());
                    if(documentInternals != null && !documentInternals.isEmpty()){
                    }
                    else{
                        // If the form list is empty, an empty batch is saved and the document gets
                        // no internal rows.
                        List<InternalForm> internalFormList = internalFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        // Sender fields of the form map to signer fields of the new row, and the
                        // form's action type becomes the signer action type.
                        internalFormList.forEach(item ->{
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(3);
                            documentInternal.setClientId(doc.getClientId());
                            documentInternal.setSignerLocalPersonId(item.getSenderLocalPersonId());
                            documentInternal.setSignerStaffId(item.getSenderStaffId());
                            documentInternal.setSignerPersonId(item.getSenderPersonId());
                            documentInternal.setSignerActionLocalPersonId(item.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionPersonId(item.getSenderPersonId());
                            documentInternal.setSignerActionTypeId(item.getActionTypeId());
                            documentInternal.setAuthorLocalPersonId(item.getAuthorLocalPersonId());
                            documentInternal.setThematic(item.getInternalDocTheme());
                            documentInternal.setFileId(item.getFileId());
                            documentInternal.setReceiverStaffId(item.getReceiverStaffId());
                            documentInternal.setReceiverPersonId(item.getReceiverPersonId());
                            documentInternal.setReceiverLocalPersonId(item.getReceiverLocalPersonId());
                            newDocumentInternals.add(documentInternal);
                        });
                        documentInternalRepository.save(newDocumentInternals);
                    }
                    break;
                // Type 4: answer documents. One internal row is made per answer receiver, and all
                // rows share the fields of the single response form.
                case 4:
                    List<DocumentInternal> documentInternals1 = documentInternalService.getDocumentInternal(doc.getId());
                    if(documentInternals1 != null && !documentInternals1.isEmpty()){
                    }
                    else{
                        List<AnswerWrapper> answerWrapperList = answerService.getAnswerReceivers(doc.getId());
                        // One response form is read per document and is used by every receiver row
                        // built below.
                        ResponseForm responseForm = draftService.getResponseForm(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        answerWrapperList.forEach(item ->{
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(4);
                            documentInternal.setClientId(doc.getClientId());
                            // Author, signer, signer staff, file, signer action, letter
                            // information type and thematic come from the response form, so they
                            // are equal across the document's rows.
                            documentInternal.setAuthorLocalPersonId(responseForm.getAuthorId());
                            documentInternal.setSignerLocalPersonId(responseForm.getSenderId());
                            documentInternal.setSignerStaffId(responseForm.getSenderStaffId());
                            documentInternal.setFileId(responseForm.getFileId());
                            documentInternal.setSignerActionLocalPersonId(responseForm.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionTypeId(responseForm.getActionTypeId());
                            documentInternal.setLetterInformationType(responseForm.getLetterInformationType());
                            documentInternal.setThematic(responseForm.getThematic());
                            // An organization receiver fills only the local organization id.
                            if(item.getOrganization() != null){
                                documentInternal.setReceiverOrganizationLocalId(item.getOrganization().getId());
                            }
                            // A person receiver fills both the local person id and the person's
                            // PrId.
                            if(item.getPerson() != null){
                                documentInternal.setReceiverLocalPersonId(item.getPerson().getId());
                                documentInternal.setReceiverPersonId(item.getPerson().getPrId());
                            }
                            // Sending type and target address are per receiver, so they are taken
                            // from the answer wrapper.
                            documentInternal.setSendingType(item.getSendingTypeId());
                            documentInternal.setTargetAddress(item.getTargetAddress());
                            newDocumentInternals.add(documentInternal);
                        });
                        documentInternalRepository.save(newDocumentInternals);
                    }
                    break;
                // Type 5: outgoing documents. One internal row is made per external form row,
                // keeping DEA organization ids, the correlation id and unidentified-receiver
                // details along with the usual sender and receiver fields.
                case 5:
                    List<DocumentInternal> documentInternals2 = documentInternalService.getDocumentInternal(doc.getId());
                    if(documentInternals2 != null && !documentInternals2.isEmpty()){

                    }
                    else{
                        List<ExternalForm> externalForms = externalFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        // Each external form row maps field for field: sender fields become signer
                        // fields, and receiver person, organization and unidentified name, address
                        // and type are carried over as they are.
                        externalForms.forEach( item ->{
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(5);
                            documentInternal.setClientId(doc.getClientId());
                            documentInternal.setSignerLocalPersonId(item.getSenderLocalPersonId());
                            documentInternal.setSendingType(item.getSendingType());
                            documentInternal.setAuthorLocalPersonId(item.getAuthorLocalPersonId());
                            documentInternal.setSignerStaffId(item.getSenderStaffId());
                            documentInternal.setSignerPersonId(item.getSenderPersonId());
                            documentInternal.setSenderOrganizationDeaId(item.getSenderOrganizationDeaId());
                            documentInternal.setReceiverOrganizationDeaId(item.getReceiverOrganizationDeaId());
                            documentInternal.setDeaCorrelationId(item.getDeaCorrelationId());
                            documentInternal.setReceiverLocalPersonId(item.getReceiverPersonLocalId());
                            documentInternal.setReceiverOrganizationLocalId(item.getReceiverOrganizationLocalId());
                            documentInternal.setReceiverUnidentifiedName(item.getReceiverUnidentifiedName());
                            documentInternal.setReceiverUnidentifiedAddress(item.getReceiverUnidentifiedAddress());
                            documentInternal.setReceiverUnidentifiedTypeId(item.getReceiverUnidentifiedTypeId());
                            documentInternal.setSignerActionLocalPersonId(item.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionTypeId(item.getActionTypeId());
                            documentInternal.setThematic(item.getThematic());
                            documentInternal.setLetterInformationType(item.getLetterInformationType());
                            newDocumentInternals.add(documentInternal);
                        });

                        documentInternalRepository.save(newDocumentInternals);
                    }
                    break;
                // Type 6: order documents. One internal row is made per addressat, and all rows
                // share the author, signer and theme of the single order form.
                case 6:
                    List<DocumentInternal> documentInternals3 = documentInternalService.getDocumentInternal(doc.getId());
                    if(documentInternals3 != null && !documentInternals3.isEmpty()){
                    }
                    else{
                        List<OrderDocumentAddressat> orderAddressats = orderDocumentAddressatService.getByDocumentId(doc.getId());
                        OrderForm orderForm = orderFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        orderAddressats.forEach(item ->{
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(6);
                            documentInternal.setClientId(doc.getClientId());
                            // The addressat's person id is a PrId. It is stored as the receiver
                            // person id and also resolved through getPersonByPrId to get the local
                            // person id.
                            documentInternal.setReceiverPersonId(item.getPersonId());
                            Person per = personService.getPersonByPrId(item.getPersonId());
                            documentInternal.setReceiverLocalPersonId(per.getId());
                            documentInternal.setReceiverStaffId(item.getStaffUnitId());
                            // Author, signer, signer action and thematic come from the one order
                            // form, so every addressat row of the document repeats them.
                            documentInternal.setAuthorLocalPersonId(orderForm.getAuthorLocalPersonId());
                            documentInternal.setAuthorStaffId(orderForm.getAuthorStaffId());
                            documentInternal.setSignerStaffId(orderForm.getSenderStaffId());
                            documentInternal.setSignerPersonId(orderForm.getSenderPersonId());
                            documentInternal.setSignerLocalPersonId(orderForm.getSenderLocalPersonId());
                            documentInternal.setSignerActionLocalPersonId(orderForm.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionTypeId(orderForm.getActionTypeId());
                            documentInternal.setThematic(orderForm.getThematic());
                            newDocumentInternals.add(documentInternal);
                        });
                        documentInternalRepository.save(newDocumentInternals);
                    }
                    break;
                // Type 7: documents received through DEA. A single external row is built from the
                // DEA form, enriched from the linked DEA document when there is one.
                case 7:
                    List<DocumentExternal> documentExternals2 = documentExternalService.getDocumentExternal(doc.getId());
                    if(documentExternals2 != null && !documentExternals2.isEmpty()){

                    }
                    else{
                        // The form is read on behalf of the document's client, with its registrar
                        // as the acting user.
                        ActionPerformer ac = new ActionPerformer();
                        ac.setClientId(doc.getClientId());
                        ac.setUserId(doc.getRegistrarId());
                        DeaForm deaForm = deaFormService.get(doc.getId(), ac);
                        DocumentExternal documentExternal = new DocumentExternal();
                        // Subject, document number and date are copied from the DEA document only
                        // when the form links one. Otherwise those three fields stay unset.
                        if(deaForm.getDeaDocId() != null){
                            DeaDocument deaDocument = deaService.get(deaForm.getDeaDocId());
                            documentExternal.setRequestText(deaDocument.getSubject());
                            documentExternal.setApplicantAnnouncementDocId(deaDocument.getDocNumber());
                            documentExternal.setApplicantAnnouncementDocDate(deaDocument.getDocDate());
                        }
                        // The form's organization becomes the applicant organization and its
                        // person becomes the applicant signer.
                        documentExternal.setApplicantOrganizationId(deaForm.getOrganizationId());
                        documentExternal.setApplicantSignerId(deaForm.getPersonId());
                        documentExternal.setDeaDocId(deaForm.getDeaDocId());
                        documentExternal.setDocId(doc.getId());
                        documentExternal.setIncomingTypeId(7);
                        documentExternal.setClientId(doc.getClientId());
                        // As in case 1, the first task of the document supplies the receiver staff
                        // unit and local person, and with no tasks they stay unset.
                        List<Task> tasks =  taskService.getDocumentTask(doc.getId(), null);
                        if(tasks != null && !tasks.isEmpty()) {
                            documentExternal.setReceiverStaffId(tasks.get(0).getReceiverStaffUnitId());
                            documentExternal.setReceiverLocalPersonId(tasks.get(0).getReceiverLocalPersonId());
                        }
                        documentExternalRepository.save(documentExternal);
                    }
                    break;
                // Type 8: department acts. They are handled like orders: one internal row per
                // addressat, with author, signer and theme taken from the single department act
                // form.
                case 8:
                    List<DocumentInternal> documentInternals4 = documentInternalService.getDocumentInternal(doc.getId());
                    if(documentInternals4 != null && !documentInternals4.isEmpty()){
                    }
                    else{
                        List<DepartmentActAddressat> departmenrtActAddressats = departmentActAddressatService.getByDocumentId(doc.getId());
                        DepartmentActForm departmentActForm = departmentActService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        departmenrtActAddressats.forEach(item ->{
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(8);
                            documentInternal.setClientId(doc.getClientId());
                            // The addressat's PrId is both stored and resolved through
                            // getPersonByPrId to the local person id.
                            documentInternal.setReceiverPersonId(item.getPersonId());
                            Person per = personService.getPersonByPrId(item.getPersonId());
                            documentInternal.setReceiverLocalPersonId(per.getId());
                            documentInternal.setReceiverStaffId(item.getStaffUnitId());
                            documentInternal.setAuthorLocalPersonId(departmentActForm.getAuthorLocalPersonId());
                            documentInternal.setAuthorStaffId(departmentActForm.getAuthorStaffId());
                            documentInternal.setSignerStaffId(departmentActForm.getSenderStaffId());
                            documentInternal.setSignerPersonId(departmentActForm.getSenderPersonId());
                            documentInternal.setSignerLocalPersonId(departmentActForm.getSenderLocalPersonId());
                            documentInternal.setSignerActionLocalPersonId(departmentActForm.getSenderActionLocalPersonId());
                            documentInternal.setSignerActionTypeId(departmentActForm.getActionTypeId());
                            documentInternal.setThematic(departmentActForm.getThematic());
                            newDocumentInternals.add(documentInternal);
                        });
                        documentInternalRepository.save(newDocumentInternals);
                    }
                    break;
                // Type 9: personal documents. One internal row is made per personal form row, with
                // receiver, file, sender, author and theme copied.
                case 9:
                    List<DocumentInternal> documentInternals5 = documentInternalService.getDocumentInternal(doc.getId());
                    if(documentInternals5 != null && !documentInternals5.isEmpty()){
                    }
                    else{
                        List<PersonalForm> personalFormList = personalFormService.get(doc.getId());
                        List<DocumentInternal> newDocumentInternals = new ArrayList<>();
                        personalFormList.forEach(item ->{
                            DocumentInternal documentInternal = new DocumentInternal();
                            documentInternal.setDocId(doc.getId());
                            documentInternal.setIncomingTypeId(9);
                            documentInternal.setClientId(doc.getClientId());
                            documentInternal.setReceiverStaffId(item.getReceiverStaffId());
                            documentInternal.setReceiverPersonId(item.getReceiverPersonId());
                            documentInternal.setReceiverLocalPersonId(item.getReceiverLocalPersonId());
                            documentInternal.setFileId(item.getFileId());
                            documentInternal.setSignerLocalPersonId(item.getSenderLocalPersonId());
                            documentInternal.setAuthorLocalPersonId(item.getAuthorLocalPersonId());
                            documentInternal.setSignerStaffId(item.getSenderStaffId());
                            documentInternal.setSignerPersonId(item.getSenderPersonId());
                            documentInternal.setSignerActionLocalPersonId(item.getSenderActionLocalPersonId());
                            // Here the form's action type goes to setActionTypeId, whereas cases
                            // 3, 4, 5, 6 and 8 use setSignerActionTypeId.
                            documentInternal.setActionTypeId(item.getActionTypeId());
                            documentInternal.setThematic(item.getThematic());
                            newDocumentInternals.add(documentInternal);
                        });
                        documentInternalRepository.save(newDocumentInternals);
                    }
            }

            // Runs for every document on the page, whatever its type and whether or not rows were
            // written above.
            updateByTask(doc.getId());
        });
        // Elapsed time covers the page query and all per-document work.
        Date endDate = new Date();
        Long millis = (endDate.getTime() - nowDate.getTime());
        // Prints the run's duration in milliseconds after a fixed label.
        System.out.println("მოუნდა" + millis);
    }

    /**
     * Turns a document's tasks into one motion record: the sender root unit of the first
     * document-type task, and the root unit of each document-type task's receiver. Root units are
     * resolved as of that first task's creation date.
     */
    public void updateByTask(Long docId){
        // Every task of the document is read here, not only the first, unlike the receiver lookups
        // in the switch.
        List<Task> taskList = taskService.findAllByDocId(docId);
        if(taskList != null && !taskList.isEmpty()) {
            // Only tasks whose type id equals TASK_TYPE_ID_DOCUMENT take part, and a document with
            // none of them gets no motion.
            List<Task> filterTasks = taskList.stream().
                    filter(item -> (item.getTypeId()).equals(DocFlowConstants.TASK_TYPE_ID_DOCUMENT)).collect(Collectors.toList());
            if(filterTasks.isEmpty()){
                return;
            }
            // Every root-unit lookup below uses the client and creation date of the first document
            // task, so all units are resolved as of that one moment.
            ActionPerformer actionPerformer = new ActionPerformer();
            actionPerformer.setClientId(filterTasks.get(0).getClientId());
            actionPerformer.setDate(filterTasks.get(0).getCreatedAt());
            // The sender comes only from the first document task's sender staff unit. If the
            // lookup returns null, the motion is still written with a null sender.
            UnitGraphDTO unitGraphDTO = hrService.getRootUnit(filterTasks.get(0).getSenderStaffUnitId(), actionPerformer);
            Long senderUnitId = null;
            if(unitGraphDTO != null){
                senderUnitId = unitGraphDTO.getId();
            }
            // One entry per document task whose receiver resolves to a root unit. Duplicates are
            // kept. For example, three tasks whose receivers fall under roots 5, 5 and 9 give [5,
            // 5, 9].
            List<Long> receiverUnitIds = new ArrayList<>();
            filterTasks.forEach(item ->{
                UnitGraphDTO unitGraphDTO1 = hrService.getRootUnit(item.getReceiverStaffUnitId(), actionPerformer);
                // Receivers whose staff unit has no root unit are left out rather than added as
                // null.
                if(unitGraphDTO1 != null){
                    receiverUnitIds.add(unitGraphDTO1.getId());
                }
            });
            // Called once per document with the collected sender and receivers. If no receiver
            // resolved, the list is empty.
            documentUnitMotionService.addDocumentMotion(docId, senderUnitId, receiverUnitIds);

        }
    }


}

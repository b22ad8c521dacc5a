/*
 * Registers incoming DEA documents and serves them to the chancellery. addDeaDocument copies a DTO
 * into a DeaDocument and takes its unit and client from the single AppConfiguration that matches
 * the receiver's origin id. It then saves person links and attachment rows; attachment content
 * goes to the file server, and rows keep only the returned file id. getAllDea and searchAllDea
 * page through documents filtered by client, unit group and optional criteria, and wrap each row
 * with its persons, attachments or task receiver. mistaken rebuilds a stored document with sender
 * and receiver swapped, posts it to "doc/send" and only then marks it returned through
 * changeStatus.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AppConfigurationDTO;
import ge.msda.api.docflow.dto.DeaDocumentDTO;
import ge.msda.api.docflow.dto.DeaPersonDTO;
import ge.msda.api.docflow.dto.ReturnMistakenDTO;
import ge.msda.api.docflow.dto.SearchAllDeaDTO;
import ge.msda.api.docflow.entity.AppConfiguration;
import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaDocumentAttachment;
import ge.msda.api.docflow.entity.DeaDocumentToPerson;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.views.DeaDocumentView;
import ge.msda.api.docflow.repository.DeaDocumentAttachmentRepository;
import ge.msda.api.docflow.repository.DeaDocumentRepository;
import ge.msda.api.docflow.repository.DeaDocumentToPersonRepository;
import ge.msda.api.docflow.repository.DeaDocumentViewRepository;
import ge.msda.api.docflow.specifications.DeaDocumentViewSpecifications;
import ge.msda.api.docflow.wrappers.DeaChancelleryWrapper;
import ge.msda.api.docflow.wrappers.DeaDocumentViewWrapper;
import ge.msda.api.docflow.wrappers.DeaDocumentWrapper;
import ge.msda.api.docflow.wrappers.DeaOrganisationWrapper;
import ge.msda.api.docflow.wrappers.DeaPersonWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose collaborators are all field-injected; it holds no state of its own besides
 * these references.
 */
@Service
public class DeaService {

    @Autowired
    private PersonService personService;

    @Autowired
    private DeaDocumentRepository deaDocumentRepository;

    @Autowired
    private DeaDocumentAttachmentRepository deaDocumentAttachmentRepository;

    @Autowired
    private DeaDocumentToPersonRepository deaDocumentToPersonRepository;

    @Autowired
    private AppConfigurationService appConfigurationService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private DeaDocumentViewRepository deaDocumentViewRepository;

    /**
     * Sends remote calls by relative path: "doc/send" in mistaken and
     * "government-organisation/find/by/id" in getOrganisation.
     */
    @Autowired
    private RequestHelper deaRequestHelper;

    /**
     * Stores attachment content and returns a file id, which is saved in the attachment row and
     * later passed to getBase64FromFileServer in mistaken.
     */
    @Autowired
    private FileService fileService;



    /**
     * Any exception or ResponseObject thrown below rolls back the rows saved earlier in this call,
     * such as the document and its person links.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Long addDeaDocument(DeaDocumentDTO deaDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {
        DeaDocument deaDocument = new DeaDocument();
        GeneralTools.mergeObjectsFromTo(deaDocumentDTO, deaDocument);
        // Every new document starts in the NEW status, the only status getAllDea lists.
        deaDocument.setStatusId(DocFlowConstants.DEA_CHANCELLERY_STATUS_NEW);
        // These empty DTOs are placeholders. If no person has type 2, receiver stays empty and the
        // configuration lookup runs with its origin id unset.
        DeaPersonDTO receiver = new DeaPersonDTO();
        DeaPersonDTO sender = new DeaPersonDTO();
        // sender & receiver search
        for (DeaPersonDTO deaPerson : deaDocumentDTO.getPersons()) {
            // Type 2 marks the receiver and type 1 the sender. If several persons share a type,
            // the last one in the list wins.
            if (deaPerson.getPersonType() == 2) {
                // receiver
                receiver = deaPerson;
            }
            if (deaPerson.getPersonType() == 1) {
                // sender
                sender = deaPerson;
            }
        }

        // The configuration is looked up by the receiver's origin id with deaMain 1. Exactly one
        // match is required; zero or two matches both throw CONFIGURATION_NOT_FOUND.
        AppConfigurationDTO appConfigurationDTO = new AppConfigurationDTO();
        appConfigurationDTO.setDeaId(receiver.getOriginId());
        appConfigurationDTO.setDeaMain(1);
        List<AppConfiguration> appConfiguration = appConfigurationService.search(appConfigurationDTO);
        if (appConfiguration == null || appConfiguration.isEmpty() || appConfiguration.size() > 1) {
            throw ErrorService.initializeErrorResponse("CONFIGURATION_NOT_FOUND");
        }
        // Unit and client come from the configuration, not the request, and they are the keys
        // getAllDea and searchAllDea filter on.
        deaDocument.setUnitId(appConfiguration.get(0).getUnitId());
        deaDocument.setUnitName(appConfiguration.get(0).getUnitName());
        deaDocument.setClientId(appConfiguration.get(0).getClientId());
        Date nowDate = new Date();
        deaDocument.setRegistrationDate(nowDate);

        // The document is saved first so its generated id exists before person links and
        // attachments reference it.
        deaDocument = deaDocumentRepository.save(deaDocument);

        List<DeaDocumentToPerson> deaDocumentToPersons = new ArrayList<>();
        // Every person in the DTO gets a link row, whatever its type; checkAndSave supplies the
        // local Person whose id is linked.
        for (DeaPersonDTO deaPersonDTO : deaDocumentDTO.getPersons()) {
            Person person = new Person();
            person.setFirstName(deaPersonDTO.getFirstName());
            person.setLastName(deaPersonDTO.getLastName());
            person = personService.checkAndSave(person);
            DeaDocumentToPerson deaDocumentToPerson = new DeaDocumentToPerson();
            deaDocumentToPerson.setLocalPersonId(person.getId());
            deaDocumentToPerson.setDocId(deaDocument.getId());
            deaDocumentToPerson.setType(deaPersonDTO.getPersonType());
            deaDocumentToPerson.setDeaOrgId(deaPersonDTO.getOriginId());
            deaDocumentToPersons.add(deaDocumentToPerson);
        }
        // All link rows are saved in one batch call after the loop.
        deaDocumentToPersonRepository.save(deaDocumentToPersons);


        // --------------------------------
        // --- Document Add Start ---------
        // --------------------------------

        List<DeaDocumentAttachment> deaDocumentAttachmentList = new ArrayList<>();

        DeaDocumentAttachment mainDoc = new DeaDocumentAttachment();

        // The main document is optional; the later empty check only needs some attachment to
        // exist.
        if (deaDocumentDTO.getMainDoc() != null) {
            GeneralTools.mergeObjectsFromTo(deaDocumentDTO.getMainDoc(), mainDoc);
            // Inline data is cleared on the entity so the content is not stored in the row; the
            // upload reads it from the DTO instead.
            mainDoc.setData(null);
            String fileId = fileService.sendToFileServer(deaDocumentDTO.getMainDoc().getData(), mainDoc.getFileName(), mainDoc.getContentType());
            // A single-space result is handled as a failed upload, aborting with
            // CAN'T_WRITE_TO_FILE_SERVER and rolling back this call's rows.
            if (fileId == " ") {
                throw ErrorService.initializeErrorResponse("CAN'T_WRITE_TO_FILE_SERVER");
            }
            // isMain 1 marks the main file; mistaken relies on this flag to rebuild mainDoc.
            mainDoc.setIsMain(1);
            mainDoc.setDocId(deaDocument.getId());
            mainDoc.setFileId(fileId);
            deaDocumentAttachmentList.add(mainDoc); // main file
        }

        // FILES
        for (DeaDocumentWrapper deaDocumentWrapper : deaDocumentDTO.getAttachedDocs()) {
            // Attachments whose data is null or the literal text "null" are skipped without error.
            if (deaDocumentWrapper.getData() != null && !deaDocumentWrapper.getData().equals("null")) {
                DeaDocumentAttachment deaDocumentAttachment = new DeaDocumentAttachment();
                deaDocumentAttachment.setData("fileServer");
                GeneralTools.mergeObjectsFromTo(deaDocumentWrapper, deaDocumentAttachment);
                // isMain 0 puts these files in attachedDocs when mistaken rebuilds the payload.
                deaDocumentAttachment.setIsMain(0);
                deaDocumentAttachment.setData(null);
                deaDocumentAttachment.setDocId(deaDocument.getId());
                String deaFileId = fileService.sendToFileServer(deaDocumentWrapper.getData(), deaDocumentWrapper.getFileName(), deaDocumentWrapper.getContentType());
                if (deaFileId == " ") {
                    throw ErrorService.initializeErrorResponse("CAN'T_WRITE_TO_FILE_SERVER");
                }
                deaDocumentAttachment.setFileId(deaFileId);
                deaDocumentAttachmentList.add(deaDocumentAttachment);
            }
        }

        // At least one file, main or attached, must have been collected; otherwise
        // DOCUMENTS_NOT_FOUND rolls back the document and its person links.
        if (deaDocumentAttachmentList == null || deaDocumentAttachmentList.isEmpty()) {
            throw ErrorService.initializeErrorResponse("DOCUMENTS_NOT_FOUND");
        }

        deaDocumentAttachmentRepository.save(deaDocumentAttachmentList);

        // Returns the generated id of the saved document.
        return deaDocument.getId();
    }


    /**
     * Lists NEW documents of the caller's client for one unit or the unit group, one page at a
     * time; unitId must not be null.
     */
    public Page<DeaChancelleryWrapper> getAllDea(Long unitId, ActionPerformer actionPerformer, Pageable pageable) {

        List<Long> longList = new ArrayList<>();
        // unit 0 or 943 stands for the whole group of units below
        if (unitId.equals(0L) || unitId.equals(943L)) {
            // The group list also includes 0 itself, so documents stored with unit 0 match as
            // well.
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
        } else {
            // Any other unit id matches only documents of that exact unit.
            longList.add(unitId);
        }
        // Paging happens in the repository query; the loop below only enriches the documents of
        // this page.
        Page<DeaDocument> deaDocuments = deaDocumentRepository.findByUnitIdInAndStatusIdAndClientId(longList, DocFlowConstants.DEA_CHANCELLERY_STATUS_NEW, actionPerformer.getClientId(), pageable);

        List<DeaChancelleryWrapper> deaChancelleryWrappers = new ArrayList<>();

        for (DeaDocument deaDocument : deaDocuments.getContent()) {
            DeaChancelleryWrapper deaChancelleryWrapper = new DeaChancelleryWrapper();
            deaChancelleryWrapper.setDeaDocument(deaDocument);
            // For each document, one query loads its person links and a second loads its
            // attachments; each linked person is loaded separately.
            List<DeaDocumentToPerson> deaDocumentToPersons = deaDocumentToPersonRepository.findByDocId(deaDocument.getId());
            List<DeaPersonWrapper> persons = new ArrayList<>();
            for (DeaDocumentToPerson deaDocumentToPerson : deaDocumentToPersons) {
                DeaPersonWrapper deaPerson = new DeaPersonWrapper();
                Person person = personService.getPersonById(deaDocumentToPerson.getLocalPersonId());
                deaPerson.setPerson(person);
                deaPerson.setOriginId(deaDocumentToPerson.getDeaOrgId());
                deaPerson.setType(deaDocumentToPerson.getType());
                persons.add(deaPerson);
            }

            List<DeaDocumentAttachment> deaDocumentAttachmentList = deaDocumentAttachmentRepository.findByDocId(deaDocument.getId());

            deaChancelleryWrapper.setDeaPersons(persons);
            deaChancelleryWrapper.setDeaDocumentAttachments(deaDocumentAttachmentList);
            deaChancelleryWrappers.add(deaChancelleryWrapper);
        }
        // The wrapper page reuses the document query's total, so page counts match even though the
        // content type changes.
        Page<DeaChancelleryWrapper> results = new PageImpl<>(deaChancelleryWrappers, pageable, deaDocuments.getTotalElements());

        return results;
    }


    /**
     * Pages through the document view. The client filter is always applied, and each criterion
     * present in the DTO is ANDed onto it.
     */
    public Page<DeaDocumentViewWrapper> searchAllDea(SearchAllDeaDTO searchAllDeaDTO, ActionPerformer actionPerformer, Pageable pageable) {

        // Starting from the client filter keeps every result within the caller's client, whatever
        // criteria follow.
        Specifications spec = Specifications.where(DeaDocumentViewSpecifications.hasClientId(actionPerformer.getClientId()));

        // date Handler
        if (searchAllDeaDTO.getStartDate() == null) {
            // A missing start date defaults to the fixed 1981 value below, so the date-range
            // filter is always applied. The DTO passed in is modified in place.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy hh:mm:ss");
            Date date;
            String dateInString = "01-01-1981 00:00:00";
            try {
                date = sdf.parse(dateInString);
            } catch (Exception e) {
                // A parse failure throws an error response with an empty code.
                throw ErrorService.initializeErrorResponse("");
            }
            searchAllDeaDTO.setStartDate(date);
        }

        // A missing end date defaults to the year 3000, so an open-ended search still uses a
        // bounded range.
        if (searchAllDeaDTO.getEndDate() == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy hh:mm:ss");
            Date date;
            String dateInString = "01-01-3000 00:00:00";
            try {
                date = sdf.parse(dateInString);
            } catch (Exception e) {
                throw ErrorService.initializeErrorResponse("");
            }
            searchAllDeaDTO.setEndDate(date);
        }

        //docDate
        spec = spec.and(DeaDocumentViewSpecifications.hasDocDate(searchAllDeaDTO.getStartDate(), searchAllDeaDTO.getEndDate()));

        // The unit filter applies only when a unit id is given. 0 or 943 expands to the same group
        // list as in getAllDea.
        if (searchAllDeaDTO.getUnitId() != null) {
            List<Long> longList = new ArrayList<>();

            // unit 0 or 943 stands for the whole group of units below
            if (searchAllDeaDTO.getUnitId().equals(0L) || searchAllDeaDTO.getUnitId().equals(943L)) {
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
            } else {
                longList.add(searchAllDeaDTO.getUnitId());
            }


            spec = spec.and(DeaDocumentViewSpecifications.hasUnitId(longList));
        }


        // Each remaining criterion is added only when its DTO field is non-null.
        if (searchAllDeaDTO.getDeaOrgId() != null) {
            spec = spec.and(DeaDocumentViewSpecifications.hasDeaOrgId(searchAllDeaDTO.getDeaOrgId()));
        }

        if (searchAllDeaDTO.getDocNumber() != null) {
            spec = spec.and(DeaDocumentViewSpecifications.hasDocNumber(searchAllDeaDTO.getDocNumber()));
        }

        if (searchAllDeaDTO.getStatus() != null) {
            spec = spec.and(DeaDocumentViewSpecifications.hasStatus(searchAllDeaDTO.getStatus()));
        }

        if (searchAllDeaDTO.getSubject() != null) {
            spec = spec.and(DeaDocumentViewSpecifications.hasSubject(searchAllDeaDTO.getSubject()));
        }

        // The documentNo filter applies only when status is 2 and the number is non-empty. For
        // example, status 1 with documentNo "15" ignores the number.
        if (searchAllDeaDTO.getStatus() != null) {
            if (searchAllDeaDTO.getStatus().equals(2)) {
                if (searchAllDeaDTO.getDocumentNo() != null && !searchAllDeaDTO.getDocumentNo().equals("")) {
                    spec = spec.and(DeaDocumentViewSpecifications.hasDocumentNo(searchAllDeaDTO.getDocumentNo()));
                }
            }
        }


        Page<DeaDocumentView> deaDocumentViewList = deaDocumentViewRepository.findAll(spec, pageable);
        List<DeaDocumentViewWrapper> resultList = new ArrayList<>();

        // Document ids and sender person ids are collected from the page so tasks and persons can
        // each be loaded with a single batched call.
        List<Long> docIds = new ArrayList<>();
        List<Long> personLocalIdList = new ArrayList<>();
        for (DeaDocumentView deaDocumentView : deaDocumentViewList.getContent()) {
            if (deaDocumentView.getDocId() != null) {
                docIds.add(deaDocumentView.getDocId());
            }
            if (deaDocumentView.getLocalPersonId() != null) {
                personLocalIdList.add(deaDocumentView.getLocalPersonId());
            }
        }
        // Tasks are loaded only for documents on the current page; view rows without a doc id are
        // left out.
        List<Task> taskList = taskService.getDocumentTask(docIds, actionPerformer);

        // Task receivers join the same id list, so one getPersonsById call covers senders and
        // receivers; ids may repeat.
        for (Task task : taskList) {
            if (task.getReceiverLocalPersonId() != null) {
                personLocalIdList.add(task.getReceiverLocalPersonId());
            }
        }
        List<Person> personList = personService.getPersonsById(personLocalIdList);
        Map<Long, Person> personMap = new HashMap<>();
        for (Person p : personList) {
            personMap.put(p.getId(), p);
        }
        // Maps each document id to its task receiver. If a document has several tasks with
        // receivers, the last in taskList wins; an unknown person id maps to null.
        Map<Long, Person> docReceiverPerson = new HashMap<>();
        for (Task t : taskList) {
            if (t.getReceiverLocalPersonId() != null) {
                docReceiverPerson.put(t.getDocId(), personMap.get(t.getReceiverLocalPersonId()));
            }
        }


        // One wrapper per view row, in page order. Receiver stays null when the document has no
        // task with a receiver, and sender stays null when the row has no local person id.
        for (DeaDocumentView deaDocumentView : deaDocumentViewList.getContent()) {
            DeaDocumentViewWrapper result = new DeaDocumentViewWrapper();
            if (deaDocumentView.getDocId() != null) {
                result.setReceiverPerson(docReceiverPerson.get(deaDocumentView.getDocId()));
            }
            if (deaDocumentView.getLocalPersonId() != null) {
                result.setSenderPerson(personMap.get(deaDocumentView.getLocalPersonId()));
            }
            result.setDeaDocumentView(deaDocumentView);
            resultList.add(result);
        }
        Page<DeaDocumentViewWrapper> resultPage = new PageImpl<>(resultList, pageable, deaDocumentViewList.getTotalElements());
        return resultPage;
    }


    /**
     * Returns the stored attachment rows for a document; their content sits on the file server
     * under fileId.
     */
    public List<DeaDocumentAttachment> getAttachedDocs(Long deaDocId, ActionPerformer actionPerformer) {
        return deaDocumentAttachmentRepository.findByDocId(deaDocId);
    }


    /**
     * CrudRepository findOne returns null when no document has this id.
     */
    public DeaDocument get(Long deaId) {
        return deaDocumentRepository.findOne(deaId);
    }


    /**
     * Uploads inline data for one page of attachments that still lack a file id. Failed uploads
     * store a fixed marker instead, so those rows no longer match findByFileIdIsNull on later
     * runs.
     */
    public void updateAllDeaDocument(Pageable pageable) {
        Page<DeaDocumentAttachment> deaDocumentAttachmentList = deaDocumentAttachmentRepository.findByFileIdIsNull(pageable);

        Integer count = 0;
        Integer id = 0;
        // getSize is the requested page size, not the rows found. With page size 50 and 12 pending
        // rows, the printed total is 50.
        Integer total = deaDocumentAttachmentList.getSize();

        for (DeaDocumentAttachment deaDocumentAttachment : deaDocumentAttachmentList.getContent()) {

            String fileId = fileService.sendToFileServer(deaDocumentAttachment.getData(), deaDocumentAttachment.getFileName(), deaDocumentAttachment.getContentType());
            // A single-space result counts as a failure, and count only grows for successful
            // uploads.
            if (fileId == " ") {
                fileId = "ver_chaicera";
            } else {
                count++;
            }

            deaDocumentAttachment.setFileId(fileId);

            // Each row is saved as it is processed, so an exception partway through leaves the
            // earlier rows updated.
            deaDocumentAttachmentRepository.save(deaDocumentAttachment);
            id++;
            // Prints progress as attachment id, stored file id, running index and successes over
            // page size.
            System.out.println(deaDocumentAttachment.getId().toString() + " / " + deaDocumentAttachment.getFileId() + " / " + "id " + id.toString() + " / " + count.toString() + ".." + total.toString());
        }
    }

    /**
     * The document must exist, since findOne gives null for an unknown id. When called from
     * mistaken, it runs inside that method's transaction.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void changeStatus(Long deaId, Integer status) {
        DeaDocument deaDocument = deaDocumentRepository.findOne(deaId);
        deaDocument.setStatusId(status);
        deaDocumentRepository.save(deaDocument);
    }

    /**
     * Returns a document to its sender: it builds the payload from stored persons and files, posts
     * it, and only on a non-null response sets status RETURNED.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Boolean mistaken(ReturnMistakenDTO returnMistakenDTO) throws ResponseObject {
        // The document must exist; its id keys the person and attachment lookups below.
        DeaDocument deaDocument = deaDocumentRepository.findOne(returnMistakenDTO.getDeaId());

        List<DeaDocumentToPerson> deaPersons = deaDocumentToPersonRepository.findByDocId(deaDocument.getId());
        List<DeaDocumentAttachment> deaDocumentAttachmentList = deaDocumentAttachmentRepository.findByDocId(deaDocument.getId());

        HashMap senderPersonMap = new HashMap();
        HashMap receiverPersonMap = new HashMap();

        // Roles are swapped. The type 2 link becomes the sender with names and type 1, and any
        // other link becomes the receiver with only its origin id. For example, sender org 5 and
        // receiver org 7 produce sender 7 and receiver 5.
        for (DeaDocumentToPerson deaPerson : deaPersons) {
            if (deaPerson.getType().equals(2)) { // original receiver becomes the sender
                Person sender = personService.getPersonById(deaPerson.getLocalPersonId());
                if (sender.getFirstName() != null) {
                    senderPersonMap.put("firstName", sender.getFirstName());
                }
                if (sender.getLastName() != null) {
                    senderPersonMap.put("lastName", sender.getLastName());
                }
                senderPersonMap.put("originId", deaPerson.getDeaOrgId());
                senderPersonMap.put("personType", 1);
            } else {
                receiverPersonMap.put("originId", deaPerson.getDeaOrgId());
                receiverPersonMap.put("personType", 2);
            }
        }

        // mainDoc and attachedDocs
        HashMap mainDoc = new HashMap();
        List<HashMap> attachedDocs = new ArrayList<>();

        // Each attachment's content is fetched from the file server as base64. The isMain 1 file
        // fills mainDoc, with the last one winning if several exist; the rest go to attachedDocs.
        for (DeaDocumentAttachment deaDocumentAttachment : deaDocumentAttachmentList) {
            String base64String = fileService.getBase64FromFileServer(deaDocumentAttachment.getFileId());
            if (deaDocumentAttachment.getIsMain().equals(1)) {
                mainDoc.put("data", base64String);
                mainDoc.put("docType", deaDocumentAttachment.getDocType());
                mainDoc.put("contentType", deaDocumentAttachment.getContentType());
                mainDoc.put("fileName", deaDocumentAttachment.getFileName());
            } else {
                HashMap attachedFile = new HashMap();
                attachedFile.put("data", base64String);
                attachedFile.put("contentType", deaDocumentAttachment.getContentType());
                attachedFile.put("fileName", deaDocumentAttachment.getFileName());
                attachedDocs.add(attachedFile);
            }
        }

        // setting the data || map
        List<HashMap> persons = new ArrayList<>();
        // The list order is fixed: sender first, receiver second.
        persons.add(senderPersonMap);
        persons.add(receiverPersonMap);

        // The outgoing document gets a fresh random reference, while originalReference links it
        // back to the received one.
        UUID uid = UUID.randomUUID();

        HashMap dataMap = new HashMap();
        dataMap.put("persons", persons);
        dataMap.put("mainDoc", mainDoc);
        dataMap.put("docDate", deaDocument.getDocDate());
        dataMap.put("docNumber", deaDocument.getDocNumber());

        // The attachedDocs key is left out entirely when there are no secondary files.
        if (!attachedDocs.isEmpty()) {
            dataMap.put("attachedDocs", attachedDocs);
        }
        dataMap.put("reference", uid.toString());
        dataMap.put("originalReference", deaDocument.getReference());
        // The caller's comment is sent as the subject of the returned document.
        dataMap.put("subject", returnMistakenDTO.getComment());

        // final data
        HashMap params = new HashMap();
        params.put("data", dataMap);
        // The payload is wrapped under "data". A null response throws IS_NOT_SEND_IN_DEA, which
        // rolls back and leaves the status unchanged.
        HashMap res = deaRequestHelper.postForSingleResult("doc/send", params, HashMap.class);
        if (res == null) {
            throw ErrorService.initializeErrorResponse("IS_NOT_SEND_IN_DEA");
        }

        //UPDATE
        changeStatus(returnMistakenDTO.getDeaId(), DocFlowConstants.DEA_CHANCELLERY_STATUS_RETURNED);
        return true;
    }

    /**
     * Looks up an organisation by id through a remote call with the id wrapped under "data", and
     * returns the mapped response unchanged.
     */
    public DeaOrganisationWrapper getOrganisation(Long deaId) {
        HashMap params = new HashMap();
        params.put("data", deaId);
        DeaOrganisationWrapper res = deaRequestHelper.postForSingleResult("government-organisation/find/by/id", params, DeaOrganisationWrapper.class);
        return res;
    }


}

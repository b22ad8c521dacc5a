package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.DocumentSearchDTO;
import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.dto.SearchDocumentDTO;
import ge.msda.api.docflow.dto.SendDeaDocumentDTO;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.entityView.DocumentBaseEntityView;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentBaseViewRepository;
import ge.msda.api.docflow.service.MyTaggedDocument.MyTaggedDocumentService;
import ge.msda.api.docflow.wrappers.AllDocumentWrapper;
import ge.msda.api.docflow.wrappers.DeaAttachedFileWrapper;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.ESWrapper;
import ge.msda.api.docflow.wrappers.SearchDocumentWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static ge.msda.api.docflow.specifications.DocumentBaseViewSpecifications.*;
import static ge.msda.commons.apiutils.service.GeneralTools.mergeObjectsFromTo;

@Service
public class DocumentService {

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private DocumentBaseViewRepository documentBaseViewRepository;

    @Autowired
    private CategoryGroupService categoryGroupService;

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private CategoryService categoryService;

    @Autowired
    private PersonService personService;

    @Autowired
    private NomenclatureService nomenclatureService;

    @Autowired
    private RequestHelper deaRequestHelper;

    @Autowired
    private PostService postService;

    @Autowired
    private MyTaggedDocumentService myTaggedDocumentService;

    @Autowired
    private DocumentInternalService documentInternalService;

    @Autowired
    private ESService esService;

    public Page<SearchDocumentWrapper> searchDocument(SearchDocumentDTO searchDTO, ActionPerformer actionPerformer, Pageable pageable) {
        Date nowDate = new Date();
        // Every search is scoped to the caller's client id before any other filter is added.
        Specifications spec = Specifications.where(hasClientId(actionPerformer.getClientId()));
        Integer totalCount = null;

        // When an Elasticsearch query is present, every other filter in the DTO is ignored; only
        // the client id and the returned document ids restrict the view query.
        if(searchDTO.getElasticSearch() != null) {
            ESWrapper esWrapper = esService.search(searchDTO.getElasticSearch(), actionPerformer, pageable);
            List<Long> docIds = esWrapper.getDocIds();
            totalCount = esWrapper.getTotalCount();
            // An empty id list would make the IN filter match nothing or be invalid, so an empty
            // page is returned at once, still carrying the Elasticsearch total count.
            if (docIds == null || docIds.isEmpty()) {
                List<SearchDocumentWrapper> searchDocumentWrappers = new ArrayList<>();
                Page<SearchDocumentWrapper> searchDocumentWrapperPage = new PageImpl<>(searchDocumentWrappers, pageable, esWrapper.getTotalCount());
                return searchDocumentWrapperPage;
            }
            spec = spec.and(inDocumentIds(docIds));
        }else{
            if (searchDTO.getIncomingTypeIds() != null && !searchDTO.getIncomingTypeIds().isEmpty()) {
                spec = spec.and(hasIncomingTypeIdList(searchDTO.getIncomingTypeIds()));
            }

            if (searchDTO.getDocumentStatusIds() != null && !searchDTO.getDocumentStatusIds().isEmpty()) {
                spec = spec.and(hasDocumentStatusId(searchDTO.getDocumentStatusIds()));
            }

            // Any non-null value, including false, turns on the not-project filter; the flag's
            // value is not read.
            if (searchDTO.getIsNotProject() != null) {
                spec = spec.and(isNotProject());
            }

            if (searchDTO.getUnitId() != null) {
                spec = spec.and(hasUnitId(searchDTO.getUnitId()));
            }

            if (searchDTO.getUserId() != null) {
                spec = spec.and(hasUserId(searchDTO.getUserId()));
            }

            if (searchDTO.getTaskSearchParams() != null) {
                // Both sender and receiver unit ids must be present to use the combined filter;
                // otherwise the receiver and sender filters are applied independently, each only
                // when its own unit id is set.
                if (searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId() != null &&
                        searchDTO.getTaskSearchParams().getSenderStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId() != null) {
                    spec = spec.and(hasBothSenderReceiver(searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId(),
                            searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId(),
                            searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getStatusIdList(),
                            searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getStatusIdList(),
                            searchDTO.getTaskSearchParams().getTypeIdList()));
                } else {
                    // The read flag and type list apply to the receiver filter only; the
                    // sender-only filter ignores them.
                    if (searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId() != null) {
                        spec = spec.and(hasTaskReceiverStaffId(searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId(),
                                searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getStatusIdList(),
                                searchDTO.getTaskSearchParams().getIsRead(),
                                searchDTO.getTaskSearchParams().getTypeIdList()));
                    }

                    if (searchDTO.getTaskSearchParams().getSenderStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId() != null) {
                        spec = spec.and(hasTaskSenderStaffId(searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId(),
                                searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getStatusIdList()));
                    }
                }
            }
        }

        // the search result already holds only the requested page, so read it from the start
        if(totalCount != null){
            // Elasticsearch has already paged and narrowed the ids to the requested page, so the
            // database query must start at page 0 or it would skip rows that are already the only
            // ones left.
            pageable = new PageRequest(0, pageable.getPageSize());
        }

        Page<DocumentBaseEntityView> documentBaseList = documentBaseViewRepository.findAll((Specification) spec, pageable);

        List<SearchDocumentWrapper> searchDocumentWrapperList = new ArrayList<>();
        documentBaseList.forEach(item -> {
            List<NomenclatureDTO> nomenclatureList = new ArrayList<>();
            SearchDocumentWrapper searchDocumentWrapper = new SearchDocumentWrapper();
            mergeObjectsFromTo(item, searchDocumentWrapper);
            // nomenclature is loaded only for a positive document type id
            if(item.getDocumentTypeId().compareTo(0L) > 0) {
                nomenclatureList.addAll(nomenclatureService.getNomenclatureByDocumentTypeId(item.getDocumentTypeId()));

                searchDocumentWrapper.setNomenclatureList(nomenclatureList);
            }

            // This runs one tagged-folder lookup per row, so the cost grows with the page size.
            searchDocumentWrapper.setInFolder(myTaggedDocumentService.getAllUserTaggedDocumentsNames(item.getId(), actionPerformer));
            searchDocumentWrapperList.add(searchDocumentWrapper);
        });

        Page<SearchDocumentWrapper> searchDocumentWrapperPage;
        if(totalCount == null) {
            searchDocumentWrapperPage = new PageImpl<>(searchDocumentWrapperList, pageable, documentBaseList.getTotalElements());
        }else{
            // The total comes from Elasticsearch rather than the database page, because the
            // database only saw the current page's ids.
            searchDocumentWrapperPage = new PageImpl<>(searchDocumentWrapperList, pageable, totalCount);
        }
        Date nowDate1 = new Date();
        // Elapsed milliseconds for the whole search, printed to standard output.
        Long mills = nowDate1.getTime() - nowDate.getTime();
        System.out.println(mills);
        return searchDocumentWrapperPage;
    }

    /**
     * Throws IndexOutOfBoundsException when no view row matches the id; with several matches, only
     * the first is returned.
     */
    public DocumentBaseEntityView getDocumentMeta(Long docId){
        Specifications spec = Specifications.where(hasDocumentIdJoin(docId));
        List<DocumentBaseEntityView> documentBase = documentBaseViewRepository.findAll((Specification) spec);
        return documentBase.get(0);
    }

    /**
     * Rolls back on any exception, so the send-info update in postService.sendDea is undone if the
     * DEA call fails.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Boolean sendDeaDocument(SendDeaDocumentDTO sendDeaDocumentDTO, ActionPerformer actionPerformer){

        DocumentSendInfo documentSendInfo = postService.findById(sendDeaDocumentDTO.getSendInfoId());
        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(documentSendInfo.getDocId(), actionPerformer.getClientId());

        List<DocumentInternal> documentInternalList = documentInternalService.getDocumentInternal(documentBase.getId());
        // The sender is always the signer of the first internal record, not of the record that
        // matches the receiver, and an empty list throws here.
        Person sender = personService.getPersonById(documentInternalList.get(0).getSignerLocalPersonId());
        // Matches the internal record whose receiver organization is the send target; a record
        // with a null receiver id throws a NullPointerException in equals.
        DocumentInternal documentInternal = documentInternalList.stream().filter(item -> item.getReceiverOrganizationDeaId().equals(documentSendInfo.getReceiverDeaId())).findFirst().orElse(null);

        if(documentInternal != null && documentInternal.getReceiverOrganizationDeaId() != null){
            HashMap senderPersonMap = new HashMap<>();
            senderPersonMap.put("firstName", sender.getFirstName());
            senderPersonMap.put("lastName", sender.getLastName());
            senderPersonMap.put("originId", documentInternal.getSenderOrganizationDeaId());
            // Person type 1 marks the sender and 2 the receiver in the DEA payload.
            senderPersonMap.put("personType", 1);
            senderPersonMap.put("position", sendDeaDocumentDTO.getSenderPositionName());

            HashMap receiverPersonMap = new HashMap<>();
            receiverPersonMap.put("originId", documentInternal.getReceiverOrganizationDeaId());
            receiverPersonMap.put("personType", 2);

            List<HashMap> persons = new ArrayList<>();
            persons.add(senderPersonMap);
            persons.add(receiverPersonMap);

            HashMap mainDoc = new HashMap<>();
            mainDoc.put("data", sendDeaDocumentDTO.getDocumentPDFBase64());
            mainDoc.put("docType", documentBase.getDocumentFormTypeId());
            mainDoc.put("contentType", "application/pdf");
            mainDoc.put("fileName", "დოკუმენტი " + documentBase.getDocumentNo());

            List<HashMap> attachedDocs = new ArrayList<>();

            if(sendDeaDocumentDTO.getAttachedFiles() != null) {
                for (DeaAttachedFileWrapper deaAttachedFile : sendDeaDocumentDTO.getAttachedFiles()) {
                    HashMap attachedFile = new HashMap<>();
                    attachedFile.put("data", deaAttachedFile.getBase64String());
                    attachedFile.put("contentType", deaAttachedFile.getContentType());
                    attachedFile.put("fileName", deaAttachedFile.getFileName());
                    attachedDocs.add(attachedFile);
                }

            }

            // A fresh random reference is generated for each send, so repeating the call produces
            // a distinct submission.
            UUID uid = UUID.randomUUID();

            HashMap dataMap = new HashMap<>();
            dataMap.put("persons", persons);
            dataMap.put("mainDoc", mainDoc);
            dataMap.put("docDate",  documentBase.getRegistrationDate());
            dataMap.put("docNumber", documentBase.getDocumentNo());

            // The attachedDocs key is left out entirely when there are no attachments, rather than
            // sent as an empty list.
            if (!attachedDocs.isEmpty()) {
                dataMap.put("attachedDocs", attachedDocs);
            }
            dataMap.put("reference", uid.toString());
            // A null or empty thematic falls back to a fixed default subject.
            if(documentInternal.getThematic() != null && !documentInternal.getThematic().equals("")) {
                dataMap.put("subject", documentInternal.getThematic());
            }else{
                dataMap.put("subject", "წერილი");
            }

            HashMap params = new HashMap();
            params.put("data", dataMap);

            HashMap res = deaRequestHelper.postForSingleResult("doc/send", params, HashMap.class);

            // A null response counts as a failed send; the error aborts the transaction before the
            // send info is marked as sent.
            if(res == null){
                throw ErrorService.initializeErrorResponse("IS_NOT_SEND_IN_DEA");
            }
            // The send info is updated only after DEA accepts the document.
            postService.sendDea(documentSendInfo, actionPerformer);
            return true;
        }else{
            // Reached when no internal record matches the receiver, and raises an error with an
            // empty code.
            throw ErrorService.initializeErrorResponse("");
        }
    }

    /**
     * For each document, categories are collected through its type's category group, which issues
     * three lookups per document.
     */
    public List<AllDocumentWrapper> getDocumentsAndCategory (List<DocumentBase> documentBaseList) {
        List<AllDocumentWrapper> documentWrappers = new ArrayList<>();
        for (DocumentBase documentBase : documentBaseList ) {
            Long documentTypeId=documentBase.getDocumentTypeId();
            DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();
            for(CategoryGroup categoryGroup : categoryGroups) {
                categoryIds.add(categoryGroup.getCategoryId());
            }
            List<Category> categories = categoryService.getByCategoryId(categoryIds);
            AllDocumentWrapper documentWrapper = new AllDocumentWrapper();
            documentWrapper.setCategories(categories);
            documentWrapper.setDocumentBase(documentBase);
            documentWrappers.add(documentWrapper);
        }
        return documentWrappers;
    }

    public Page<DocumentBase> searchDocument1(DocumentSearchDTO documentSearchDTO, ActionPerformer actionPerformer, Pageable pageable){
        DocumentSearchWrapper documentSearchWrapper = new DocumentSearchWrapper();
        mergeObjectsFromTo(documentSearchDTO, documentSearchWrapper);
        documentSearchWrapper.setClientId(actionPerformer.getClientId());
        documentSearchWrapper.setCaseId(documentSearchDTO.getCaseId());
        documentSearchWrapper.setIncomingTypeIdList(documentSearchDTO.getIncomingTypeIdList());
        // The DTO's status id is copied into the wrapper's status list field explicitly, along
        // with case, incoming types and client id after the generic merge, so the caller's client
        // id always wins.
        documentSearchWrapper.setDocumentStatusIdList(documentSearchDTO.getDocumentStatusId());

        Page<DocumentBase> documentBases = getDocumentWithSpec(documentSearchWrapper, pageable);
        return documentBases;
    }

}

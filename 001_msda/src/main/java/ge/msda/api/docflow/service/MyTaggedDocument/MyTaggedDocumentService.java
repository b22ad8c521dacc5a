/*
 * Maintains a per-user, per-client tree of tagged entries in one repository, where parentId links
 * each entry to its folder and parentId 0 marks the top level. add increments the parent's
 * docChildrenCnt when an entry with a docId is created, and deleteFolder decrements it when an
 * entry of typeId 2 is removed. Read methods query children by parent and user/client, then map
 * them to GetFolderDataDTO, enrich them with DocumentBase from DocumentService, or walk parentIds
 * upward to build paths and folder names.
 */
package ge.msda.api.docflow.service.MyTaggedDocument;

import ge.msda.api.docflow.dto.MyTaggedDocument.AddTaggedDocumentDTO;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetFolderDataDTO;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetFromDocItemToRoot;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetTaggedDocument;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetTaggedDocumentDTO;
import ge.msda.api.docflow.entity.MyTaggedDocument.MyTaggedDocument;
import ge.msda.api.docflow.entity.MyTaggedDocument.MyTaggedDocumentTreeView;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.repository.MyTaggedDocument.MyTaggedDocumentRepository;
import ge.msda.api.docflow.repository.MyTaggedDocument.MyTaggedDocumentTreeViewRepository;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MyTaggedDocumentService {

    @Autowired
    private MyTaggedDocumentRepository myTaggedDocumentRepository;
    @Autowired
    private DocumentService documentService;
    @Autowired
    private MyTaggedDocumentTreeViewRepository myTaggedDocumentTreeViewRepository;

    /**
     * Creates an entry when the DTO has no id, and overwrites the row with that id otherwise; user
     * and client come from the performer, not from the DTO. Because the method is transactional,
     * the IllegalArgumentException thrown after the first save rolls that save back too.
     */
    @Transactional
    public MyTaggedDocument add(AddTaggedDocumentDTO addTaggedDocumentDTO, ActionPerformer actionPerformer) {

        MyTaggedDocument myTaggedDocument = new MyTaggedDocument();

        myTaggedDocument.setUserId(actionPerformer.getUserId());
        myTaggedDocument.setClientId(actionPerformer.getClientId());
        myTaggedDocument.setParentId(addTaggedDocumentDTO.getParentId());
        myTaggedDocument.setName(addTaggedDocumentDTO.getName());
        myTaggedDocument.setTypeId(addTaggedDocumentDTO.getTypeId());
        myTaggedDocument.setDocId(addTaggedDocumentDTO.getDocId());
        myTaggedDocument.setId(addTaggedDocumentDTO.getId());

        // An update keeps the caller-supplied child count, while a new entry starts at 0; the
        // ownership check runs only when a row with that id already exists.
        if (addTaggedDocumentDTO.getId() != null) {
            MyTaggedDocument existing = this.myTaggedDocumentRepository.findOne(addTaggedDocumentDTO.getId());
            if (existing != null && !belongsTo(existing, actionPerformer)) {
                throw new IllegalArgumentException("Tagged document not found");
            }
            myTaggedDocument.setDocChildrenCnt(addTaggedDocumentDTO.getDocChildrenCnt());
        } else {
            myTaggedDocument.setDocChildrenCnt(0);
        }

        //save
        this.myTaggedDocumentRepository.save(myTaggedDocument);


        // Only a newly created entry that points at a document bumps its parent's counter; updates
        // leave the counter alone, so repeated edits are not counted twice. Example: a folder with
        // docChildrenCnt 3 gets a new document entry and is saved with 4.
        if (myTaggedDocument.getDocId() != null && addTaggedDocumentDTO.getId() == null) {
            MyTaggedDocument parent = this.myTaggedDocumentRepository.findOne(addTaggedDocumentDTO.getParentId());
            if (!belongsTo(parent, actionPerformer)) {
                throw new IllegalArgumentException("Tagged document not found");
            }
            parent.setDocChildrenCnt(parent.getDocChildrenCnt() + 1);
            this.myTaggedDocumentRepository.save(parent);
        }

        return myTaggedDocument;
    }

    public List<GetFolderDataDTO> getUserTaggedDocumentsFromFolder(GetTaggedDocumentDTO getTaggedDocumentDTO, ActionPerformer actionPerformer) {

        List<MyTaggedDocument> children = this.myTaggedDocumentRepository.findAllByParentIdAndClientIdAndUserId(getTaggedDocumentDTO.getFolderId(), actionPerformer.getClientId(), actionPerformer.getUserId());

        return getFolderDatas(children);
    }

    /**
     * Copies each entity field by field into a DTO, keeping the input order; no document details
     * are loaded, and an empty list yields an empty result.
     */
    public List<GetFolderDataDTO> getFolderDatas(List<MyTaggedDocument> children) {

        List<GetFolderDataDTO> result = new ArrayList<>();

        for (MyTaggedDocument myTaggedDocument : children) {
            GetFolderDataDTO getFolderDataDTO = new GetFolderDataDTO();
            getFolderDataDTO.setClientId(myTaggedDocument.getClientId());
            getFolderDataDTO.setUserId(myTaggedDocument.getUserId());
            getFolderDataDTO.setTypeId(myTaggedDocument.getTypeId());
            getFolderDataDTO.setParentId(myTaggedDocument.getParentId());
            getFolderDataDTO.setName(myTaggedDocument.getName());
            getFolderDataDTO.setId(myTaggedDocument.getId());
            getFolderDataDTO.setDocChildrenCnt(myTaggedDocument.getDocChildrenCnt());
            result.add(getFolderDataDTO);
        }

        return result;
    }

    public List<GetFolderDataDTO> getUserRootFolders(ActionPerformer actionPerformer) {

        // Parent id 0 selects the entries that have no parent folder, which is the top level of
        // the user's tree.
        List<MyTaggedDocument> children = this.myTaggedDocumentRepository.findAllByParentIdAndClientIdAndUserId(0l, actionPerformer.getClientId(), actionPerformer.getUserId());

        return getFolderDatas(children);
    }

    /**
     * Returns false instead of throwing when the folder is missing or owned by someone else, and
     * deletes nothing in that case.
     */
    @Transactional
    public Boolean deleteFolder(GetTaggedDocumentDTO getTaggedDocumentDTO, ActionPerformer actionPerformer) {

        List<MyTaggedDocument> children = this.myTaggedDocumentRepository.findAllByParentIdAndClientIdAndUserId(getTaggedDocumentDTO.getFolderId(), actionPerformer.getClientId(), actionPerformer.getUserId());

        MyTaggedDocument rootFolder = this.myTaggedDocumentRepository.findOne(getTaggedDocumentDTO.getFolderId());

        if (rootFolder == null || !belongsTo(rootFolder, actionPerformer)) {
            return false;
        }

        // Mirrors the increment in add: removing an entry of typeId 2 lowers its parent's
        // docChildrenCnt by one.
        if (rootFolder.getTypeId().equals(2)) {
            MyTaggedDocument parentFolder = this.myTaggedDocumentRepository.findOne(rootFolder.getParentId());
            parentFolder.setDocChildrenCnt(parentFolder.getDocChildrenCnt() - 1);
            this.myTaggedDocumentRepository.save(parentFolder);
        }

        // Descendants go first, deepest level first, then the direct children, then the folder
        // itself. Example: for A containing B containing C, deleteDescendants(B) removes C, then B
        // goes with the child list, then A.
        if (children.size() > 0) {
            for (MyTaggedDocument child : children) {
                deleteDescendants(child.getId(), actionPerformer);
            }
            this.myTaggedDocumentRepository.delete(children);
        }
        this.myTaggedDocumentRepository.delete(rootFolder);

        return true;
    }

    /**
     * Pages through the folder's typeId 2 entries and attaches the DocumentBase to each one that
     * has a docId. The new page reuses the query's total, so paging metadata stays correct even
     * though the content list is rebuilt. Unlike getFolderDatas, docChildrenCnt is not copied.
     */
    public Page<GetFolderDataDTO> getUserFolderDocuments(GetTaggedDocumentDTO getTaggedDocumentDTO, ActionPerformer actionPerformer, Pageable pageable) {

        Page<MyTaggedDocument> children = this.myTaggedDocumentRepository.
                findAllByParentIdAndClientIdAndUserIdAndTypeId(getTaggedDocumentDTO.getFolderId(),
                        actionPerformer.getClientId(), actionPerformer.getUserId(), 2, pageable);

        List<GetFolderDataDTO> result = new ArrayList<>();

        for (MyTaggedDocument myTaggedDocument : children) {
            GetFolderDataDTO getFolderDataDTO = new GetFolderDataDTO();
            getFolderDataDTO.setClientId(myTaggedDocument.getClientId());
            getFolderDataDTO.setUserId(myTaggedDocument.getUserId());
            getFolderDataDTO.setTypeId(myTaggedDocument.getTypeId());
            getFolderDataDTO.setParentId(myTaggedDocument.getParentId());
            getFolderDataDTO.setName(myTaggedDocument.getName());
            getFolderDataDTO.setId(myTaggedDocument.getId());

            if (myTaggedDocument.getDocId() != null) {
                DocumentBase documentBase = this.documentService.getById(myTaggedDocument.getDocId());
                getFolderDataDTO.setDocumentBase(documentBase);
            }

            result.add(getFolderDataDTO);
        }

        Page<GetFolderDataDTO> finalResult = new PageImpl(result, pageable, children.getTotalElements());

        return finalResult;
    }

    public List<GetTaggedDocument> getAllUserDocuments(ActionPerformer actionPerformer) {
        List<GetTaggedDocument> finanlResult = new ArrayList<>();
        List<MyTaggedDocument> result = this.myTaggedDocumentRepository.findAllByUserIdAndClientIdAndTypeId(actionPerformer.getUserId(),
                actionPerformer.getClientId(), 2);

        // Each entry costs one extra lookup of its parent to read the folder name. A document
        // tagged in two folders appears twice, once per folder.
        for (MyTaggedDocument myTaggedDocument : result) {

            MyTaggedDocument parent = this.myTaggedDocumentRepository.findOne(myTaggedDocument.getParentId());

            GetTaggedDocument getTaggedDocument = new GetTaggedDocument();
            getTaggedDocument.setDocumentId(myTaggedDocument.getDocId());
            getTaggedDocument.setFolderName(parent.getName());
            finanlResult.add(getTaggedDocument);
        }

        return finanlResult;
    }

    /**
     * This reader is scoped only by client, so it returns the tags of every user in that client
     * for the document, with each tag's owner in userId.
     */
    public List<GetTaggedDocument> getAllUserDocumentsByDocument(Long documentId, Long clientId) {

        List<GetTaggedDocument> finanlResult = new ArrayList<>();
        List<MyTaggedDocument> result = this.myTaggedDocumentRepository.findAllByClientIdAndTypeIdAndDocId(clientId,
                2, documentId);

        for (MyTaggedDocument myTaggedDocument : result) {

            MyTaggedDocument parentFolder = this.myTaggedDocumentRepository.findOne(myTaggedDocument.getParentId());

            GetTaggedDocument getTaggedDocument = new GetTaggedDocument();
            getTaggedDocument.setDocumentId(myTaggedDocument.getDocId());
            getTaggedDocument.setFolderName(parentFolder.getName());
            getTaggedDocument.setClientId(clientId);
            getTaggedDocument.setUserId(myTaggedDocument.getUserId());
            finanlResult.add(getTaggedDocument);
        }
        return finanlResult;
    }

    /**
     * Reads the whole tree in one query from the separate tree-view repository instead of walking
     * parentIds.
     */
    public List<MyTaggedDocumentTreeView> getUserFullTree(ActionPerformer actionPerformer) {
        return  this.myTaggedDocumentTreeViewRepository.findAllByUserIdAndClientId(actionPerformer.getUserId(),actionPerformer.getClientId());
    }

    /**
     * For each of the performer's tags of the document, records the containing folder id and
     * collects every level of siblings from that folder up to the top. Together these let a caller
     * expand the tree down to where the document sits.
     */
    public GetFromDocItemToRoot getAllFromDocItemToRoot(Long docId, ActionPerformer actionPerformer) {
        List<MyTaggedDocument> docs = this.myTaggedDocumentRepository.findAllByDocIdAndUserIdAndClientId(docId, actionPerformer.getUserId(), actionPerformer.getClientId());
        List<MyTaggedDocument> result = new ArrayList<>();
        List<Long> docParentIds = new ArrayList<>();
        for (MyTaggedDocument myTaggedDocument : docs) {
            docParentIds.add(myTaggedDocument.getParentId());
            setFolderItemByParentId(myTaggedDocument.getParentId(), result, actionPerformer);
        }
        GetFromDocItemToRoot getFromDocItemToRoot = new GetFromDocItemToRoot(result, docParentIds);
        return getFromDocItemToRoot;
    }


    /**
     * Loads the folder with this id, adds every entry that shares its parent (the folder and its
     * siblings), then recurses with the folder's own parent until it reaches 0. Example: for F3
     * under F2 under the top level, it adds F2's children, then the top-level entries, then stops.
     * Entries already in the list are skipped through List.contains, which relies on the entity's
     * equals.
     */
    public void setFolderItemByParentId(Long parentId, List<MyTaggedDocument> resultList, ActionPerformer actionPerformer) {
        if (parentId.equals(0l)) {
            return;
        }

        MyTaggedDocument myTaggedDocument = this.myTaggedDocumentRepository.findOne(parentId);
        List<MyTaggedDocument> siblings = this.myTaggedDocumentRepository.findAllByParentIdAndClientIdAndUserId(myTaggedDocument.getParentId(), actionPerformer.getClientId(), actionPerformer.getUserId());

        if (siblings != null && !siblings.isEmpty()) {
            for (MyTaggedDocument tag : siblings) {
                if (!resultList.contains(tag)) {
                    resultList.add(tag);
                }
            }
        }
        setFolderItemByParentId(myTaggedDocument.getParentId(), resultList, actionPerformer);
    }

    /**
     * Joins the names of all folders holding the performer's tags of the document with no
     * separator, so folders A and B give AB.
     */
    public String getAllUserTaggedDocumentsNames(Long documentId, ActionPerformer actionPerformer) {
        StringBuilder finalResultBuilder = new StringBuilder();

        List<MyTaggedDocument> result = this.myTaggedDocumentRepository.findAllByDocIdAndUserIdAndClientId(documentId, actionPerformer.getUserId(), actionPerformer.getClientId());

        result.forEach(item->{
            MyTaggedDocument parent = this.myTaggedDocumentRepository.findOne(item.getParentId());
            finalResultBuilder.append(parent.getName());
        });

        return finalResultBuilder.toString();
    }

    /**
     * Post-order recursion: each level's children are deleted only after their own subtrees, and a
     * leaf issues no delete.
     */
    private void deleteDescendants(Long parentId, ActionPerformer actionPerformer) {
        List<MyTaggedDocument> children = this.myTaggedDocumentRepository.findAllByParentIdAndClientIdAndUserId(parentId, actionPerformer.getClientId(), actionPerformer.getUserId());
        for (MyTaggedDocument child : children) {
            deleteDescendants(child.getId(), actionPerformer);
        }
        if (children.size() > 0) {
            this.myTaggedDocumentRepository.delete(children);
        }
    }

    /**
     * Ownership requires both user and client to match, compared null-safely with Objects.equals.
     */
    private boolean belongsTo(MyTaggedDocument myTaggedDocument, ActionPerformer actionPerformer) {
        return Objects.equals(myTaggedDocument.getUserId(), actionPerformer.getUserId())
                && Objects.equals(myTaggedDocument.getClientId(), actionPerformer.getClientId());
    }
}

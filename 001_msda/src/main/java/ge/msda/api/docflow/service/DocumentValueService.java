/*
 * Stores a document's field values, keeping earlier values as inactive history, and reads them
 * back. Each write first marks all of the document's stored values as neither active nor last,
 * then saves the new ones as active and last under one shared timestamp. Values whose field type
 * is flagged multiple also have their items written as separate list rows that share a group id.
 * The value row keeps that group id so reads can fetch the items again. Whether a field is
 * multiple is decided per value, by loading its field and then the field's type.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.DocumentFieldType;
import ge.msda.api.docflow.dto.DocumentValueDTO;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.DocumentValueList;
import ge.msda.api.docflow.entity.document.DocumentField;
import ge.msda.api.docflow.repository.DocumentFieldRepository;
import ge.msda.api.docflow.repository.DocumentFieldTypeRepository;
import ge.msda.api.docflow.repository.DocumentValueListRepository;
import ge.msda.api.docflow.repository.DocumentValueRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentValueService {
    @Autowired
    private DocumentValueRepository documentValueRepository;
    @Autowired
    private DocumentValueListRepository documentValueListRepository;
    @Autowired
    private DocumentFieldRepository documentFieldRepository;
    @Autowired
    private DocumentFieldTypeRepository documentFieldTypeRepository;


    /**
     * Deactivation runs before the loop. A value that carries the id of an existing row is
     * therefore updated in place and ends up active and last again, not switched off.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addDocumentValues(List<DocumentValue> documentValues, Long documentId) {
        Date now = new Date();
        deactivateOldValues(documentId);
        for (DocumentValue documentValue : documentValues) {
            documentValue.setIsActive(1);
            documentValue.setIsLast(1);
            // The document id must be set before doMultipleJob runs, because that method copies it
            // onto every list item it writes.
            documentValue.setDocumentId(documentId);
            documentValue.setInsertDate(now);
            Long groupId = doMultipleJob(documentValue);
            documentValue.setDocumentValueListGroupId(groupId);
            this.documentValueRepository.save(documentValue);
        }
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void insertDocumentValues(List<DocumentValue> documentValues, Long documentId) {
        Date now = new Date();
        deactivateOldValues(documentId);
        for (DocumentValue documentValue : documentValues) {
            // Clearing the id makes each save insert a new row, so the previous rows remain as
            // inactive history instead of being overwritten.
            documentValue.setId(null);
            documentValue.setIsActive(1);
            documentValue.setIsLast(1);
            documentValue.setDocumentId(documentId);
            documentValue.setInsertDate(now);
            Long groupId = doMultipleJob(documentValue);
            documentValue.setDocumentValueListGroupId(groupId);
            this.documentValueRepository.save(documentValue);
        }
    }

    public void deactivateOldValues(Long documentId) {
        // All rows the repository returns for the document are marked inactive and not last. None
        // are removed.
        List<DocumentValue> documentValues = this.documentValueRepository.findByDocumentId(documentId);
        for (DocumentValue documentValue : documentValues) {
            documentValue.setIsActive(DocFlowConstants.IS_ACTIVE_IN_ACTIVE);
            documentValue.setIsActive(DocFlowConstants.IS_ACTIVE_IN_ACTIVE);
            documentValue.setIsLast(0);
        }
        this.documentValueRepository.save(documentValues);
    }

    private Long doMultipleJob(DocumentValue documentValue) {
        // Returns null unless the field is multiple and has at least one item, so single-valued
        // fields keep no group id.
        Long groupId = null;
        if (isMultipleValue(documentValue)) {
            List<DocumentValueList> documentValueList = documentValue.getDocValueList();
            if (documentValueList != null && !documentValueList.isEmpty()) {
                // A fresh group id is drawn once per value. With three items of which one is null,
                // two list rows are saved under that id. A list holding only nulls still uses up a
                // group id.
                groupId = this.documentValueListRepository.findGroupNextVal();
                Date now = new Date();
                Long docId = documentValue.getDocumentId();
                for (DocumentValueList item : documentValueList) {
                    // Null entries are skipped. The others are copied into new rows rather than
                    // saved directly, keeping only the file, string and number values.
                    if (item == null) {
                        continue;
                    }
                    DocumentValueList documentValueListItem = new DocumentValueList();
                    documentValueListItem.setFileId(item.getFileId());
                    documentValueListItem.setDocumentId(docId);
                    documentValueListItem.setGroupId(groupId);
                    documentValueListItem.setStringValue(item.getStringValue());
                    documentValueListItem.setNumberValue(item.getNumberValue());
                    documentValueListItem.setIsActive(1);
                    documentValueListItem.setInsertDate(now);
                    documentValueListItem.setIsLast(1);
                    this.documentValueListRepository.save(documentValueListItem);
                }
            }
        }
        return groupId;
    }

    private boolean isMultipleValue(DocumentValue documentValue) {
        // Makes two lookups per call: the field, then its field type. A null isMultiple flag
        // counts as not multiple, and equals compares the Integer by value.
        DocumentField documentField = this.documentFieldRepository.findOne(documentValue.getDocumentFieldId());
        Long fieldTypeId = documentField.getFieldTypeId();
        DocumentFieldType documentFieldType = this.documentFieldTypeRepository.findOne(fieldTypeId);
        Integer isMultipleField = documentFieldType.getIsMultiple();
        return isMultipleField != null && isMultipleField.equals(DocFlowConstants.DOCUMENT_FIELD_TYPE_IS_MULTIPLE);
    }



    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addDocumentValues(Long documentId, List<DocumentValueDTO> documentValuesDTOList) {
        List<DocumentValue> documentValues = new ArrayList<>();
        for (DocumentValueDTO documentValueDTO : documentValuesDTOList) {
            DocumentValue documentValue = new DocumentValue();
            GeneralTools.mergeObjectsFromTo(documentValueDTO, documentValue);
            documentValues.add(documentValue);
        }
        addDocumentValues(documentValues, documentId);
    }

    public List<DocumentValue> findByDocumentId(Long documentId){
        List<DocumentValue> documentValues = this.documentValueRepository.findByDocumentId(documentId);
        if(documentValues != null && !documentValues.isEmpty()){
            for (DocumentValue documentValue : documentValues) {
                //if multiple field for each value gets values list
                if(isMultipleValue(documentValue)){
                    // Items are fetched by both group id and document id, so only list rows
                    // written for this document under that group are attached.
                    List<DocumentValueList> documentValueList = this.documentValueListRepository.findByGroupIdAndDocumentId(documentValue.getDocumentValueListGroupId(), documentValue.getDocumentId());
                    documentValue.setDocValueList(documentValueList);
                }
            }
        }
        return documentValues;
    }


    /**
     * Works like findByDocumentId, but the starting rows come from the repository's
     * printable-values query.
     */
    public List<DocumentValue> findPrintableValues(Long documentId) {
        List<DocumentValue> printableValues = this.documentValueRepository.findPrintableValues(documentId);
        if (printableValues != null && !printableValues.isEmpty()) {
            for (DocumentValue printableVal : printableValues) {
                //if multiple field for each value gets values list
                if (isMultipleValue(printableVal)) {
                    List<DocumentValueList> documentValueList = this.documentValueListRepository.findByGroupIdAndDocumentId(printableVal.getDocumentValueListGroupId(), printableVal.getDocumentId());
                    printableVal.setDocValueList(documentValueList);
                }
            }
        }
        return printableValues;
    }


}

/*
 * Pairs a list of FieldsetPojo entries with a list of DocumentValue entities; both lists are
 * stored and returned by reference and are null until set, so callers cannot assume an empty list.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.wrappers.FieldsetPojo;

import java.util.List;

public class DocumentFormDTO {

    private List<FieldsetPojo> fieldsetList;
    private List<DocumentValue> documentValueList;

    public List<FieldsetPojo> getFieldsetList() {
        return fieldsetList;
    }

    public void setFieldsetList(List<FieldsetPojo> fieldsetList) {
        this.fieldsetList = fieldsetList;
    }

    public List<DocumentValue> getDocumentValueList() {
        return documentValueList;
    }

    public void setDocumentValueList(List<DocumentValue> documentValueList) {
        this.documentValueList = documentValueList;
    }
}

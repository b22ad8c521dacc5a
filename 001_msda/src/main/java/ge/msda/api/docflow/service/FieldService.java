/*
 * Read-only lookups of a fieldset and a document field by id, each a direct findOne on its own
 * repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.document.DocumentField;
import ge.msda.api.docflow.entity.document.Fieldset;
import ge.msda.api.docflow.repository.DocumentFieldRepository;
import ge.msda.api.docflow.repository.FieldsetRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FieldService {

    @Autowired
    private FieldsetRepository fieldsetRepository;

    @Autowired
    private DocumentFieldRepository documentFieldRepository;

    public Fieldset getFieldSetById(Long fieldsetId) {
        // findOne on a Spring Data repository returns null when no row has this id, and that null
        // is passed back to the caller unchanged.
        Fieldset fieldset = this.fieldsetRepository.findOne(fieldsetId);
        return fieldset;
    }

    public DocumentField getDocumentFieldById(Long fieldId) {
        DocumentField documentField = this.documentFieldRepository.findOne(fieldId);
        return documentField;
    }

}

/*
 * Copies each FormFieldSelector and its Fieldset into a flat FieldsetPojo, keeping the input
 * order; an empty input gives an empty list.
 */
package ge.msda.api.docflow.util;

import ge.msda.api.docflow.entity.document.Fieldset;
import ge.msda.api.docflow.entity.selectors.FormFieldSelector;
import ge.msda.api.docflow.wrappers.FieldsetPojo;

import java.util.ArrayList;
import java.util.List;

public class FieldsetPojoConverter {

    public static List<FieldsetPojo> toFieldsetPojo(List<FormFieldSelector> formFields) {
        List<FieldsetPojo> fieldsetPojos = new ArrayList<>();

        for (FormFieldSelector formField : formFields) {
            // The fieldset must be non-null, because its getters are called below without a check.
            Fieldset fieldSet = formField.getFieldset();
            FieldsetPojo pojo = new FieldsetPojo();

            pojo.setFormFieldId(formField.getId());
            pojo.setFieldsetId(fieldSet.getId());
            pojo.setIsRequired(fieldSet.getIsRequired());
            pojo.setFieldsetTypeId(fieldSet.getFieldsetTypeId());
            pojo.setTranslationKeyword(fieldSet.getTranslationKeyword());
            // Title visibility and order number come from the form field and the rest from the
            // fieldset. One fieldset used by two form fields therefore yields two POJOs with their
            // own orders.
            pojo.setIsTitleVisible(formField.getIsTitleVisible());
            pojo.setOrderNumber(formField.getOrderNumber());

            fieldsetPojos.add(pojo);
        }

        return fieldsetPojos;
    }
}

/*
 * Runs the document form jobs through call, writing each request body as a JSON string with single
 * quotes, and reads replies with single, content and errorOf. The form helper fixes caseId 4 and a
 * chancellery destination, so each test changes only the category groups list. The printable-form
 * test first adds a chancellery document with one field value and then asks for the printable form
 * by the id the add returned.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/document/form: the form of a category choice, dynamic combo values, the printable
 * form of a document.
 */
public class DocumentFormJobsTest extends ChancelleryBaseTest {

    /**
     * categoryGroups is pasted into the body as it is, so callers pass a whole JSON array literal,
     * including [] for the empty case.
     */
    private JsonNode form(String categoryGroups) {
        return call("/api/document/form/get", "{'categoryGroups':" + categoryGroups + ",'caseId':4,'destination':{'isChancellery':1}}");
    }

    @Test
    public void getSimpleWithActionForm() {
        // Category 40003 with action 40002 is expected to give one fieldset, 40001, whose first
        // field is 40001.
        JsonNode fieldsets = single(form("[{'caseId':4,'categoryId':40003,'actionId':40002}]")).path("fieldsetList");
        assertEquals(1, fieldsets.size());
        assertEquals(40001, fieldsets.path(0).path("fieldsetId").asLong());
        assertEquals(40001, fieldsets.path(0).path("fields").path(0).path("documentFieldId").asLong());
    }

    @Test
    public void getDynamicComboValues() {
        // Combo 40001 is expected to have exactly two values.
        assertEquals(2, content(call("/api/document/form/get/dynamicComboValues", "{'comboId':40001}")).size());
    }

    @Test
    public void findPrintableDocumentFormData() {
        // The value sent for fieldset 40001, field 40001 is the one the printable form must later
        // return as its first documentValueList entry.
        JsonNode added = call("/api/chancellery/add/document", "{'incomingTypeId':1,'unitId':4100,'documentFormTypeId':1,'documentRelations':[],"
                + "'documentContent':{'documentTypeId':40003,'relatedCategoryGroupId':40001,'documentValues':[{'fieldsetId':40001,'documentFieldId':40001,'stringValue':'Rustaveli 1'}]},"
                + "'documentExternal':[{'numberOfSheets':1}]}");
        long docId = single(added).path("id").asLong();
        JsonNode printable = single(call("/api/document/form/find/printableDocumentFormData", "{'documentId':" + docId + "}"));
        assertEquals("Rustaveli 1", printable.path("documentValueList").path(0).path("stringValue").asText());
        assertEquals(40001, printable.path("fieldsetList").path(0).path("fieldsetId").asLong());
    }

    @Test
    public void combinationRules() {
        // two categories of combinable cases: the form of each category's own document type
        JsonNode combined = form("[{'caseId':3,'categoryId':40002},{'caseId':4,'categoryId':40003,'actionId':40002}]");
        assertNull(errorOf(combined));
        // Categories 40002 and 40003 from cases 3 and 4 may be combined, and the reply still holds
        // just one fieldset.
        assertEquals(1, single(combined).path("fieldsetList").size());
        // a building permission cannot be combined
        assertEquals("MULTIPLE_REGISTRATION_FOR_THIS_CASE_IS_NOT_ALLOWED", errorOf(form("[{'caseId':3,'categoryId':40002},{'caseId':1,'categoryId':40008}]")));
        assertEquals("CATEGORY_GROUPS_CAN_NOT_BE_NULL_OR_EMPTY", errorOf(form("[]")));
        // A group without caseId fails the parameter check, before any combination rule applies.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(form("[{'categoryId':40002}]")));
        // a document without printable values has no fieldsets
        assertTrue(single(call("/api/document/form/find/printableDocumentFormData", "{'documentId':40001}")).path("fieldsetList").isNull());
    }
}

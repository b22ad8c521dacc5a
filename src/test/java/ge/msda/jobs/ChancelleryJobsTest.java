/*
 * Drives the chancellery endpoints and checks the stored document by reading it back with find.
 * Most tests start from addDraft, and those that need an accepted document go through accepted,
 * which registers a draft and then accepts it into staff unit 4101. The secondary-document tests
 * attach a second document to that accepted case. Statuses are checked as raw numbers: a draft
 * reads 16, an accepted document 1, an edited draft 13, a denied one 14 and a case in progress 3.
 * Seeded ids such as 40001 to 40003 and unit 4100 are fixed data the tests rely on.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Jobs of api/chancellery: registration of a document (draft), its acceptance, edit, denial,
 * progress and correction, secondary documents, and the lookups. Each document gets its own
 * prefix, so its number is unique.
 */
public class ChancelleryJobsTest extends ChancelleryBaseTest {

    /** A draft of document type 40003 (free price 40002, 10 calendar days) in unit 4100. */
    private JsonNode addDraft(String prefix) {
        // Relations and values are empty, so the draft has no links or field values. Any error
        // reply fails the test before single reads the created document.
        JsonNode reply = call("/api/chancellery/add/document", "{'incomingTypeId':1,'unitId':4100,'documentFormTypeId':1,'prefix':'" + prefix + "','suffix':'T',"
                + "'documentRelations':[],'documentContent':{'documentTypeId':40003,'relatedCategoryGroupId':40001,'documentValues':[]},"
                + "'documentExternal':[{'numberOfSheets':2,'requestText':'please'}]}");
        assertNull(errorOf(reply));
        return single(reply);
    }

    private long accepted(String prefix) {
        long id = addDraft(prefix).path("id").asLong();
        // Acceptance by person 2 into staff unit 4101. getMyDocument later asks for the same staff
        // unit, so the two numbers must stay in step.
        assertNull(errorOf(call("/api/chancellery/accept/document", "{'docId':" + id + ",'staffUnitId':4101,'person':{'id':2}}")));
        return id;
    }

    private JsonNode find(long id) {
        // Takes the first row of a lookup by id. Jackson's path(0) gives a missing node rather
        // than throwing, so a miss shows up as a failed status assertion reading 0.
        return content(call("/api/chancellery/get/document", "{'documentId':" + id + "}")).path(0);
    }

    @Test
    public void addDocument() {
        JsonNode doc = addDraft("ADD");
        // A fresh draft reads status 16 and takes 40002 as its price.
        assertEquals(16, doc.path("documentStatusId").asInt());
        assertEquals(40002, doc.path("priceId").asLong());
        assertTrue(doc.path("documentNo").asText().startsWith("ADD/"));
        // A new draft opens its own case, so caseId equals its id.
        assertEquals(doc.path("id").asLong(), doc.path("caseId").asLong());
    }

    @Test
    public void addDocumentOld() {
        JsonNode reply = call("/api/chancellery/add/documentOld", "{'applicantIndex':'OLD','documentContent':{'unitId':4100,'caseId':3,'categoryActionIds':[{'categoryId':40002}],"
                + "'relatedCategoryGroupId':40001,'documentValues':[]},'chancelleryApplicants':[{'applicantType':1,'signer':{'id':2}}],'chancelleryForm':{},'relationDocs':[]}");
        // the category 40002 without action is the group of type 40003; a person applicant makes an announcement
        assertEquals(40003, single(reply).path("documentTypeId").asLong());
        assertEquals(7, single(reply).path("documentFormTypeId").asInt());
        // The applicantIndex OLD becomes the prefix of the document number.
        assertTrue(single(reply).path("documentNo").asText().startsWith("OLD/"));
    }

    @Test
    public void acceptDocument() {
        long id = accepted("ACC");
        assertEquals(1, find(id).path("documentStatusId").asInt());
    }

    @Test
    public void editDocument() {
        long id = addDraft("EDT").path("id").asLong();
        call("/api/chancellery/edit/document", "{'docId':" + id + "}");
        // The edit reply is ignored, and only the stored status shows the move to 13.
        assertEquals(13, find(id).path("documentStatusId").asInt());
    }

    @Test
    public void denyDocument() {
        long id = addDraft("DNY").path("id").asLong();
        call("/api/chancellery/deny/document", "{'docId':" + id + "}");
        // Denial is likewise judged from the stored status, 14.
        assertEquals(14, find(id).path("documentStatusId").asInt());
    }

    @Test
    public void getDocumentByDocumentNo() {
        JsonNode doc = addDraft("BYN");
        // The number produced at registration is posted as a raw body, not as a JSON object.
        JsonNode wrapper = single(post("/api/chancellery/get/documentByDocumentNo", doc.path("documentNo").asText(), USER, CLIENT));
        assertEquals(doc.path("id").asLong(), wrapper.path("documentBase").path("id").asLong());
        // The field set comes from related category group 40001, the one addDraft registers with.
        assertEquals(40001, wrapper.path("fieldSets").path(0).path("fieldsetId").asLong());
    }

    @Test
    public void getDocumentType() {
        JsonNode reply = call("/api/chancellery/get/documentType", "{'categoryGroups':[{'caseId':4,'categoryId':40003,'actionId':40002}],'caseId':4}");
        // Category 40003 with action 40002 in case 4 resolves to 40001, returned as a bare number.
        assertEquals(40001, single(reply).asLong());
    }

    @Test
    public void getDocument() {
        JsonNode doc = addDraft("GET");
        JsonNode found = content(call("/api/chancellery/get/document", "{'documentNo':'" + doc.path("documentNo").asText() + "'}"));
        assertEquals(1, found.size());
        assertEquals(doc.path("id").asLong(), found.path(0).path("id").asLong());
    }

    @Test
    public void getMyDocument() {
        long id = accepted("MY");
        JsonNode mine = content(call("/api/chancellery/get/myDocument", "{'documentId':" + id + ",'staffUnitId':4101}"));
        assertEquals(1, mine.size());
        // The first category of the accepted document is 40002, the same id the draft took as its
        // price.
        assertEquals(40002, mine.path(0).path("categories").path(0).path("categoryId").asLong());
    }

    @Test
    public void addSecondaryDocument() {
        long caseId = accepted("SEC");
        JsonNode secondary = single(call("/api/chancellery/add/secondaryDocument", "{'caseDocId':" + caseId + ",'senderOrgId':1,'documentValues':[],'numberOfSheets':1}"));
        assertEquals(1, secondary.path("isSecondary").asInt());
        // A secondary document joins the case of the accepted document rather than opening its
        // own.
        assertEquals(caseId, secondary.path("caseId").asLong());
    }

    @Test
    public void getSecondaryDocument() {
        long caseId = accepted("SGT");
        long id = single(call("/api/chancellery/add/secondaryDocument", "{'caseDocId':" + caseId + ",'senderOrgId':1,'documentValues':[],'numberOfSheets':3}")).path("id").asLong();
        JsonNode wrapper = single(post("/api/chancellery/get/secondaryDocument", id, USER, CLIENT));
        assertEquals(id, wrapper.path("documentBase").path("id").asLong());
    }

    @Test
    public void acceptSecondaryDocument() {
        long caseId = accepted("SAC");
        // This body omits numberOfSheets, unlike the two secondary documents above.
        long id = single(call("/api/chancellery/add/secondaryDocument", "{'caseDocId':" + caseId + ",'senderOrgId':1,'documentValues':[]}")).path("id").asLong();
        // Acceptance needs the case id as well as the secondary document's own id.
        assertNull(errorOf(call("/api/chancellery/accept/secondaryDocument", "{'docId':" + id + ",'caseDocId':" + caseId + ",'signerFileId':'f1'}")));
        assertEquals(1, find(id).path("documentStatusId").asInt());
        // the case goes in progress
        assertEquals(3, find(caseId).path("documentStatusId").asInt());
    }

    @Test
    public void searchFieldSetByDocumentTypeId() {
        JsonNode fieldsets = content(call("/api/chancellery/search/fieldSet/by/documentTypeId", "{'documentType':{'id':40003},'isChancellery':1}"));
        assertEquals(1, fieldsets.size());
        // The same type has one field set flagged for the chancellery and none flagged for
        // docflow.
        assertEquals(0, content(call("/api/chancellery/search/fieldSet/by/documentTypeId", "{'documentType':{'id':40003},'isDocflow':1}")).size());
    }

    @Test
    public void makeDocumentInProgress() {
        long id = accepted("PRG");
        // Status 3 is read from the reply itself, not from a later find.
        assertEquals(3, single(post("/api/chancellery/makeDocumentInProgress", id, USER, CLIENT)).path("documentStatusId").asInt());
    }

    @Test
    public void correctMistaken() {
        // 40001 is seeded in MISTAKEN status
        JsonNode reply = call("/api/chancellery/correct/mistaken", "{'docId':40001,'unitId':4100,'staffUnitId':4101,'person':{'id':2},'documentValues':[],'documentRelations':[]}");
        assertNull(errorOf(reply));
        // The seeded document 40001 is changed in place to status 1, so no other test should rely
        // on it being MISTAKEN.
        assertEquals(1, find(40001).path("documentStatusId").asInt());
    }

    @Test
    public void registrationRules() {
        // a related category group without a free price has no deadline
        JsonNode noPrice = call("/api/chancellery/add/document", "{'incomingTypeId':1,'unitId':4100,'documentRelations':[],"
                + "'documentContent':{'documentTypeId':40003,'relatedCategoryGroupId':49999,'documentValues':[]},'documentExternal':[]}");
        assertEquals("DEADLINE_NOT_FOUND", errorOf(noPrice));
        // only a MISTAKEN document can be corrected
        long draft = addDraft("RUL").path("id").asLong();
        // A draft in status 16 is refused, and the next line shows its status is unchanged.
        assertNotNull(errorOf(call("/api/chancellery/correct/mistaken", "{'docId':" + draft + ",'unitId':4100,'staffUnitId':4101,'person':{'id':2}}")));
        assertEquals(16, find(draft).path("documentStatusId").asInt());
        // This body has no senderOrgId, which the successful secondary-document calls above always
        // send, and it is rejected by the parameter check.
        assertEquals("PARAMS_REQUIREMENT_FAILED", errorOf(call("/api/chancellery/add/secondaryDocument", "{'caseDocId':" + draft + ",'documentValues':[]}")));
        // Without documentType the search stops with DOCUMENT_TYPE_IS_REQUIRED.
        assertEquals("DOCUMENT_TYPE_IS_REQUIRED", errorOf(call("/api/chancellery/search/fieldSet/by/documentTypeId", "{'isChancellery':1}")));
    }
}

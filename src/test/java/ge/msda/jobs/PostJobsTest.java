/*
 * Exercises the post letter and register jobs, and the post scheduler, as user 101 of client 41.
 * ok fails on any error code and returns singleInstance, while call keeps the raw reply for error
 * checks. The main flow is sendByPost: a letter is enveloped with a post office and bar code, put
 * into a new post register, and the register is closed and then sent. Letter statuses are read
 * back through find/all, filtered by register. Each test changes a different letter, and the last
 * section checks the error code of each rule.
 */
package ge.msda.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import ge.msda.api.docflow.scheduler.PostScheduler;
import ge.msda.api.docflow.service.FileService;
import ge.msda.testsupport.JobTestBase;

import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Jobs of api/post and the post scheduler. The letters are seeded in post.sql (ids 20001-20026, client 41
 * unless said otherwise), one per job that changes a letter; registers and couriers are made through the jobs.
 */
public class PostJobsTest extends JobTestBase {

    private static final Long USER = 101L;
    private static final Long CLIENT = 41L;
    private static final long POST_OFFICE = 20001L;

    /**
     * Called directly, so the test decides when the status update runs.
     */
    @Autowired
    private PostScheduler postScheduler;

    /**
     * Used to read the stored signature file back by its id.
     */
    @Autowired
    private FileService fileService;

    /**
     * Raw reply, for the tests that check an error code.
     */
    private JsonNode call(String job, Object data) {
        return post("/api/post/" + job, data, USER, CLIENT);
    }

    private JsonNode ok(String job, Object data) {
        JsonNode reply = call(job, data);
        assertNull(job + ": " + reply, errorOf(reply));
        return reply.path("result").path("singleInstance");
    }

    /**
     * Rows of find/all for one register, each with its documentSendInfo.
     */
    private JsonNode lettersOfRegister(long registerId) {
        return call("find/all", map("registerId", registerId)).path("result").path("content");
    }

    /**
     * A courier is added first and then named in the draft register. Such registers are later
     * listed under sending type 3.
     */
    private long courierRegister() {
        Map<String, Object> person = map("pid", "01001000002", "firstName", "Levan", "lastName", "Kapanadze");
        JsonNode courier = post("/api/courier/add", map("staffUnitId", 4100L, "employeeId", 2L, "localPerson", person), USER, CLIENT);
        long courierId = courier.path("result").path("singleInstance").path("id").asLong();
        return ok("create/draftRegister", map("orgUnitId", 4100L, "courierId", courierId, "personPrId", 1L, "staffUnitId", 4101L)).path("id").asLong();
    }

    /**
     * Uses office POST_OFFICE and city 1 with the given bar code. A null bar code is passed on as
     * it is, so envelopeRules can reach the missing-code error.
     */
    private JsonNode envelopeByPost(long letterId, String barCode) {
        return call("put/envelope", map("id", letterId, "orgUnitId", 4100L, "postId", POST_OFFICE, "postBarCode", barCode,
                "cityId", 1, "personPrId", 1L, "employeeId", 1L));
    }

    /** Envelopes a new post letter, puts it into a new post register, closes and sends the register. */
    private long sendByPost(long letterId) {
        // The bar code is AP plus the letter id, which findAllKeepsASentLettersPostData later
        // searches for.
        assertNull(errorOf(envelopeByPost(letterId, "AP" + letterId)));
        long registerId = ok("create/draftRegister", map("orgUnitId", 4100L, "postId", POST_OFFICE, "personPrId", 1L, "staffUnitId", 4101L)).path("id").asLong();
        ok("add/letterToRegister", map("registerId", registerId, "letterIdList", Arrays.asList(letterId)));
        ok("close/register", map("registerId", registerId));
        // The register must be closed before it is sent, as sendRegister checks. The file id is
        // unique per register.
        ok("send/register", map("registerId", registerId, "fileId", "register-" + registerId + ".pdf", "postEmployeeFullName", "Giorgi Gelashvili"));
        return registerId;
    }

    @Test
    public void findAll() {
        // The number, sending type 2 and receiver name filters together narrow the listing to one
        // letter, send row 20017.
        JsonNode content = call("find/all", map("documentNo", "POST-20002", "sendingTypeId", 2, "receiverName", "Nino")).path("result").path("content");
        assertEquals(1, content.size());
        assertEquals(20017, content.path(0).path("documentSendInfo").path("id").asLong());
        assertEquals("POST-20002", content.path(0).path("documentBase").path("documentNo").asText());
        assertEquals("Beridze", content.path(0).path("receiver").path("lastName").asText());
        // An unknown number gives an empty list, not an error.
        assertEquals(0, call("find/all", map("documentNo", "POST-29999")).path("result").path("content").size());
    }

    @Test
    public void putEnvelope() {
        JsonNode letter = envelopeByPost(20001L, "AP20001").path("result").path("singleInstance");
        // Enveloping moves the letter to status 2. It fills the post office name and the
        // enveloping person's full name from the ids sent.
        assertEquals(2, letter.path("statusId").asInt());
        assertEquals("Tbilisi Central Post", letter.path("postName").asText());
        assertEquals("AP20001", letter.path("postBarCode").asText());
        assertEquals("Nino Beridze", letter.path("envelopedByFullName").asText());
    }

    @Test
    public void removeEnvelope() {
        assertNull(errorOf(envelopeByPost(20018L, "AP20018")));
        // Removing the envelope returns the letter to status 1.
        assertEquals(1, ok("remove/envelope", 20018L).path("statusId").asInt());
    }

    @Test
    public void createDraftRegister() {
        JsonNode register = ok("create/draftRegister", map("orgUnitId", 943L, "postId", POST_OFFICE, "personPrId", 1L, "staffUnitId", 4101L));
        assertEquals(1, register.path("status").asInt());
        assertEquals(2, register.path("sendingTypeId").asInt());
        // The register comes back with orgUnitId 0 even though 943 was sent. Its number starts
        // with the current year, so the test does not depend on a fixed year.
        assertEquals(0, register.path("orgUnitId").asLong());
        assertTrue(register.path("manifestNo").asInt() > 0);
        assertTrue(register.path("registerNo").asText().startsWith(String.valueOf(Year.now().getValue())));
    }

    @Test
    public void findAllRegisters() {
        long registerId = courierRegister();
        // The new draft register must be listed with a letter count of 0; the test fails if it is
        // absent.
        JsonNode content = call("find/allRegister", map("statusIdList", Arrays.asList(1), "sendingTypeId", 3, "orgUnitId", 4100L)).path("result").path("content");
        for (JsonNode register : content) {
            if (register.path("id").asLong() == registerId) {
                assertEquals(0, register.path("count").asInt());
                return;
            }
        }
        throw new AssertionError("register " + registerId + " not found");
    }

    @Test
    public void addLetterToRegister() {
        long registerId = courierRegister();
        ok("add/letterToRegister", map("registerId", registerId, "letterIdList", Arrays.asList(20003L)));
        JsonNode letters = lettersOfRegister(registerId);
        assertEquals(1, letters.size());
        // Adding a letter to a register moves it to status 3.
        assertEquals(3, letters.path(0).path("documentSendInfo").path("statusId").asInt());
    }

    @Test
    public void removeLetterFromRegister() {
        long registerId = courierRegister();
        ok("add/letterToRegister", map("registerId", registerId, "letterIdList", Arrays.asList(20004L)));
        ok("remove/letterFromRegister", map("registerId", registerId, "letterIdList", Arrays.asList(20004L)));
        assertEquals(0, lettersOfRegister(registerId).size());
    }

    @Test
    public void closeRegister() {
        long registerId = courierRegister();
        ok("add/letterToRegister", map("registerId", registerId, "letterIdList", Arrays.asList(20005L)));
        ok("close/register", map("registerId", registerId));
        // Closing the register moves its letter to status 4.
        assertEquals(4, lettersOfRegister(registerId).path(0).path("documentSendInfo").path("statusId").asInt());
    }

    @Test
    public void sendRegister() {
        long registerId = courierRegister();
        ok("add/letterToRegister", map("registerId", registerId, "letterIdList", Arrays.asList(20019L)));
        // Sending before closing is refused. After closing, the letter reaches status 5, and the
        // register is then listed in status 3 with the given file id.
        assertEquals("REGISTER_NOT_CLOSED", errorOf(call("send/register", map("registerId", registerId, "fileId", "register.pdf"))));
        ok("close/register", map("registerId", registerId));
        ok("send/register", map("registerId", registerId, "fileId", "register.pdf", "postEmployeeFullName", "Giorgi Gelashvili"));
        assertEquals(5, lettersOfRegister(registerId).path(0).path("documentSendInfo").path("statusId").asInt());
        JsonNode register = call("find/allRegister", map("statusIdList", Arrays.asList(3), "sendingTypeId", 3)).path("result").path("content");
        boolean found = false;
        for (JsonNode item : register) {
            found |= item.path("id").asLong() == registerId && item.path("registerDocFileId").asText().equals("register.pdf");
        }
        assertTrue(found);
    }

    @Test
    public void generateRegisterNo() {
        // Two rows come back for the three-day range. Only the endings of idFirstPart are checked,
        // and they run in sequence.
        JsonNode reply = call("generate/registerNo", map("startDate", "2026-01-01", "endDate", "2026-01-03", "clientId", 41L));
        JsonNode content = reply.path("result").path("content");
        assertEquals(2, content.size());
        assertTrue(content.path(0).path("idFirstPart").asText().endsWith("26001"));
        assertTrue(content.path(1).path("idFirstPart").asText().endsWith("26002"));
    }

    @Test
    public void letterReport() {
        // A report with status 1 moves the letter to status 6 and keeps the comment. Compare
        // reportCommentAndAddressRules, where status 0 gives 7.
        JsonNode letter = ok("report/letter", map("id", 20006L, "status", 1, "comment", "handed over", "deliveryDate", "2026-12-10"));
        assertEquals(6, letter.path("statusId").asInt());
        assertEquals("handed over", letter.path("courierComment").asText());
    }

    @Test
    public void addFileIdPostRegister() {
        long registerId = courierRegister();
        assertEquals("scan.pdf", ok("add/fileIdPostRegister", map("postRegisterId", registerId, "fileId", "scan.pdf")).path("fileId").asText());
    }

    @Test
    public void commentLetter() {
        assertEquals("late", ok("comment/letter", map("id", 20007L, "comment", "late")).path("postComment").asText());
    }

    @Test
    public void changeSendingType() {
        assertNull(errorOf(call("change/type", map("id", 20008L, "sendingTypeId", 3))));
        // After the change, letter 20008 must be listed under sending type 3 among status 1
        // letters of its document number.
        JsonNode content = call("find/all", map("documentNo", "POST-20001", "sendingTypeId", 3, "statusIdList", Arrays.asList(1))).path("result").path("content");
        boolean found = false;
        for (JsonNode item : content) {
            found |= item.path("documentSendInfo").path("id").asLong() == 20008L;
        }
        assertTrue(found);
    }

    @Test
    public void correctTargetAddress() {
        assertEquals("Tbilisi, Rustaveli Ave 12", ok("correct/targetAddress", map("id", 20009L, "targetAddress", "Tbilisi, Rustaveli Ave 12")).path("targetAddress").asText());
    }

    /** A post letter sent in a register: its parcel is delivered at the post service's next report. */
    @Test
    public void getRoutes() {
        // Taken before sending, so every route date must be at or after the send.
        long sentFrom = System.currentTimeMillis();
        sendByPost(20015L);
        JsonNode parcel = ok("get/routes", 20015L);
        assertEquals(2, parcel.path("parcelStatus").path("id").asInt());
        JsonNode routes = parcel.path("routes");
        // The route must hold exactly these four statuses, in this order.
        int[] statuses = {1, 9, 10, 2};
        assertEquals(statuses.length, routes.size());
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(statuses[i], routes.path(i).path("statusId").asInt());
            assertTrue(routes.path(i).path("date").asLong() >= sentFrom);
        }
    }

    /** find/all refreshes a sent letter from the post service and keeps what the listing had of it. */
    @Test
    public void findAllKeepsASentLettersPostData() {
        sendByPost(20027L);
        // The first find/all refreshes the letter from the post service, and the second reads the
        // refreshed row. The post office name and the enveloping person must still be set.
        call("find/all", map("postBarCode", "AP20027"));
        JsonNode letter = call("find/all", map("postBarCode", "AP20027")).path("result").path("content").path(0).path("documentSendInfo");
        assertEquals("Tbilisi Central Post", letter.path("postName").asText());
        assertEquals("Nino Beridze", letter.path("envelopedByFullName").asText());
    }

    @Test
    public void addPending() {
        // The letter moves to status 8.
        assertEquals(8, ok("add/pending", 20010L).path("statusId").asInt());
    }

    /** A delivered letter is copied as a new letter; the original is marked copied. */
    @Test
    public void resend() {
        assertEquals(1, ok("resend", map("id", 20011L, "personId", 1L, "comment", "receiver moved")).path("copied").asInt());
        JsonNode content = call("find/all", map("documentNo", "POST-20004", "statusIdList", Arrays.asList(1))).path("result").path("content");
        assertEquals(1, content.size());
        // The copy is listed as a new letter in status 1 with registerId -1, outside any register.
        assertEquals(-1, content.path(0).path("documentSendInfo").path("registerId").asLong());
    }

    /** A delivered post letter: the receiver's signature is fetched from the post service once and kept on the file server. */
    @Test
    public void getSignature() {
        sendByPost(20013L);
        // get/routes runs first, so the parcel is already delivered when the signature is asked
        // for.
        ok("get/routes", 20013L);
        String fileId = ok("get/signature", 20013L).asText();
        // The file server returns Base64. The decoded SVG must hold the receiver's name and the
        // bar code.
        String svg = new String(Base64.getDecoder().decode(fileService.getBase64FromFileServer(fileId)), StandardCharsets.UTF_8);
        assertTrue(svg, svg.contains("Nino Beridze") && svg.contains("AP20013"));
        // A second call returns the same file id, so the signature is not fetched and stored
        // again.
        assertEquals(fileId, ok("get/signature", 20013L).asText());
    }

    @Test
    public void updateReceivers() {
        // Runs for client 110. At least one row must be updated, and letter 20014 must then be
        // found by the receiver's full name.
        assertTrue(post("/api/post/update/receivers", null, USER, 110L).path("result").path("singleInstance").asInt() >= 1);
        boolean named = false;
        for (JsonNode item : post("/api/post/find/all", map("receiverName", "Nino Beridze"), USER, 110L).path("result").path("content")) {
            named |= item.path("documentSendInfo").path("id").asLong() == 20014L;
        }
        assertTrue(named);
    }

    @Test
    public void updateStatusByHand() {
        JsonNode letter = ok("update/status/hand", map("id", 20012L, "districtCourierFullName", "Dato Courier", "status", 6));
        assertEquals(6, letter.path("statusId").asInt());
        assertEquals("Dato Courier", letter.path("districtCourierFullName").asText());
        // Setting status 6 by hand also stamps a delivery date.
        assertTrue(letter.path("deliveryDate").asLong() > 0);
    }

    /** The scheduler asks the post service about sent post letters and marks the delivered ones. */
    @Test
    public void schedulerUpdatesSentLetters() {
        long registerId = sendByPost(20023L);
        // Runs at once. The letter sent above must then be in status 6.
        postScheduler.updateDocumentSendInfoStatuses();
        assertEquals(6, lettersOfRegister(registerId).path(0).path("documentSendInfo").path("statusId").asInt());
    }

    // ---- rules and error paths

    /** Enveloping: only new or pending letters, post bar codes start with AP, a post letter needs one. */
    @Test
    public void envelopeRules() {
        // Letter 20007 is refused on its status whatever the code. Letter 20024 passes the status
        // rule, then fails first on a code without the AP prefix and then on a missing code.
        assertEquals("WRONG_STATUS_ENVELOPED", errorOf(envelopeByPost(20007L, "AP1")));
        assertEquals("WRONG_BARCODE", errorOf(envelopeByPost(20024L, "XX20024")));
        assertEquals("POST_BAR_CODE_NOT_FOUND", errorOf(envelopeByPost(20024L, null)));
    }

    /** Enveloping for a courier names the courier and calls no post service. */
    @Test
    public void envelopeByCourier() {
        Map<String, Object> person = map("pid", "01001000003", "firstName", "Tamar", "lastName", "Beridze");
        long courierId = post("/api/courier/add", map("staffUnitId", 4100L, "employeeId", 3L, "localPerson", person), USER, CLIENT)
                .path("result").path("singleInstance").path("id").asLong();
        // No postId or bar code is sent, so the letter names the courier added above and gets no
        // post bar code.
        JsonNode letter = ok("put/envelope", map("id", 20002L, "orgUnitId", 4100L, "courierId", courierId, "personPrId", 1L));
        assertEquals("Tamar Beridze", letter.path("courierName").asText());
        assertTrue(letter.path("postBarCode").isNull());
    }

    /** A letter already in a register, or of the other sending type, is refused. */
    @Test
    public void registerTakesFreeLettersOfItsType() {
        long first = courierRegister();
        long second = courierRegister();
        ok("add/letterToRegister", map("registerId", first, "letterIdList", Arrays.asList(20025L)));
        // A letter already in the first register cannot join the second. Letter 20026 is refused
        // because its sending type differs from the register's.
        assertEquals("LETTER_IS_IN_ANOTHER_REGISTER", errorOf(call("add/letterToRegister", map("registerId", second, "letterIdList", Arrays.asList(20025L)))));
        assertEquals("LETTER_AND_REGISTER_TYPE_NOT_SAME", errorOf(call("add/letterToRegister", map("registerId", second, "letterIdList", Arrays.asList(20026L)))));
    }

    /** Registers of another organisation can be neither closed nor sent. */
    @Test
    public void registersBelongToTheirClient() {
        long registerId = courierRegister();
        // As client 110, closing reports the register as not found, while sending reports it as
        // not closed.
        assertEquals("___ERROR_NOT_FOUND", errorOf(post("/api/post/close/register", map("registerId", registerId), USER, 110L)));
        assertEquals("REGISTER_NOT_CLOSED", errorOf(post("/api/post/send/register", map("registerId", registerId), USER, 110L)));
    }

    /** Only new letters change sending type; a letter of another organisation is not found. */
    @Test
    public void changeSendingTypeRules() {
        assertEquals("LETTER_IS_NOT_NEW", errorOf(call("change/type", map("id", 20007L, "sendingTypeId", 3))));
        // Client 110 does not find letter 20024. For client 41 the same letter passes the other
        // checks and fails only on the missing sending type.
        assertEquals("LETTER_NOT_FOUND", errorOf(post("/api/post/change/type", map("id", 20024L, "sendingTypeId", 3), USER, 110L)));
        assertEquals("SENDING_TYPE_IS_NULL", errorOf(call("change/type", map("id", 20024L))));
    }

    /** By hand: statuses 2-5 belong to the post flow; only by-hand letters are changed. */
    @Test
    public void updateStatusByHandRules() {
        // Status 3 is refused as wrong. Letter 20024 with status 6 is not found, since it is not a
        // by-hand letter.
        assertEquals("WRONG_STATUS", errorOf(call("update/status/hand", map("id", 20022L, "status", 3))));
        assertEquals("___ERROR_NOT_FOUND", errorOf(call("update/status/hand", map("id", 20024L, "status", 6))));
    }

    /** A failed report marks the letter returned; a letter never given to the post takes no post comment; a sent address stays. */
    @Test
    public void reportCommentAndAddressRules() {
        // A report with status 0 moves the letter to status 7.
        assertEquals(7, ok("report/letter", map("id", 20020L, "status", 0, "comment", "nobody home")).path("statusId").asInt());
        // Commenting on letter 20021 fails. Its address correction answers without error but
        // returns the old address.
        assertEquals("RUNTIME_EXCEPTION", errorOf(call("comment/letter", map("id", 20021L, "comment", "x"))));
        assertEquals("Tbilisi, Rustaveli Ave 10", ok("correct/targetAddress", map("id", 20021L, "targetAddress", "elsewhere")).path("targetAddress").asText());
    }
}

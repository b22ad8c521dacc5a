/*
 * Shared ids, lists and labels for the document-flow code: dead-line kinds, case, task, document,
 * post and notification statuses and types, client and map org ids, and HR states. As interface
 * fields they are implicitly public static final, so any class can read them by name or by
 * implementing the interface. Most are boxed Integer or Long, while the post status, sending type
 * and HR category ids are primitive int. The three lists and the label map are built once, when
 * the interface is initialised.
 */
package ge.msda.api.docflow.constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public interface DocFlowConstants {

    /**
     * Compare boxed Integer and Long constants with equals. Using == between two boxed values
     * works here only because every value falls in the -128..127 box cache, except
     * DOCUMENT_FIELD_TYPE_REQUEST_TEXT.
     */
    Integer DEAD_LINE_TYPE_WORKING = 1;
    Integer DEAD_LINE_TYPE_HOUR = 2;
    Integer DEAD_LINE_TYPE_CALENDAR = 3;

    Integer CASE_STATUS_ACTIVE = 1;
    Integer CASE_STATUS_CLOSED = 0;

    /**
     * Client ids and map org ids differ for the same city: Tbilisi is client 41 but map org 2, and
     * Kutaisi is client 110 but map org 1, so the two sets are not interchangeable.
     */
    Long CLIENT_ID_TBILISI = 41L;
    Long CLIENT_ID_KUTAISI = 110L;

    Long MAP_ORG_ID_TBILISI = 2L;
    Long MAP_ORG_ID_KUTAISI = 1L;

    Integer LR_OBJECT_STATUS_DRAFT = 0;
    Integer LR_OBJECT_STATUS_ACTIVE = 1;
    Integer LR_OBJECT_STATUS_DELETED = 2;

    Integer CUSTOM_MOTION_CASE_OLD_TBILISI = 1;
    Integer CUSTOM_MOTION_CASE_LEGALIZATION = 2;
    Integer CUSTOM_MOTION_CASE_VIP = 3;

    Integer CAN_CHANGE_DOC_TYPE = 1;
    Integer CAN_NOT_CHANGE_DOC_TYPE = 0;


    Integer MOTION_STATUS_RESOLUTION = 1;

    Integer MAP_INFO_TYPE_CAD_CODE = 1;
    Integer MAP_INFO_TYPE_SHAPE = 2;

    Integer MAP_INFO_TYPE_DRAW_POLIGON = 3;
    Integer MAP_INFO_TYPE_DRAW_DOT = 4;
    Integer MAP_INFO_TYPE_DRAW_LINE = 5;
    Integer MAP_INFO_TYPE_DRAW = 6;


    /**
     * These are primitive int, unlike the Integer groups, so they are compile-time constants that
     * can serve as switch case labels. Integer fields such as POST_REGISTER_ID_DRAFT cannot.
     */
    int POST_STATUS_ID_NEW = 1;
    int POST_STATUS_ID_ENVELOPED = 2;
    int POST_STATUS_ID_IN_DRAFT_REGISTER = 3;
    int POST_STATUS_ID_IN_DRAFT_REGISTER_CLOSED = 4;
    int POST_STATUS_ID_SENT = 5;
    int POST_STATUS_ID_DELIVERED = 6;
    int POST_STATUS_ID_RETURNED = 7;
    int POST_STATUS_ID_PENDING = 8;
    int POST_STATUS_ID_WAITING_FOR_SEND = 9;

    int SENDING_TYPE_ID_DEA = 1;
    int SENDING_TYPE_ID_POST = 2;
    int SENDING_TYPE_ID_COURIER = 3;
    int SENDING_TYPE_ID_BY_HAND = 4;


    Integer POST_REGISTER_ID_DRAFT = 1;
    Integer POST_REGISTER_ID_CLOSED = 2;
    Integer POST_REGISTER_ID_SENT = 3;


    Integer DOCUMENT_FIELD_TYPE_IS_MULTIPLE = 1;
    Integer DOCUMENT_FIELD_TYPE_IS_NOT_MULTIPLE = 2;
    Integer DOCUMENT_FIELD_TYPE_FILE_FIELD = 5;
    /**
     * This is a Long, unlike the Integer field types beside it, and
     * Integer.valueOf(202).equals(202L) is false, so compare it only against Long values. Since
     * 202 is above the box cache, use equals rather than ==.
     */
    Long DOCUMENT_FIELD_TYPE_REQUEST_TEXT = 202L;

    /**
     * The leading caret anchors a regular expression to the start of the text, so this pattern
     * matches strings that begin with the DOCFLOW_ABBREVIATION text.
     */
    String DOC_FLOW_LANGUAGE_PREFIX_SEARCH = "^DOCFLOW";
    String DOCFLOW_ABBREVIATION = "DOCFLOW";

    /**
     * User-facing error text, kept in Georgian like the labels in taskTypeWords.
     */
    String PERMIT_MISSING_MSG =
            "თქვენს მომხმარებელს არ აკვს მოთხოვნილი ოპერაციის შესრულების უფლება";
    /**
     * IS_ACTIVE_ACTIVE, IS_ACTIVE and IS_LAST all hold 1, so any of them matches the same stored
     * flag value.
     */
    Integer IS_ACTIVE_ACTIVE = 1;
    Integer IS_ACTIVE_IN_ACTIVE = 0;
    Integer IS_ACTIVE = 1;
    Integer IS_LAST = 1;
    boolean NEED_SESSION = true;
    boolean HAVE_NOT_NEED_SESSION = false;
    boolean IS_FIRST = true;
    Integer DOC_VAL_VISIBLE_FOR_ALL = 1;
    Integer DOC_VAL_VISIBLE_MOTION_MEMBER_AND_AUTHOR = 2;
    Integer DOC_VAL_VISIBLE_EMPLOYEE_AND_AUTHOR = 3;

    Integer CASE_ID_BUILDING_PERMISSION = 1;
    Integer CASE_ID_LEGALIZATION = 2;
    Integer CASE_ID_SIMPLE = 3;
    Integer CASE_ID_SIMPLE_WITH_ACTION = 4;
    /**
     * Case ids 5 and 6 have no constant here, and COMBINATION jumps to 7.
     */
    Integer CASE_ID_COMBINATION = 7;

    Integer  ACTION_TYPE_ID_PERMITIONS = 1;
    Integer ACTION_TYPE_ID_LEGALISATION = 2;
    Integer ACTION_TYPE_ID_FIRST_CLASS = 3;

    Integer RECORD_STATE_ACTIVE = 1;
    Integer RECORD_STATE_NOT_ACTIVE = 0;

    Integer FIELDSET_FIELD_TYPE_FRONT_FIELD = 2;

    Integer GROUP_TYPE_SENT_TO_ALL = 1;
    Integer GROUP_TYPE_SENT_LESS_BUSY = 2;
    Integer TASK_TYPE_ID_DOCUMENT = 1;
    Integer TASK_TYPE_ID_SIMPLE_TASK = 2;
    Integer TASK_TYPE_ID_SIGN = 3;
    Integer TASK_TYPE_ID_VISA_PARALLEL = 4;
    Integer TASK_TYPE_ID_VISA_SERIES = 5;
    Integer TASK_TYPE_ID_MISTAKEN = 6;
    Integer TASK_TYPE_ID_AVOIDED = 7;
    Integer TASK_TYPE_ID_PROLONG = 8;
    Integer TASK_TYPE_ID_ANSWER = 9;
    Integer TASK_TYPE_ID_VISA_SIGN = 10;
    Integer TASK_TYPE_ID_VISA_CONSECUTIVE = 11;
    Integer TASK_TYPE_ID_RETURN_FROM_CH = 12;
    Integer TASK_TYPE_ID_REPORT = 13;

    Integer TASK_STATUS_ID_NEW = 1;
    Integer TASK_STATUS_ID_DONE = 2;
    Integer TASK_STATUS_ID_VISA_ACCEPT = 3;
    Integer TASK_STATUS_ID_VISA_DENIED = 4;
    Integer TASK_STATUS_ID_SIGN_ACCEPT = 5;
    Integer TASK_STATUS_ID_SIGN_DENIED = 6;
    Integer TASK_STATUS_ID_PROLONG_REQUEST = 7;
    Integer TASK_STATUS_ID_PROLONG_ACCEPT = 8;
    Integer TASK_STATUS_ID_PROLONG_DENIED = 9;
    Integer TASK_STATUS_ID_MISTAKEN = 10;
    Integer TASK_STATUS_ID_AVOIDED = 11;
    Integer TASK_STATUS_ID_CANCELED = 12;
    Integer TASK_STATUS_ID_IN_PROGRESS = 13;
    Integer TASK_STATUS_ID_MISTAKEN_ACCEPT = 14;
    Integer TASK_STATUS_ID_MISTAKEN_DENIED = 15;
    Integer TASK_STATUS_ID_AVOIDED_ACCEPT = 16;
    Integer TASK_STATUS_ID_AVOIDED_DENIED = 17;
    Integer TASK_STATUS_ID_FINISHED = 18;
    Integer TASK_STATUS_ID_NOT_ACTIVE = 19;
    Integer TASK_STATUS_ID_VISA_CANCELED = 20;
    Integer TASK_STATUS_ID_WAITING_FOR_VISA = 21;

    /**
     * Built-in document types use negative ids from -1 to -7.
     */
    Long DOCUMENT_TYPE_ID_SECONDARY = -1L;
    Long DOCUMENT_TYPE_ID_ANSWER = -2L;
    Long DOCUMENT_TYPE_ID_INTERNAL = -3L;
    Long DOCUMENT_TYPE_ID_EXTERNAL = -4L;
    Long DOCUMENT_TYPE_ID_ORDER = -5L;
    Long DOCUMENT_TYPE_ID_DEA = -6L;
    Long DOCUMENT_TYPE_ID_DEPARTMENT_ACT = -5L;
    Long DOCUMENT_TYPE_ID_ANSWER_GUARANTEE = -7L;

    /**
     * Holds only TASK_STATUS_ID_NEW (1), so a task in IN_PROGRESS (13) is not matched by contains.
     * List.contains uses equals, so an autoboxed int argument matches as well as an Integer one.
     */
    List<Integer> TASK_STATUS_ACTIVE_IDS = new ArrayList<>(
            Arrays.asList(TASK_STATUS_ID_NEW
            )
    );
    /**
     * Status ids skip 4 and are not in declaration order: DRAFT is 16 though declared before
     * EDITED at 13. Rely on the named constants, not on numeric ranges.
     */
    Integer DOCUMENT_STATUS_ID_NEW = 1;
    Integer DOCUMENT_STATUS_ID_MIDDLE = 2;
    Integer DOCUMENT_STATUS_ID_IN_PROGRESS = 3;
    Integer DOCUMENT_STATUS_ID_DONE_ACCEPT = 5;
    Integer DOCUMENT_STATUS_ID_DONE_DENY = 6;
    Integer DOCUMENT_STATUS_ID_DONE_MIDDLE = 7;
    Integer DOCUMENT_STATUS_ID_DONE_NOT_DISCUSSED = 8;
    Integer DOCUMENT_STATUS_ID_DONE_PROMISED = 9;
    Integer DOCUMENT_STATUS_ID_DONE_SEND = 10;
    Integer DOCUMENT_STATUS_ID_DONE_INFORMATIVE = 11;
    Integer DOCUMENT_STATUS_ID_DONE_WAITINGE_FOR_PAYMENT = 12;
    Integer DOCUMENT_STATUS_ID_DRAFT = 16;
    Integer DOCUMENT_STATUS_ID_EDITED = 13;
    Integer DOCUMENT_STATUS_ID_DENIED_BY_CITIZEN = 14;
    Integer DOCUMENT_STATUS_ID_DELIVERY_BY_HAND = 15;
    Integer DOCUMENT_STATUS_ID_MISTAKEN = 17;
    Integer DOCUMENT_STATUS_ID_CANCELLED = 18;
    Integer DOCUMENT_RETURNED_FROM_CHANCELLERY = 19;
    Integer DOCUMENT_STATUS_ID_DONE = 20;
    Integer DOCUMENT_STATUS_ID_OVERDUE = 21;
    Integer DOCUMENT_STATUS_ID_NEAR_OVERDUE = 22;

    /**
     * Contains 3 and 1 (IN_PROGRESS and NEW). Any other document status, such as MIDDLE 2 or DRAFT
     * 16, is outside it.
     */
    List<Integer> DOC_STATUSES_ACTIVE_IDS = new ArrayList<>(
            Arrays.asList(DOCUMENT_STATUS_ID_IN_PROGRESS,
                    DOCUMENT_STATUS_ID_NEW
            )
    );

    /**
     * Lists only case ids 4 and 3. Building permission 1, legalization 2 and combination 7 are not
     * included.
     */
    List<Integer> ALOWED_CASE_IDS_FOR_CHANCELLERY = new ArrayList<>(
            Arrays.asList(CASE_ID_SIMPLE_WITH_ACTION, CASE_ID_SIMPLE
            )
    );
    Integer DESTINATION_ID_CHANCELLERY = 1;
    Integer DESTINATION_ID_DOCFLOW = 2;
    Integer DESTINATION_ID_INNER = 3;

    Integer MOTION_TYPE_FREE = 1;
    Integer MOTION_TYPE_PREVIOUSLY_DEFINED = 2;

    Integer RESPONSIBLE_STATUS_IS = 1;
    Integer RESPONSIBLE_STATUS_IS_NOT = 2;

    Integer INCOMING_TYPE_ID_CHANCELLERY = 1;
    Integer INCOMING_TYPE_ID_ONLINE_REGISTRATION = 2;
    Integer INCOMING_TYPE_ID_INNER = 3;
    Integer INCOMING_TYPE_ID_ANSWER = 4;
    Integer INCOMING_TYPE_ID_EXTERNAL = 5;
    Integer INCOMING_TYPE_ID_ORDER = 6;
    Integer INCOMING_TYPE_ID_DEA = 7;
    Integer INCOMING_TYPE_ID_DEPARTMENT_ACT = 8;
    Integer INCOMING_TYPE_ID_PERSONAL = 9;
    Integer INCOMING_TYPE_ID_RAGAC = 10;
    Integer INCOMING_TYPE_ID_SECONDARY = 11;
    Integer INCOMING_TYPE_ID_ONLINE_ANSWER = 12;

    Integer NOTIFICATION_TYPE_DOCUMENT = 1;
    Integer NOTIFICATION_TYPE_SIMPLE_TASK = 2;
    Integer NOTIFICATION_TYPE_DENY_VISA = 3;
    Integer NOTIFICATION_TYPE_SIGN_DENIED = 4;
    Integer NOTIFICATION_TYPE_MISTAKEN = 5;
    Integer NOTIFICATION_TYPE_AVOIDED = 6;
    Integer NOTIFICATION_TYPE_PROLONG = 7;
    Integer NOTIFICATION_TYPE_VISA_TASK = 8;
    Integer NOTIFICATION_TYPE_SIGN_TASK = 9;
    Integer NOTIFICATION_TYPE_DOC_REVIEW = 10;
    Integer NOTIFICATION_TYPE_RETURN_FROM_CHANCELLERY = 11;

    Integer DOCUMENT_FORM_TYPE_LETTER = 1;
    Integer DOCUMENT_FORM_TYPE_ORDER = 2;
    Integer DOCUMENT_FORM_TYPE_ANNOUNCEMENT = 7;
    Integer DOCUMENT_FORM_TYPE_ADDITIONAL_ANNOUNCEMENT = 8;
    Integer DOCUMENT_FORM_TYPE_DEPARTMENT_ACT = 9;

    Integer PERSONAL_FORM_TYPE_VACATION = 1;
    Integer PERSONAL_FORM_TYPE_MISSION = 2;
    Integer PERSONAL_FORM_TYPE_BULLETIN = 3;
    Integer PERSONAL_FORM_TYPE_NOTICE = 4;
    Integer PERSONAL_FORM_TYPE_MEMORANDUM = 5;
    Integer PERSONAL_FORM_TYPE_EXPLANATORY = 6;
    Integer PERSONAL_FORM_TYPE_SERVICE = 7;
    Integer PERSONAL_FORM_TYPE_INITIATIVE = 8;
    Integer PERSONAL_FORM_TYPE_FIRE = 9;

    Integer DOCUMENT_RESULT_TYPE_ACCEPT_ID = 1;
    Integer DOCUMENT_RESULT_TYPE_DENY_ID = 2;
    Integer DOCUMENT_RESULT_TYPE_MIDDLE_ID = 3;
    Integer DOCUMENT_RESULT_TYPE_NOT_DISCUSSED_ID = 4;
    Integer DOCUMENT_RESULT_TYPE_PROMISED_ID = 5;
    Integer DOCUMENT_RESULT_TYPE_SENT_ID = 6;
    Integer DOCUMENT_RESULT_TYPE_INFORMATIVE_ID = 7;
    Integer DOCUMENT_RESULT_TYPE_WAIT_FOR_PAYMENT_ID = 8;

    Integer DEA_CHANCELLERY_STATUS_NEW = 1;
    Integer DEA_CHANCELLERY_STATUS_CLOSED = 2;
    Integer DEA_CHANCELLERY_STATUS_RETURNED = 3;

    /**
     * Double-brace initialisation builds an anonymous HashMap subclass with Georgian labels for
     * task types 1 to 10. Types 11, 12 and 13 have no entry, so get returns null for them.
     */
    HashMap<Integer, String> taskTypeWords = new HashMap<Integer, String>() {{
        put(TASK_TYPE_ID_DOCUMENT, "დოკუმენტი");
        put(TASK_TYPE_ID_SIMPLE_TASK, "დავალება");
        put(TASK_TYPE_ID_SIGN, "ხელმოწერა");
        put(TASK_TYPE_ID_VISA_PARALLEL, "პარალელური ვიზა");
        put(TASK_TYPE_ID_VISA_SERIES, "მიმდევრობითი ვიზა");
        put(TASK_TYPE_ID_MISTAKEN, "შეცდომითი");
        put(TASK_TYPE_ID_AVOIDED, "აცილება");
        put(TASK_TYPE_ID_PROLONG, "ვადის გაგრძელება");
        put(TASK_TYPE_ID_ANSWER, "პასუხი დავალებაზე");
        put(TASK_TYPE_ID_VISA_SIGN, "ვიზა/ხელმოწერა");
    }};

    /**
     * These are primitive int like the post ids, so they can serve as switch case labels.
     */
    int CATEGORY_ACTION_IN_HR_VACATION = 1;
    int CATEGORY_ACTION_IN_HR_MISSION = 2;
    int CATEGORY_ACTION_IN_HR_FIRE = 3;
    int CATEGORY_ACTION_IN_HR_ASSAIGN = 4;
    /**
     * Each denied HR status is the negation of its pending one: VISA_PENDING 2 pairs with -2, and
     * ORDER_SIGN_PENDING 5 with -5. Separately, 0 is cancel and 1 is valid.
     */
    Integer DOCUMENT_HR_STATUS_CANCEL = 0;
    Integer DOCUMENT_HR_STATUS_VISA_PENDING = 2;
    Integer DOCUMENT_HR_STATUS_VISA_DENIED = -2;
    Integer DOCUMENT_HR_STATUS_HR_VISA_PENDING = 3;
    Integer DOCUMENT_HR_STATUS_HR_VISA_DENIED = -3;
    Integer DOCUMENT_HR_STATUS_ORDER_VISA_PENDING = 4;
    Integer DOCUMENT_HR_STATUS_ORDER_VISA_DENIED = -4;
    Integer DOCUMENT_HR_STATUS_ORDER_SIGN_PENDING = 5;
    Integer DOCUMENT_HR_STATUS_ORDER_SIGN_DENIED = -5;
    Integer DOCUMENT_HR_STATUS_VALID = 1;

    /**
     * The process log action, process status and change-log reason ids each start at 1 within
     * their own group, so one number means different things across groups. For example, 3 is
     * DENIED as a process status but PROLONG as a change-log reason.
     */
    Integer TASK_PROCESS_LOG_ACTION_TYPE_ID_PROLONG = 1;
    Integer TASK_PROCESS_STATUS_ID_NEW = 1;
    Integer TASK_PROCESS_STATUS_ID_ACCEPT = 2;
    Integer TASK_PROCESS_STATUS_ID_DENIED = 3;
    Integer TASK_CHANGE_LOG_REASON_ID_INIT = 1;
    Integer TASK_CHANGE_LOG_REASON_ID_DONE = 2;
    Integer TASK_CHANGE_LOG_REASON_ID_PROLONG = 3;

}

/*
 * Static helpers for the document-flow service: text cleanup, mapping of client, case, task and
 * category ids to related DocFlowConstants values, null and argument checks, and reading typed
 * values from the LinkedHashMap that a RequestObject carries as data. A failed lookup either
 * throws the ResponseObject that ErrorService builds from an error keyword or returns null where a
 * missing mapping is allowed. generateActionValidation uses unpack to build the
 * ActionValidationWrapper that the session check consumes.
 */
package ge.msda.api.docflow.util;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CategoryDTO;
import ge.msda.api.docflow.entity.pojos.Employee;
import ge.msda.api.docflow.entity.pojos.EmployeeContactInfo;
import ge.msda.api.docflow.wrappers.ActionValidationWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.jsoup.Jsoup;

public class Util {
    public static String cleanText(String text){
        // Jsoup strips the markup and decodes entities; tabs and line breaks then become spaces
        // and runs of whitespace collapse to one. For example, "<p>a&amp;b\n\n c</p>" becomes "a&b
        // c".
        text =  Jsoup.parse(text).text().trim()
                .replaceAll("\\t|\\r|\\n"," ")
                .replaceAll("\\s+"," ");
        return text;
    }

    public static Long convertClientIdToMapOrgId(Long clientId) {
        String errKeyword = "CANT_CONVERT_CLIENT_ID_TO_MAP_ORG_ID";
        // A null id fails with the same keyword as an unknown one; only the Tbilisi and Kutaisi
        // client ids have a mapping.
        throwOnNUll(clientId, errKeyword);
        if (clientId.equals(DocFlowConstants.CLIENT_ID_TBILISI)) {
            return DocFlowConstants.MAP_ORG_ID_TBILISI;
        } else if (clientId.equals(DocFlowConstants.CLIENT_ID_KUTAISI)) {
            return DocFlowConstants.MAP_ORG_ID_KUTAISI;
        } else {
            throw ErrorService.initializeErrorResponse(errKeyword);
        }
    }

    public static void throwOnNUll(Object object, String keyword) throws ResponseObject {
        if (object == null)
            throw ErrorService.initializeErrorResponse(keyword);
    }

    public static Long convertCaseIdToCustomMotionCaseId(Integer caseId) {
        throwOnNUll(caseId, "CASE_ID_IS_NULL");
        // Only the legalization case has a custom motion id; every other id gives null.
        if (caseId.equals(DocFlowConstants.CASE_ID_LEGALIZATION)) {
            return DocFlowConstants.CUSTOM_MOTION_CASE_LEGALIZATION.longValue();
        } else {
            return null;
        }
    }

    public static Integer getNotificationTypeIdByTaskTypeId(Integer taskTypeId) {
        // taskTypeId must be non-null; any id other than the document and simple-task types
        // throws.
        if (taskTypeId.equals(DocFlowConstants.TASK_TYPE_ID_DOCUMENT)) {
            return DocFlowConstants.NOTIFICATION_TYPE_DOCUMENT;
        } else if (taskTypeId.equals(DocFlowConstants.TASK_TYPE_ID_SIMPLE_TASK)) {
            return DocFlowConstants.NOTIFICATION_TYPE_SIMPLE_TASK;
        } else {
            throw ErrorService.initializeErrorResponse("CANT_CONVERT_TASK_TYPE_TO_NOTIFICATION_TYPE");
        }
    }

    public static Integer getCategoryDestinationId(CategoryDTO categoryDTO) {
        // Each flag is tested for presence, not truth, in a fixed order. A category with both
        // isChancellery and isInner set gets the chancellery destination.
        if (categoryDTO.getIsChancellery() != null) {
            return DocFlowConstants.DESTINATION_ID_CHANCELLERY;
        } else if (categoryDTO.getIsDocflow() != null) {
            return DocFlowConstants.DESTINATION_ID_DOCFLOW;
        } else if (categoryDTO.getIsInner() != null) {
            return DocFlowConstants.DESTINATION_ID_INNER;
        } else {
            return null;
        }
    }

    /**
     * True when at most one argument is non-null, including when all are null. (a, null) gives
     * true, while (a, null, b) stops at b and gives false.
     */
    public static boolean onlyOneParamIsNotNull(Object... args) {
        int notNullCnt = 0;
        for (Object arg : args) {
            if (arg != null)
                notNullCnt++;
            if (notNullCnt > 1)
                return false;
        }
        return true;
    }

    public static boolean isValidCaseId(Integer caseId) {
        // Passes the id and the five case constants to NumberUtil.is and returns its answer.
        boolean isValidCase = new NumberUtil(caseId).is(
                DocFlowConstants.CASE_ID_BUILDING_PERMISSION,
                DocFlowConstants.CASE_ID_COMBINATION,
                DocFlowConstants.CASE_ID_LEGALIZATION,
                DocFlowConstants.CASE_ID_SIMPLE,
                DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION
        );

        return isValidCase;
    }

    public static void throwOnInvalidCaseId(Integer caseId) {
        if (!isValidCaseId(caseId))
            throw ErrorService.initializeErrorResponse("INVALID_CASE_ID");
    }

    public static boolean isAllowedRegisterMultipleCategoryByCaseId(Integer caseId) {
        // Only the simple and simple-with-action cases allow this; a null caseId throws
        // NullPointerException.
        return caseId.equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION) || caseId.equals(DocFlowConstants.CASE_ID_SIMPLE);
    }

    public static Integer getActionTypeIdByCaseId(Integer caseId) {
        // Three cases map to action types; the combination and simple cases, and any unknown id,
        // return null.
        if (caseId.equals(DocFlowConstants.CASE_ID_SIMPLE_WITH_ACTION)) {
            return DocFlowConstants.ACTION_TYPE_ID_FIRST_CLASS;
        } else if (caseId.equals(DocFlowConstants.CASE_ID_LEGALIZATION)) {
            return DocFlowConstants.ACTION_TYPE_ID_LEGALISATION;
        } else if (caseId.equals(DocFlowConstants.CASE_ID_BUILDING_PERMISSION)) {
            return DocFlowConstants.ACTION_TYPE_ID_PERMITIONS;
        }
        return null;
    }

    /**
     * Returns null when the key is absent. Long and Integer are parsed from the value's string
     * form, so 5 and "5" both give 5. Date reads the value as epoch milliseconds through the Long
     * branch. LinkedHashMap returns the nested map unchanged, and any other class gets the string
     * form. A present key with a null value throws NullPointerException. The cast to T is
     * unchecked, so a mismatched target type fails in the caller.
     */
    public static <T> T unpack(LinkedHashMap lhm, String key, Class t) {
        if (lhm.containsKey(key)) {
            switch (t.getSimpleName()) {
                case "Long":
                    return (T) (new Long(lhm.get(key).toString()));
                case "Integer":
                    return (T) (new Integer(lhm.get(key).toString()));
                case "String":
                    return (T) (lhm.get(key).toString());
                case "Date":
                    Long millis = unpack(lhm, key, Long.class);
                    return (T) (new Date(millis));
                case "LinkedHashMap":
                    return (T) (lhm.get(key));
                default:
                    return (T) (lhm.get(key).toString());
            }
        } else
            return null;
    }

    public static ActionValidationWrapper generateActionValidation(RequestObject rd) {

        ActionPerformer actionPerformer = rd.getActionPerformer();
        // The request data must be a LinkedHashMap, or the cast throws ClassCastException; a
        // missing key leaves the token or application id null.
        LinkedHashMap lhm = (LinkedHashMap) rd.getData();
        String sessionToken = Util.unpack(lhm, "sessionToken", String.class);
        Long applicationId = Util.unpack(lhm, "applicationId", Long.class);

        return new ActionValidationWrapper(actionPerformer.getClientId(), actionPerformer.getUserId(), applicationId, sessionToken);
    }

    public static boolean isSuccessResponseJSON(JSONObject jsonObj) {
        // True only when result is an object whose data is present and not JSON null, so
        // {"result":{"data":null}} gives false. A result that is not an object throws
        // JSONException.
        return jsonObj.has("result") && jsonObj.getJSONObject("result").has("data") && !jsonObj.getJSONObject("result").isNull("data");
    }

    public static void setEmployeeContactInfoToEmployee(EmployeeContactInfo employeeContactInfo, Employee employee) {
        // A null contact info leaves the employee unchanged.
        if (employeeContactInfo == null){
            System.out.println("setEmployeeContactInfoToEmployee contact infro is null ");
            return;
        }

        employee.setEmail(employeeContactInfo.getEmail());
        employee.setPhone(employeeContactInfo.getPhone());
        employee.setContactId(employeeContactInfo.getContactId());
    }
}

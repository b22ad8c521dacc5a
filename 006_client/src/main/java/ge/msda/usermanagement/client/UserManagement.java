/*
 * Spring-managed client for a user-management REST service: at startup it looks up this
 * application's record by its configured abbreviation and keeps the returned id and a request
 * helper for the configured path in static fields. Every static method posts to that service
 * through the shared helper, so they work only after startup has run. Lookups and permission
 * checks act as this application, while the create and disable operations act as the
 * caller-supplied performer. A failed response is thrown rather than returned.
 */
package ge.msda.usermanagement.client;

import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;
import ge.msda.usermanagement.common.dto.UserDto;
import ge.msda.usermanagement.common.pojo.application.ApplicationPojo;
import ge.msda.usermanagement.common.pojo.client.ClientUserPojo;
import ge.msda.usermanagement.common.pojo.user.UserPojo;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties
public class UserManagement implements InitializingBean {

	@Value("${user-management.path}")
	String path;

	@Value("${user-management.app-abbreviation}")
	String applicationAbbreviation;

	/**
	 * Static so the static methods share one performer; its user id is set during startup to the
	 * application's id.
	 */
	private static ActionPerformer thisAppActionPerformer = new ActionPerformer();
	private static Long appUserId;
	private static RequestHelper umRequestHelper;

	@Override
	public void afterPropertiesSet() throws Exception {
		try {
			thisAppActionPerformer.setDate(null);

			if (path == null || path.isEmpty()) {
				Logger.getLogger("UM client").warning("'user-management.path' property is not defined");
			}

			if (applicationAbbreviation == null) {
				Logger.getLogger("UM client")
						.warning("'user-management.app-abbreviation' property is not defined");
			}

			// Built even when the path was only warned about, since the warnings above do not stop
			// initialization.
			umRequestHelper = new RequestHelper(path);

			ApplicationPojo applicationPojo = new ApplicationPojo();
			applicationPojo.setAbbreviation(applicationAbbreviation);
			Map resMap = (Map) umRequestHelper.postForSingleResult("application/search", applicationPojo, null, //
					thisAppActionPerformer, Map.class);
			// The search result is read as a plain map and its id converted through its string
			// form, e.g. 42 becomes "42" and then 42L.
			String id = resMap.get("id").toString();
			appUserId = Long.valueOf(id);
			thisAppActionPerformer.setUserId(appUserId);

			Logger.getLogger("UM client").info("User Management client initialized on " + path + "");

		} catch (Exception e) {
			System.out.println("Can't create um client. see stack trace.");
			e.printStackTrace();
			// Rethrown after logging so that a failed lookup aborts creation of this bean.
			throw e;
		}
	}

	/**
	 * Throws the failed response object if the permission check does not succeed.
	 */
	public static void checkPermission(String fullKeyword, Long clientId, Long userId) {
		Map<String, Object> params = new HashMap<>();
		params.put("permissionFullKeyword", fullKeyword);
		params.put("clientId", clientId);
		params.put("userId", userId);
		ResponseObject ro = umRequestHelper.postForResponseObject("client/user/permission/check", params, null,
				thisAppActionPerformer, Object.class);
		// An unsuccessful response, such as a denied permission, is thrown as the exception, while
		// success returns nothing.
		if (!ro.isSuccess()) {
			throw ro;
		}
	}

	public static UserDto getUser(String pid) {
		UserPojo pojo = new UserPojo();
		pojo.setPid(pid);
		return (UserDto) umRequestHelper.postForSingleResult("user/search", pojo, null, //
				thisAppActionPerformer, UserDto.class);
	}

	public static UserDto getUser(Long id) {
		UserPojo pojo = new UserPojo();
		pojo.setId(id);
		return (UserDto) umRequestHelper.postForSingleResult("user/search", pojo, null, //
				thisAppActionPerformer, UserDto.class);
	}

	/* OPERATIONS */

	public static void disableClientForUser(ClientUserPojo clientUserPojo, ActionPerformer actionPerformer) {
		// Fields required by the "delete" group are checked before any request is sent.
		GeneralTools.checkRequiredFields(clientUserPojo, new String[] { "delete" });
		ResponseObject ro = umRequestHelper.postForResponseObject("client/user/delete", clientUserPojo, null,
				actionPerformer, Object.class);
		if (!ro.isSuccess()) {
			throw ro;
		}
	}

	public static void createUserUltimate(UserPojo userPojo, ActionPerformer actionPerformer) {
		// Both the "insert" and "addUserUltimate" field groups must pass before the post.
		GeneralTools.checkRequiredFields(userPojo, new String[] { "insert", "addUserUltimate" });
		ResponseObject ro = umRequestHelper.postForResponseObject("user/add-with-client-and-apps", userPojo, null,
				actionPerformer, Object.class);
		if (!ro.isSuccess()) {
			throw ro;
		}
	}

}

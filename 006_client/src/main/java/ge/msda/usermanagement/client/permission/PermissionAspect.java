/*
 * Runs before any method in the ge.msda packages that carries RequiresPermission and whose last
 * argument is an ActionPerformer. Each listed keyword is checked against that performer's client
 * and user.
 */
package ge.msda.usermanagement.client.permission;

import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.usermanagement.client.UserManagement;
import ge.msda.usermanagement.common.utils.RequiresPermission;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class PermissionAspect {
	
	@Before("execution(* ge.msda..*.*(..)) && @annotation(requiresPermission) && args(..,actionPerformer)")
	public void initElements(RequiresPermission requiresPermission,
			ActionPerformer actionPerformer) {
		// Keywords are checked in the annotation's order, and the first failure throws, so the
		// method never runs; an empty list lets the call through.
		for (String val : requiresPermission.value()) {
			UserManagement.checkPermission(val, //
					actionPerformer.getClientId(), actionPerformer.getUserId());
		}
	}

}

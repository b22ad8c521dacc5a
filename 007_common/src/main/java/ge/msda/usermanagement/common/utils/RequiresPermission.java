package ge.msda.usermanagement.common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation marks that method requires certain permission(s).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequiresPermission {
	/**
	 * The list of permission keywords required to run annotated method
	 * 
	 * @return list of permission keywords
	 */
	public abstract String[] value();
}

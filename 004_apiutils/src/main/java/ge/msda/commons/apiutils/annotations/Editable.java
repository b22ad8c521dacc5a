/*
 * Runtime-retained marker that may be placed only on fields and is readable through reflection;
 * its on list is empty when not given.
 */
package ge.msda.commons.apiutils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Editable {
  String[] on() default {};
}

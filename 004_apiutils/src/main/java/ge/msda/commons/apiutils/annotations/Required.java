package ge.msda.commons.apiutils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that must be set for the named operations, as GeneralTools.checkRequiredFields
 * checks it.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
  /**
   * Operations this field is required for; with the empty default it is required only when named
   * directly.
   */
  String[] on() default {};
}

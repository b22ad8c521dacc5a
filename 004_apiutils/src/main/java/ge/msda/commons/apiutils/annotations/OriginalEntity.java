/*
 * Runtime annotation carrying a class and a field name, both required because neither has a
 * default.
 */
package ge.msda.commons.apiutils.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OriginalEntity {
  Class value();

  String fieldName();
}

package ge.msda.commons.apiutils.service;

import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.annotations.Required;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.ClassUtils;

/**
 * Reflection helpers shared by the APIs: required-value checks, bean copies and duplicate checks.
 * A failed check throws the PARAMS_REQUIREMENT_FAILED error response with the missing names.
 */
public class GeneralTools {

  private GeneralTools() {}

  /**
   * Every named property must be readable on the object and hold a value; a null object fails
   * for all of them.
   */
  public static void checkRequiredProperties(Object object, List<String> properties) {
    List<String> missing = new ArrayList<>();
    BeanWrapper wrapper = object == null ? null : new BeanWrapperImpl(object);
    for (String property : properties) {
      // A property with no getter counts as missing instead of throwing.
      if (wrapper == null || !wrapper.isReadableProperty(property)
          || wrapper.getPropertyValue(property) == null) {
        missing.add(property);
      }
    }
    failOnMissing(missing);
  }

  public static void checkRequiredFields(Object object, List<String> names) {
    checkRequiredFields(object, names.toArray(new String[0]));
  }

  /**
   * Each name is a field that must be set, or an operation: then every field marked
   * {@code @Required(on = operation)} must be set.
   */
  public static void checkRequiredFields(Object object, String... names) {
    if (object == null) {
      failOnMissing(Arrays.asList(names));
    }
    // A set, so a field that is named twice or matched by several operations is checked once.
    Set<String> required = new HashSet<>();
    List<String> operations = Arrays.asList(names);
    // Walks up to Object so that fields declared in superclasses are found too.
    for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        Required annotation = field.getAnnotation(Required.class);
        // A name equal to the field makes it required whatever its annotation says; operations are
        // matched only otherwise.
        if (operations.contains(field.getName())) {
          required.add(field.getName());
        } else if (annotation != null) {
          for (String operation : annotation.on()) {
            if (operations.contains(operation)) {
              required.add(field.getName());
            }
          }
        }
      }
    }
    List<String> missing = new ArrayList<>();
    for (String fieldName : required) {
      // Read straight from the field, not through a getter, so private fields without getters are
      // checked as well.
      if (fieldValue(object, fieldName) == null) {
        missing.add(fieldName);
      }
    }
    failOnMissing(missing);
  }

  /**
   * A shallow copy made through the no-argument constructor and the properties, leaving out the
   * ignored ones; the id is copied too.
   */
  @SuppressWarnings("unchecked")
  public static <T> T getCloneOf(T object, String... ignoredProperties) {
    // The clone has the runtime class of object, not the static type T.
    T clone = (T) BeanUtils.instantiate(object.getClass());
    BeanUtils.copyProperties(object, clone, ignoredProperties);
    return clone;
  }

  public static void mergeObjects(Object from, Object to) {
    mergeObjectsFromTo(from, to);
  }

  /**
   * Copies every non-null property of from into the property of the same name and a fitting type
   * of to; the other properties of to keep their values.
   */
  public static void mergeObjectsFromTo(Object from, Object to) {
    BeanWrapper source = new BeanWrapperImpl(from);
    BeanWrapper target = new BeanWrapperImpl(to);
    for (PropertyDescriptor descriptor : source.getPropertyDescriptors()) {
      String name = descriptor.getName();
      // Properties with no getter on from or no setter on to are skipped, e.g. class, which has a
      // getter but no setter.
      if (descriptor.getReadMethod() == null || !target.isWritableProperty(name)) {
        continue;
      }
      Object value = source.getPropertyValue(name);
      // A value whose type does not fit is skipped, not converted; ClassUtils.isAssignable lets a
      // wrapper fill its primitive, so an Integer can set an int.
      if (value != null && ClassUtils.isAssignable(target.getPropertyType(name), value.getClass())) {
        target.setPropertyValue(name, value);
      }
    }
  }

  /**
   * True when two items of the list hold equal values in all the named properties.
   */
  public static boolean checkDuplicate(List<?> items, List<String> properties) {
    // Keys are lists of values in property order, so List equality applies and two nulls count as
    // equal.
    Set<List<Object>> seen = new HashSet<>();
    for (Object item : items) {
      BeanWrapper wrapper = new BeanWrapperImpl(item);
      List<Object> key = new ArrayList<>();
      for (String property : properties) {
        key.add(wrapper.getPropertyValue(property));
      }
      // Stops at the first repeat; an empty list or a list of one item never has a duplicate.
      if (!seen.add(key)) {
        return true;
      }
    }
    return false;
  }

  private static Object fieldValue(Object object, String fieldName) {
    for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
      try {
        Field field = type.getDeclaredField(fieldName);
        // Allows private fields to be read.
        field.setAccessible(true);
        return field.get(object);
      } catch (NoSuchFieldException e) {
        // Not declared on this class, so the search moves to the superclass; a name found nowhere
        // reads as null and so counts as missing.
        continue;
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }

  private static void failOnMissing(List<String> missing) {
    if (!missing.isEmpty()) {
      // Thrown, not returned; the missing names go along as the detail.
      throw ErrorService.initializeErrorResponse("PARAMS_REQUIREMENT_FAILED", missing);
    }
  }
}

/*
 * Declares an empty Spring component with no fields or methods.
 */
package ge.msda.api.docflow.business;

import org.springframework.stereotype.Component;

@Component
public class ResponseDocumentFilter {
}

/*
 * Adds nothing to BaseDTO; a stage carries exactly the inherited fields.
 */
package ge.msda.api.docflow.dto;

public class StageDTO extends BaseDTO {
}

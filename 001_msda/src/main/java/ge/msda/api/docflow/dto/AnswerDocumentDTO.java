/*
 * Wraps a single nullable Long id with a getter and setter.
 */
package ge.msda.api.docflow.dto;

public class AnswerDocumentDTO {
	private Long Id;

	public Long getId() {
		return Id;
	}

	public void setId(Long id) {
		Id = id;
	}
	
}

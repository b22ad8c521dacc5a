/*
 * Base class extended by other DTOs, giving them a nullable Long id and a translation keyword
 * string through plain accessors.
 */
package ge.msda.api.docflow.dto;

public class BaseDTO {
	private Long id;
	private String translationKeyword;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTranslationKeyword() {
		return translationKeyword;
	}

	public void setTranslationKeyword(String translationKeyword) {
		this.translationKeyword = translationKeyword;
	}
}

/*
 * Filters applications by a single abbreviation string; a null abbreviation is stored as is.
 */
package ge.msda.api.docflow.dto;

public class UMApplicationSearchDTO {

    private String abbreviation;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}

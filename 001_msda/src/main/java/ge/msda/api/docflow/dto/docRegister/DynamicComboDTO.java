/*
 * Wraps one combo id as a single-property object; null until set.
 */
package ge.msda.api.docflow.dto.docRegister;

public class DynamicComboDTO {

    private Long comboId;

    public Long getComboId() {
        return comboId;
    }

    public void setComboId(Long comboId) {
        this.comboId = comboId;
    }
}

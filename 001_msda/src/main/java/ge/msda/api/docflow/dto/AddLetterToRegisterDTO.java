package ge.msda.api.docflow.dto;

import java.util.List;

/**
 * Used both to add letters to a register and to remove them.
 */
public class AddLetterToRegisterDTO {

    private Long registerId;
    /**
     * The list is stored and returned as the same reference, so changes made by the caller show
     * here too.
     */
    private List<Long> letterIdList;

    public Long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(Long registerId) {
        this.registerId = registerId;
    }

    public List<Long> getLetterIdList() {
        return letterIdList;
    }

    public void setLetterIdList(List<Long> letterIdList) {
        this.letterIdList = letterIdList;
    }
}

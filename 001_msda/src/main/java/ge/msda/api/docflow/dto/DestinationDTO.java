/*
 * Describes a destination by an Integer id and three Integer flags for chancellery, docflow and
 * inner. The flags are Integer rather than boolean, so null is a state distinct from any number.
 * The class does not restrict which numbers may be stored.
 */
package ge.msda.api.docflow.dto;

public class DestinationDTO {
    private Integer destinationId;
    private Integer isChancellery;
    private Integer isDocflow;
    private Integer isInner;

    public Integer getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
    }

    public Integer getIsChancellery() {
        return isChancellery;
    }

    public void setIsChancellery(Integer isChancellery) {
        this.isChancellery = isChancellery;
    }

    public Integer getIsDocflow() {
        return isDocflow;
    }

    public void setIsDocflow(Integer isDocflow) {
        this.isDocflow = isDocflow;
    }

    public Integer getIsInner() {
        return isInner;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }
}

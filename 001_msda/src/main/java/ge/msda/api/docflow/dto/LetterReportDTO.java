/*
 * Mutable bean holding an id, an integer status, a comment and a delivery date. It has no logic or
 * validation, and every field is a boxed type or a reference, so each may be null until set.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;

public class LetterReportDTO {

    private Long id;
    private Integer status;
    private String comment;
    /**
     * The setter stores the caller's Date object itself, not a copy, so later changes to that Date
     * also change this field.
     */
    private Date deliveryDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}

/*
 * Groups a price id with two deadline dates, one general and one for employees, and the Price
 * entity itself. priceId and price are separate fields, and setting one does not update the other,
 * so they can disagree unless the caller sets both.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.entity.document.Price;

import java.util.Date;

public class DocumentDeadLineDTO {

    private Long priceId;
    private Date deadLineDate;
    private Date deadLineDateForEmployee;
    private Price price;

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Date getDeadLineDate() {
        return deadLineDate;
    }

    public void setDeadLineDate(Date deadLineDate) {
        this.deadLineDate = deadLineDate;
    }

    public Date getDeadLineDateForEmployee() {
        return deadLineDateForEmployee;
    }

    public void setDeadLineDateForEmployee(Date deadLineDateForEmployee) {
        this.deadLineDateForEmployee = deadLineDateForEmployee;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}

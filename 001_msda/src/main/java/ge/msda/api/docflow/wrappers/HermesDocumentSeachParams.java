/*
 * Groups optional search criteria as nullable fields: numeric ids and codes, name strings, two
 * lists of Integers, two date bounds and an ordering string. Each field is written and read
 * through an unchecked setter and getter. An unset criterion simply stays null, and the class
 * itself never filters or validates anything.
 */
package ge.msda.api.docflow.wrappers;

import java.util.Date;
import java.util.List;

public class HermesDocumentSeachParams {

    /**
     * This is a boxed Integer, so a caller that unboxes it while it is unset gets a
     * NullPointerException.
     */
    private Integer placeCount;
    private String deadPersonalNo;
    private Integer cemeteryId;
    private Integer objectId;
    private Integer zona;
    /**
     * This list exists alongside the single cemeteryId. Both can be set at once, and the class
     * does not merge or reconcile them.
     */
    private List<Integer> cemeteryIds;
    private String deadPersonFirstname;
    private String deadPersonLastname;
    private Integer isSocialUser;
    private Integer tsokoli;
    private Integer payed;
    /**
     * This list sits beside the single payed value in the same way, and neither one overrides the
     * other here.
     */
    private List<Integer> paymentStatuses;
    /**
     * funeralOption1 and funeralOption2 are independent Integer fields with no shared rule in this
     * class.
     */
    private Integer funeralOption1;
    private Integer funeralOption2;
    private Integer operatorId;
    private String unicCode;
    private String billCode;
    /**
     * Nothing checks that fromFuneralDate comes before toFuneralDate, and either one may be null.
     * Both are mutable Dates stored by reference.
     */
    private Date fromFuneralDate;
    private Date toFuneralDate;
    /**
     * This is stored as a free-form String with no check on its content here.
     */
    private String orderBy;

    public Integer getPlaceCount() {
        return placeCount;
    }

    public void setPlaceCount(Integer placeCount) {
        this.placeCount = placeCount;
    }

    public String getDeadPersonalNo() {
        return deadPersonalNo;
    }

    public void setDeadPersonalNo(String deadPersonalNo) {
        this.deadPersonalNo = deadPersonalNo;
    }

    public Integer getCemeteryId() {
        return cemeteryId;
    }

    public void setCemeteryId(Integer cemeteryId) {
        this.cemeteryId = cemeteryId;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getIsSocialUser() {
        return isSocialUser;
    }

    public void setIsSocialUser(Integer isSocialUser) {
        this.isSocialUser = isSocialUser;
    }

    public String getDeadPersonLastname() {
        return deadPersonLastname;
    }

    public void setDeadPersonLastname(String deadPersonLastname) {
        this.deadPersonLastname = deadPersonLastname;
    }

    public String getDeadPersonFirstname() {
        return deadPersonFirstname;
    }

    public void setDeadPersonFirstname(String deadPersonFirstname) {
        this.deadPersonFirstname = deadPersonFirstname;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Integer getTsokoli() {
        return tsokoli;
    }

    public void setTsokoli(Integer tsokoli) {
        this.tsokoli = tsokoli;
    }

    public List<Integer> getCemeteryIds() {
        return cemeteryIds;
    }

    public void setCemeteryIds(List<Integer> cemeteryIds) {
        this.cemeteryIds = cemeteryIds;
    }

    public Integer getZona() {
        return zona;
    }

    public void setZona(Integer zona) {
        this.zona = zona;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }

    public String getUnicCode() {
        return unicCode;
    }

    public void setUnicCode(String unicCode) {
        this.unicCode = unicCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Date getFromFuneralDate() {
        return fromFuneralDate;
    }

    public void setFromFuneralDate(Date fromFuneralDate) {
        this.fromFuneralDate = fromFuneralDate;
    }

    public Date getToFuneralDate() {
        return toFuneralDate;
    }

    public void setToFuneralDate(Date toFuneralDate) {
        this.toFuneralDate = toFuneralDate;
    }

    public Integer getFuneralOption1() {
        return funeralOption1;
    }

    public void setFuneralOption1(Integer funeralOption1) {
        this.funeralOption1 = funeralOption1;
    }

    public Integer getFuneralOption2() {
        return funeralOption2;
    }

    public void setFuneralOption2(Integer funeralOption2) {
        this.funeralOption2 = funeralOption2;
    }

    public List<Integer> getPaymentStatuses() {
        return paymentStatuses;
    }

    /**
     * The list is stored by reference, so a caller that later adds to it changes these criteria
     * too.
     */
    public void setPaymentStatuses(List<Integer> paymentStatuses) {
        this.paymentStatuses = paymentStatuses;
    }
}

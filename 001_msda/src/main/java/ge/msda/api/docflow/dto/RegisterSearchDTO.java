package ge.msda.api.docflow.dto;

import java.util.Date;
import java.util.List;

/**
 * Collects filter values: a list of status ids, a sending type, three date ranges (start and end,
 * close start and end, send start and end) and courier, post and organisation unit ids. Every
 * field may be null, so a consumer must treat each one as optional.
 */
public class RegisterSearchDTO {

    /**
     * statusIdList is stored as the given List reference; an empty list and a null list are
     * distinct values here, and the bean does not turn one into the other.
     */
    private List<Integer> statusIdList;
    private Integer sendingTypeId;
    /**
     * Each range is two independent Date fields; the bean does not check that a start comes before
     * its end, that both ends of a range are present, or that the three ranges agree.
     */
    private Date startDate;
    private Date endDate;
    private Date closeStartDate;
    private Date closeEndDate;
    private Date sendStartDate;
    private Date sendEndDate;
    /**
     * courierId and postId are separate Long ids, and nothing here stops both from being set.
     */
    private Long courierId;
    private Long postId;
    private Long orgUnitId;

    public List<Integer> getStatusIdList() {
        return statusIdList;
    }

    public void setStatusIdList(List<Integer> statusIdList) {
        this.statusIdList = statusIdList;
    }

    public Integer getSendingTypeId() {
        return sendingTypeId;
    }

    public void setSendingTypeId(Integer sendingTypeId) {
        this.sendingTypeId = sendingTypeId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getCloseStartDate() {
        return closeStartDate;
    }

    public void setCloseStartDate(Date closeStartDate) {
        this.closeStartDate = closeStartDate;
    }

    public Date getCloseEndDate() {
        return closeEndDate;
    }

    public void setCloseEndDate(Date closeEndDate) {
        this.closeEndDate = closeEndDate;
    }

    public Date getSendStartDate() {
        return sendStartDate;
    }

    public void setSendStartDate(Date sendStartDate) {
        this.sendStartDate = sendStartDate;
    }

    public Date getSendEndDate() {
        return sendEndDate;
    }

    public void setSendEndDate(Date sendEndDate) {
        this.sendEndDate = sendEndDate;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }
}

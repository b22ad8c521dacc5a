package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * One route entry of a parcel as the post service reports it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostRouteWrapper {

    /**
     * The Date is held by reference. statusId is boxed, so an entry without a status holds null
     * there.
     */
    private Date date;
    private Integer statusId;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}

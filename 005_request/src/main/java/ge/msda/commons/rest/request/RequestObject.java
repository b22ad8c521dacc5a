package ge.msda.commons.rest.request;

/**
 * Body of every API call: the data, the paging and the action performer, under the keys that
 * RequestHelper sends, and the client that a call without a performer is made for.
 */
public class RequestObject<T> {

    /**
     * The data type is chosen by the caller; paging and the performer stay null when not sent.
     */
    private T data;
    private MsdaPageRequest paging;
    private ActionPerformer actionPerformer;
    /**
     * Both this and the performer carry a client id; this one stands alone for calls made without
     * a performer.
     */
    private Long clientId;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public MsdaPageRequest getPaging() {
        return paging;
    }

    public void setPaging(MsdaPageRequest paging) {
        this.paging = paging;
    }

    public ActionPerformer getActionPerformer() {
        return actionPerformer;
    }

    public void setActionPerformer(ActionPerformer actionPerformer) {
        this.actionPerformer = actionPerformer;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}

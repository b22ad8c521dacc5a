/*
 * Carries three optional ids as plain properties, with no checks and no logic; each is null until
 * set.
 */
package ge.msda.api.docflow.wrappers.request;

/**
 * Request values for the dynamic combos under one parent combo.
 */
public class DynamicComboReqWrapper {

    /**
     * The parent combo id, application id and client id are boxed Longs, so a request may leave
     * any of them null.
     */
    private Long parentDynamicComboId;
    private Long applicationId;
    private Long clientId;

    public Long getParentDynamicComboId() {
        return parentDynamicComboId;
    }

    public void setParentDynamicComboId(Long parentDynamicComboId) {
        this.parentDynamicComboId = parentDynamicComboId;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}

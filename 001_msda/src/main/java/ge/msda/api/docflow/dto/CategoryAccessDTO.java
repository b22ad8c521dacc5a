/*
 * Mutable bean tying a clientId and a userId to a categoryId, with its own id; every field is a
 * nullable Long, so an unset id reads as null rather than zero.
 */
package ge.msda.api.docflow.dto;

public class CategoryAccessDTO {

    private Long id;
    private Long clientId;
    private Long userId;
    private Long categoryId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}

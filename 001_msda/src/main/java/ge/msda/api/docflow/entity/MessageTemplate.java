/*
 * JPA entity for MESSAGE_TEMPLATES: one text template per row, scoped by client, unit and type
 * ids, all plain Long columns. The key is caller-assigned because no generator is declared.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "MESSAGE_TEMPLATES")
public class MessageTemplate {

    @Id
    @Column(name = "ID")
    private Long id;

    /**
     * The mapping declares no unique constraint on the client, unit and type combination, so a
     * lookup by those three columns may return several rows.
     */
    @Column(name = "CLIENT_ID")
    private Long clientId;

    @Column(name = "UNIT_ID")
    private Long unitId;

    @Column(name = "TYPE_ID")
    private Long typeId;

    /**
     * Text stored as given; the entity performs no substitution or formatting on it.
     */
    @Column(name = "MESSAGE_TEXT")
    private String messageText;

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

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}

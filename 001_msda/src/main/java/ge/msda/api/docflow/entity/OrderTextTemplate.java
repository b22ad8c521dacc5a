/*
 * Maps only the ID column of ORDER_TEXT_TEMPLATES; with no @GeneratedValue, the id must be set by
 * hand before an instance is persisted.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ORDER_TEXT_TEMPLATES")
public class OrderTextTemplate {

    @Id
    @Column(name = "ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

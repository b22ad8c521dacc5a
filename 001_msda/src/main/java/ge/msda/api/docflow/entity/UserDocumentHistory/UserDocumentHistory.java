/*
 * Maps one row of USER_DOCUMENT_HISTORY, pairing a user id and a document id with an open date and
 * a client id. The getter and setter pairs read and write the mapped fields directly.
 */
package ge.msda.api.docflow.entity.UserDocumentHistory;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "USER_DOCUMENT_HISTORY")
public class UserDocumentHistory {

    /**
     * Each new row takes its id from USER_DOCUMENT_HISTORY_SEQ. Because allocationSize is 1, every
     * insert fetches exactly one sequence value instead of reserving a block of numbers on the
     * client.
     */
    @Id
    @SequenceGenerator(name = "USER_DOCUMENT_HISTORY_GEN_SEQ", sequenceName = "USER_DOCUMENT_HISTORY_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "USER_DOCUMENT_HISTORY_GEN_SEQ")
    public Long id;

    /**
     * User, document and client are held as raw Long keys rather than entity references, so
     * nothing is loaded or cascaded along with this row.
     */
    @Column(name = "USER_ID")
    public Long userId;

    @Column(name = "DOCUMENT_ID")
    public Long documentId;

    @Column(name = "OPEN_DATE")
    public Date openDate;

    @Column(name = "CLIENT_ID")
    public Long clientId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    
}

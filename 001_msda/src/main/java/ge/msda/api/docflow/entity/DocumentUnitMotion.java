/*
 * JPA entity for DOCUMENT_UNIT_MOTIONS that stores each move of a document between units as plain
 * Long ids, with a key generated from a sequence.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A document sent from one unit to another; a row with no receiver records the sender only.
 */
@Entity
@Table(name = "DOCUMENT_UNIT_MOTIONS")
public class DocumentUnitMotion {

    /**
     * Drawn one value per insert from DOCUMENT_UNIT_MOTIONS_SEQ; null until persist.
     */
    @Id
    @SequenceGenerator(name = "DOCUMENT_UNIT_MOTIONS_SEQ_GEN", sequenceName = "DOCUMENT_UNIT_MOTIONS_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DOCUMENT_UNIT_MOTIONS_SEQ_GEN")
    @Column(name = "ID")
    private Long id;

    @Column(name = "DOC_ID")
    private Long docId;

    /**
     * Like the other unit columns, this is a raw id with no mapped relation, so the unit row is
     * not loaded with the motion.
     */
    @Column(name = "SENDER_UNIT_ID")
    private Long senderUnitId;

    /**
     * Nullable wrapper. Callers must check for null before unboxing to long, because rows that
     * record only the sender leave this column empty.
     */
    @Column(name = "RECEIVER_UNIT_ID")
    private Long receiverUnitId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getSenderUnitId() {
        return senderUnitId;
    }

    public void setSenderUnitId(Long senderUnitId) {
        this.senderUnitId = senderUnitId;
    }

    public Long getReceiverUnitId() {
        return receiverUnitId;
    }

    public void setReceiverUnitId(Long receiverUnitId) {
        this.receiverUnitId = receiverUnitId;
    }
}

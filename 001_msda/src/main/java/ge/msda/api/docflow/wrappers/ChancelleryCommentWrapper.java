/*
 * Pairs a chancellery comment with its author as a mutable bean.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.ChancelleryComment;
import ge.msda.api.docflow.entity.Person;

/**
 * A chancellery comment with the person who wrote it.
 */
public class ChancelleryCommentWrapper {

    private ChancelleryComment chancelleryComment;
    /**
     * Held apart from the comment entity. It stays null until it is set.
     */
    private Person person;

    public ChancelleryComment getChancelleryComment() {
        return chancelleryComment;
    }

    public void setChancelleryComment(ChancelleryComment chancelleryComment) {
        this.chancelleryComment = chancelleryComment;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}

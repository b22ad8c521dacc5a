package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;

/**
 * A person of a DEA document with its DEA organisation id and type.
 */
public class DeaPersonWrapper {

    private Person person;
    private Long originId;
    /**
     * type is a boxed Integer, so an unset value is null. Comparing two of them with == compares
     * references outside the small cached range.
     */
    private Integer type;

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Long getOriginId() {
        return originId;
    }

    public void setOriginId(Long originId) {
        this.originId = originId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

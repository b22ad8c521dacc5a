/*
 * Pairs a Courier with a Person in one mutable bean. Both fields start null, and the setters store
 * the given references without checks, so either may be absent when read.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Courier;
import ge.msda.api.docflow.entity.Person;

/**
 * A courier with its person record.
 */
public class CourierWrapper {

    private Courier courier;
    private Person person;

    public Courier getCourier() {
        return courier;
    }

    public void setCourier(Courier courier) {
        this.courier = courier;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}

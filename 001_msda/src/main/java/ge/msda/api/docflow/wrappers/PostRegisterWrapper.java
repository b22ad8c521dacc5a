/*
 * Pairs a PostRegister record with the Person who registered it. Both are null until set, and the
 * bean adds no checks.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PostRegister;

public class PostRegisterWrapper {
    private PostRegister postRegister;
    /**
     * Kept as a full Person rather than as an id.
     */
    private Person registrarPerson;

    public PostRegister getPostRegister() {
        return postRegister;
    }

    public void setPostRegister(PostRegister postRegister) {
        this.postRegister = postRegister;
    }

    public Person getRegistrarPerson() {
        return registrarPerson;
    }

    public void setRegistrarPerson(Person registrarPerson) {
        this.registrarPerson = registrarPerson;
    }
}

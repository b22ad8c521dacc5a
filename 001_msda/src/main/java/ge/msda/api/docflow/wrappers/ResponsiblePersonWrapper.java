/*
 * Pairs a ResponsiblePerson record with a Person so both travel together; the two references are
 * set independently, and nothing checks that they belong together.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.ResponsiblePerson;

public class ResponsiblePersonWrapper
{
    private ResponsiblePerson responsiblePerson;
    private Person person;

    public ResponsiblePerson getResponsiblePerson()
    {
        return responsiblePerson;
    }

    public void setResponsiblePerson(ResponsiblePerson responsiblePerson)
    {
        this.responsiblePerson = responsiblePerson;
    }

    public Person getPerson()
    {
        return person;
    }

    public void setPerson(Person person)
    {
        this.person = person;
    }
}

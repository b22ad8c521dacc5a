/*
 * Pairs a Task with a Person as its receiver; both references are set independently, and nothing
 * checks that the Person matches the task.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;

public class TaskReceiverWrapper
{
    private Task task;
    private Person receiver;

    public Task getTask()
    {
        return task;
    }

    public void setTask(Task task)
    {
        this.task = task;
    }

    public Person getReceiver()
    {
        return receiver;
    }

    public void setReceiver(Person receiver)
    {
        this.receiver = receiver;
    }
}

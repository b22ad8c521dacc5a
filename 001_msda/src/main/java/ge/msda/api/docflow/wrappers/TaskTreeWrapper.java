/*
 * Collects one Task with four Person references, a DocumentBase and a DocumentCaseStatus, each
 * with a plain getter and setter and no derived state.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;

public class TaskTreeWrapper
{
    private Task task;
    /**
     * sender, actionSender, receiver and updater are independent references; any may be null, and
     * one Person may fill several roles, since nothing here compares them.
     */
    private Person sender;
    private Person actionSender;
    private Person receiver;
    private Person updater;
    /**
     * documentBase is held beside task rather than reached through it, so nothing keeps the two in
     * step; whoever fills the wrapper must set both.
     */
    private DocumentBase documentBase;
    private DocumentCaseStatus documentCaseStatus;

    public Task getTask()
    {
        return task;
    }

    public void setTask(Task task)
    {
        this.task = task;
    }

    public Person getSender()
    {
        return sender;
    }

    public void setSender(Person sender)
    {
        this.sender = sender;
    }

    public Person getReceiver()
    {
        return receiver;
    }

    public void setReceiver(Person receiver)
    {
        this.receiver = receiver;
    }

    public DocumentBase getDocumentBase()
    {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase)
    {
        this.documentBase = documentBase;
    }

    public DocumentCaseStatus getDocumentCaseStatus()
    {
        return documentCaseStatus;
    }

    public void setDocumentCaseStatus(DocumentCaseStatus documentCaseStatus)
    {
        this.documentCaseStatus = documentCaseStatus;
    }

    public Person getActionSender()
    {
        return actionSender;
    }

    public void setActionSender(Person actionSender)
    {
        this.actionSender = actionSender;
    }

    public Person getUpdater()
    {
        return updater;
    }

    public void setUpdater(Person updater)
    {
        this.updater = updater;
    }
}

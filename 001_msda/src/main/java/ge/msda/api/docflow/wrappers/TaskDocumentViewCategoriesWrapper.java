/*
 * Bundles a TaskDocumentView with the categories, people, organizations, responsible-person pairs
 * and case status kept alongside it, plus folder, tag, thematic and two receiver lists. Every
 * field has a plain getter and setter with no logic, so the object holds exactly what its builder
 * sets, and no field is derived from another.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.views.TaskDocumentView;

import java.util.List;

public class TaskDocumentViewCategoriesWrapper 
{
	private TaskDocumentView tasksAndDocument;
	private List<Category> categories;
	private Person receiver;
	private Person sender;	
	private Person actionSender;
	/**
	 * The two zeroTaskAuthor lists are separate, one of Person and one of Organization; nothing
	 * here ties their sizes or element order together.
	 */
	private List<Person> zeroTaskAuthorPerson;
	private List<Organization> zeroTaskAuthorOrganization;
	/**
	 * Holds ResponsiblePersonWrapper pairs rather than bare Person objects, so each entry carries
	 * both its ResponsiblePerson record and its Person.
	 */
	private List<ResponsiblePersonWrapper> responsiblePersons;
	private DocumentCaseStatus documentCaseStatus;
	private Integer isTagged;
	private String inFolder;
	private String thematic;
	/**
	 * receiverDeaIdList and receiverUnidentifiedName are independent lists; no rule here links
	 * element positions between them.
	 */
	private List<Long> receiverDeaIdList;
	private List<String> receiverUnidentifiedName;
	/**
	 * Lists are stored and returned by reference, so changes a caller makes after a set or a get
	 * show through in this object.
	 */
	public TaskDocumentView getTasksAndDocument() {
		return tasksAndDocument;
	}
	public void setTasksAndDocument(TaskDocumentView tasksAndDocument) {
		this.tasksAndDocument = tasksAndDocument;
	}
	public List<Category> getCategories() {
		return categories;
	}
	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}
	public Person getReceiver() {
		return receiver;
	}
	public void setReceiver(Person receiver) {
		this.receiver = receiver;
	}
	public Person getSender() {
		return sender;
	}
	public void setSender(Person sender) {
		this.sender = sender;
	}
	public List<ResponsiblePersonWrapper> getResponsiblePersons() {
		return responsiblePersons;
	}
	public void setResponsiblePersons(List<ResponsiblePersonWrapper> responsiblePersons) {
		this.responsiblePersons = responsiblePersons;
	}
	public List<Person> getZeroTaskAuthorPerson() {
		return zeroTaskAuthorPerson;
	}

	public void setZeroTaskAuthorPerson(List<Person> zeroTaskAuthorPerson) {
		this.zeroTaskAuthorPerson = zeroTaskAuthorPerson;
	}

	public List<Organization> getZeroTaskAuthorOrganization() {
		return zeroTaskAuthorOrganization;
	}

	public void setZeroTaskAuthorOrganization(List<Organization> zeroTaskAuthorOrganization) {
		this.zeroTaskAuthorOrganization = zeroTaskAuthorOrganization;
	}

	public DocumentCaseStatus getDocumentCaseStatus()
	{
		return documentCaseStatus;
	}

	public void setDocumentCaseStatus(DocumentCaseStatus documentCaseStatus)
	{
		this.documentCaseStatus = documentCaseStatus;
	}

	public Person getActionSender() {
		return actionSender;
	}

	public void setActionSender(Person actionSender) {
		this.actionSender = actionSender;
	}

	public Integer getIsTagged() {
		return isTagged;
	}

	public void setIsTagged(Integer isTagged) {
		this.isTagged = isTagged;
	}

	public String getInFolder() {
		return inFolder;
	}

	/**
	 * Unlike SearchDocumentWrapper, setting inFolder here leaves isTagged untouched, so both must
	 * be set separately to stay in step.
	 */
	public void setInFolder(String inFolder) {
		this.inFolder = inFolder;
	}

	public String getThematic() {
		return thematic;
	}

	public void setThematic(String thematic) {
		this.thematic = thematic;
	}

	public List<Long> getReceiverDeaIdList() {
		return receiverDeaIdList;
	}

	public void setReceiverDeaIdList(List<Long> receiverDeaIdList) {
		this.receiverDeaIdList = receiverDeaIdList;
	}

	public List<String> getReceiverUnidentifiedName() {
		return receiverUnidentifiedName;
	}

	public void setReceiverUnidentifiedName(List<String> receiverUnidentifiedName) {
		this.receiverUnidentifiedName = receiverUnidentifiedName;
	}
	
}

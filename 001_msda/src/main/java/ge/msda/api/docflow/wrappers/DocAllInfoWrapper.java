/*
 * Aggregates everything gathered about one document into a single mutable holder that has no logic
 * of its own. That covers the base record and its meta, field values and their statuses,
 * attachments, author and executor, category and stages, prices, co-applicants, viewers, deadline
 * changes and calculator values. Each field starts null and the class changes it only in its
 * setter. Each getter hands back the very reference stored, so mutating a returned list changes
 * what the wrapper holds. Nothing ties the fields to one another, so whoever fills the wrapper
 * decides which parts are present, and readers must expect any of them to be null.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.AttachedFile;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Stage;
import ge.msda.api.docflow.entity.document.DocAdditionalViewer;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentBaseMeta;
import ge.msda.api.docflow.entity.document.DocumentDeadlineChange;
import ge.msda.api.docflow.entity.document.DocumentOldDocType;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.document.DocumentValueStatus;
import ge.msda.api.docflow.entity.document.MapInfo;
import ge.msda.api.docflow.entity.document.Price;
import ge.msda.api.docflow.entity.document.ReferencedPerson;
import ge.msda.api.docflow.entity.pojos.Employee;
import ge.msda.api.docflow.entity.views.VDocClassCalculatorValue;

import java.util.List;

public class DocAllInfoWrapper {

	private DocumentBase document;

	private DocumentBaseMeta documentBaseMeta;

	private List<DocumentValue> docValues;

	private List<AttachedFile> attachedFiles;

	/**
	 * Same FieldsetPojo element type as DocBasicInfoWrapper uses, so this list can be moved
	 * between the two wrappers unchanged.
	 */
	private List<FieldsetPojo> fieldsetPojos;

	private Person docAuthor;

	private List<MapInfo> mapInfos;

	private Employee executorEmployee;

	private DocumentType archDocType;

	/**
	 * Named stadiums but holds Stage entities; getStadiums and setStadiums expose it under that
	 * name.
	 */
	private List<Stage> stadiums;

	private Category category;

	/**
	 * Kept apart from docValues; nothing here links a status entry to a value entry, so matching
	 * them is left to the code that reads both lists.
	 */
	private List<DocumentValueStatus> documentValueStatuses;

	/**
	 * Integer ids here, while DocBasicInfoWrapper declares the same-named list as List<Long>.
	 * Moving ids between the two wrappers therefore needs an element-by-element conversion.
	 */
	private List<Integer> commissionSenderMotionIds;

	/**
	 * Holds CategoryGroup entries despite the doc-types name.
	 */
	private List<CategoryGroup> collectedDocTypes;

	private String nomenklaturMarkup;

	/**
	 * The boxed Boolean flags hasDept, hasCompetitionDept and canSendAdditionalMessages have three
	 * states: null when never set, true and false. Unboxing a null into a boolean throws
	 * NullPointerException, so comparing with Boolean.TRUE is the null-tolerant way to read them.
	 */
	private Boolean hasDept;
	
	private Boolean hasCompetitionDept;

	private List<Price> prices;

	private List<ReferencedPerson> coApplicants;

	private Boolean canSendAdditionalMessages;

	/**
	 * Each element pairs an Employee with its viewer record. additionalViewers below holds bare
	 * DocAdditionalViewer records, and the class does nothing to keep the two lists in step.
	 */
	private List<DocAdditionalViewerEemployee> additionalViewerEmployees;

	private List<DocumentOldDocType> documentOldDocTypes;

	private List<DocAdditionalViewer> additionalViewers;

	private List<DocumentDeadlineChange> documentDeadlineChanges;
	
	/**
	 * Rows of the VDocClassCalculatorValue view type, held as given.
	 */
	private List<VDocClassCalculatorValue> docClassCalculatorValues;


	/**
	 * Setters store the caller's list itself, not a copy. Later additions or removals on that list
	 * show up through the matching getter.
	 */
	public List<DocumentDeadlineChange> getDocumentDeadlineChanges() {
		return documentDeadlineChanges;
	}

	public void setDocumentDeadlineChanges(List<DocumentDeadlineChange> documentDeadlineChanges) {
		this.documentDeadlineChanges = documentDeadlineChanges;
	}

	public void setCollectedDocTypes(List<CategoryGroup> collectedDocTypes) {
		this.collectedDocTypes = collectedDocTypes;
	}

	public List<CategoryGroup> getCollectedDocTypes() {
		return collectedDocTypes;
	}

	public DocumentBase getDocument() {
		return document;
	}

	public void setDocument(DocumentBase document) {
		this.document = document;
	}

	public DocumentBaseMeta getDocumentBaseMeta() {
		return documentBaseMeta;
	}

	public void setDocumentBaseMeta(DocumentBaseMeta documentBaseMeta) {
		this.documentBaseMeta = documentBaseMeta;
	}

	public List<DocumentValue> getDocValues() {
		return docValues;
	}

	public void setDocValues(List<DocumentValue> docValues) {
		this.docValues = docValues;
	}

	public List<AttachedFile> getAttachedFiles() {
		return attachedFiles;
	}

	public void setAttachedFiles(List<AttachedFile> attachedFiles) {
		this.attachedFiles = attachedFiles;
	}

	public Person getDocAuthor() {
		return docAuthor;
	}

	public void setDocAuthor(Person docAuthor) {
		this.docAuthor = docAuthor;
	}

	public List<MapInfo> getMapInfos() {
		return mapInfos;
	}

	public void setMapInfos(List<MapInfo> mapInfos) {
		this.mapInfos = mapInfos;
	}

	public Employee getExecutorEmployee() {
		return executorEmployee;
	}

	public void setExecutorEmployee(Employee executorEmployee) {
		this.executorEmployee = executorEmployee;
	}

	public DocumentType getArchDocType() {
		return archDocType;
	}

	public void setArchDocType(DocumentType archDocType) {
		this.archDocType = archDocType;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public Category getCategory() {
		return category;
	}

	public void setFieldsetPojos(List<FieldsetPojo> fieldsetPojos) {
		this.fieldsetPojos = fieldsetPojos;
	}

	public List<FieldsetPojo> getFieldsetPojos() {
		return fieldsetPojos;
	}

	public List<DocumentValueStatus> getDocumentValueStatuses() {
		return documentValueStatuses;
	}

	public void setDocumentValueStatuses(List<DocumentValueStatus> documentValueStatuses) {
		this.documentValueStatuses = documentValueStatuses;
	}

	public void setCommissionSenderMotionIds(List<Integer> commissionSenderMotionIds) {
		this.commissionSenderMotionIds = commissionSenderMotionIds;
	}

	public List<Integer> getCommissionSenderMotionIds() {
		return commissionSenderMotionIds;
	}

	public void setNomenklaturMarkup(String nomenklaturMarkup) {
		this.nomenklaturMarkup = nomenklaturMarkup;
	}

	public String getNomenklaturMarkup() {
		return nomenklaturMarkup;
	}

	public void setHasDept(Boolean hasDept) {
		this.hasDept = hasDept;
	}

	public Boolean getHasDept() {
		return hasDept;
	}

	public void setPrices(List<Price> prices) {
		this.prices = prices;
	}

	public List<Price> getPrices() {
		return prices;
	}

	public void setCoApplicants(List<ReferencedPerson> coApplicants) {
		this.coApplicants = coApplicants;
	}

	public List<ReferencedPerson> getCoApplicants() {
		return coApplicants;
	}

	public Boolean getCanSendAdditionalMessages() {
		return canSendAdditionalMessages;
	}

	public void setCanSendAdditionalMessages(Boolean canSendAdditionalMessages) {
		this.canSendAdditionalMessages = canSendAdditionalMessages;
	}

	public List<DocAdditionalViewerEemployee> getAdditionalViewerEmployees() {
		return additionalViewerEmployees;
	}

	public void setAdditionalViewerEmployees(List<DocAdditionalViewerEemployee> additionalViewerEmployees) {
		this.additionalViewerEmployees = additionalViewerEmployees;
	}

	public List<DocumentOldDocType> getDocumentOldDocTypes() {
		return documentOldDocTypes;
	}

	public void setDocumentOldDocTypes(List<DocumentOldDocType> documentOldDocTypes) {
		this.documentOldDocTypes = documentOldDocTypes;
	}

	public Boolean getHasCompetitionDept() {
		return hasCompetitionDept;
	}

	public void setHasCompetitionDept(Boolean hasCompetitionDept) {
		this.hasCompetitionDept = hasCompetitionDept;
	}

	public List<DocAdditionalViewer> getAdditionalViewers() {
		return additionalViewers;
	}

	public void setAdditionalViewers(List<DocAdditionalViewer> additionalViewers) {
		this.additionalViewers = additionalViewers;
	}

	public List<VDocClassCalculatorValue> getDocClassCalculatorValues() {
		return docClassCalculatorValues;
	}

	public void setDocClassCalculatorValues(List<VDocClassCalculatorValue> docClassCalculatorValues) {
		this.docClassCalculatorValues = docClassCalculatorValues;
	}

	public List<Stage> getStadiums() {
		return stadiums;
	}

	public void setStadiums(List<Stage> stadiums) {
		this.stadiums = stadiums;
	}
}

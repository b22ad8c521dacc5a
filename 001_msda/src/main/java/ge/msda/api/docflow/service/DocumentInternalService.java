/*
 * Creates and copies the per-receiver routing rows (DocumentInternal) that belong to a document.
 * addDocumentInternals turns each input form into one row, resolving local person and organization
 * ids through PersonService, OrganizationService and, for DEA receivers, DeaService.
 * signDocumentInternals and updateDocumentInternals instead copy rows stored under an old document
 * id onto a new document id. Every write path that has a UnitAction first matches or saves the
 * acting employee through personService.checkAndSave and writes that person's local id and prId
 * onto the rows. Each call collects its rows in a list and saves them with one repository call at
 * the end.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.DocumentInternalDTO;
import ge.msda.api.docflow.dto.ReceiversDTO;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.entityView.DocumentInternalEntityView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DocumentInternalRepository;
import ge.msda.api.docflow.repository.DocumentInternalViewRepository;
import ge.msda.api.docflow.wrappers.AnswerTemplateWrapper;
import ge.msda.api.docflow.wrappers.DeaOrganisationWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentInternalService {
	@Autowired
	private PersonService personService;
	@Autowired
	private OrganizationService organizationService;
	@Autowired
	private DeaService deaService; 
	@Autowired
	private DocumentInternalRepository documentInternalRepository;
	@Autowired
	private DocumentInternalViewRepository documentInternalViewRepository;
 
	/**
	 * Builds one unsaved DocumentInternal per form, fills author, signer, receiver, target and
	 * answer-template fields, then saves the whole list at once. Because rollbackFor includes
	 * Exception, any failure in a lookup or the save rolls back the transaction, so the caller
	 * never gets a partly saved batch.
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<DocumentInternal> addDocumentInternals(List<DocumentInternalDTO> formList, Integer incomingTypeId, ActionPerformer actionPerformer,
			UnitAction unitAction, AnswerTemplateWrapper answerTemplateWrapper) {
		List<DocumentInternal> documentInternalList = new ArrayList<>();
		// Author stays null when unitAction is null, and every author and author-staff field is
		// then left unset on all rows.
		Person author = null;
		if (unitAction != null) {
			author = new Person();
			GeneralTools.mergeObjectsFromTo(unitAction.getEmployee(), author);
			author = personService.checkAndSave(author);
		}
 		// An empty formList gives an empty list that is still passed to save and returned.
 		for (DocumentInternalDTO form : formList) {
			DocumentInternal documentInternal = new DocumentInternal();
			if (author != null) {
				documentInternal.setActionTypeId(unitAction.getActionTypeId());
				// Author staff unit choice: an action type of null or 0 uses the employee's own
				// unit (myUnitId); any other value, for example 3, uses actionUnitId.
				if (unitAction.getActionTypeId()==null||unitAction.getActionTypeId().equals(0)) {
					documentInternal.setAuthorStaffId(unitAction.getMyUnitId());
				} else {
					documentInternal.setAuthorStaffId(unitAction.getActionUnitId());
				}
				documentInternal.setAuthorLocalPersonId(author.getId());
				documentInternal.setAuthorActionLocalPersonId(author.getId());
				documentInternal.setAuthorPersonId(author.getPrId());
				documentInternal.setAuthorActionPersonId(author.getPrId());
			}
			documentInternal.setSignerStaffId(form.getSignerStaffId());
			documentInternal.setSignerPersonId(form.getSignerPersonId());
			// The signer's local person id is looked up by prId only when a signer person is
			// given; signerStaffId and signerPersonId are copied from the form even when they are
			// null.
			if (form.getSignerPersonId() != null) {
				Person signer = personService.getPersonByPrId(form.getSignerPersonId());
				documentInternal.setSignerLocalPersonId(signer.getId());
			}
			if (form.getReceiverOrganization() != null) {
				Organization receiverOrganization = organizationService.addOrganization(form.getReceiverOrganization());
				documentInternal.setReceiverOrganizationLocalId(receiverOrganization.getId());
			}
			if (form.getReceiverPersonId() != null) {
				Person receiver = personService.getPersonByPrId(form.getReceiverPersonId());
				documentInternal.setReceiverLocalPersonId(receiver.getId());
				documentInternal.setReceiverPersonId(receiver.getPrId());
				documentInternal.setReceiverStaffId(form.getReceiverStaffId());
			}
			// This branch runs after the receiverOrganization branch, so when a form carries both,
			// the local organization created from the DEA data replaces
			// receiverOrganizationLocalId set above.
			if (form.getReceiverOrganizationDeaId() != null) {
				documentInternal.setReceiverOrganizationDeaId(form.getReceiverOrganizationDeaId());
				DeaOrganisationWrapper deaOrg = deaService.getOrganisation(form.getReceiverOrganizationDeaId());
				// A local Organization is built from the DEA name and address and passed to
				// addOrganization, and its returned id is stored alongside the DEA id.
				Organization organization = new Organization();
				organization.setOrganizationName(deaOrg.getName());
				organization.setAddress(deaOrg.getAddress());
				// Organizations reached through DEA are always recorded with isGovernment set to
				// 1.
				organization.setIsGovernment(1);
				organization = organizationService.addOrganization(organization);
				documentInternal.setReceiverOrganizationLocalId(organization.getId());

			}
			if (form.getReceiverUnidentifiedTypeId() != null) {
				documentInternal.setReceiverUnidentifiedTypeId(form.getReceiverUnidentifiedTypeId());
				documentInternal.setReceiverUnidentifiedAddress(form.getReceiverUnidentifiedAddress());
				documentInternal.setReceiverUnidentifiedName(form.getReceiverUnidentifiedName());
			}
			if (form.getTargetPersonId() != null) {
				documentInternal.setTargetPersonId(form.getTargetPersonId());
				documentInternal.setTargetPersonStaffId(form.getTargetPersonStaffUnitId());
				Person targetPerson = personService.getPersonByPrId(form.getTargetPersonId());
				documentInternal.setTargetPersonLocalId(targetPerson.getId());
			}
			// Answer-template fields are copied only when the wrapper and the individual value are
			// non-null, so a null part never clears anything.
			if (answerTemplateWrapper != null) {
				if (answerTemplateWrapper.getAnswerTemplateId() != null) {
					documentInternal.setAnswerTemplateId(answerTemplateWrapper.getAnswerTemplateId());
				}
				if (answerTemplateWrapper.getAnswerTemplateLowId() != null) {
					documentInternal.setAnswerTemplateLowId(answerTemplateWrapper.getAnswerTemplateLowId());
				}
				if (answerTemplateWrapper.getAnswerTemplateNoteId() != null) {
					documentInternal.setAnswerTemplateNoteId(answerTemplateWrapper.getAnswerTemplateNoteId());
				}
				if (answerTemplateWrapper.getAnswerMotivationText() != null) {
					documentInternal.setAnswerMotivationText(answerTemplateWrapper.getAnswerMotivationText());
				}
			}
			documentInternal.setReceiverTypeId(form.getReceiverTypeId());
			documentInternal.setTargetAddress(form.getTargetAddress());
			documentInternal.setSendingType(form.getSendingType());
			documentInternal.setDeaCorrelationId(form.getDeaCorrelationId());
			// The form's action type replaces the one taken from unitAction earlier, so the saved
			// actionTypeId is always the form's value, even when that is null.
			documentInternal.setActionTypeId(form.getActionTypeId());
			documentInternal.setThematic(form.getThematic());
			documentInternal.setLetterInformationType(form.getLetterInformationType());
			documentInternal.setFileId(form.getFileId());
			// The client id comes from the caller's ActionPerformer, not from the form, so every
			// row of one call gets the same client.
			documentInternal.setClientId(actionPerformer.getClientId());
			documentInternal.setIncomingTypeId(incomingTypeId);
			documentInternal.setDocId(form.getDocId());
			documentInternalList.add(documentInternal);
		}
		documentInternalRepository.save(documentInternalList);
		return documentInternalList;
	}

	/**
	 * Same as the five-argument overload with no answer template, so no answer-template fields are
	 * set.
	 */
	public List<DocumentInternal> addDocumentInternals(List<DocumentInternalDTO> formList, Integer incomingTypeId, ActionPerformer actionPerformer,
			UnitAction unitAction) {
		return addDocumentInternals(formList, incomingTypeId, actionPerformer,
				unitAction, null);
	}

	/**
	 * Returns the stored rows of a document; used by the sign and update paths to read the rows of
	 * the old document.
	 */
	public List<DocumentInternal> getDocumentInternal(Long docId) {
		return documentInternalRepository.findByDocId(docId);
	}
	/**
	 * Reads the same document's rows through the view repository, returning the
	 * DocumentInternalEntityView projection instead of the entity.
	 */
	public List<DocumentInternalEntityView> getDocumentInternalView(Long docId) {
		return documentInternalViewRepository.findByDocId(docId);
	}

	/**
	 * Copies every row of oldDocId onto docId and stamps the acting employee as the signing
	 * person. All rows are checked before the single save, and rollbackFor covers Exception, so
	 * one row whose signer unit does not match aborts the whole call and no copies are saved.
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public List<DocumentInternal> signDocumentInternals(Long oldDocId, Long docId, ActionPerformer actionPerformer,UnitAction unitAction) {
		Person signer=new Person();
		GeneralTools.mergeObjectsFromTo(unitAction.getEmployee(), signer);
		signer=personService.checkAndSave(signer);
		List<DocumentInternal> newDocumentInternalList=new ArrayList<>();
		List<DocumentInternal> oldDocumentInternalList = getDocumentInternal(oldDocId);
		for (DocumentInternal item : oldDocumentInternalList) {
			
			// Clearing the id of the clone makes save insert a new row instead of updating the row
			// of the old document, which stays as it was.
			DocumentInternal documentInternal =(DocumentInternal) GeneralTools.getCloneOf(item);
			documentInternal.setId(null);
			documentInternal.setDocId(docId);
			documentInternal.setSignerActionTypeId(unitAction.getActionTypeId());
			Long myUnitId;
			// An action type of 0 means the employee acts for their own unit; any other value
			// means they act for actionUnitId. Example: actionTypeId 2 with actionUnitId 15 only
			// passes rows whose signerStaffId is 15.
			if (unitAction.getActionTypeId().equals(0)) {
				myUnitId = unitAction.getMyUnitId();
			} else {
				myUnitId = unitAction.getActionUnitId();
			}
			// only the signer's own staff unit may sign the document
			if (!myUnitId.equals(documentInternal.getSignerStaffId())) {
				// The error is thrown with an empty error code.
				throw ErrorService.initializeErrorResponse("");
			}
			documentInternal.setSignerActionLocalPersonId(signer.getId());
			documentInternal.setSignerActionPersonId(signer.getPrId()); 
			newDocumentInternalList.add(documentInternal);
		}
		documentInternalRepository.save(newDocumentInternalList);
		return newDocumentInternalList;
	}

	public List<DocumentInternal> updateDocumentInternals(Long oldDocId,Long docId, AnswerTemplateWrapper answerTemplateWrapper,
			List<ReceiversDTO> receiversDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
		Person author=new Person();
		GeneralTools.mergeObjectsFromTo(unitAction.getEmployee(), author);
		author=personService.checkAndSave(author);
		List<DocumentInternal> oldDocumentInternalList = getDocumentInternal(oldDocId);
		List<DocumentInternal> newDocumentInternalList=new ArrayList<DocumentInternal>();
		// Only the first old row is used as the template; if oldDocId has no rows, get(0) throws
		// before anything is saved.
		final DocumentInternal oldDocumentInternal=oldDocumentInternalList.get(0);
		receiversDTO.forEach(item->{
			DocumentInternal documentInternal=new DocumentInternal();
			// Fields copied from the template remain unless the receiver item sets them, so an
			// item that gives only a receiverPersonId keeps any receiverOrganizationLocalId the
			// template already had.
			GeneralTools.mergeObjectsFromTo(oldDocumentInternal, documentInternal);
			documentInternal.setId(null);
			documentInternal.setDocId(docId);
			if (item.getReceiverOrganization() != null) {
				Organization receiverOrganization = organizationService.addOrganization(item.getReceiverOrganization());
				documentInternal.setReceiverOrganizationLocalId(receiverOrganization.getId());
			}
			if (item.getReceiverPersonId() != null) {
				Person receiver = personService.getPersonByPrId(item.getReceiverPersonId());
				documentInternal.setReceiverLocalPersonId(receiver.getId());
				documentInternal.setReceiverPersonId(receiver.getPrId());
				documentInternal.setReceiverStaffId(item.getReceiverStaffId());
			}
			// As in addDocumentInternals, a DEA receiver overwrites the local organization id set
			// by the receiverOrganization branch above.
			if (item.getReceiverOrganizationDeaId() != null) {
				documentInternal.setReceiverOrganizationDeaId(item.getReceiverOrganizationDeaId());
				DeaOrganisationWrapper deaOrg = deaService.getOrganisation(item.getReceiverOrganizationDeaId());
				Organization organization = new Organization();
				organization.setOrganizationName(deaOrg.getName());
				organization.setAddress(deaOrg.getAddress());
				organization.setIsGovernment(1);
				organization = organizationService.addOrganization(organization);
				documentInternal.setReceiverOrganizationLocalId(organization.getId());
			}
			if (item.getReceiverUnidentifiedTypeId() != null) {
				documentInternal.setReceiverUnidentifiedTypeId(item.getReceiverUnidentifiedTypeId());
				documentInternal.setReceiverUnidentifiedAddress(item.getReceiverUnidentifiedAddress());
				documentInternal.setReceiverUnidentifiedName(item.getReceiverUnidentifiedName());
			}
			// The wrapper is dereferenced without a null check, so callers must pass a non-null
			// AnswerTemplateWrapper; null parts of it leave the template row's values in place.
			if (answerTemplateWrapper.getAnswerTemplateId() != null) {
				documentInternal.setAnswerTemplateId(answerTemplateWrapper.getAnswerTemplateId());
			}
			if (answerTemplateWrapper.getAnswerTemplateLowId() != null) {
				documentInternal.setAnswerTemplateLowId(answerTemplateWrapper.getAnswerTemplateLowId());
			}
			if (answerTemplateWrapper.getAnswerTemplateNoteId() != null) {
				documentInternal.setAnswerTemplateNoteId(answerTemplateWrapper.getAnswerTemplateNoteId());
			}
			if (answerTemplateWrapper.getAnswerMotivationText() != null) {
				documentInternal.setAnswerMotivationText(answerTemplateWrapper.getAnswerMotivationText());
			}
			newDocumentInternalList.add(documentInternal);
		});
		// The new author is resolved above but not written onto these rows; the author fields come
		// only from the template row.
		documentInternalRepository.save(newDocumentInternalList);

		return newDocumentInternalList;
	}
	
	
}

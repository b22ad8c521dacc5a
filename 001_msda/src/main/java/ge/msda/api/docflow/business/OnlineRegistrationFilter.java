package ge.msda.api.docflow.business;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.DocRegistrationCallbackDTO;
import ge.msda.api.docflow.dto.DocumentBaseMetaDTO;
import ge.msda.api.docflow.dto.GiveResolutionDTO;
import ge.msda.api.docflow.dto.MakeDecisionDTO;
import ge.msda.api.docflow.dto.PersonAgeDTO;
import ge.msda.api.docflow.dto.PersonRegionDTO;
import ge.msda.api.docflow.dto.SendDecisionDTO;
import ge.msda.api.docflow.dto.UMUserDTO;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.views.ApplicantDocumentView;
import ge.msda.api.docflow.helper.RequestObjectHelper;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.providers.UMProvider;
import ge.msda.api.docflow.service.DocumentBaseMetaService;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.api.docflow.service.OnlineRegistrationService;
import ge.msda.api.docflow.service.PersonService;
import ge.msda.api.docflow.service.TaskService;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.OnlineRegistrationDocContentWrapper;
import ge.msda.api.docflow.wrappers.OnlineRegistrationDocWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

/**
 * Validates and enriches online registration requests before handing them to the services.
 */
@Component
public class OnlineRegistrationFilter {

	@Autowired
	private OnlineRegistrationService onlineRegistrationService;
	@Autowired
	private UMProvider umProvider;
	@Autowired
	private PersonService personService;
	@Autowired
	private DocumentService documentService;
	@Autowired
	private TaskService taskService;
	@Autowired
	private DocumentBaseMetaService documentBaseMetaService;

	/**
	 * Set DATA for Online Registration: 1. Client 2. Incoming Type as
	 * ONLINE_REGISTRATION 3. Document Sender
	 *
	 * @param ro
	 */
	public void doCommonFilter(RequestObject<OnlineRegistrationDocWrapper> ro) {
		// Mutates the wrapper in place; callers rely on clientId, incoming type and personId being
		// set afterwards.
		OnlineRegistrationDocWrapper wrapper = ro.getData();
		ActionPerformer actionPerformer = ro.getActionPerformer();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(ro, Arrays.asList("clientId"));
		// userId is required because the sender person is looked up from it below.
		GeneralTools.checkRequiredProperties(actionPerformer, Arrays.asList("userId"));

		// Client and incoming type come from the request and a constant, overriding any values the
		// caller put in the wrapper.
		wrapper.setClientId(ro.getClientId());
		wrapper.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ONLINE_REGISTRATION);

		// Document type content is filtered before the service sees it.
		DocumentTypeContentFilter.doJob(wrapper.getDocumentTypeContent());

		// Get User
		UMUserDTO umUserDTO = umProvider.getUser(actionPerformer.getUserId(), actionPerformer);

		// The document sender is the person linked to the logged-in user, not a value from the
		// request.
		wrapper.setPersonId(umUserDTO.getPersonId());
	}

	/**
	 * Resave Draft as Draft
	 *
	 * @param ro
	 * @return
	 * @throws Exception
	 */
	public DocRegistrationCallbackDTO saveDraftAsDraft(RequestObject<OnlineRegistrationDocWrapper> ro) throws Exception {
		OnlineRegistrationDocWrapper wrapper = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(wrapper, Arrays.asList("documentId"));

		// Resaving a draft skips doCommonFilter; client, type and sender are not reset here.
		return onlineRegistrationService.saveDraftAsDraft(ro.getData(), ro.getActionPerformer());
	}

	/**
	 * Create New Draft Document (WITHOUT REGISTRATION)
	 *
	 * @param ro
	 * @return
	 * @throws Exception
	 */
	public DocRegistrationCallbackDTO createNewDraftDocument(RequestObject<OnlineRegistrationDocWrapper> ro) throws Exception {
		// Set General DATA
		doCommonFilter(ro);

		// doCommonFilter must run first so the service receives client, type and person.
		return onlineRegistrationService.createNewDraftDocument(ro.getData(), ro.getActionPerformer());
	}

	/**
	 * Register New Document
	 *
	 * @param ro
	 * @return
	 * @throws Exception
	 */
	public DocRegistrationCallbackDTO registerNewDocument(RequestObject<OnlineRegistrationDocWrapper> ro) throws Exception {
		// Set General DATA
		doCommonFilter(ro);

		return onlineRegistrationService.registerNewDocument(ro.getData(), ro.getActionPerformer());
	}

	/**
	 * Register Document From Draft
	 *
	 * @param ro
	 * @return
	 * @throws Exception
	 */
	public DocRegistrationCallbackDTO registerDocumentFromDraft(RequestObject<OnlineRegistrationDocWrapper> ro) throws Exception {
		OnlineRegistrationDocWrapper wrapper = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(wrapper, Arrays.asList("documentId"));

		// Like saveDraftAsDraft, relies on data already stored with the draft rather than
		// doCommonFilter.
		return onlineRegistrationService.registerDocumentFromDraft(ro.getData(), ro.getActionPerformer());
	}

	/**
	 * Search Citizen Docs
	 *
	 * @param ro
	 * @return
	 */
	public Page<ApplicantDocumentView> searchCitizenDocs(RequestObject<DocumentSearchWrapper> ro) {
		// Paging and action performer are checked before any use, since both are dereferenced
		// below.
		DocumentSearchWrapper docSearchParams = ro.getData();
		ActionPerformer actionPerformer = ro.getActionPerformer();

		Util.throwOnNUll(ro.getPaging(), "PAGING_IS_REQUIRED");
		Util.throwOnNUll(actionPerformer, "ACTION_PERFORMER_IS_REQUIRE");

		docSearchParams.setClientId(ro.getClientId());

		// Without a userId no person filter is set, so the search is restricted only by client.
		if (actionPerformer.getUserId() != null) {
			// Get User
			UMUserDTO umUserDTO = umProvider.getUser(actionPerformer.getUserId(), actionPerformer);
			// Get Local Person
			Person localPerson = personService.getPersonByPrId(umUserDTO.getPersonId());
			// Set Person
			docSearchParams.setPersonId(localPerson.getId());
		}

		// 1. Required Data
		GeneralTools.checkRequiredProperties(docSearchParams, Arrays.asList("clientId"));

		// clientId was copied from the request above, so the check before this line fails only
		// when the request had none.
		return onlineRegistrationService.searchCitizenDocs(docSearchParams, ro.getPaging());
	}

	/**
	 * Get Document Content By Id
	 *
	 * @param ro
	 * @return
	 */
	public OnlineRegistrationDocContentWrapper getDocumentContentById(RequestObject<DocumentSearchWrapper> ro) {
		DocumentSearchWrapper docSearchParams = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(docSearchParams, Arrays.asList("documentId"));

		// staffUnitId is optional and may be passed as null.
		return onlineRegistrationService.getDocumentContentById(docSearchParams.getDocumentId(), docSearchParams.getStaffUnitId(),
				ro.getActionPerformer());
	}

	/**
	 * Create Decision Document
	 * 
	 * @param ro
	 * @return
	 */
	public DocumentBase createDecisionDocument(RequestObjectHelper<MakeDecisionDTO> ro) {
		// All five identifiers are required before the decision document is created.
		MakeDecisionDTO makeDecisionDTO = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(makeDecisionDTO, Arrays.asList("caseDocId", "senderPersonId", "senderStaffUnitId", "documentResultTypeId",
				"parentTaskId"));

		return documentService.createDecisionDocument(makeDecisionDTO, ro.getActionPerformer(), ro.getUnitAction());
	}

	/**
	 * Send Decission Document
	 *
	 * @param ro
	 * @return
	 * @throws Exception
	 */
	public DocumentBase sendDecision(RequestObjectHelper<SendDecisionDTO> ro) throws Exception {
		// The unit action is passed through unchanged to the service.
		SendDecisionDTO sendDecisionDTO = ro.getData();
		UnitAction unitAction = ro.getUnitAction();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(sendDecisionDTO, Arrays.asList("draftDocId", "taskId", "author", "documentFormTypeId", "documentValues",
				"documentReceivers"));

		return documentService.sendDecision(sendDecisionDTO, ro.getActionPerformer(), unitAction);
	}

	/**
	 * Give Resolution
	 *
	 * @param ro
	 * @return
	 * @throws Exception
	 */
	public Task giveResolution(RequestObjectHelper<GiveResolutionDTO> ro) throws Exception {
		// The receiver must be fully identified by person, staff unit and org unit.
		GiveResolutionDTO giveResolutionDTO = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(giveResolutionDTO,
				Arrays.asList("parentTaskId", "receiverPersonId", "receiverStaffUnitId", "receiverOrgUnitId"));

		return taskService.giveResolution(giveResolutionDTO, ro.getActionPerformer(), ro.getUnitAction());
	}

	/**
	 * Online Registration. Add intermediate document to document
	 *
	 * @param ro
	 * @return
	 * @throws Exception
	 */
	public DocRegistrationCallbackDTO addIntermediateDocument(RequestObject<OnlineRegistrationDocWrapper> ro) throws Exception {
		OnlineRegistrationDocWrapper wrapper = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(wrapper, Arrays.asList("documentId"));
		// 2. check Document for existsance. Get Document
		Long docId = wrapper.getDocumentId();

		// Loads the document first so the result type can be checked.
		DocumentBase documentBase = documentService.getById(docId);

		// 3. Check for intermediate result type
		if (!documentBase.getResultTypeId().equals(DocFlowConstants.DOCUMENT_RESULT_TYPE_MIDDLE_ID)) {
			throw ErrorService.initializeErrorResponse("DOCUMENT_STATUS_ID_NOT_INTERMEDIATE");
		}
		// The result is ignored; the call serves as a check that meta data exists for the
		// document.
		documentBaseMetaService.getByDocId(docId);

		return onlineRegistrationService.addIntermediateDocument(ro.getData(), ro.getActionPerformer());
	}

	/**
	 * Update CanChangeDocType
	 *
	 * @param ro
	 * @throws Exception
	 */

	public void updateCanChangeDocType(RequestObject<DocumentBaseMetaDTO> ro) throws Exception {
		// Both the flag and the document id are required; the action performer is checked but not
		// passed on.
		DocumentBaseMetaDTO data = ro.getData();

		// 1. Required Data
		GeneralTools.checkRequiredProperties(data, Arrays.asList("canChangeDocType", "documentId"));
		// 2. Action Performer is Required
		Util.throwOnNUll(ro.getActionPerformer(), "ACTION_PERFORMER_IS_REQUIRED");

		documentBaseMetaService.updateCanChangeDocType(data.getDocumentId(), data.getCanChangeDocType());
	}

	/**
	 * Check Person Age
	 *
	 * @param ro
	 * @return
	 */
	public ResponseObject checkPersonAge(RequestObject<PersonAgeDTO> ro) {
		// 1. Action Permorfer is REQUIRED
		GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer"));

		// The request-level check runs first, then the data itself is checked for null before its
		// properties.
		PersonAgeDTO personAgeDTO = ro.getData();
		// 2. Data is Required
		Util.throwOnNUll(personAgeDTO, "DATA_IS_REQUIRED");
		// 3. Data properties is REQUIRED
		GeneralTools.checkRequiredProperties(personAgeDTO, Arrays.asList("pid", "ageFrom", "ageTo"));

		return onlineRegistrationService.checkPersonAge(personAgeDTO);
	}

	/**
	 * User (Citizen) checking for Region
	 *
	 * @param ro
	 * @return
	 */
	public ResponseObject checkRegion(RequestObject<PersonRegionDTO> ro) {
		// 1. Action Performer and Client are REQUIRED
		GeneralTools.checkRequiredProperties(ro, Arrays.asList("actionPerformer", "clientId"));

		// pid is the only person field the region check needs.
		PersonRegionDTO personRegionDTO = ro.getData();
		// 2. Data is Required
		Util.throwOnNUll(personRegionDTO, "DATA_IS_REQUIRED");
		// 3. Data properties is REQUIRED
		GeneralTools.checkRequiredProperties(personRegionDTO, Arrays.asList("pid"));

		// Repeats the clientId check made at the top of the method.
		GeneralTools.checkRequiredProperties(ro, Arrays.asList("clientId"));

		return onlineRegistrationService.checkRegion(personRegionDTO, ro.getClientId());
	}

}

/*
 * Creates, numbers, signs, routes, reads, searches and closes documents for several clients. Each
 * document is a DocumentBase row plus field values, form rows, relation rows, tasks, letters and
 * status-log entries. A new document either gets a registration number at once from a per-day
 * counter row (generateDocId and its order, act and personal variants) or starts as a project
 * through addDocumentBaseHelper, with a provisional number and a project group. Signing a project
 * clones it under a new id and lets signDocumentBaseHelper assign the number, deadline and SHA-256
 * signature. The values, forms, attachments and relations are then copied or moved, and the
 * project group is ended. Most write methods run in one transaction that rolls back on any
 * Exception or ResponseObject, so counter increments, documents, tasks and logs commit or fail
 * together.
 */
package ge.msda.api.docflow.service;
import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AcceptDocumentDTO;
import ge.msda.api.docflow.dto.AcceptSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.ActionCategoryDTO;
import ge.msda.api.docflow.dto.AddDeaDocumentDTO;
import ge.msda.api.docflow.dto.AddDocumentDTO;
import ge.msda.api.docflow.dto.AddDocumentExternalDTO;
import ge.msda.api.docflow.dto.AddExternalDocumentDTO;
import ge.msda.api.docflow.dto.AddInternalDocumentDTO;
import ge.msda.api.docflow.dto.AddPersonalDocumentDTO;
import ge.msda.api.docflow.dto.AddSecondaryDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.CancelDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.ReturnDocumentDTO;
import ge.msda.api.docflow.dto.CancelDocument.SendInChancelleryDTO;
import ge.msda.api.docflow.dto.CaseEndDTO;
import ge.msda.api.docflow.dto.ChancelleryCommentDTO;
import ge.msda.api.docflow.dto.ContractAddDTO;
import ge.msda.api.docflow.dto.ContractDocumentDTO;
import ge.msda.api.docflow.dto.CorrectMistakenDTO;
import ge.msda.api.docflow.dto.CreateResultTaskDTO;
import ge.msda.api.docflow.dto.DepartmentAct.AddDepartmentActDTO;
import ge.msda.api.docflow.dto.DepartmentAct.SignDepartmentActDTO;
import ge.msda.api.docflow.dto.DepartmentActNoDTO;
import ge.msda.api.docflow.dto.DestinationDTO;
import ge.msda.api.docflow.dto.DocumentContentDTO;
import ge.msda.api.docflow.dto.DocumentDeadLineDTO;
import ge.msda.api.docflow.dto.DocumentInternalDTO;
import ge.msda.api.docflow.dto.DocumentSearchDTO;
import ge.msda.api.docflow.dto.DocumentTypeDTO;
import ge.msda.api.docflow.dto.ESSearchDTO;
import ge.msda.api.docflow.dto.EditChancelleryDTO;
import ge.msda.api.docflow.dto.ExternalFormDTO;
import ge.msda.api.docflow.dto.FormFieldSearchDTO;
import ge.msda.api.docflow.dto.GenerateDocumentNoDTO;
import ge.msda.api.docflow.dto.GetHrVisaIssuersDTO;
import ge.msda.api.docflow.dto.InternalFormDTO;
import ge.msda.api.docflow.dto.MakeDecisionDTO;
import ge.msda.api.docflow.dto.MotionReceiverSearchDTO;
import ge.msda.api.docflow.dto.MyTaggedDocument.GetTaggedDocument;
import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.dto.OrderDocumentNoDTO;
import ge.msda.api.docflow.dto.PersonalDocumentDTO;
import ge.msda.api.docflow.dto.PersonalFormDTO;
import ge.msda.api.docflow.dto.ResponseDraftDTO;
import ge.msda.api.docflow.dto.SearchDocumentDTO;
import ge.msda.api.docflow.dto.SendDeaDocumentDTO;
import ge.msda.api.docflow.dto.SendDecisionDTO;
import ge.msda.api.docflow.dto.SignDocumentDTO;
import ge.msda.api.docflow.dto.SignDraftDTO;
import ge.msda.api.docflow.dto.SignExternalDocumentDTO;
import ge.msda.api.docflow.dto.SignInternalDocumentDTO;
import ge.msda.api.docflow.dto.SignPersonalDocumentDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryApplicantDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryDTO;
import ge.msda.api.docflow.dto.docRegister.ChancelleryDocumentContentDTO;
import ge.msda.api.docflow.dto.order.AddOrderDTO;
import ge.msda.api.docflow.dto.order.SignOrderDocumentDTO;
import ge.msda.api.docflow.dto.signatureStaff.SignatureStaffInfoGetByOrganizationDTO;
import ge.msda.api.docflow.dto.task.TaskCreateConsecutiveDTO;
import ge.msda.api.docflow.entity.AppConfiguration;
import ge.msda.api.docflow.entity.ApplicantPerson;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.Category;
import ge.msda.api.docflow.entity.CategoryGroup;
import ge.msda.api.docflow.entity.ChancelleryApplicantGovernment;
import ge.msda.api.docflow.entity.ChancelleryApplicantOrganization;
import ge.msda.api.docflow.entity.ChancelleryForm;
import ge.msda.api.docflow.entity.DeaDocument;
import ge.msda.api.docflow.entity.DeaForm;
import ge.msda.api.docflow.entity.DeliveryByHand;
import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.entity.DepartmentActForm;
import ge.msda.api.docflow.entity.DepartmentActNo;
import ge.msda.api.docflow.entity.DocumentCaseStatus;
import ge.msda.api.docflow.entity.DocumentExternal;
import ge.msda.api.docflow.entity.DocumentInternal;
import ge.msda.api.docflow.entity.DocumentNo;
import ge.msda.api.docflow.entity.DocumentRelationship;
import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.entity.DocumentStatusLog;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.DocumentValueList;
import ge.msda.api.docflow.entity.ExternalForm;
import ge.msda.api.docflow.entity.InternalForm;
import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.entity.OrderDocumentNo;
import ge.msda.api.docflow.entity.OrderForm;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PersonalDocumentNo;
import ge.msda.api.docflow.entity.PersonalForm;
import ge.msda.api.docflow.entity.ProjectGroup;
import ge.msda.api.docflow.entity.ResponseForm;
import ge.msda.api.docflow.entity.SecondaryDocumentForm;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.document.DocumentBaseMeta;
import ge.msda.api.docflow.entity.document.DocumentType;
import ge.msda.api.docflow.entity.entityView.DocumentBaseEntityView;
import ge.msda.api.docflow.entity.selectors.DocumentBaseMetaSelector;
import ge.msda.api.docflow.entity.views.DocumentBaseStaffRelationView;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;
import ge.msda.api.docflow.entity.views.TaskDocumentView;
import ge.msda.api.docflow.helper.UnitAction;
import ge.msda.api.docflow.repository.DepartmentActNoRepository;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.api.docflow.repository.DocumentBaseStaffRelationRepository;
import ge.msda.api.docflow.repository.DocumentBaseViewRepository;
import ge.msda.api.docflow.repository.DocumentIdRepository;
import ge.msda.api.docflow.repository.DocumentIdRepository2;
import ge.msda.api.docflow.repository.DocumentRelationshipRepository;
import ge.msda.api.docflow.repository.OrderDocumentNoRepository;
import ge.msda.api.docflow.repository.PersonalDocumentNoRepository;
import ge.msda.api.docflow.repository.ProjectGroupRepository;
import ge.msda.api.docflow.repository.SecondaryDocumentFormRepository;
import ge.msda.api.docflow.repository.TaskDocumentRepository;
import ge.msda.api.docflow.service.MyTaggedDocument.MyTaggedDocumentService;
import ge.msda.api.docflow.specifications.DocumentBaseRelationSpecifications;
import ge.msda.api.docflow.specifications.DocumentBaseSpecifications;
import ge.msda.api.docflow.util.Util;
import ge.msda.api.docflow.wrappers.AddLetterWrapper;
import ge.msda.api.docflow.wrappers.AllDocumentWrapper;
import ge.msda.api.docflow.wrappers.AnswerWrapper;
import ge.msda.api.docflow.wrappers.CaseFileWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryFormWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryGovernmentWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryOrganizationWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryPersonWrapper;
import ge.msda.api.docflow.wrappers.ChancellerySecondaryDocumentWrapper;
import ge.msda.api.docflow.wrappers.ChancelleryWrapper;
import ge.msda.api.docflow.wrappers.DeaAttachedFileWrapper;
import ge.msda.api.docflow.wrappers.DeaDocumentBaseWrapper;
import ge.msda.api.docflow.wrappers.DeaFormWrapper;
import ge.msda.api.docflow.wrappers.DeaOrganisationWrapper;
import ge.msda.api.docflow.wrappers.DepartmentAct.DepartmentActFormWrapper;
import ge.msda.api.docflow.wrappers.DepartmentAct.DepartmentActWrapper;
import ge.msda.api.docflow.wrappers.DocumentCategoryWrapper;
import ge.msda.api.docflow.wrappers.DocumentExternalWrapper;
import ge.msda.api.docflow.wrappers.DocumentInternalWrapper;
import ge.msda.api.docflow.wrappers.DocumentReceiver;
import ge.msda.api.docflow.wrappers.DocumentRegisterWrapper;
import ge.msda.api.docflow.wrappers.DocumentSearchWrapper;
import ge.msda.api.docflow.wrappers.DocumentWrapper;
import ge.msda.api.docflow.wrappers.DraftFormWrapper;
import ge.msda.api.docflow.wrappers.ESWrapper;
import ge.msda.api.docflow.wrappers.EmployeeUnitGraphWrapper;
import ge.msda.api.docflow.wrappers.ExternalDraftWrapper;
import ge.msda.api.docflow.wrappers.ExternalFormWrapper;
import ge.msda.api.docflow.wrappers.FieldsetPojo;
import ge.msda.api.docflow.wrappers.FileInfoWrapper;
import ge.msda.api.docflow.wrappers.GiveTaskWrapper;
import ge.msda.api.docflow.wrappers.InternalDraftWrapper;
import ge.msda.api.docflow.wrappers.InternalFormWrapper;
import ge.msda.api.docflow.wrappers.LetterDocumentWrapper;
import ge.msda.api.docflow.wrappers.PersonalFormDraftWrapper;
import ge.msda.api.docflow.wrappers.PersonalFormWrapper;
import ge.msda.api.docflow.wrappers.ResponseDraftWrapper;
import ge.msda.api.docflow.wrappers.SearchDocumentWrapper;
import ge.msda.api.docflow.wrappers.StaffWrapper;
import ge.msda.api.docflow.wrappers.TaskHelperWrapper;
import ge.msda.api.docflow.wrappers.TaskReceiverWrapper;
import ge.msda.api.docflow.wrappers.TaskVisaWrapper;
import ge.msda.api.docflow.wrappers.TaskWrapper;
import ge.msda.api.docflow.wrappers.order.OrderDocumentWrapper;
import ge.msda.api.docflow.wrappers.order.OrderFormWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static ge.msda.api.docflow.constants.DocFlowConstants.*;
import static ge.msda.api.docflow.specifications.DocumentBaseViewSpecifications.*;
import static ge.msda.commons.apiutils.service.GeneralTools.mergeObjectsFromTo;

/**
 * Singleton Spring bean whose only fields are injected collaborators, so concurrent requests share
 * nothing in memory. They share only database rows, including the per-day counter rows that the
 * numbering methods read and then increment inside the caller's transaction.
 */
@Service
public class DocumentService {

    /**
     * Counter rows for the general numbering sequence. generateDocId looks them up by first part
     * and client id, or by first part with a null client id in its client-less variant;
     * insertInDocumentNo pre-creates them for a range of days with a count of zero.
     */
    @Autowired
    private DocumentIdRepository documentIdRepository;

    /**
     * Counter rows for order numbers, keyed by first part, client and organization unit, so each
     * unit of a client counts its orders separately within the same day.
     */
    @Autowired
    private OrderDocumentNoRepository orderDocumentNoRepository;

    /**
     * Main document table. Besides lookups it supplies findNextId, which reserves an id before the
     * row is saved. That lets forms, values and tasks reference the document within the same call,
     * as the order and department-act creators do.
     */
    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    /**
     * Secondary-document forms; acceptSecondaryChancelleryDocument finds the form by document id
     * and stores the signer file on it.
     */
    @Autowired
    private SecondaryDocumentFormRepository secondaryDocumentFormRepository;

    /**
     * Relation rows linking docId to relatedDocId. Readers query both columns, so a relation shows
     * up on both documents, and the sign methods re-point the draft's rows to the signed copy.
     */
    @Autowired
    private DocumentRelationshipRepository documentRelationshipRepository;

    @Autowired
    private DocumentIdRepository2 documentIdRepository2;

    /**
     * Counter rows for personal document numbers. They are separate from the general counters, so
     * personal numbering and general numbering advance independently on the same day.
     */
    @Autowired
    private PersonalDocumentNoRepository personalDocumentNoRepository;

    /**
     * Staff-relation view of documents, queried by getMyDocumentWithSpec for searchMyDocuments.
     */
    @Autowired
    private DocumentBaseStaffRelationRepository documentBaseStaffRelationRepository;

    /**
     * Saving an empty ProjectGroup yields a fresh id that groups a project document with its
     * versions. endProject later flags the group's project rows as ended, once one version of the
     * group has been signed.
     */
    @Autowired
    private ProjectGroupRepository projectGroupRepository;

    /**
     * Search view over documents, queried with the statically imported
     * DocumentBaseViewSpecifications conditions in searchDocument and getDocumentMeta.
     */
    @Autowired
    private DocumentBaseViewRepository documentBaseViewRepository;

    @Autowired
    private CategoryGroupService categoryGroupService;

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private ChancelleryService chancelleryService;

    @Autowired
    private CategoryService categoryService;

    @Autowired
    private PersonService personService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private DocumentFormService documentFormService;

    @Autowired
    private NomenclatureService nomenclatureService;

    @Autowired
    private DraftService draftService;

    @Autowired
    private DocumentValueService documentValueService;

    @Autowired
    private AnswerService answerService;

    @Autowired
    private DocumentStatusLogService documentStatusLogService;

    @Autowired
    private InternalFormService internalFormService;

    @Autowired
    private SignatureStaffService signatureStaffService;

    @Autowired
    private PriceService priceService;

    @Autowired
    private ExternalFormService externalFormService;

    @Autowired
    private DocumentCaseStatusService documentCaseStatusService;

    /**
     * There are two RequestHelper fields, and Spring resolves such an ambiguity by matching the
     * field name against bean names. This name therefore selects the helper that posts to the DEA
     * doc/send endpoint, and renaming the field can change which bean is injected or fail startup.
     */
    @Autowired
    private RequestHelper deaRequestHelper;

    @Autowired
    private ExternalVisaIssuerService externalVisaIssuerService;

    @Autowired
    private AppConfigurationService appConfigurationService;

    @Autowired
    private PostService postService;

    @Autowired
    private DocumentStaffRelationService documentStaffRelationService;

    @Autowired
    private TaskDocumentRepository taskDocumentRepository;

    /**
     * Selected by field name in the same way as deaRequestHelper.
     * calculateRegisteredDocsStatistics posts translation keyword lookups through it.
     */
    @Autowired
    private RequestHelper languageRequestHelper;

    @Autowired
    private OrderFormService orderFormService;

    @Autowired
    private DeaService deaService;

    @Autowired
    private DeaFormService deaFormService;

    @Autowired
    private OrderDocumentAddressatService orderDocumentAddressatService;

    @Autowired
    private DocumentBaseMetaService documentBaseMetaService;

    @Autowired
    private HrService hrService;

    @Autowired
    private DepartmentActAddressatService departmentActAddressatService;

    @Autowired
    private DepartmentActService departmentActService;

    /**
     * Counter rows for department act numbers, keyed by first part, client and organization unit
     * like the order counters.
     */
    @Autowired
    private DepartmentActNoRepository departmentActNoRepository;

    @Autowired
    private PersonalFormService personalFormService;

    @Autowired
    private ChancelleryCommentService chancelleryCommentService;

    @Autowired
    private PDFService pdfService;

    @Autowired
    private MyTaggedDocumentService myTaggedDocumentService;

    @Autowired
    private DeliveryByHandService deliveryByHandService;

    @Autowired
    private DocumentRelationshipService documentRelationshipService;

    @Autowired
    private DocumentInternalService documentInternalService;

    @Autowired
    private FieldService fieldService;

    @Autowired
    private DocumentExternalService documentExternalService;

    @Autowired
    private ESService esService;

    @Autowired
    private DocumentUnitMotionService documentUnitMotionService;

    /**
     * Persists the entity exactly as given. It skips the reserved id, own-case defaults, active
     * flag and case status that saveDocumentBase applies, so the caller must already have filled
     * those fields.
     */
    @Transactional
    public void cleanSave(DocumentBase documentBase) {
        this.documentBaseRepository.save(documentBase);
    }

    /**
     * Issues the next number in the general sequence for the client and the current day, then
     * wraps it according to the incoming type. When called from another method of this class,
     * Spring's proxy is bypassed and the method runs inside that caller's transaction. A later
     * failure there also undoes this counter increment.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generateDocId(Integer incomingTypeId,
                                String prefix,
                                String suffix,
                                Long clientId) throws ResponseObject {
        // Year and day come from the server's default time zone at the moment of the call. Numbers
        // issued just before and just after midnight therefore go to two different daily counter
        // rows.
        LocalDate nowDate = LocalDate.now();
        Integer year = nowDate.getYear();
        Integer day = nowDate.getDayOfYear();
        String yearStr = year.toString();
        // Only the last two year digits are kept, so a four-digit year contributes two characters
        // to the first part.
        yearStr = yearStr.substring(2);
        String dayStr = day.toString();

        // The client's configuration supplies the leading suffix. Two clients with different
        // suffixes therefore get different first parts, and separate counter rows, on the same
        // day.
        AppConfiguration appConfiguration = appConfigurationService.findClient(clientId);

        // Pads the day of year to three digits by adding zeros after the year. Day 5 gives YY +
        // "00" + "5", day 45 gives YY + "0" + "45", and day 123 gives YY + "123", so every first
        // part has the same length for a given suffix.
        if (dayStr.length() == 1) {
            yearStr = yearStr + "00";
        }
        if (dayStr.length() == 2) {
            yearStr = yearStr + "0";
        }
        // The first part, suffix + YY + DDD, is the counter row key together with the client id,
        // giving one counter per client per day of the year.
        String firstPartId = appConfiguration.getSuffix() + yearStr + dayStr;

        DocumentNo documentNo;
        documentNo = documentIdRepository.findByIdFirstPartAndClientId(firstPartId, clientId);
        // Result prepared for the day's first number: the first part followed by 001. It is kept
        // only when no counter row exists yet.
        String finalId = firstPartId + "001";
        // With no row, a new counter starting at 1 is created, matching the 001 result above. With
        // an existing row, its count is incremented and the decimal digits of the new count are
        // appended to the first part.
        if (documentNo == null) {
            documentNo = new DocumentNo();
            documentNo.setIdFirstPart(firstPartId);
            documentNo.setIdSecondPart(1L);
            documentNo.setClientId(clientId);
        } else {
            Long secondPart = documentNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            documentNo.setIdSecondPart(secondPart);
        }
        // The counter is saved before formatting, so the increment persists even for incoming
        // types that the switch below leaves unformatted.
        this.documentIdRepository.save(documentNo);

        // Formats by incoming type: 1 gives prefix/number-suffix, 3, 4 and 5 give prefix-number,
        // and 7 gives prefix-number-suffix. Any other type returns the bare number. Java
        // concatenation writes a null prefix or suffix as the text null, and
        // signDocumentBaseHelper turns a null suffix into a space before calling here.
        switch (incomingTypeId) {
            case 1:
                finalId = prefix + "/" + finalId + "-" + suffix;
                break;
            case 3:
                finalId = prefix + "-" + finalId;
                break;
            case 4:
                finalId = prefix + "-" + finalId;
                break;
            case 5:
                finalId = prefix + "-" + finalId;
                break;
            case 7:
                finalId = prefix + "-" + finalId + "-" + suffix;
                break;
        }
        return finalId;
    }

    /**
     * Issues a personal document number from its own counter table, using the same suffix + YY +
     * DDD first part as generateDocId. The result is prefix, a hyphen and the number, whatever
     * incoming type or suffix is passed.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generatePersonalDocId(Integer incomingTypeId,
                                        String prefix,
                                        String suffix,
                                        Long clientId) throws ResponseObject {
        LocalDate nowDate = LocalDate.now();
        Integer year = nowDate.getYear();
        Integer day = nowDate.getDayOfYear();
        String yearStr = year.toString();
        yearStr = yearStr.substring(2);
        String dayStr = day.toString();

        AppConfiguration appConfiguration = appConfigurationService.findClient(clientId);

        if (dayStr.length() == 1) {
            yearStr = yearStr + "00";
        }
        if (dayStr.length() == 2) {
            yearStr = yearStr + "0";
        }
        String firstPartId = appConfiguration.getSuffix() + yearStr + dayStr;
        // Counter lookup by first part and client. A missing row is created at 1 and an existing
        // one is incremented, exactly as in generateDocId but on the personal table.
        PersonalDocumentNo documentNo = this.personalDocumentNoRepository.findByIdFirstPartAndClientId(firstPartId, clientId);
        String finalId = firstPartId + "001";
        if (documentNo == null) {
            documentNo = new PersonalDocumentNo();
            documentNo.setIdFirstPart(firstPartId);
            documentNo.setIdSecondPart(1L);
            documentNo.setClientId(clientId);
        } else {
            Long secondPart = documentNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            documentNo.setIdSecondPart(secondPart);
        }
        this.personalDocumentNoRepository.save(documentNo);
        // Example: prefix ABC for the day's first personal number on day 45 gives ABC- followed by
        // the client suffix, YY, 045 and 001.
        finalId = prefix + "-" + finalId;
        return finalId;
    }

    /**
     * Issues an order number from the order counter table. That table also keys on the
     * organization unit, so two units of one client each start from 001 on the same day.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generateOrderDocId(
            Integer incomingTypeId,
            String prefix,
            String suffix,
            Long clientId,
            Long orgUnitId
    ) throws ResponseObject {
        LocalDate nowDate = LocalDate.now();
        Integer year = nowDate.getYear();
        Integer day = nowDate.getDayOfYear();
        String yearStr = year.toString();
        yearStr = yearStr.substring(2);
        String dayStr = day.toString();

        AppConfiguration appConfiguration = appConfigurationService.findClient(clientId);

        if (dayStr.length() == 1) {
            yearStr = yearStr + "00";
        }
        if (dayStr.length() == 2) {
            yearStr = yearStr + "0";
        }
        String firstPartId = appConfiguration.getSuffix() + yearStr + dayStr;
        // The lookup includes orgUnitId, and a newly created row stores that same unit id, so the
        // next call for the unit finds and increments this row.
        OrderDocumentNo orderDocumentNo = orderDocumentNoRepository.findByIdFirstPartAndClientIdAndOrgUnitId(firstPartId, clientId, orgUnitId);
        String finalId = firstPartId + "001";
        if (orderDocumentNo == null) {
            orderDocumentNo = new OrderDocumentNo();
            orderDocumentNo.setIdFirstPart(firstPartId);
            orderDocumentNo.setIdSecondPart(1L);
            orderDocumentNo.setClientId(clientId);
            orderDocumentNo.setOrgUnitId(orgUnitId);
        } else {
            Long secondPart = orderDocumentNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            orderDocumentNo.setIdSecondPart(secondPart);
        }
        this.orderDocumentNoRepository.save(orderDocumentNo);

        // Only incoming type 6 is formatted, with a fixed Georgian letter, the prefix, a dot and
        // the number. Every other type returns the bare number, and the suffix argument does not
        // appear in the result.
        switch (incomingTypeId) {
            case 6:
                finalId = "ბ" + prefix + "." + finalId;
                break;
        }
        return finalId;
    }

    /**
     * Issues a department act number from the act counter table, keyed by first part, client and
     * organization unit, following the same counting rules as generateOrderDocId.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generateDocumentActDocId(
            Integer incomingTypeId,
            String prefix,
            String suffix,
            Long clientId,
            Long orgUnitId
    ) throws ResponseObject {
        LocalDate nowDate = LocalDate.now();
        Integer year = nowDate.getYear();
        Integer day = nowDate.getDayOfYear();
        String yearStr = year.toString();
        yearStr = yearStr.substring(2);
        String dayStr = day.toString();

        AppConfiguration appConfiguration = appConfigurationService.findClient(clientId);

        if (dayStr.length() == 1) {
            yearStr = yearStr + "00";
        }
        if (dayStr.length() == 2) {
            yearStr = yearStr + "0";
        }
        String firstPartId = appConfiguration.getSuffix() + yearStr + dayStr;
        DepartmentActNo departmentActNo = departmentActNoRepository.findByIdFirstPartAndClientIdAndOrgUnitId(firstPartId, clientId, orgUnitId);
        String finalId = firstPartId + "001";
        if (departmentActNo == null) {
            departmentActNo = new DepartmentActNo();
            departmentActNo.setIdFirstPart(firstPartId);
            departmentActNo.setIdSecondPart(1L);
            departmentActNo.setClientId(clientId);
            departmentActNo.setOrgUnitId(orgUnitId);
        } else {
            Long secondPart = departmentActNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            departmentActNo.setIdSecondPart(secondPart);
        }
        this.departmentActNoRepository.save(departmentActNo);

        // Only incoming type 8 is formatted, with a fixed Georgian letter before the prefix and a
        // dot before the number. Other types return the bare number.
        switch (incomingTypeId) {
            case 8:
                finalId = "ა" + prefix + "." + finalId;
                break;
        }
        return finalId;
    }

    /**
     * Client-less variant: the first part is the full four-digit year plus the three-digit day,
     * with no client suffix. It counts in the row whose client id is null, so day 45 yields year +
     * 045 + 001 for its first number. sendDecision and incoming type 12 in signDocumentBaseHelper
     * use it.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generateDocId() throws ResponseObject {
        LocalDate nowDate = LocalDate.now();
        Integer year = nowDate.getYear();
        Integer day = nowDate.getDayOfYear();
        // Unlike the other generators the year is not shortened here, so the date part of these
        // numbers is two characters longer.
        String yearStr = year.toString();
        String dayStr = day.toString();

        if (dayStr.length() == 1) {
            yearStr = yearStr + "00";
        }
        if (dayStr.length() == 2) {
            yearStr = yearStr + "0";
        }
        String firstPartId = yearStr + dayStr;

        DocumentNo documentNo;
        // Only the row with a null client id is read, so every caller of this overload draws from
        // one shared daily sequence regardless of client.
        documentNo = documentIdRepository.findByIdFirstPartAndClientIdIsNull(firstPartId);
        String finalId = firstPartId + "001";
        if (documentNo == null) {
            documentNo = new DocumentNo();
            documentNo.setIdFirstPart(firstPartId);
            // The new row leaves the client id unset, which keeps it matching the null-client
            // lookup above on the next call of the day.
            documentNo.setIdSecondPart(1L);
        } else {
            Long secondPart = documentNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            documentNo.setIdSecondPart(secondPart);
        }
        this.documentIdRepository.save(documentNo);
        return finalId;
    }

    /**
     * Pre-creates general counter rows for each day from the start date up to, but not including,
     * the end date. Each row starts at count 0, so the first generateDocId call on that day
     * increments it to 1 instead of creating the row.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<DocumentNo> insertInDocumentNo(GenerateDocumentNoDTO generateDocumentNoDTO, ActionPerformer actionPerformer) {
        // Both Date values are converted to LocalDate in the server's default time zone before the
        // days are counted, so the zone decides which calendar day a boundary timestamp belongs
        // to.
        LocalDate startDay = generateDocumentNoDTO.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDay = generateDocumentNoDTO.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        List<DocumentNo> documentNos = new ArrayList<>();

        // The suffix comes from the performer's client, but the stored client id comes from the
        // DTO. generateDocId finds these rows only when both name the same client, because it
        // searches with one client's suffix and id together.
        AppConfiguration appConfiguration = appConfigurationService.findClient(actionPerformer.getClientId());

        // End-exclusive loop. Equal start and end dates create no rows, and a start on day 10 with
        // an end on day 13 creates rows for days 10, 11 and 12.
        while (startDay.isBefore(endDay)) {
            DocumentNo documentNo = new DocumentNo();
            Integer day = startDay.getDayOfYear();
            Integer year = startDay.getYear();
            String dayStr = day.toString();
            String yearStr = year.toString();
            yearStr = yearStr.substring(2);

            // Same three-digit day padding as generateDocId, so the first parts written here are
            // exactly the strings it later searches for.
            if (dayStr.length() == 1) {
                yearStr = yearStr + "00";
            }
            if (dayStr.length() == 2) {
                yearStr = yearStr + "0";
            }
            documentNo.setIdFirstPart(appConfiguration.getSuffix() + yearStr + dayStr);
            documentNo.setIdSecondPart(0L);
            documentNo.setClientId(generateDocumentNoDTO.getClientId());
            documentNos.add(documentNo);

            startDay = startDay.plusDays(1);
        }
        // All rows are saved in one repository call inside this method's transaction, so a failure
        // on any day rolls back the whole range.
        this.documentIdRepository.save(documentNos);
        return documentNos;
    }

    /**
     * Order-counter counterpart of insertInDocumentNo. Each row also carries the DTO's
     * organization unit, which is the extra key generateOrderDocId searches with.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<OrderDocumentNo> insertInOrderDocumentNo(OrderDocumentNoDTO orderDocumentNoDTO, ActionPerformer actionPerformer) {
        LocalDate startDay = orderDocumentNoDTO.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDay = orderDocumentNoDTO.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        List<OrderDocumentNo> documentNos = new ArrayList<>();

        AppConfiguration appConfiguration = appConfigurationService.findClient(actionPerformer.getClientId());

        // End-exclusive like insertInDocumentNo: a range covering N days before the end date
        // yields N rows, all starting at count 0.
        while (startDay.isBefore(endDay)) {
            OrderDocumentNo documentNo = new OrderDocumentNo();
            Integer day = startDay.getDayOfYear();
            Integer year = startDay.getYear();
            String dayStr = day.toString();
            String yearStr = year.toString();
            yearStr = yearStr.substring(2);

            if (dayStr.length() == 1) {
                yearStr = yearStr + "00";
            }
            if (dayStr.length() == 2) {
                yearStr = yearStr + "0";
            }
            documentNo.setIdFirstPart(appConfiguration.getSuffix() + yearStr + dayStr);
            documentNo.setIdSecondPart(0L);
            documentNo.setClientId(orderDocumentNoDTO.getClientId());
            documentNo.setOrgUnitId(orderDocumentNoDTO.getOrgUnitId());
            documentNos.add(documentNo);

            startDay = startDay.plusDays(1);
        }
        this.orderDocumentNoRepository.save(documentNos);
        return documentNos;
    }

    /**
     * Department-act counterpart of insertInOrderDocumentNo. It writes rows that
     * generateDocumentActDocId later finds by first part, client and unit, with the same
     * end-exclusive day range.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<DepartmentActNo> insertInDocumentActNo(DepartmentActNoDTO departmentActNoDTO, ActionPerformer actionPerformer) {
        LocalDate startDay = departmentActNoDTO.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDay = departmentActNoDTO.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        List<DepartmentActNo> documentNos = new ArrayList<>();

        AppConfiguration appConfiguration = appConfigurationService.findClient(actionPerformer.getClientId());

        while (startDay.isBefore(endDay)) {
            DepartmentActNo documentNo = new DepartmentActNo();
            Integer day = startDay.getDayOfYear();
            Integer year = startDay.getYear();
            String dayStr = day.toString();
            String yearStr = year.toString();
            yearStr = yearStr.substring(2);

            if (dayStr.length() == 1) {
                yearStr = yearStr + "00";
            }
            if (dayStr.length() == 2) {
                yearStr = yearStr + "0";
            }
            documentNo.setIdFirstPart(appConfiguration.getSuffix() + yearStr + dayStr);
            documentNo.setIdSecondPart(0L);
            documentNo.setClientId(departmentActNoDTO.getClientId());
            documentNo.setOrgUnitId(departmentActNoDTO.getOrgUnitId());
            documentNos.add(documentNo);

            startDay = startDay.plusDays(1);
        }
        this.departmentActNoRepository.save(documentNos);
        return documentNos;
    }

    /**
     * Personal-counter counterpart of insertInDocumentNo. Rows start at 0, the end date is
     * excluded, and generatePersonalDocId later increments them.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<PersonalDocumentNo> insertInPersonalDocumentNo(PersonalDocumentDTO personalDocumentDTO, ActionPerformer actionPerformer) {
        LocalDate startDay = personalDocumentDTO.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDay = personalDocumentDTO.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        List<PersonalDocumentNo> documentNos = new ArrayList<>();
        AppConfiguration appConfiguration = appConfigurationService.findClient(actionPerformer.getClientId());

        while (startDay.isBefore(endDay)) {
            PersonalDocumentNo documentNo = new PersonalDocumentNo();
            Integer day = startDay.getDayOfYear();
            Integer year = startDay.getYear();
            String dayStr = day.toString();
            String yearStr = year.toString();
            yearStr = yearStr.substring(2);

            if (dayStr.length() == 1) {
                yearStr = yearStr + "00";
            }
            if (dayStr.length() == 2) {
                yearStr = yearStr + "0";
            }
            documentNo.setIdFirstPart(appConfiguration.getSuffix() + yearStr + dayStr);
            documentNo.setIdSecondPart(0L);
            documentNo.setClientId(personalDocumentDTO.getClientId());
            documentNos.add(documentNo);
            startDay = startDay.plusDays(1);
        }
        this.personalDocumentNoRepository.save(documentNos);
        return documentNos;
    }

    /**
     * Builds a document signature as a SHA-256 hex digest of the document number, user id, a date
     * and the field values. The registration and signing paths store the result with setSignature.
     */
    public String uniqueHash(String docNo, Long userId, Date currentDate, List<DocumentValue> documentValues) throws ResponseObject {
        MessageDigest md = null;
        try {
            // Every Java platform must provide SHA-256, so this branch only satisfies the checked
            // exception and maps it to an error response.
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw ErrorService.initializeErrorResponse("SHA-256_ERROR");
        }
        StringBuilder sb = new StringBuilder();
        // The input order is fixed: document number, user id, the Date's toString text (second
        // precision, default zone), then the values. A null userId throws NullPointerException at
        // toString before hashing starts.
        sb.append(docNo);
        sb.append(userId.toString());
        sb.append(currentDate.toString());
        // Null or empty values add nothing. signPersonalDocument and sendDecision rely on this to
        // hash only the number, user and date.
        if (documentValues != null && documentValues.size() > 0) {
            // Sorting by field id makes the hash independent of the order in which values arrive.
            // The sort is in place, so the caller's list is left reordered after this call.
            Collections.sort(documentValues, Comparator.comparing(DocumentValue::getDocumentFieldId));
            for (DocumentValue documentValue : documentValues) {
                // Each value contributes its toString text, so the hash covers exactly what
                // DocumentValue.toString prints and changes if that method changes.
                sb.append(documentValue.toString());
            }
        }

        try {
            // UTF-8 is always supported by the platform, so this branch is likewise only a
            // checked-exception guard.
            md.update(sb.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw ErrorService.initializeErrorResponse("SHA-256_ERROR");
        }
        byte[] digest = md.digest();
        // The 32-byte digest becomes a positive BigInteger printed as lowercase hex and
        // zero-padded to 64 characters. Without the padding, a digest starting with byte 0x0a
        // would print as 63 digits instead of starting with 0a.
        return String.format("%064x", new BigInteger(1, digest));
    }

    /**
     * Registers a document received through DEA as a new numbered document that opens its own
     * case. It stores values, the DEA form, relations and initial free tasks, then closes the DEA
     * record, all within one transaction.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addDeaDocument(AddDeaDocumentDTO addDeaDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {

        // The DEA record must exist. Its registration date, or its document date when no
        // registration date is set, is the base for the deadline below.
        DeaDocument deaDocument = deaService.get(addDeaDocumentDTO.getDeaId());

        DocumentBase documentBase = new DocumentBase();
        Date nowDate = new Date();

        documentBase.setDocumentFormTypeId(addDeaDocumentDTO.getDocumentFormType());
        // A null case id makes saveDocumentBase open a new case whose id is this document's own id
        // and record case status 1 for it.
        documentBase.setCaseId(null);
        documentBase.setUnitId(addDeaDocumentDTO.getUnitId());
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(DOCUMENT_TYPE_ID_DEA);
        documentBase.setIncomingTypeId(INCOMING_TYPE_ID_DEA);
        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_NEW);
        documentBase.setRegistrationDate(nowDate);
        // Numbered in the general sequence with the DEA incoming type and the request's prefix and
        // suffix. The case number equals the document number because the document opens its own
        // case.
        String documentNo = generateDocId(INCOMING_TYPE_ID_DEA, addDeaDocumentDTO.getPrefix(),
                addDeaDocumentDTO.getSuffix(), actionPerformer.getClientId());
        documentBase.setDocumentNo(documentNo);
        documentBase.setCaseNo(documentNo);
        documentBase.setRegistrarId(actionPerformer.getUserId());

        Date regDate = null;
        if (deaDocument.getRegistrationDate() != null) {
            regDate = deaDocument.getRegistrationDate();
        } else {
            regDate = deaDocument.getDocDate();
        }

        // The deadline is 30 days after the DEA registration or document date as computed by
        // priceService, not 30 days after now.
        Date deadlineDate = priceService.addDaysToRegistrationDate(30, regDate);
        documentBase.setDeadLineDate(deadlineDate);
        // Saved before any child rows, since values, the DEA form, relations and tasks all need
        // the assigned id.
        documentBase = saveDocumentBase(documentBase);
//        insert from docForms

        List<DocumentValue> documentValues = addDeaDocumentDTO.getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());
        List<DocumentRelationship> documentRelationships = new ArrayList<>();
        DeaFormWrapper deaFormWrapper = new DeaFormWrapper();
        deaFormWrapper.setDocId(documentBase.getId());
        deaFormWrapper.setPersonLocalId(addDeaDocumentDTO.getSenderLocalPersonId());
        deaFormWrapper.setOrganization(addDeaDocumentDTO.getSenderOrganization());
        deaFormWrapper.setDeaDocId(addDeaDocumentDTO.getDeaId());
        deaFormService.add(deaFormWrapper, actionPerformer);
        // getDocumentRelations must not be null; an empty list saves no relation rows.
        for (Long relatedId : addDeaDocumentDTO.getDocumentRelations()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setDocId(documentBase.getId());
            documentRelationship.setRelatedDocId(relatedId);
            documentRelationships.add(documentRelationship);
        }
        documentRelationshipRepository.save(documentRelationships);

        // Tasks receive the deadline already stored on the document, so the receiver's task and
        // the document share one deadline.
        taskService.createInitialFreeTasks(addDeaDocumentDTO.getReceiverPerson(), addDeaDocumentDTO.getReceiverStaffId(),
                addDeaDocumentDTO.getUnitId(),
                documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);

        // The DEA record is closed only after the document and its tasks were created earlier in
        // this transaction.
        deaService.changeStatus(addDeaDocumentDTO.getDeaId(), DEA_CHANCELLERY_STATUS_CLOSED);

        return documentBase;
    }

    /**
     * Read-only assembly of a DEA-received document. It gathers the base row, field values, the
     * DEA form's sender person and organization, documents related in either direction, and the
     * fieldsets of the document type.
     */
    public DeaDocumentBaseWrapper getDeaDocumentByDocId(Long docId, ActionPerformer actionPerformer) {

        // Scoped to the caller's client; a document of another client is not found, and the
        // following dereference of the result fails.
        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId, actionPerformer.getClientId());
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(docId);
        DeaForm deaForm = deaFormService.get(documentBase.getId(), actionPerformer);
        Person sender = personService.getPersonById(deaForm.getPersonId());
        Organization organization = organizationService.getOrganizationById(deaForm.getOrganizationId());
        // Relations are read in both directions: rows where this document is the source give their
        // target, and rows where it is the target give their source. Null ids are skipped, and a
        // document related both ways appears twice.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            if (documentRelationship.getRelatedDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }

        for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
            if (documentRelationship.getDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }

        List<FieldsetPojo> fieldsetPojos = documentFormService.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();

        DeaDocumentBaseWrapper deaDocumentBaseWrapper = new DeaDocumentBaseWrapper();

        deaDocumentBaseWrapper.setDocumentBase(documentBase);
        deaDocumentBaseWrapper.setDocumentValues(documentValues);
        deaDocumentBaseWrapper.setRelatedDocumentBaseList(relatedDocumentBaseList);
        deaDocumentBaseWrapper.setSender(sender);
        deaDocumentBaseWrapper.setSenderOrg(organization);
        deaDocumentBaseWrapper.setFieldSets(fieldsetPojos);

        return deaDocumentBaseWrapper;
    }

    /**
     * Registers an application at the chancellery as a draft. It resolves the document type from
     * the chosen categories, numbers and signs the document, and sets the tariff deadline and
     * price. It then stores values, applicants, a draft status log and relations. Acceptance later
     * moves the draft to new status.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addChancelleryDocument(ChancelleryDTO chancelleryDTO, ActionPerformer actionPerformer) throws ResponseObject {

        ChancelleryDocumentContentDTO chancelleryDocumentContentDTO = chancelleryDTO.getDocumentContent();
        List<ActionCategoryDTO> categoryActionIds = chancelleryDocumentContentDTO.getCategoryActionIds();

        Integer caseId = chancelleryDocumentContentDTO.getCaseId();

        // The selected category actions collapse into one category group id. Together with the
        // case id and the related category group, that id selects the document type.
        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);
        if (chancelleryDTO.getDocumentContent() != null) {
            documentType.setRelatedCategoryGroupId(chancelleryDTO.getDocumentContent().getRelatedCategoryGroupId());
        }

        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);

        // Applicant index is the prefix and department index the suffix, so for the chancellery
        // incoming type the number reads applicant/number-department.
        String documentNo = generateDocId(INCOMING_TYPE_ID_CHANCELLERY, chancelleryDTO.getApplicantIndex(),
                chancelleryDTO.getDepartmentIndex(), actionPerformer.getClientId());

        Date nowDate = new Date();
        // hash used as the document signature
        String generatedId = this.uniqueHash(documentNo, actionPerformer.getUserId(), nowDate,
                chancelleryDocumentContentDTO.getDocumentValues());

        // Deadline, employee deadline and price come from the tariff for the related category
        // group at the chancellery destination.
        DocumentDeadLineDTO documentDeadLineDTO = priceService.getDocumentFreeDeadLineDate(
                chancelleryDTO.getDocumentContent().getRelatedCategoryGroupId(),
                DESTINATION_ID_CHANCELLERY, actionPerformer);

        DocumentBase documentBase = new DocumentBase();
        documentBase.setDeadLineDate(documentDeadLineDTO.getDeadLineDate());
        documentBase.setDeadLineForEmployees(documentDeadLineDTO.getDeadLineDateForEmployee());
        documentBase.setPriceId(documentDeadLineDTO.getPriceId());
        documentBase.setDocumentTypeId(documentTypId);
        documentBase.setDocumentStatusId(DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setAmountToPay(null);
        documentBase.setDeadLineForEmployees(null);
        List<ChancelleryApplicantDTO> applicants = chancelleryDTO.getChancelleryApplicants();
        // Any applicant of type 2 or 3 makes the document a letter. Otherwise, including an empty
        // applicant list, it is an announcement. A null applicant type fails when unboxed for the
        // comparison.
        Boolean isOrganization = false;
        for (ChancelleryApplicantDTO applicant : applicants) {
            if (applicant.getApplicantType() == 2 || applicant.getApplicantType() == 3) {
                isOrganization = true;
            }
        }
        if (isOrganization) {
            documentBase.setDocumentFormTypeId(DOCUMENT_FORM_TYPE_LETTER);
        } else {
            documentBase.setDocumentFormTypeId(DOCUMENT_FORM_TYPE_ANNOUNCEMENT);
        }

        documentBase.setDocumentNo(documentNo);
        documentBase.setIncomingTypeId(INCOMING_TYPE_ID_CHANCELLERY);
        documentBase.setIsActive(1);
        documentBase.setIsSecondary(0);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setSignature(generatedId);
        documentBase.setUnitId(chancelleryDTO.getDocumentContent().getUnitId());
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setCaseNo(documentNo);
        // Saved with no case id, so saveDocumentBase makes the document its own case. The status
        // log below reads that case id back from the returned entity.
        documentBase = saveDocumentBase(documentBase);


        //        insert from docForms
        documentValueService.insertDocumentValues(chancelleryDocumentContentDTO.getDocumentValues(), documentBase.getId());

        //      insert to chancellery
        chancelleryService.addApplicants(chancelleryDTO.getChancelleryApplicants(),
                chancelleryDTO.getChancelleryForm(), documentBase.getId());

        //        documentBase status log
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_DRAFT.intValue());
        documentStatusLogService.addLog(documentStatusLog);


        List<DocumentRelationship> documentRelationships = new ArrayList<>();
        // getRelationDocs must not be null; each id becomes a relation row from this document to
        // that id.
        for (Long relatedId : chancelleryDTO.getRelationDocs()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setDocId(documentBase.getId());
            documentRelationship.setRelatedDocId(relatedId);
            documentRelationships.add(documentRelationship);
        }
        documentRelationshipRepository.save(documentRelationships);

        return documentBase;
    }

    /**
     * Accepts a chancellery draft and returns the text true. Status becomes new, the signer file
     * is recorded, the initial task is checked, routing tasks are created and a new-status log
     * entry is written.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String acceptChancelleryDocument(AcceptDocumentDTO acceptDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {

        // document status update (from draft to new)
        setStatus(acceptDocumentDTO.getDocId(), actionPerformer.getClientId(), DOCUMENT_STATUS_ID_NEW);
        chancelleryService.updateChancellerySigner(acceptDocumentDTO.getDocId(), acceptDocumentDTO.getSignerFileId());

        // Reloaded after setStatus to obtain the id, case id and deadline that the task and log
        // calls need.
        DocumentBase documentBase =
                documentBaseRepository.findOneByIdAndClientId(acceptDocumentDTO.getDocId(), actionPerformer.getClientId());

        // task update (for free accept)
        taskService.checkInitialTask(documentBase.getId(), documentBase.getCaseId(), actionPerformer);

        // Without a chosen staff unit, receivers are found by unit, chancellery destination and
        // related category group. With one, a single free task goes directly to that staff unit
        // and person.
        if (acceptDocumentDTO.getStaffUnitId() == null) {
            // create motions
            MotionReceiverSearchDTO motionReceiverSearchDTO = new MotionReceiverSearchDTO();
            motionReceiverSearchDTO.setClientId(actionPerformer.getClientId());
            motionReceiverSearchDTO.setUnitId(acceptDocumentDTO.getUnitId());
            motionReceiverSearchDTO.setDestinationId(DESTINATION_ID_CHANCELLERY);
            motionReceiverSearchDTO.setRelatedCategoryGroupId(acceptDocumentDTO.getRelatedCategoryGroupId());

            taskService.createInitialTasks(motionReceiverSearchDTO, acceptDocumentDTO.getDocId(),
                    documentBase.getDeadLineDate(), actionPerformer);
        } else {
            taskService.createInitialFreeTasks(acceptDocumentDTO.getPerson(), acceptDocumentDTO.getStaffUnitId(),
                    acceptDocumentDTO.getUnitId(), acceptDocumentDTO.getDocId(),
                    documentBase.getDeadLineDate(), actionPerformer);
        }

        // documentBase status log
        Date nowDate = new Date();
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_NEW.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLogService.addLog(documentStatusLog);

        return "true";
    }

    /**
     * Marks a chancellery document as edited and logs the change with a fixed note. No other
     * fields change here, and the method returns the text true.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String editChancelleryDocument(EditChancelleryDTO chancelleryDTO, ActionPerformer actionPerformer)
            throws ResponseObject {
        DocumentBase documentBase = setStatus(chancelleryDTO.getDocId(),
                actionPerformer.getClientId(), DOCUMENT_STATUS_ID_EDITED);

        Date nowDate = new Date();
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_EDITED.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setNote("amas dacer mere roca chaamateb chancelleryDTO-shi notes");
        documentStatusLogService.addLog(documentStatusLog);

        return "true";
    }

    /**
     * Marks a chancellery document as denied by the citizen and logs it with the same fixed note
     * as editChancelleryDocument. Like that method, it returns the text true.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String denyChancelleryDocument(EditChancelleryDTO chancelleryDTO, ActionPerformer actionPerformer)
            throws ResponseObject {
        DocumentBase documentBase = setStatus(chancelleryDTO.getDocId(),
                actionPerformer.getClientId(), DOCUMENT_STATUS_ID_DENIED_BY_CITIZEN);

        Date nowDate = new Date();
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DOCUMENT_STATUS_ID_DENIED_BY_CITIZEN.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setNote("amas dacer mere roca chaamateb chancelleryDTO-shi notes");
        documentStatusLogService.addLog(documentStatusLog);

        return "true";
    }

	/**
	 * Assembles the chancellery view of one document. It collects the base row, values,
	 * chancellery fieldsets, categories, applicant persons, organizations and government bodies
	 * with their signers, the chancellery form's linked people, nomenclature and related
	 * documents.
	 */
	public ChancelleryWrapper getChancelleryDocumentByDoc(String documentNo, Long docId, ActionPerformer actionPerformer)
    {
        ChancelleryWrapper chancelleryWrapper = new ChancelleryWrapper();
        DocumentBase documentBase = new DocumentBase();
        if(documentNo!=null)
        {
            documentBase = getDocumentByDocumentNo(documentNo, actionPerformer.getClientId());
        }
        // The id lookup runs after the number lookup, so when both are given the id result wins.
        // Util.throwOnNUll then rejects a lookup that found nothing with DOCUMENT_NOT_FOUND.
        if (docId!= null)
        {
            documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        }
        Util.throwOnNUll(documentBase, "DOCUMENT_NOT_FOUND");
        Long documentTypeId = documentBase.getDocumentTypeId();
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        DestinationDTO destinationDTO = new DestinationDTO();
        destinationDTO.setIsChancellery(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentTypeId, destinationDTO);
        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
        // Categories come from expanding the type's category group into its category ids and
        // loading those categories.
        List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
        List<Long> categoryIds = new ArrayList<>();
        for (CategoryGroup categoryGroup : categoryGroups) {
            categoryIds.add(categoryGroup.getCategoryId());
        }
        List<Category> categories = categoryService.getByCategoryId(categoryIds);
        chancelleryWrapper.setDocumentBase(documentBase);
        chancelleryWrapper.setFieldSets(fieldsetPojos);
        chancelleryWrapper.setDocumentValues(documentValues);
        chancelleryWrapper.setCategories(categories);

        List<ChancelleryPersonWrapper> chancelleryPersonWrappers = new ArrayList<>();
        List<ApplicantPerson> applicantPersons = chancelleryService.getPersonApplicant(documentBase.getId());
        // Each applicant list is set on the wrapper only when it has entries, so an applicant kind
        // with no rows leaves that wrapper field at its default.
        if(applicantPersons.size() > 0){
            for(ApplicantPerson applicantPerson : applicantPersons){
                Person person = personService.getPersonById(applicantPerson.getPersonId());
                ChancelleryPersonWrapper chancelleryPersonWrapper = new ChancelleryPersonWrapper();
                chancelleryPersonWrapper.setApplicantPerson(applicantPerson);
                chancelleryPersonWrapper.setPerson(person);
                chancelleryPersonWrappers.add(chancelleryPersonWrapper);
            }
            chancelleryWrapper.setChancelleryPersonWrappers(chancelleryPersonWrappers);
        }

        List<ChancelleryOrganizationWrapper> chancelleryOrganizationWrappers = new ArrayList<>();
        List<ChancelleryApplicantOrganization> applicantOrganizations = chancelleryService.getOrganizationApplicant(documentBase.getId());
        if(applicantOrganizations.size() > 0){
            for(ChancelleryApplicantOrganization applicantOrganization : applicantOrganizations) {
                Organization organization = organizationService.getOrganizationById(applicantOrganization.getOrganizationId());
                ChancelleryOrganizationWrapper chancelleryOrganizationWrapper = new ChancelleryOrganizationWrapper();
                // Responsible person and signer are optional and are looked up only when their ids
                // are present.
                if (applicantOrganization.getResponsiblePerson() != null) {
                    chancelleryOrganizationWrapper.setResponsiblePerson(personService.getPersonById(applicantOrganization.getResponsiblePerson()));
                }
                if (applicantOrganization.getSignerId() != null) {
                    chancelleryOrganizationWrapper.setSigner(personService.getPersonById(applicantOrganization.getSignerId()));
                }
                chancelleryOrganizationWrapper.setOrganization(organization);
                chancelleryOrganizationWrapper.setChancelleryApplicantOrganization(applicantOrganization);
                chancelleryOrganizationWrappers.add(chancelleryOrganizationWrapper);
            }
            chancelleryWrapper.setChancelleryOrganizationWrappers(chancelleryOrganizationWrappers);

        }


        List<ChancelleryGovernmentWrapper> chancelleryGovernmentWrappers = new ArrayList<>();
        List<ChancelleryApplicantGovernment> applicantGovernments = chancelleryService.getGovernmentApplicant(documentBase.getId());
        if(applicantGovernments.size() > 0){
            for(ChancelleryApplicantGovernment applicantGovernment : applicantGovernments) {
                Organization organization = organizationService.getOrganizationById(applicantGovernment.getOrganizationId());
                ChancelleryGovernmentWrapper chancelleryGovernmentWrapper = new ChancelleryGovernmentWrapper();
                if (applicantGovernment.getSignerId() != null) {
                    chancelleryGovernmentWrapper.setSigner(personService.getPersonById(applicantGovernment.getSignerId()));
                }
                chancelleryGovernmentWrapper.setOrganization(organization);
                chancelleryGovernmentWrapper.setChancelleryApplicantGovernment(applicantGovernment);
                chancelleryGovernmentWrappers.add(chancelleryGovernmentWrapper);
            }
            chancelleryWrapper.setChancelleryGovernmentWrappers(chancelleryGovernmentWrappers);

        }

        ChancelleryForm chancelleryForm = chancelleryService.getChancelleryForm(documentBase.getId());
        // The chancellery form is optional; each linked organization or person is loaded only when
        // its id is set.
        if(chancelleryForm != null)
        {
            ChancelleryFormWrapper chancelleryFormWrapper = new ChancelleryFormWrapper();
            chancelleryFormWrapper.setChancelleryForm(chancelleryForm);
            if(chancelleryForm.getSenderOrgId() != null)
            {
                chancelleryFormWrapper.setSenderOrg(organizationService.getOrganizationById(chancelleryForm.getSenderOrgId()));
            }
            if(chancelleryForm.getGovernmentCourierId() != null)
            {
                chancelleryFormWrapper.setGovernmentCourier(personService.getPersonById(chancelleryForm.getGovernmentCourierId()));
            }
            if (chancelleryForm.getRepresentativeId() != null)
            {
                chancelleryFormWrapper.setRepresentative(personService.getPersonById(chancelleryForm.getRepresentativeId()));
            }
            if (chancelleryForm.getCourierId() != null)
            {
                chancelleryFormWrapper.setCourier(personService.getPersonById(chancelleryForm.getCourierId()));
            }
            if (chancelleryForm.getOtherRecipientId() != null)
            {
                chancelleryFormWrapper.setOtherRecipient(personService.getPersonById(chancelleryForm.getOtherRecipientId()));
            }
            chancelleryFormWrapper.setCourierMail(chancelleryForm.getCourierMail());
            chancelleryWrapper.setChancelleryFormWrapper(chancelleryFormWrapper);
        }
        List<NomenclatureDTO> nomenclatureDTOList = nomenclatureService.getNomenclatureByDocumentTypeId(documentTypeId);
        chancelleryWrapper.setNomenclature(nomenclatureDTOList);
        // Related documents in both directions, following the same rule as getDeaDocumentByDocId,
        // so a document related both ways appears twice.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<DocumentBase>();
        for (DocumentRelationship documentRelationship: relatedDocumentList
        ) {
            if(documentRelationship.getRelatedDocId()!= null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        for (DocumentRelationship documentRelationship: baseRelateDocumentList
        ) {
        	if(documentRelationship.getDocId()!= null) {
        		DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                relatedDocumentBaseList.add(relatedDocContent);
        	}
        }
        chancelleryWrapper.setRelatedDocuments(relatedDocumentBaseList);
        return chancelleryWrapper;

    }

	/**
	 * Marks the document as mistaken, stores the comment and logs the status change
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public void mistaken(Long docId, String comment, ActionPerformer actionPerformer, UnitAction unitAction)
    {
        // Loaded by id and client. The status becomes mistaken whatever it was before, and
        // correctMistaken later refuses any document not in that state.
        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId, actionPerformer.getClientId());
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_MISTAKEN);
        save(documentBase);
        ChancelleryCommentDTO chancelleryCommentDTO = new ChancelleryCommentDTO();
        chancelleryCommentDTO.setDocId(documentBase.getId());
        chancelleryCommentDTO.setComment(comment);
        // The comment is attributed to the employee in unitAction, not to the performer's user id.
        chancelleryCommentDTO.setPrId(unitAction.getEmployee().getPrId());
        chancelleryCommentService.addComment(chancelleryCommentDTO, actionPerformer);
        Date nowDate = new Date();
        // Log entry dated now with the mistaken status, tied to the document and its case, so the
        // status history shows when the document was flagged.
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_MISTAKEN.intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLogService.addLog(documentStatusLog);
    }

	/**
	 * To correct Mistaken document
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public String correctMistaken (CorrectMistakenDTO correctMistakenDTO, ActionPerformer actionPerformer) throws ResponseObject {
		// Only a mistaken document can be corrected. Any other status throws an error response
		// whose key is empty.
		DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(correctMistakenDTO.getDocId(), actionPerformer.getClientId());
		if(!documentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_STATUS_ID_MISTAKEN)){
			throw ErrorService.initializeErrorResponse("");
		}
		// Back to new status, moved to the unit named in the request.
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
		documentBase.setUnitId(correctMistakenDTO.getUnitId());
		Date nowDate = new Date();
		// Values are replaced only when new ones are sent: the old ones are deactivated first,
		// then the new set is inserted. A null or empty list keeps the existing values.
		if(correctMistakenDTO.getDocumentValues() != null && !correctMistakenDTO.getDocumentValues().isEmpty()){
			documentValueService.deactivateOldValues(documentBase.getId());
			documentValueService.insertDocumentValues(correctMistakenDTO.getDocumentValues(), documentBase.getId());
		}
		Task task = null;
		// Secondary documents get a task on their case. Others get a free task to the chosen
		// person and staff unit, carrying the existing deadline.
		if(documentBase.getDocumentTypeId().equals(DocFlowConstants.DOCUMENT_TYPE_ID_SECONDARY)) {
			task = taskService.createSecondaryDocumentTask(documentBase.getCaseId(), documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
		}else {
			task = taskService.createInitialFreeTasks(correctMistakenDTO.getPerson(), correctMistakenDTO.getStaffUnitId(), correctMistakenDTO.getUnitId(), correctMistakenDTO.getDocId(), documentBase.getDeadLineDate(), actionPerformer);
		}

		DocumentStatusLog documentStatusLog = new DocumentStatusLog();
		documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW.intValue());
		documentStatusLog.setInsertDate(nowDate);
		documentStatusLog.setDocId(documentBase.getId());
		documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
		documentStatusLog.setCaseDocId(documentBase.getCaseId());
		documentStatusLogService.addLog(documentStatusLog);

		// The external rows' receiver is set to the requested staff unit and to the local person
		// the new task went to.
		documentExternalService.updateReceiver(documentBase.getId(), correctMistakenDTO.getStaffUnitId(), task.getReceiverLocalPersonId());

		// Relations are replaced only when a non-empty list is sent; otherwise the existing
		// relations stay untouched.
		if(correctMistakenDTO.getDocumentRelations() != null && !correctMistakenDTO.getDocumentRelations().isEmpty()){
			documentRelationshipService.removeRelations(documentBase.getId());
			documentRelationshipService.save(correctMistakenDTO.getDocumentRelations(), documentBase.getId());
		}

		return "true";
	}

	/**
	 * To add Document External
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public DocumentBase addDocumentExternal (AddDocumentExternalDTO addDocumentExternalDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws  ResponseObject {
		// Uses the type id sent with the content when present; otherwise the type service derives
		// it from the content.
		Long documentTypeId;
		if (addDocumentExternalDTO.getDocumentContent().getDocumentTypeId() != null){
			documentTypeId = addDocumentExternalDTO.getDocumentContent().getDocumentTypeId();
		}else {
			documentTypeId = documentTypeService.getDocumentTypeIdByDocumentContent(addDocumentExternalDTO.getDocumentContent());
		}

		// Numbered in the general sequence with the request's incoming type, prefix and suffix
		// before the row exists, so the number also feeds the signature.
		String documentNo = generateDocId(addDocumentExternalDTO.getIncomingTypeId(), addDocumentExternalDTO.getPrefix(), addDocumentExternalDTO.getSuffix(), actionPerformer.getClientId());

		Date nowDate = new Date();
		String generatedId = uniqueHash(documentNo, actionPerformer.getUserId(),nowDate, addDocumentExternalDTO.getDocumentContent().getDocumentValues());

		DocumentBase documentBase = new DocumentBase();
		// Only chancellery intake gets the tariff deadline and price; other incoming types leave
		// these fields unset at this point.
		if (addDocumentExternalDTO.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY)) {
			DocumentDeadLineDTO documentDeadLineDTO = priceService.getDocumentFreeDeadLineDate(addDocumentExternalDTO.getDocumentContent().getRelatedCategoryGroupId(), DocFlowConstants.DESTINATION_ID_CHANCELLERY, actionPerformer);
			documentBase.setDeadLineDate(documentDeadLineDTO.getDeadLineDate());
			documentBase.setDeadLineForEmployees(documentDeadLineDTO.getDeadLineDateForEmployee());
			documentBase.setPriceId(documentDeadLineDTO.getPriceId());
		}
		documentBase.setDocumentTypeId(documentTypeId);
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
		documentBase.setAmountToPay(null);
		documentBase.setDeadLineForEmployees(null);
		documentBase.setDocumentFormTypeId(addDocumentExternalDTO.getDocumentFormTypeId());
		documentBase.setDocumentNo(documentNo);
		documentBase.setIncomingTypeId(addDocumentExternalDTO.getIncomingTypeId());
		documentBase.setIsActive(1);
		documentBase.setIsSecondary(0);
		documentBase.setRegistrationDate(nowDate);
		documentBase.setSignature(generatedId);
		documentBase.setUnitId(addDocumentExternalDTO.getUnitId());
		documentBase.setRegistrarId(actionPerformer.getUserId());
		documentBase.setClientId(actionPerformer.getClientId());
		documentBase.setCaseNo(documentNo);
		// The request's case id is kept. When it is null, saveDocumentBase opens a new case with
		// the document's own id.
		documentBase.setCaseId(addDocumentExternalDTO.getDocCaseId());
		documentBase = saveDocumentBase(documentBase);
		documentValueService.insertDocumentValues(addDocumentExternalDTO.getDocumentContent().getDocumentValues(), documentBase.getId());
		// External detail rows are written with the document's incoming type and reserved id.
		documentExternalService.addDocumentExternals(addDocumentExternalDTO.getDocumentExternal(), documentBase.getIncomingTypeId(), documentBase.getId(), actionPerformer, unitAction);
		DocumentStatusLog documentStatusLog = new DocumentStatusLog();
		documentStatusLog.setCaseDocId(documentBase.getCaseId());
		documentStatusLog.setDocId(documentBase.getId());
		documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
		documentStatusLog.setInsertDate(nowDate);
		documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT.intValue());

		// DEA intake is accepted immediately. documentExternalHelper creates the tasks, sets new
		// status and closes the DEA record named by the first external row, so that list must hold
		// at least one row.
		if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_DEA)) {
			documentExternalHelper(addDocumentExternalDTO.getStaffUnitId(), addDocumentExternalDTO.getDocumentContent().getRelatedCategoryGroupId(), addDocumentExternalDTO.getPerson(), null, documentBase, addDocumentExternalDTO.getDocumentExternal().get(0).getDeaDocId(), actionPerformer);
		}

		documentStatusLogService.addLog(documentStatusLog);
		documentRelationshipService.save(addDocumentExternalDTO.getDocumentRelations(), documentBase.getId());
		List<Long> receiverUnitId = new ArrayList<>();
		receiverUnitId.add(addDocumentExternalDTO.getUnitId());
		// Unit motion starts with no sender unit and the document's unit as its only receiver.
		documentUnitMotionService.addDocumentMotion(documentBase.getId(), null, receiverUnitId);
		return documentBase;
	}

	/**
	 * To accept document
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public DocumentBase acceptDocument(AcceptDocumentDTO acceptDocumentDTO, ActionPerformer actionPerformer)
	{
		// Accepts a registered draft. Status becomes new, documentExternalHelper records the
		// signer, creates tasks and saves, and a new-status log entry is added.
		DocumentBase documentBase = getDocumentByDocId(acceptDocumentDTO.getDocId(),actionPerformer.getClientId());
		// Set before documentExternalHelper because that helper's save is what persists the new
		// status.
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);

		if(documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY))
		{

		}

		// Passes the signer file and related category group from the request; the DEA id argument
		// is null on this path.
		documentExternalHelper(acceptDocumentDTO.getStaffUnitId(), acceptDocumentDTO.getRelatedCategoryGroupId(), acceptDocumentDTO.getPerson(), acceptDocumentDTO.getSignerFileId(), documentBase, null, actionPerformer);
		Date nowDate = new Date();
		DocumentStatusLog documentStatusLog = new DocumentStatusLog();
		documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW.intValue());
		documentStatusLog.setInsertDate(nowDate);
		documentStatusLog.setDocId(documentBase.getId());
		documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
		documentStatusLog.setCaseDocId(documentBase.getCaseId());
		documentStatusLogService.addLog(documentStatusLog);
		return documentBase;

	}

    /**
     * Routes an accepted external document by incoming type. It then saves the document and writes
     * the receiver of the created task onto the document's external rows.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void documentExternalHelper(Long staffUnitId, Long relatedCategoryGroupId, ge.msda.clients.naprservice.Person person, String signerFileId, DocumentBase documentBase, Long deaId, ActionPerformer actionPerformer) {
        Long receiverLocalPersonId = null;
        Long receiverStaffId = null;
        // Type 1 records the signer file and falls through into type 7's routing; type 7 routes
        // only. Type 11 records the signer and gets a task on its case. Any other type creates no
        // task and leaves both receiver ids null.
        switch (documentBase.getIncomingTypeId()) {
            case 1:
                documentExternalService.updateSignerId(documentBase.getId(), signerFileId);
                // falls through: type 1 also gets the initial tasks below
            case 7:
                // Without a chosen staff unit, receivers come from the motion-receiver search by
                // unit, chancellery destination and related category group. The first returned
                // task supplies the receiver, so an empty result throws.
                if (staffUnitId == null) {
                    MotionReceiverSearchDTO motionReceiverSearchDTO = new MotionReceiverSearchDTO();
                    motionReceiverSearchDTO.setClientId(actionPerformer.getClientId());
                    motionReceiverSearchDTO.setUnitId(documentBase.getUnitId());
                    motionReceiverSearchDTO.setDestinationId(DocFlowConstants.DESTINATION_ID_CHANCELLERY);
                    motionReceiverSearchDTO.setRelatedCategoryGroupId(relatedCategoryGroupId);
                    List<Task> tasks = taskService.createInitialTasks(motionReceiverSearchDTO, documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
                    receiverLocalPersonId = tasks.get(0).getReceiverLocalPersonId();
                    receiverStaffId = tasks.get(0).getReceiverStaffUnitId();
                } else {
                    // With a chosen staff unit, one free task goes to that unit and person with
                    // the document's deadline.
                    Task task = taskService.createInitialFreeTasks(person, staffUnitId, documentBase.getUnitId(), documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
                    receiverLocalPersonId = task.getReceiverLocalPersonId();
                    receiverStaffId = task.getReceiverStaffUnitId();
                }
                // DEA documents become new here and their DEA record is closed, in both routing
                // modes.
                if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_DEA)) {
                    documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
                    deaService.changeStatus(deaId, DocFlowConstants.DEA_CHANCELLERY_STATUS_CLOSED);
                }
                break;
            case 11:
                documentExternalService.updateSignerId(documentBase.getId(), signerFileId);
                Task task = taskService.createSecondaryDocumentTask(documentBase.getCaseId(), documentBase.getId(), documentBase.getDeadLineDate(), actionPerformer);
                receiverLocalPersonId = task.getReceiverLocalPersonId();
                receiverStaffId = task.getReceiverStaffUnitId();
                break;
            default:
                break;
        }
        // Saved for every incoming type, persisting whatever status the caller or this method set.
        this.save(documentBase);
        // The receiver update runs even when no task was created, writing null ids in that case.
        documentExternalService.updateReceiver(documentBase.getId(), receiverStaffId, receiverLocalPersonId);
    }

    /**
     * Creates an answer project inside a case. It then either signs and sends the project at once
     * or starts visa and sign tasks, depending on visa issuers and on whether the sender is the
     * acting unit.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addResponseDraftDocument(ResponseDraftDTO responseDraftDTO, ActionPerformer actionPerformer, UnitAction unitAction)
            throws ResponseObject {
        // At least one receiver and a form type are required; a missing form type throws with an
        // empty error key.
        if (responseDraftDTO.getDocumentReceivers() == null || responseDraftDTO.getDocumentReceivers().isEmpty()) {
            throw ErrorService.initializeErrorResponse("RECEIVERS_NOT_FOUND");
        }
        if (responseDraftDTO.getDocumentFormTypeId() == null) {
            throw ErrorService.initializeErrorResponse("");
        }
        // Acting unit is the user's own unit unless a non-null, nonzero action type is set, in
        // which case the action unit is used. The same rule recurs in the other create methods.
        Long unitId = unitAction.getMyUnitId();
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();
        }
        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentFormTypeId(responseDraftDTO.getDocumentFormTypeId());
        Long documentTypeId = responseDraftDTO.getDocumentTypeId();
        // Only answer and guarantee-answer types are allowed. addDocumentBaseHelper then reserves
        // the id and gives the provisional number inside the case.
        if (documentTypeId != null && (documentTypeId.equals(DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER) || documentTypeId
                .equals(DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER_GUARANTEE))) {
            this.addDocumentBaseHelper(documentBase, responseDraftDTO.getCaseDocId(), actionPerformer, documentTypeId, DocFlowConstants.INCOMING_TYPE_ID_ANSWER, responseDraftDTO.getProjectGroupId());
        } else {
            throw ErrorService.initializeErrorResponse("WRONG_DOCUMENT_TYPE_ID");
        }
        DraftFormWrapper draftFormWrapper = new DraftFormWrapper();
        draftFormWrapper.setAuthor(responseDraftDTO.getAuthor());
        draftFormWrapper.setSender(personService.getPersonByPrId(responseDraftDTO.getSenderPersonId()));
        draftFormWrapper.setSenderStaffId(responseDraftDTO.getSenderStaffUnitId());
        draftFormWrapper.setDocId(documentBase.getId());
        draftFormWrapper.setAnswerDocumentTypeId(responseDraftDTO.getDocumentFormTypeId());
        draftFormWrapper.setResultTypeId(responseDraftDTO.getDocumentResultTypeId());
        draftFormWrapper.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ANSWER);
        draftFormWrapper.setLetterInformationType(responseDraftDTO.getLetterInformationType());
        draftFormWrapper.setThematic(responseDraftDTO.getThematic());
        // With no visa issuers and the sender being the acting unit, the sender signs directly, so
        // the action type is recorded on the draft form.
        if ((responseDraftDTO.getVisaIssuers() == null || responseDraftDTO.getVisaIssuers().size() == 0) && responseDraftDTO.getSenderStaffUnitId().equals(unitId)) {
            draftFormWrapper.setActionTypeId(unitAction.getActionTypeId());
        }
        draftService.addDraftForm(draftFormWrapper);
        answerService.addAnswerReceivers(responseDraftDTO.getDocumentReceivers(), documentBase.getId(), responseDraftDTO
                .getCaseDocId());
        // Receivers are read back as wrappers, which sendAnswerHelper needs in order to create one
        // letter per receiver.
        List<AnswerWrapper> answers = answerService.getAnswerReceivers(documentBase.getId());
        if (responseDraftDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), responseDraftDTO.getAttachmentId());
        }
        documentValueService.insertDocumentValues(responseDraftDTO.getDocumentValues(), documentBase.getId());
        // Direct path: number, deadline and signature are assigned, one auto-sign task with the
        // deadline is created, and letters go out. Otherwise the project is saved as is and visa
        // and sign tasks are created.
        if ((responseDraftDTO.getVisaIssuers() == null || responseDraftDTO.getVisaIssuers().size() == 0) && responseDraftDTO.getSenderStaffUnitId().equals(unitId)) {
            signDocumentBaseHelper(documentBase, responseDraftDTO.getDepartmentIndex(), "", actionPerformer, responseDraftDTO
                    .getDocumentValues(), responseDraftDTO.getDocumentResultTypeId());
            saveDocumentBase(documentBase);
            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
            GiveTaskWrapper emptyFreeTaskWrap = new GiveTaskWrapper();
            emptyFreeTaskWrap.setDeadlineDate(documentBase.getDeadLineDate());
            giveTaskWrappers.add(emptyFreeTaskWrap);
            taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(), documentBase
                    .getCaseId(), 0, actionPerformer, responseDraftDTO.getParentTaskId(), documentBase.getIncomingTypeId());
            sendAnswerHelper(answers, documentBase, actionPerformer);
        } else {
            saveDocumentBase(documentBase);
            if (responseDraftDTO.getVisaIssuers() == null || responseDraftDTO.getVisaIssuers().isEmpty()) {
                // Without visa issuers the visa type defaults to 2 before the tasks are built.
                responseDraftDTO.setVisaTypeId(2);
            }
            taskService.createInternalExternalInitialTasks(documentBase.getId(), unitAction.getMyUnitId(), responseDraftDTO
                            .getAuthor().getPrId(), responseDraftDTO.getVisaIssuers(), null, responseDraftDTO.getSenderStaffUnitId(),
                    responseDraftDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_ANSWER, actionPerformer, unitAction,
                    responseDraftDTO.getVisaTypeId(), documentBase.getUnitId(), responseDraftDTO.getParentTaskId(),
                    documentBase.getDeadLineDate());
        }
        return documentBase;
    }

    /**
     * Signs an answer project. It copies the project under a new id with copied values, response
     * form and receivers, then numbers, signs and logs it and sends the letters. It also completes
     * the sign task, ends the project group, copies attachments, optionally ends the case, and
     * cancels a returned predecessor.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signDraftDocument(SignDraftDTO signDraftDTO, ActionPerformer actionPerformer, UnitAction unitAction)
            throws ResponseObject {
        DocumentBase draftDocument = getDocumentByDocId(signDraftDTO.getDraftDocId(), actionPerformer.getClientId());
        // The clone keeps the draft's fields, including its case id. Because the clone gets a
        // non-null id from findNextId, saveDocumentBase keeps that case instead of opening a new
        // one.
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument, new String[0]);
        // Values are read by the draft's id, which the clone still carries until the next line
        // replaces it; reversing these two lines would read the new, empty id.
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        documentBase.setId(documentBaseRepository.findNextId());
        List<DocumentValue> newDocumentValues = new ArrayList<>();
        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue, new String[0]);
            // Clearing each cloned value's id makes it insert as a new row for the signed document
            // instead of updating the draft's row.
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }
        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());
        // The signed document's unit is the branch of the sender's staff unit as reported by
        // hrService, not the draft's unit.
        EmployeeUnitGraphWrapper branchDTO = hrService.getMyBranch(signDraftDTO.getSenderStaffId(), null, actionPerformer);
        documentBase.setUnitId(branchDTO.getId());
        ResponseForm draftResponseForm = draftService.getResponseForm(draftDocument.getId());
        ResponseForm responseForm = (ResponseForm) GeneralTools.getCloneOf(draftResponseForm, new String[0]);
        responseForm.setId(null);
        responseForm.setDocId(documentBase.getId());
        // The copied form records who actually signed, the acting employee's local person id and
        // action type.
        responseForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        responseForm.setActionTypeId(unitAction.getActionTypeId());
        draftService.save(responseForm);
        List<AnswerWrapper> answers = answerService.getAnswerReceivers(signDraftDTO.getDraftDocId());
        List<DocumentReceiver> documentReceivers = new ArrayList<>();
        for (AnswerWrapper answerWrapper : answers) {
            DocumentReceiver documentReceiver = new DocumentReceiver();
            documentReceiver.setOrganization(answerWrapper.getOrganization());
            documentReceiver.setCopy(answerWrapper.getIsCopy());
            documentReceiver.setPerson(answerWrapper.getPerson());
            documentReceiver.setTargetAddress(answerWrapper.getTargetAddress());
            documentReceiver.setSendingTypeId(answerWrapper.getSendingTypeId());
            documentReceivers.add(documentReceiver);
            // A receiver without a sending type aborts the signing; the throw rolls back every
            // write made earlier in the transaction, including the number.
            if (documentReceiver.getSendingTypeId() == null) {
                throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
            }
        }
        answerService.addAnswerReceivers(documentReceivers, documentBase.getId(), documentBase.getCaseId());
        // The department index is the prefix and the suffix is empty, for the answer incoming
        // type.
        signDocumentBaseHelper(documentBase, signDraftDTO.getDepartmentIndex(), "", actionPerformer, newDocumentValues, responseForm
                .getResultTypeId());
        documentBase = saveDocumentBase(documentBase);
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        if (documentBase.getDocumentStatusId() != null) {
            documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId());
        }
        // The log entry is dated with the new registration date and carries the form's result
        // type.
        documentStatusLog.setInsertDate(documentBase.getRegistrationDate());
        documentStatusLog.setResultTypeId(responseForm.getResultTypeId());
        documentStatusLogService.addLog(documentStatusLog);
        DocumentBase caseDoc = getDocumentByDocId(documentBase.getCaseId(), actionPerformer.getClientId());
        chancelleryService.getChancelleryForm(caseDoc.getId());
        sendAnswerHelper(answers, documentBase, actionPerformer);
        // Completes the sign task and records the new document number on it.
        taskService.signTask(signDraftDTO.getTaskId(), documentBase.getDocumentNo(), unitAction);
        // Ends the draft's project group. The group id comes from the draft because
        // signDocumentBaseHelper cleared it on the signed copy.
        endProject(draftDocument.getProjectGroupId());
        String name = "";
        DocumentReceiver documentReceiver = documentReceivers.get(0);
        if (documentReceiver.getPerson() != null) {
            name = documentReceiver.getPerson().getFirstName() + " " + documentReceiver.getPerson().getLastName();
        } else {
            name = documentReceiver.getOrganization().getOrganizationName();
        }
        // The draft's attachments are linked to the signed document as well.
        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }
        // endCase is called only for an explicit flag of 1, with the form's result type and the
        // sender as the responsible person.
        if (signDraftDTO.getEndCase() != null && signDraftDTO.getEndCase() == 1) {
            CaseEndDTO caseEndDTO = new CaseEndDTO();
            caseEndDTO.setCaseId(documentBase.getCaseId());
            caseEndDTO.setDocumentResultTypeId(draftResponseForm.getResultTypeId());
            caseEndDTO.setResponsiblePersonPrId(signDraftDTO.getSenderPersonId());
            caseEndDTO.setResponsiblePersonStaffId(signDraftDTO.getSenderStaffId());
            endCase(caseEndDTO, actionPerformer);
        }
        // If this signing replaces a version returned from chancellery, that version is cancelled
        // through cancelOldDocumentWhenSignNew.
        if (signDraftDTO.getActiveDocId() != null) {
            DocumentBase oldDocumentBase = getById(signDraftDTO.getActiveDocId());
            if (oldDocumentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
                cancelOldDocumentWhenSignNew(signDraftDTO.getActiveDocId(), actionPerformer);
            }
        }
        return documentBase;
    }

    /**
     * Read-only view of an answer project. It gathers the base row, values, response form with
     * author, sender and acting sender plus the acting sender's signature file, visa tasks with
     * receivers, fieldsets, attachments, receivers, meta data and letters.
     */
    @Deprecated
    public ResponseDraftWrapper getAnswerDraftDocumentByDoc(Long docId, ActionPerformer actionPerformer) {
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        ResponseForm responseForm = draftService.getResponseForm(documentBase.getId());
        Person author = personService.getPersonById(responseForm.getAuthorId());
        Person actionSender = personService.getPersonById(responseForm.getSenderActionLocalPersonId());
        Person sender = personService.getPersonById(responseForm.getSenderId());
        String fileId = "";
        // The signature file id stays empty text unless an acting sender is recorded on the form.
        if (actionSender != null) {
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
        }
        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrapper.setTask(task);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }
        List<FieldsetPojo> fieldsetPojos = documentFormService.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();
        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);
        ResponseDraftWrapper responseDraftWrapper = new ResponseDraftWrapper();
        responseDraftWrapper.setDocumentBase(documentBase);
        responseDraftWrapper.setAuthor(author);
        responseDraftWrapper.setSender(sender);
        responseDraftWrapper.setResponseForm(responseForm);
        responseDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        responseDraftWrapper.setDocumentValues(documentValues);
        responseDraftWrapper.setFieldSets(fieldsetPojos);
        responseDraftWrapper.setActionTypeId(responseForm.getActionTypeId());
        responseDraftWrapper.setActionSender(actionSender);
        responseDraftWrapper.setActionSenderFileId(fileId);
        responseDraftWrapper.setAttachmentPDFList(resultAttachments);
        List<AnswerWrapper> answerWrappers = answerService.getAnswerReceivers(docId);
        responseDraftWrapper.setReceivers(answerWrappers);
        DocumentBaseMetaSelector docBaseMetaSelector = documentBaseMetaService.getSelectorByDocId(docId);
        responseDraftWrapper.setDocumentBaseMeta(docBaseMetaSelector);
        List<DocumentSendInfoView> documentSendInfoList = postService.findByDocIdView(documentBase.getId(), actionPerformer);
        List<LetterDocumentWrapper> resultWrapper = new ArrayList<>();
        // Each letter gets its target person or organization when set, and its registrar as
        // sender.
        for (DocumentSendInfoView letter : documentSendInfoList) {
            LetterDocumentWrapper singleResult = new LetterDocumentWrapper();
            if (letter.getTargetPersonId() != null) {
                singleResult.setReceiver(personService.getPersonById(letter.getTargetPersonId()));
            }
            if (letter.getTargetOrgId() != null) {
                singleResult.setReceiverOrg(organizationService.getOrganizationById(letter.getTargetOrgId()));
            }
            singleResult.setDocumentSendInfo(letter);
            singleResult.setSender(personService.getPersonById(letter.getRegistrarLocalPersonId()));
            resultWrapper.add(singleResult);
        }
        responseDraftWrapper.setLetterDocumentWrapper(resultWrapper);
        return responseDraftWrapper;
    }

    /**
     * Answer documents of a case that are past draft state, for listing signed answers.
     */
    @Deprecated
    public List<DocumentBase> getAnswerDocumentsByCaseDocId(Long caseDocId) {
        return documentBaseRepository.findByCaseIdAndDocumentTypeIdAndDocumentStatusIdIsNot(caseDocId, DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER, DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
    }

    /**
     * Read-only view of an internal project. The first internal form supplies author, sender,
     * acting sender and action type, so a document without forms throws.
     */
    @Deprecated
    public InternalDraftWrapper getInternalDraftDocumentByDoc(Long docId, ActionPerformer actionPerformer) {
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<InternalForm> internalFormList = internalFormService.get(documentBase.getId());
        Person author = personService.getPersonById(internalFormList.get(0).getAuthorLocalPersonId());
        Person sender = personService.getPersonById(internalFormList.get(0).getSenderLocalPersonId());
        Person actionSender = personService.getPersonById(internalFormList.get(0).getSenderActionLocalPersonId());

        String fileId = "";
        if (actionSender != null){
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
        }

        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());

        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrapper.setTask(task);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());

        DestinationDTO destinationDTO = new DestinationDTO();
        // Fieldsets are those configured for the inner destination.
        destinationDTO.setIsInner(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(), destinationDTO);

        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);
        InternalDraftWrapper internalDraftWrapper = new InternalDraftWrapper();
        internalDraftWrapper.setDocumentBase(documentBase);
        internalDraftWrapper.setAuthor(author);
        internalDraftWrapper.setSender(sender);
        internalDraftWrapper.setInternalFormList(internalFormList);
        internalDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        internalDraftWrapper.setDocumentValues(documentValues);
        internalDraftWrapper.setFieldSets(fieldsetPojos);
        internalDraftWrapper.setActionSender(actionSender);
        internalDraftWrapper.setActionTypeId(internalFormList.get(0).getActionTypeId());
        internalDraftWrapper.setActionSenderFileId(fileId);
        internalDraftWrapper.setAttachmentPDFList(resultAttachments);

        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
        // Categories are added only when the document type exists and has a category group.
        if (documentType != null && documentType.getCategoryGroupId() != null) {
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();
            for (CategoryGroup categoryGroup : categoryGroups) {
                categoryIds.add(categoryGroup.getCategoryId());
            }
            List<Category> categories = categoryService.getByCategoryId(categoryIds);
            internalDraftWrapper.setCategories(categories);
        }

        // Related documents in both directions, as in getDeaDocumentByDocId.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(documentBase.getId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            if (documentRelationship.getRelatedDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
            if (documentRelationship.getDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        internalDraftWrapper.setDocumentRelations(relatedDocumentBaseList);
        return internalDraftWrapper;
    }

    /**
     * Creates an internal project with one form per receiver. It signs the project at once when
     * there are no visa issuers and the sender is the acting unit; otherwise it starts visa tasks,
     * which may include external visa issuers.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addInternalDraftDocument(AddInternalDocumentDTO addInternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        DocumentContentDTO documentContent = addInternalDocumentDTO.getDocumentContent();
        List<ActionCategoryDTO> categoryActionIds = documentContent.getCategoryActionIds();
        Integer caseId = documentContent.getCaseId();
        // Category actions, case id and related category group select the document type, as in
        // addChancelleryDocument.
        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);
        if (addInternalDocumentDTO.getDocumentContent() != null) {
            documentType.setRelatedCategoryGroupId(addInternalDocumentDTO.getDocumentContent().getRelatedCategoryGroupId());
        }
        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);
        Long unitId = unitAction.getMyUnitId();
        if (unitAction.getActionTypeId() !=null && !unitAction.getActionTypeId().equals(0)){
           unitId = unitAction.getActionUnitId();
        }

        DocumentBase documentBase = new DocumentBase();
        Date nowDate = new Date();
        documentBase.setDocumentFormTypeId(addInternalDocumentDTO.getDocumentFormTypeId());
        // The unit is the sender organization, though addDocumentBaseHelper replaces it with the
        // case document's unit when a case is given.
        documentBase.setUnitId(addInternalDocumentDTO.getSenderOrgId());

        this.addDocumentBaseHelper(documentBase, addInternalDocumentDTO.getCaseDocId(), actionPerformer, documentTypId, DocFlowConstants.INCOMING_TYPE_ID_INNER, addInternalDocumentDTO.getProjectGroupId());

        List<InternalFormWrapper> internalFormWrappers = new ArrayList<>();
        for (InternalFormDTO internalFormDTO : addInternalDocumentDTO.getInternalForm()) {
            SignatureStaffInfoGetByOrganizationDTO dto = new SignatureStaffInfoGetByOrganizationDTO();
            dto.setOperationDate(nowDate);
            dto.setOrganizationId(internalFormDTO.getReceiverOrgId());

            // The sender staff unit may not receive its own document. A null receiver staff id
            // passes this check, since Long.equals(null) is false, and the next check rejects it.
            if (addInternalDocumentDTO.getSenderStaffUnitId().equals(internalFormDTO.getReceiverStaffId())) {
                throw ErrorService.initializeErrorResponse("BAD_RECIPIENT");
            }
            if(internalFormDTO.getReceiverStaffId() == null) {
                throw ErrorService.initializeErrorResponse("RECEIVERS_NOT_FOUND");
            }
            InternalFormWrapper internalFormWrapper = new InternalFormWrapper();
            internalFormWrapper.setAuthorPersonId(addInternalDocumentDTO.getAuthorPersonId());
            internalFormWrapper.setDocId(documentBase.getId());
            internalFormWrapper.setFileId(addInternalDocumentDTO.getFileId());
            internalFormWrapper.setSenderPersonId(addInternalDocumentDTO.getSenderPersonId());
            internalFormWrapper.setSenderStaffId(addInternalDocumentDTO.getSenderStaffUnitId());
            internalFormWrapper.setReceiverOrgId(internalFormDTO.getReceiverOrgId());
            internalFormWrapper.setReceiverPersonId(internalFormDTO.getReceiverPersonId());
            internalFormWrapper.setReceiverStaffId(internalFormDTO.getReceiverStaffId());
            internalFormWrapper.setInternalDocTheme(addInternalDocumentDTO.getInternalDocTheme());
            // The action type is recorded only when the document will be signed directly.
            if ((addInternalDocumentDTO.getVisaIssuers() == null || addInternalDocumentDTO.getVisaIssuers().size() == 0) && addInternalDocumentDTO.getSenderStaffUnitId().equals(unitId)){
                internalFormWrapper.setActionTypeId(unitAction.getActionTypeId());
            }

            internalFormWrappers.add(internalFormWrapper);
        }
        internalFormService.add(internalFormWrappers);

        if (addInternalDocumentDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addInternalDocumentDTO.getAttachmentId());
        }

        List<DocumentValue> documentValues = addInternalDocumentDTO.getDocumentContent().getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        documentRelationshipService.save(addInternalDocumentDTO.getDocumentRelations(), documentBase.getId());

        // Direct path: number and signature are assigned and one auto-sign task per receiver is
        // created. Visa path: the project is saved and visa tasks are built.
        if ((addInternalDocumentDTO.getVisaIssuers() == null || addInternalDocumentDTO.getVisaIssuers().size() == 0) && addInternalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {
            this.signDocumentBaseHelper(documentBase, addInternalDocumentDTO.getSenderOrganizationIndex(), addInternalDocumentDTO.getReceiverOrganizationIndex(), actionPerformer, addInternalDocumentDTO.getDocumentContent().getDocumentValues(), null);
            saveDocumentBase(documentBase);

            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
            for (InternalFormDTO internalFormDTO : addInternalDocumentDTO.getInternalForm()) {

                GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
                // Receivers are resolved from their personal ids to local persons for the tasks.
                giveTaskWrapper.setReceiver(personService.getPersonByPrId(internalFormDTO.getReceiverPersonId()));
                giveTaskWrapper.setReceiverUnitId(internalFormDTO.getReceiverStaffId());
                giveTaskWrapper.setDeadlineDate(documentBase.getDeadLineDate());

                giveTaskWrappers.add(giveTaskWrapper);
            }
            taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, addInternalDocumentDTO.getParentTaskId(), documentBase.getIncomingTypeId());
        } else {
            saveDocumentBase(documentBase);
            taskService.createInternalExternalInitialTasks(documentBase.getId(), addInternalDocumentDTO.getAuthorStaffId(), addInternalDocumentDTO.getAuthorPersonId(), addInternalDocumentDTO.getVisaIssuers(), addInternalDocumentDTO.getExternalVisaIssuers(), addInternalDocumentDTO.getSenderStaffUnitId(), addInternalDocumentDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_INNER, actionPerformer, unitAction, addInternalDocumentDTO.getVisaTypeId(), addInternalDocumentDTO.getSenderOrgId(), addInternalDocumentDTO.getParentTaskId(), documentBase.getDeadLineDate());
        }
        return documentBase;
    }

    /**
     * Signs an internal project into a new document under a fresh id. It copies values, forms and
     * attachments, creates one task per receiver, moves relations from the draft and adds a
     * relation back to the draft.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signInternalDraftDocument(SignInternalDocumentDTO signInternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentBase draftDocument = getDocumentByDocId(signInternalDocumentDTO.getDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument, new String[0]);

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        documentBase.setId(documentBaseRepository.findNextId());

        List<DocumentValue> newDocumentValues = new ArrayList<>();
        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue, new String[0]);
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }
        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());

        // Sender and receiver organization indexes become prefix and suffix; the generated form
        // depends on the incoming type inherited from the draft.
        this.signDocumentBaseHelper(documentBase, signInternalDocumentDTO.getSenderOrganizationIndex(), signInternalDocumentDTO.getReceiverOrganizationIndex(), actionPerformer, newDocumentValues, null);
        documentBase = saveDocumentBase(documentBase);

        // signTask returns the completed sign task, and its receiver becomes the sender of the
        // internal tasks created below.
        Task task = taskService.signTask(signInternalDocumentDTO.getParentTaskId(), documentBase.getDocumentNo(), unitAction);

        endProject(draftDocument.getProjectGroupId());

        List<InternalForm> internalDraftFormList = internalFormService.get(draftDocument.getId());
        for (InternalForm oldInternalForm : internalDraftFormList) {
            InternalForm internalForm = (InternalForm) GeneralTools.getCloneOf(oldInternalForm, new String[0]);
            internalForm.setId(null);
            internalForm.setDocId(documentBase.getId());
            internalForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
            internalForm.setActionTypeId(unitAction.getActionTypeId());
            internalFormService.save(internalForm);

            // One internal task per copied form, sent to that form's receiver under the sign task
            // with the new deadline.
            taskService.createInternalInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), task.getId(), internalForm.getReceiverPersonId(), internalForm.getReceiverStaffId(), documentBase.getDeadLineDate(), actionPerformer);
        }

        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }

        // The draft's relation rows are moved to the signed document by changing their source id,
        // then one more row links the signed document to the draft.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signInternalDocumentDTO.getDocId(), 1);
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);
        documentRelationshipRepository.save(relatedDocumentList);
        return documentBase;
    }

    /**
     * Creates an outgoing external project with one form per receiver. It signs and sends the
     * project at once when no visas are needed and the sender is the acting unit, otherwise it
     * starts visa tasks. The return value is the view from getExternalDraftDocumentByDoc.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ExternalDraftWrapper addExternalDraftDocument(AddExternalDocumentDTO addExternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        Long unitId = unitAction.getMyUnitId();
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();
        }
        // At least one receiver form is required.
        if (addExternalDocumentDTO.getExternalForms() == null || addExternalDocumentDTO.getExternalForms().isEmpty()) {
            throw ErrorService.initializeErrorResponse("RECEIVERS_NOT_FOUND");
        }
        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentFormTypeId(addExternalDocumentDTO.getDocumentFormTypeId());
        documentBase.setUnitId(addExternalDocumentDTO.getSenderOrgId());
        addDocumentBaseHelper(documentBase, addExternalDocumentDTO.getCaseDocId(),
                actionPerformer, DocFlowConstants.DOCUMENT_TYPE_ID_EXTERNAL, DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL,
                addExternalDocumentDTO.getProjectGroupId());
        List<ExternalFormWrapper> externalFormWrapperList = new ArrayList<>();
        for (ExternalFormDTO externalFormDTO : addExternalDocumentDTO.getExternalForms()) {
            // Every receiver must have a sending type; a missing one throws and rolls back the
            // reserved project.
            if (externalFormDTO.getSendingType() == null) {
                throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
            }
            ExternalFormWrapper externalFormWrapper = new ExternalFormWrapper();
            externalFormWrapper.setSenderPersonId(addExternalDocumentDTO.getSenderPersonId());
            externalFormWrapper.setAuthorPersonId(addExternalDocumentDTO.getAuthorPersonId());
            externalFormWrapper.setSenderStaffId(addExternalDocumentDTO.getSenderStaffUnitId());

            externalFormWrapper.setSenderOrganizationDeaId(addExternalDocumentDTO.getSenderOrganizationDeaId());
            externalFormWrapper.setReceiverOrganizationDeaId(externalFormDTO.getReceiverOrganizationDeaId());
            externalFormWrapper.setSendingType(externalFormDTO.getSendingType());
            externalFormWrapper.setReceiverPerson(externalFormDTO.getReceiverPerson());
            externalFormWrapper.setOrganization(externalFormDTO.getOrganization());
            // A DEA receiver without a local organization gets an unsaved Organization carrying
            // the DEA name and address, which is handed to the form service.
            if (externalFormDTO.getReceiverOrganizationDeaId() != null && externalFormDTO.getOrganization() == null) {
                DeaOrganisationWrapper deaOrganisation = deaService.getOrganisation(externalFormDTO.getReceiverOrganizationDeaId());
                Organization organization = new Organization();
                organization.setAddress(deaOrganisation.getAddress());
                organization.setOrganizationName(deaOrganisation.getName());
                externalFormWrapper.setOrganization(organization);
            }
            externalFormWrapper.setUnidentifiedName(externalFormDTO.getUnidentifiedName());
            externalFormWrapper.setUnidentifiedReceiverTypeId(externalFormDTO.getUnidentifiedReceiverTypeId());
            externalFormWrapper.setUnidentifiedAddress(externalFormDTO.getUnidentifiedAddress());
            externalFormWrapper.setThematic(externalFormDTO.getThematic());
            externalFormWrapper.setLetterInformationType(addExternalDocumentDTO.getLetterInformationType());
            if ((addExternalDocumentDTO.getVisaIssuers() == null || addExternalDocumentDTO.getVisaIssuers().size() == 0) && addExternalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {
                externalFormWrapper.setActionTypeId(unitAction.getActionTypeId());
            }
            // An unidentified receiver name needs a receiver type.
            if (externalFormWrapper.getUnidentifiedName() != null && externalFormWrapper.getUnidentifiedReceiverTypeId() == null) {
                throw ErrorService.initializeErrorResponse("UNIDENTIFIED_TYPE_ID_REQUIRED");
            }
            externalFormWrapperList.add(externalFormWrapper);
        }

        List<ExternalForm> externalFormList = externalFormService.add(externalFormWrapperList, documentBase.getId());
        if (addExternalDocumentDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addExternalDocumentDTO.getAttachmentId());
        }
        List<DocumentValue> documentValues = addExternalDocumentDTO.getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        if (addExternalDocumentDTO.getDocumentRelations() != null && !addExternalDocumentDTO.getDocumentRelations().isEmpty()) {
            documentRelationshipService.save(addExternalDocumentDTO.getDocumentRelations(), documentBase.getId());
        }
        // Direct path: number and signature, one auto-sign task with the deadline, then a letter
        // for each form whose sending type is not 1. Otherwise the project is saved and visa tasks
        // are created.
        if ((addExternalDocumentDTO.getVisaIssuers() == null || addExternalDocumentDTO.getVisaIssuers().size() == 0) && addExternalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {
            signDocumentBaseHelper(documentBase, addExternalDocumentDTO.getSenderOrganizationIndex(),
                    addExternalDocumentDTO.getReceiverOrganizationIndex(), actionPerformer, addExternalDocumentDTO.getDocumentValues(), null);
            saveDocumentBase(documentBase);
            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
            GiveTaskWrapper empty = new GiveTaskWrapper();
            empty.setDeadlineDate(documentBase.getDeadLineDate());
            giveTaskWrappers.add(empty);
            taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, addExternalDocumentDTO.getParentTaskId(), documentBase.getIncomingTypeId());
            sendExternalHelper(externalFormList, documentBase, addExternalDocumentDTO.getSenderOrgId(), unitId, actionPerformer);
        } else {
            saveDocumentBase(documentBase);
            taskService.createInternalExternalInitialTasks(documentBase.getId(), addExternalDocumentDTO.getAuthorStaffId(), addExternalDocumentDTO.getAuthorPersonId(), addExternalDocumentDTO.getVisaIssuers(), null
                    , addExternalDocumentDTO.getSenderStaffUnitId(), addExternalDocumentDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL, actionPerformer, unitAction,
                    addExternalDocumentDTO.getVisaTypeId(), addExternalDocumentDTO.getSenderOrgId(), addExternalDocumentDTO.getParentTaskId(), documentBase.getDeadLineDate());
        }
        // Re-read from storage so the caller gets the saved forms, tasks and letters.
        return getExternalDraftDocumentByDoc(documentBase.getId(), actionPerformer);
    }

    /**
     * Read-only view of an external project. The first form supplies author, sender, acting sender
     * and action type, so a document without forms throws.
     */
    @Deprecated
    public ExternalDraftWrapper getExternalDraftDocumentByDoc(Long docId, ActionPerformer actionPerformer) {
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<ExternalForm> externalFormList = externalFormService.get(documentBase.getId());
        Person author = personService.getPersonById(externalFormList.get(0).getAuthorLocalPersonId());
        Person sender = personService.getPersonById(externalFormList.get(0).getSenderLocalPersonId());
        Person actionSender = personService.getPersonById(externalFormList.get(0).getSenderActionLocalPersonId());
        String fileId = "";
        if (actionSender != null) {
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
        }
        List<Person> receiverPersons = new ArrayList<>();
        List<Organization> receiverOrganizations = new ArrayList<>();
        // A form may name a person, an organization, both or neither; each one present is added to
        // its list.
        for (ExternalForm externalForm : externalFormList) {
            if (externalForm.getReceiverPersonLocalId() != null) {
                Person person = personService.getPersonById(externalForm.getReceiverPersonLocalId());
                receiverPersons.add(person);
            }
            if (externalForm.getReceiverOrganizationLocalId() != null) {
                Organization organization = organizationService.getOrganizationById(externalForm.getReceiverOrganizationLocalId());
                receiverOrganizations.add(organization);
            }
        }
        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrapper.setTask(task);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        List<FieldsetPojo> fieldsetPojos = documentFormService.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();
        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

        ExternalDraftWrapper externalDraftWrapper = new ExternalDraftWrapper();
        externalDraftWrapper.setDocumentBase(documentBase);
        externalDraftWrapper.setAuthor(author);
        externalDraftWrapper.setSender(sender);
        externalDraftWrapper.setExternalFormList(externalFormList);
        externalDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        externalDraftWrapper.setDocumentValues(documentValues);
        externalDraftWrapper.setFieldSets(fieldsetPojos);
        externalDraftWrapper.setReceiverOrganizations(receiverOrganizations);
        externalDraftWrapper.setReceiverPersons(receiverPersons);
        externalDraftWrapper.setActionTypeId(externalFormList.get(0).getActionTypeId());
        externalDraftWrapper.setActionSender(actionSender);
        externalDraftWrapper.setActionSenderFileId(fileId);
        externalDraftWrapper.setAttachmentPDFList(resultAttachments);
        // Relations use the first form's document id, which is the same document as docId; null
        // lists are skipped.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(externalFormList.get(0).getDocId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(externalFormList.get(0).getDocId(), 1);
        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        if (relatedDocumentList != null && !relatedDocumentList.isEmpty()) {
            for (DocumentRelationship documentRelationship : relatedDocumentList) {
                if (documentRelationship.getRelatedDocId() != null) {
                    DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                    relatedDocumentBaseList.add(relatedDocContent);
                }
            }
        }
        if (baseRelateDocumentList != null && !baseRelateDocumentList.isEmpty()) {
            for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
                if (documentRelationship.getDocId() != null) {
                    DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                    relatedDocumentBaseList.add(relatedDocContent);
                }
            }
        }

        externalDraftWrapper.setDocumentRelations(relatedDocumentBaseList);

        List<DocumentSendInfoView> documentSendInfoList = postService.findByDocIdView(documentBase.getId(), actionPerformer);
        List<LetterDocumentWrapper> resultWrapper = new ArrayList<>();
        // Letters are built as in getAnswerDraftDocumentByDoc.
        for (DocumentSendInfoView letter : documentSendInfoList) {
            LetterDocumentWrapper singleResult = new LetterDocumentWrapper();
            if (letter.getTargetPersonId() != null) {
                singleResult.setReceiver(personService.getPersonById(letter.getTargetPersonId()));
            }
            if (letter.getTargetOrgId() != null) {
                singleResult.setReceiverOrg(organizationService.getOrganizationById(letter.getTargetOrgId()));
            }
            singleResult.setDocumentSendInfo(letter);
            singleResult.setSender(personService.getPersonById(letter.getRegistrarLocalPersonId()));
            resultWrapper.add(singleResult);
        }
        externalDraftWrapper.setLetterDocumentWrapper(resultWrapper);
        return externalDraftWrapper;
    }

    /**
     * Signs an external project into a new document under a fresh id with copied values, forms and
     * attachments. It moves relations from the draft, completes the sign task, creates an external
     * task, ends the project group and registers letters.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public ExternalDraftWrapper signExternalDraftDocumentFirstStep(SignExternalDocumentDTO signExternalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        DocumentBase draftDocument = getDocumentByDocId(signExternalDocumentDTO.getDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        documentBase.setId(documentBaseRepository.findNextId());
        List<DocumentValue> newDocumentValues = new ArrayList<>();
        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }
        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());
        Long senderStaffUnitId;
        // Here the action type must be non-null: 0 selects the own unit and any other value the
        // action unit.
        if (unitAction.getActionTypeId().equals(0)) {
            senderStaffUnitId = unitAction.getMyUnitId();
        } else {
            senderStaffUnitId = unitAction.getActionUnitId();
        }
        // The signed document's unit is the branch of that staff unit.
        EmployeeUnitGraphWrapper branchDTO = hrService.getMyBranch(senderStaffUnitId, null, actionPerformer);
        documentBase.setUnitId(branchDTO.getId());
        List<ExternalForm> externalDraftFormList = externalFormService.get(draftDocument.getId());
        List<ExternalForm> externalFormList = new ArrayList<>();
        // Numbered with the sender department index as prefix and an empty suffix.
        signDocumentBaseHelper(documentBase, signExternalDocumentDTO.getSenderDepartmentIndex(), "", actionPerformer, newDocumentValues, null);

        saveDocumentBase(documentBase);
        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }
        for (ExternalForm externalDraftForm : externalDraftFormList) {
            ExternalForm externalForm = (ExternalForm) GeneralTools.getCloneOf(externalDraftForm);
            // A copied form without a sending type aborts the signing and rolls back everything
            // written before.
            if (externalForm.getSendingType() == null) {
                throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
            }
            externalForm.setId(null);
            externalFormList.add(externalForm);
            externalForm.setDocId(documentBase.getId());
            externalForm.setActionTypeId(unitAction.getActionTypeId());
            externalForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        }
        externalFormService.save(externalFormList);
        // Built before the relations are moved and the tasks created, so the returned view holds
        // the state at this point.
        ExternalDraftWrapper externalDraftWrapper = getExternalDraftDocumentByDoc(documentBase.getId(), actionPerformer);
        if (signExternalDocumentDTO.getParentTaskId() != null) {
            externalDraftWrapper.setParentTaskId(signExternalDocumentDTO.getParentTaskId());
        }

        // Move the draft's relations to the signed document and link the signed document back to the draft
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signExternalDocumentDTO.getDocId(), 1);
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);
        documentRelationshipRepository.save(relatedDocumentList);
        // An active document returned from chancellery is cancelled once its replacement is
        // signed.
        if (signExternalDocumentDTO.getActiveDocId() != null) {
            DocumentBase oldDocumentBase = getById(signExternalDocumentDTO.getActiveDocId());
            if (oldDocumentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
                cancelOldDocumentWhenSignNew(signExternalDocumentDTO.getActiveDocId(), actionPerformer);
            }
        }

        Task task = taskService.signTask(signExternalDocumentDTO.getParentTaskId(), documentBase.getDocumentNo(), unitAction);
        // The external task goes from the sign task's receiver, carrying the DEA name and the new
        // deadline.
        taskService.createExternalInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(),
                documentBase.getCaseId(), task.getId(), actionPerformer, signExternalDocumentDTO.getDeaName(), documentBase.getDeadLineDate());
        endProject(draftDocument.getProjectGroupId());

        // Letters use the requested sender organization unit, or the document's unit when none is
        // given.
        Long unitId = signExternalDocumentDTO.getSenderOrgUnitId();
        if (unitId == null) {
            unitId = documentBase.getUnitId();
        }
        sendExternalHelper(externalFormList, documentBase, unitId, senderStaffUnitId, actionPerformer);
        return externalDraftWrapper;
    }

    /**
     * Creates a personal project with one form per receiver and its visa and sign tasks. When no
     * visas are needed and the sender is the acting unit, it signs the project immediately through
     * signPersonalDocument and returns that signed document instead.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addPersonalDocument(AddPersonalDocumentDTO addPersonalDocumentDTO, ActionPerformer actionPerformer , UnitAction unitAction) throws ResponseObject {

        Long unitId = unitAction.getMyUnitId();

        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0))
            unitId = unitAction.getActionUnitId();

        DocumentContentDTO documentContent = addPersonalDocumentDTO.getDocumentContent() ;
        List<ActionCategoryDTO> categoryActionIds = documentContent.getCategoryActionIds();
        Integer caseId = documentContent.getCaseId();

        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);

        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);

        if(addPersonalDocumentDTO.getDocumentContent() != null){
            documentType.setRelatedCategoryGroupId(
                    addPersonalDocumentDTO.getDocumentContent().getRelatedCategoryGroupId()
            );
        }

        // Type from category group, case id and related group.
        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);

        DocumentBase documentBase = new DocumentBase();
        Date currentDate = new Date();
        documentBase.setDocumentFormTypeId(addPersonalDocumentDTO.getDocumentFormTypeId());
        documentBase.setUnitId(addPersonalDocumentDTO.getSenderOrgId());

        addDocumentBaseHelper(documentBase, addPersonalDocumentDTO.getCaseDocId(), actionPerformer, documentTypId, DocFlowConstants.INCOMING_TYPE_ID_PERSONAL, addPersonalDocumentDTO.getProjectGroupId());

        // Saved before the values and forms so both can use the id.
        documentBase = saveDocumentBase(documentBase);

        List<DocumentValue> documentValues = addPersonalDocumentDTO.getDocumentContent().getDocumentValues();
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        List<DocumentRelationship> documentRelationships = new ArrayList<>();

        if (addPersonalDocumentDTO.getDocumentRelations() != null && !addPersonalDocumentDTO.getDocumentRelations().isEmpty()) {

            // Null related ids are skipped, and the relation list is saved only when the request
            // holds entries.
            for ( Long relatedId : addPersonalDocumentDTO.getDocumentRelations()) {
                if(relatedId!=null) {
                    DocumentRelationship docRelationShip = new DocumentRelationship();
                    docRelationShip.setDocId(documentBase.getId());
                    docRelationShip.setRelatedDocId(relatedId);
                    documentRelationships.add(docRelationShip);
                }
            }
            documentRelationshipRepository.save(documentRelationships);
        }

        List<PersonalFormWrapper> personalFormWrappers = new ArrayList<>();
        for (PersonalFormDTO personalFormDTO : addPersonalDocumentDTO
                .getPersonalForm()) {

            // The sender staff unit may not appear as a receiver.
            if (addPersonalDocumentDTO.getSenderStaffUnitId().equals(personalFormDTO.getReceiverStaffId())) {
                throw ErrorService.initializeErrorResponse("BAD_RECIPIENT");
            }

            PersonalFormWrapper personalFormWrapper = new PersonalFormWrapper();
            personalFormWrapper.setAuthorPersonId(addPersonalDocumentDTO.getAuthorPersonId());
            personalFormWrapper.setDocId(documentBase.getId());
            personalFormWrapper.setFileId(addPersonalDocumentDTO.getFileId());
            personalFormWrapper.setSenderPersonId(addPersonalDocumentDTO.getSenderPersonId());
            personalFormWrapper.setSenderStaffId(addPersonalDocumentDTO.getSenderStaffUnitId());
            personalFormWrapper.setReceiverOrgId(personalFormDTO.getReceiverOrgId());
            personalFormWrapper.setReceiverPersonId(personalFormDTO.getReceiverPersonId());
            personalFormWrapper.setReceiverStaffId(personalFormDTO.getReceiverStaffId());
            personalFormWrapper.setPersonalFormTypeId(addPersonalDocumentDTO.getPersonalFormTypeId());
            personalFormWrapper.setThematic(personalFormDTO.getThematic());

            if ((addPersonalDocumentDTO.getVisaIssuers() == null || addPersonalDocumentDTO.getVisaIssuers().size() == 0) && addPersonalDocumentDTO.getSenderStaffUnitId().equals(unitId))
                personalFormWrapper.setActionTypeId(unitAction.getActionTypeId());


            personalFormWrappers.add(personalFormWrapper);

        }
        personalFormService.addPersonalForms(personalFormWrappers, actionPerformer);
        List<Task> tasks = new ArrayList<>();
        // The visa type defaults to 2 when not given.
        if(addPersonalDocumentDTO.getVisaTypeId() == null)
            addPersonalDocumentDTO.setVisaTypeId(2);
        // Tasks are created here on both paths, before deciding whether to sign immediately.
        tasks = taskService.createInternalExternalInitialTasks(documentBase.getId(), addPersonalDocumentDTO.getAuthorStaffId(), addPersonalDocumentDTO.getAuthorPersonId(), addPersonalDocumentDTO.getVisaIssuers(), null,
                addPersonalDocumentDTO.getSenderStaffUnitId(), addPersonalDocumentDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_PERSONAL,
                actionPerformer, unitAction, addPersonalDocumentDTO.getVisaTypeId() , addPersonalDocumentDTO.getSenderOrgId() ,
                addPersonalDocumentDTO.getParentTaskId(), documentBase.getDeadLineDate() );

        if(addPersonalDocumentDTO.getAttachmentId()!= null){
            pdfService.addAttachmentToDocument(documentBase.getId(),addPersonalDocumentDTO.getAttachmentId());
        }
        if ((addPersonalDocumentDTO.getVisaIssuers() == null || addPersonalDocumentDTO.getVisaIssuers().size() == 0) && addPersonalDocumentDTO.getSenderStaffUnitId().equals(unitId)) {

            SignPersonalDocumentDTO signPersonalDocumentDTO = new SignPersonalDocumentDTO();
            // The direct path takes the second-to-last task created above as the sign task to
            // complete. It relies on the order createInternalExternalInitialTasks returns, and
            // fewer than two tasks throws.
            Long parentTask = tasks.get(tasks.size()-2).getId();
            signPersonalDocumentDTO.setParentTaskId(parentTask);
            signPersonalDocumentDTO.setDocId(documentBase.getId());
            signPersonalDocumentDTO.setReceiverOrganizationIndex(addPersonalDocumentDTO.getReceiverOrganizationIndex());
            signPersonalDocumentDTO.setSenderOrganizationIndex(addPersonalDocumentDTO.getSenderOrganizationIndex());
            return signPersonalDocument(signPersonalDocumentDTO, actionPerformer, unitAction);
        }
        return documentBase;
    }


    /**
     * Read-only view of a personal project. The first personal form supplies author, sender,
     * acting sender and action type.
     */
    @Deprecated
    public PersonalFormDraftWrapper getPersonalDocumentByDocId(Long docId, ActionPerformer actionPerformer) {
        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<PersonalForm> personalFormList = personalFormService.get(documentBase.getId());

        Person author = personService.getPersonById(personalFormList.get(0).getAuthorLocalPersonId());
        Person sender = personService.getPersonById(personalFormList.get(0).getSenderLocalPersonId());

        Person actionSender = personService.getPersonById(personalFormList.get(0).getSenderActionLocalPersonId());
        String fileId = "" ;
        if (actionSender != null)
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();

        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());

        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();

        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrapper.setTask(task);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());

        DestinationDTO destinationDTO = new DestinationDTO();
        destinationDTO.setIsInner(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(), destinationDTO);

        List<Person> receiverPersons = new ArrayList<>();

        // One receiver person per form, looked up by the form's local person id.
        for (PersonalForm personalForm : personalFormList) {
            Person person = personService.getPersonById(personalForm.getReceiverLocalPersonId());
            receiverPersons.add(person);
        }

        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

        PersonalFormDraftWrapper personalFormDraftWrapper = new PersonalFormDraftWrapper();
        personalFormDraftWrapper.setDocumentBase(documentBase);
        personalFormDraftWrapper.setAuthor(author);
        personalFormDraftWrapper.setSender(sender);
        personalFormDraftWrapper.setPersonalForms(personalFormList);
        personalFormDraftWrapper.setTasksWithReceivers(taskReceiverWrappers);
        personalFormDraftWrapper.setDocumentValues(documentValues);
        personalFormDraftWrapper.setFieldSets(fieldsetPojos);
        personalFormDraftWrapper.setActionSender(actionSender);
        personalFormDraftWrapper.setActionTypeId(personalFormList.get(0).getActionTypeId());
        personalFormDraftWrapper.setActionSenderFileId(fileId);
        personalFormDraftWrapper.setReceiverPersons(receiverPersons);
        personalFormDraftWrapper.setAttachmentPDFList(resultAttachments);

        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());

        if(documentType != null && documentType.getCategoryGroupId() != null) {
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();
            for(CategoryGroup categoryGroup: categoryGroups){
                categoryIds.add(categoryGroup.getCategoryId());
            }
            List<Category> categories= categoryService.getByCategoryId(categoryIds);
            personalFormDraftWrapper.setCategories(categories);
        }

        // Related documents in both directions, keyed by the first form's document id.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(personalFormList.get(0).getDocId(), 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(personalFormList.get(0).getDocId(), 1);

        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            if (documentRelationship.getRelatedDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
            if (documentRelationship.getDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        personalFormDraftWrapper.setDocumentRelations(relatedDocumentBaseList);

        return personalFormDraftWrapper;

    }


    /**
     * Signs a personal project into a new personal document. It takes a number from the personal
     * counter, a signature, new status and a 30-day deadline, copies values, forms and
     * attachments, creates a task per receiver, and moves relations.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signPersonalDocument(SignPersonalDocumentDTO signPersonalDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentBase draftDocument = getDocumentByDocId(signPersonalDocumentDTO.getDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = GeneralTools.getCloneOf(draftDocument, new String[0]);
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());

        // Unlike the other sign methods the id is cleared rather than reserved, so
        // saveDocumentBase assigns it. The case id copied from the draft stays unless it is reset
        // below.
        documentBase.setId(null);
        documentBase.setIsProject(null);
        documentBase.setProjectGroupId(null);


        Date deadlineDate;
        deadlineDate = priceService.addDaysToNow(30);
        documentBase.setDeadLineDate(deadlineDate);

        Date nowDate = new Date();

        // A null receiver index becomes a single space before numbering.
        if (signPersonalDocumentDTO.getReceiverOrganizationIndex() == null)
            signPersonalDocumentDTO.setReceiverOrganizationIndex(" ");

        String documentNo = generatePersonalDocId(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL,
                signPersonalDocumentDTO.getSenderOrganizationIndex(), signPersonalDocumentDTO.getReceiverOrganizationIndex(),
                actionPerformer.getClientId());

        // The signature covers number, user and date only; no values are passed.
        String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, null);
        documentBase.setDocumentNo(documentNo);
        documentBase.setSignature(signature);

        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);

        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_PERSONAL);

        documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_INTERNAL);

        documentBase.setRegistrationDate(nowDate);

        // When the draft was the root of its case, or its case number still begins with the
        // provisional letter, the signed document starts a new case. The case id is cleared so
        // saveDocumentBase sets it to the new id, and the case number becomes the new number.
        if (draftDocument.getCaseId().equals(draftDocument.getId()) || draftDocument.getCaseNo().charAt(0) == 'პ') {
            documentBase.setCaseId(null);
            documentBase.setCaseNo(documentNo);
        }

        documentBase = saveDocumentBase(documentBase);

        List<DocumentValue> newDocumentValues = new ArrayList<>();

        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = GeneralTools.getCloneOf(documentValue, new String[0]);
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }

        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());


        List<PersonalForm> personalDraftFormList = personalFormService.get(draftDocument.getId());

        List<PersonalForm> personalFormList = new ArrayList<>();

        // The sign task is completed with the new number before the per-receiver tasks are created
        // under it.
        Task task = taskService.signTask(signPersonalDocumentDTO.getParentTaskId(), documentNo, unitAction);
        endProject(draftDocument.getProjectGroupId());

        for (PersonalForm personalDraftForm : personalDraftFormList) {
            PersonalForm personalForm = GeneralTools.getCloneOf(personalDraftForm, new String[0]);
            personalForm.setId(null);
            personalFormList.add(personalForm);
            personalForm.setDocId(documentBase.getId());
            personalForm.setActionTypeId(unitAction.getActionTypeId());
            personalForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());

            taskService.createInternalInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(),
                    documentBase.getCaseId(), task.getId(), personalForm.getReceiverPersonId(), personalForm.getReceiverStaffId(),
                    documentBase.getDeadLineDate(), actionPerformer);

        }


        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }


        // The copied forms are saved in one call after the tasks.
        personalFormService.save(personalFormList);

        // Relations are moved from the draft, then one more row links back to it.
        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signPersonalDocumentDTO.getDocId(), 1);
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }
        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);
        documentRelationshipRepository.save(relatedDocumentList);

        return documentBase;

    }


    /**
     * Registers a secondary chancellery document inside an existing case as a draft. It gets a
     * chancellery number, a signature, the case's unit and case number, its secondary form and its
     * values.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addSecondaryDocument(AddSecondaryDocumentDTO addSecondaryDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {
        Long documentTypeId = DocFlowConstants.DOCUMENT_TYPE_ID_SECONDARY;

        DocumentBase caseDoc = getDocumentByDocId(addSecondaryDocumentDTO.getCaseDocId(), actionPerformer.getClientId());

        Date nowDate = new Date();
        // Chancellery-type number with the applicant index as prefix and the department index as
        // suffix.
        String documentNo = generateDocId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY, addSecondaryDocumentDTO.getApplicantIndex(), addSecondaryDocumentDTO.getDepartmentIndex(), actionPerformer.getClientId());
        String generatedId = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, addSecondaryDocumentDTO.getDocumentValues());

        DocumentRegisterWrapper documentRegisterWrapper = new DocumentRegisterWrapper();
        documentRegisterWrapper.setDocumentTypeId(documentTypeId);
        documentRegisterWrapper.setIsSecondary(1);
        documentRegisterWrapper.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY);
        documentRegisterWrapper.setNowDate(nowDate);
        documentRegisterWrapper.setDocumentNo(documentNo);
        documentRegisterWrapper.setSignature(generatedId);
        documentRegisterWrapper.setCaseId(addSecondaryDocumentDTO.getCaseDocId());
        documentRegisterWrapper.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_ADDITIONAL_ANNOUNCEMENT);

        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentTypeId(documentTypeId);
        documentBase.setIsSecondary(1);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_CHANCELLERY);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setDocumentNo(documentNo);
        documentBase.setUnitId(caseDoc.getUnitId());
        documentBase.setSignature(generatedId);
        // The case id is set, so saveDocumentBase does not open a new case for this document.
        documentBase.setCaseId(addSecondaryDocumentDTO.getCaseDocId());
        documentBase.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_ADDITIONAL_ANNOUNCEMENT);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setCaseNo(caseDoc.getCaseNo());

        documentBase = saveDocumentBase(documentBase);

        chancelleryService.addSecondaryDocumentForm(addSecondaryDocumentDTO, documentBase.getId(), actionPerformer);
        documentValueService.insertDocumentValues(addSecondaryDocumentDTO.getDocumentValues(), documentBase.getId());

        return documentBase;
    }

    /**
     * Accepts a secondary document: status becomes new, a task is created on the case, a log is
     * written and the signer file goes on its form. The case document moves to in progress with
     * its own log entry.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String acceptSecondaryChancelleryDocument(AcceptSecondaryDocumentDTO acceptSecondaryDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {

        DocumentBase documentBase = setStatus(acceptSecondaryDocumentDTO.getDocId(), actionPerformer.getClientId(), DocFlowConstants.DOCUMENT_STATUS_ID_NEW);

        taskService.createSecondaryDocumentTask(acceptSecondaryDocumentDTO.getCaseDocId(), acceptSecondaryDocumentDTO.getDocId(), documentBase.getDeadLineDate(), actionPerformer);
        Date nowDate = new Date();

        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLogService.addLog(documentStatusLog);

        // The secondary form must exist for the document.
        SecondaryDocumentForm secondaryDocumentForm = secondaryDocumentFormRepository.findByDocId(documentBase.getId());
        secondaryDocumentForm.setSignerFileId(acceptSecondaryDocumentDTO.getSignerFileId());
        secondaryDocumentFormRepository.save(secondaryDocumentForm);

        // The case document is loaded through the secondary document's case id and moved to in
        // progress.
        DocumentBase caseDoc = getDocumentByDocId(documentBase.getCaseId(), actionPerformer.getClientId());
        caseDoc.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS);
        save(caseDoc);
        DocumentStatusLog documentStatusLog1 = new DocumentStatusLog();
        documentStatusLog1.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS);
        documentStatusLog1.setInsertDate(nowDate);
        documentStatusLog1.setDocId(caseDoc.getId());
        documentStatusLog1.setDocumentNo(caseDoc.getDocumentNo());
        documentStatusLog1.setCaseDocId(caseDoc.getCaseId());
        documentStatusLogService.addLog(documentStatusLog1);


        return "true";

    }

    /**
     * Read-only view of a secondary document with its form, optional couriers and the chancellery
     * fieldsets for its type.
     */
    public ChancellerySecondaryDocumentWrapper getChancellerySecondaryDocument(Long docId, ActionPerformer actionPerformer) {

        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        SecondaryDocumentForm secondaryDocumentForm = chancelleryService.getChancellerySecondaryForm(docId);
        ChancellerySecondaryDocumentWrapper secondaryDocumentWrapper = new ChancellerySecondaryDocumentWrapper();

        if (secondaryDocumentForm.getCourierId() != null) {
            Person courier = personService.getPersonById(secondaryDocumentForm.getCourierId());
            secondaryDocumentWrapper.setCourier(courier);
        }

        if (secondaryDocumentForm.getGovernmentCourierId() != null) {
            Person governmentCourier = personService.getPersonById(secondaryDocumentForm.getGovernmentCourierId());
            secondaryDocumentWrapper.setGovernmentCourier(governmentCourier);
        }

        // Fieldsets are searched by type id with the chancellery flag set.
        DocumentTypeDTO documentTypeDTO = new DocumentTypeDTO();
        documentTypeDTO.setId(documentBase.getDocumentTypeId());

        FormFieldSearchDTO formFieldSearchDTO = new FormFieldSearchDTO();
        formFieldSearchDTO.setIsChancellery(1);
        formFieldSearchDTO.setDocumentType(documentTypeDTO);

        List<FieldsetPojo> fieldsetPojos = documentFormService.searchFieldsets(formFieldSearchDTO);

        secondaryDocumentWrapper.setDocumentBase(documentBase);
        secondaryDocumentWrapper.setDocumentValues(documentValues);
        secondaryDocumentWrapper.setFieldSets(fieldsetPojos);
        secondaryDocumentWrapper.setSecondaryDocumentForm(secondaryDocumentForm);

        return secondaryDocumentWrapper;
    }

    /**
     * Creates an order, registered at once when there are no visa issuers and the sender is the
     * acting unit, otherwise kept as a project with visa tasks. It also stores addressees, values,
     * attachment and relations, and updates the HR contract when the first task is an HR task.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addOrderDocument(AddOrderDTO addOrderDto, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentBase documentBase = new DocumentBase();

        Date nowDate = new Date();

        documentBase.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_ORDER);
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_ORDER);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ORDER);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setUnitId(addOrderDto.getSenderOrgId());
        Long unitId = unitAction.getMyUnitId();
        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();

        }
        // The id is reserved first so the order form can be saved before the document row exists.
        Long id = documentBaseRepository.findNextId();
        documentBase.setId(id);
        OrderFormWrapper orderFormWrapper = new OrderFormWrapper();
        orderFormWrapper.setSenderPersonId(addOrderDto.getSenderPersonId());
        orderFormWrapper.setAuthorPersonId(addOrderDto.getAuthorPersonId());
        orderFormWrapper.setDocId(documentBase.getId());
        orderFormWrapper.setSenderStaffId(addOrderDto.getSenderStaffUnitId());
        orderFormWrapper.setAuthorStaffId(addOrderDto.getAuthorStaffId());
        // The acting employee is recorded as action sender on both paths.
        orderFormWrapper.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        if ((addOrderDto.getVisaIssuers() == null || addOrderDto.getVisaIssuers().size() == 0) && addOrderDto.getSenderStaffUnitId().equals(unitId)) {
            orderFormWrapper.setActionTypeId(unitAction.getActionTypeId());
        }
        orderFormWrapper.setThematic(addOrderDto.getThematic());
        orderFormService.add(orderFormWrapper);
        String documentNo;

        // A null visa list is replaced by an empty one, so the checks below need no null test.
        if (addOrderDto.getVisaIssuers() == null) {
            List<StaffWrapper> visaIssuers = new ArrayList<>();
            addOrderDto.setVisaIssuers(visaIssuers);
        }
        // Direct path: order number for the requested org unit, own case, 30-day deadline and
        // signature. Each addressee gets a task and the document id.
        if (addOrderDto.getVisaIssuers().size() == 0 && addOrderDto.getSenderStaffUnitId().equals(unitId)) {
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
            documentNo = generateOrderDocId(DocFlowConstants.INCOMING_TYPE_ID_ORDER, addOrderDto.getOrganizationIndex(), "", actionPerformer.getClientId(), addOrderDto.getOrgUnitId());
            documentBase.setDocumentNo(documentNo);
            documentBase.setCaseId(id);
            documentBase.setCaseNo(documentNo);
            Date deadlineDate = priceService.addDaysToNow(30);
            documentBase.setDeadLineDate(deadlineDate);
            String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, addOrderDto.getDocumentValues());
            documentBase.setSignature(signature);
            documentBase = this.saveDocumentBase(documentBase);
            List<GiveTaskWrapper> giveTaskWrapperList = new ArrayList<>();
            for (OrderDocumentAddressat d : addOrderDto.getAddressats()) {
                GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
                giveTaskWrapper.setReceiver(personService.getPersonByPrId(d.getPersonId()));
                giveTaskWrapper.setReceiverUnitId(d.getStaffUnitId());
                giveTaskWrapperList.add(giveTaskWrapper);
                d.setDocId(documentBase.getId());
            }
            orderDocumentAddressatService.save(addOrderDto.getAddressats());
            taskService.createOrderDocumentInitialTask(addOrderDto.getSenderPersonId(), addOrderDto.getSenderStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, giveTaskWrapperList, unitAction, null);
        } else {
            // Project path: the number is an escaped prefix, a slash and the id. Without a case
            // the order opens its own case and project group; with a case it joins that case and
            // reuses or creates a group.
            documentNo = "\u10de/" + id.toString();
            DocumentBase caseDocument = null;
            if (addOrderDto.getCaseId() == null) {
                documentBase.setCaseId(id);
                documentBase.setCaseNo(documentNo);
                ProjectGroup projectGroup = new ProjectGroup();
                Long groupId = projectGroupRepository.save(projectGroup).getId();
                documentBase.setProjectGroupId(groupId);
            } else {
                documentBase.setCaseId(addOrderDto.getCaseId());
                caseDocument = documentBaseRepository.findOne(addOrderDto.getCaseId());
                documentBase.setCaseNo(caseDocument.getCaseNo());
                if (addOrderDto.getProjectGroupId() != null) {
                    documentBase.setProjectGroupId(addOrderDto.getProjectGroupId());
                } else {
                    ProjectGroup projectGroup = new ProjectGroup();
                    Long groupId = projectGroupRepository.save(projectGroup).getId();
                    documentBase.setProjectGroupId(groupId);
                }
            }
            documentBase.setDocumentNo(documentNo);
            documentBase.setIsProject(1);
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
            documentBase = this.saveDocumentBase(documentBase);
            List<OrderDocumentAddressat> orderDocumentAddressatList = addOrderDto.getAddressats();
            for (OrderDocumentAddressat o : orderDocumentAddressatList) {
                o.setDocId(documentBase.getId());
            }
            orderDocumentAddressatService.save(orderDocumentAddressatList);
            List<Task> taskList = taskService.createInternalExternalInitialTasks(documentBase.getId(), addOrderDto.getAuthorStaffId(), addOrderDto.getAuthorPersonId(), addOrderDto.getVisaIssuers(), null, addOrderDto.getSenderStaffUnitId(), addOrderDto.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_ORDER, actionPerformer, unitAction, addOrderDto.getVisaTypeId(), addOrderDto.getSenderOrgId(), addOrderDto.getParentTaskId(), documentBase.getDeadLineDate());
            // When the first created task is an HR task, the HR contract is updated. It receives
            // the order-visa-pending status, the order's id, number and date, the visa tasks other
            // than document and sign tasks, the sender as signatory and the case as statement.
            if (taskList.get(0).getIsHrTask() != null && taskList.get(0).getIsHrTask().equals(1)) {
                ContractAddDTO contractAddDTO = new ContractAddDTO();
                contractAddDTO.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_ORDER_VISA_PENDING);
                contractAddDTO.setEmployeePersonId(unitAction.getEmployee().getPrId());
                contractAddDTO.setUnitId(unitId);
                ContractDocumentDTO documentOrderDTO = new ContractDocumentDTO();
                documentOrderDTO.setId(documentBase.getId());
                documentOrderDTO.setNumber(documentBase.getDocumentNo());
                documentOrderDTO.setRegistrationDate(documentBase.getRegistrationDate());
                List<TaskVisaWrapper> taskVisaWrapperList = new ArrayList<>();
                taskList.forEach(o -> {
                    if (o.getTypeId() != DocFlowConstants.TASK_TYPE_ID_DOCUMENT && o.getTypeId() != DocFlowConstants.TASK_TYPE_ID_SIGN) {
                        TaskVisaWrapper taskVisaWrapper = new TaskVisaWrapper();
                        taskVisaWrapper.setTaskId(o.getId());
                        taskVisaWrapper.setTaskStatus(o.getStatusId());
                        Person person = personService.getPersonById(o.getReceiverLocalPersonId());
                        taskVisaWrapper.setVisaIssuerFirstName(person.getFirstName());
                        taskVisaWrapper.setVisaIssuerLastName(person.getLastName());
                        taskVisaWrapper.setStaffUnitId(o.getReceiverStaffUnitId());
                        taskVisaWrapperList.add(taskVisaWrapper);
                    }
                });
                EmployeeUnitGraphWrapper signatory = new EmployeeUnitGraphWrapper();
                signatory.setPrId(addOrderDto.getSenderPersonId());
                signatory.setId(addOrderDto.getSenderStaffUnitId());
                documentOrderDTO.setSignatory(signatory);
                documentOrderDTO.setVisaIssuers(taskVisaWrapperList);
                contractAddDTO.setOrder(documentOrderDTO);
                ContractDocumentDTO documentStatementDTO = new ContractDocumentDTO();
                documentStatementDTO.setId(addOrderDto.getCaseId());
                contractAddDTO.setStatement(documentStatementDTO);
                hrService.editContract(contractAddDTO, actionPerformer);
            }
        }

        if (addOrderDto.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addOrderDto.getAttachmentId());
        }

        List<DocumentValue> documentValues = new ArrayList<>();

        // Value ids are cleared so the request objects insert as new rows.
        for (DocumentValue document : addOrderDto.getDocumentValues()) {
            document.setId(null);
            documentValues.add(document);
        }
        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        List<DocumentRelationship> documentRelationships = new ArrayList<>();

        // getDocumentRelations must not be null.
        for (Long relatedDocId : addOrderDto.getDocumentRelations()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setRelatedDocId(relatedDocId);
            documentRelationship.setDocId(documentBase.getId());

            documentRelationships.add(documentRelationship);
        }

        documentRelationshipRepository.save(documentRelationships);

        return documentBase;
    }

	/**
	 * Read-only view of an order. It includes the form with author, sender, acting sender and
	 * signature file, visa tasks, values, fieldsets, addressees, attachments and related documents
	 * in both directions.
	 */
	@Deprecated
	public OrderDocumentWrapper getOrderDocument(Long docId, ActionPerformer actionPerformer) {
		DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
		OrderForm orderForm = orderFormService.get(documentBase.getId());
		Person author = personService.getPersonById(orderForm.getAuthorLocalPersonId());
		Person sender = personService.getPersonById(orderForm.getSenderLocalPersonId());
		Person actionSender = personService.getPersonById(orderForm.getSenderActionLocalPersonId());
		String fileId = "";
		if (actionSender != null) {
			fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();

		}

		List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
		List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
		for (Task task : visaTasks) {
			Person person = personService.getPersonById(task.getReceiverLocalPersonId());
			TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
			taskReceiverWrapper.setTask(task);
			taskReceiverWrapper.setReceiver(person);
			taskReceiverWrappers.add(taskReceiverWrapper);
		}
		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		List<FieldsetPojo> fieldsetPojos = documentFormService
				.getDocumentFormDataByDocTypeId(documentBase.getDocumentTypeId()).getFieldsetList();

		List<OrderDocumentAddressat> orderDocumentAddressats = orderDocumentAddressatService
				.getByDocumentId(documentBase.getId());

		List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

		OrderDocumentWrapper orderDocumentWrapper = new OrderDocumentWrapper();
		orderDocumentWrapper.setDocumentBase(documentBase);
		orderDocumentWrapper.setAuthor(author);
		orderDocumentWrapper.setSender(sender);
		orderDocumentWrapper.setOrderForm(orderForm);
		orderDocumentWrapper.setTasksWithReceivers(taskReceiverWrappers);
		orderDocumentWrapper.setDocumentValues(documentValues);
		orderDocumentWrapper.setFieldSets(fieldsetPojos);
		orderDocumentWrapper.setActionSender(actionSender);
		orderDocumentWrapper.setActionTypeId(orderForm.getActionTypeId());
		orderDocumentWrapper.setOrderDocumentAddressats(orderDocumentAddressats);
		orderDocumentWrapper.setActionSenderFileId(fileId);
		orderDocumentWrapper.setAttachmentPDFList(resultAttachments);
		List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository
				.findAllByDocIdAndIsActive(orderForm.getDocId(), 1);

		List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository
				.findAllByRelatedDocIdAndIsActive(orderForm.getDocId(), 1);

		List<DocumentBase> relatedDocumentBaseList = new ArrayList<DocumentBase>();
		for (DocumentRelationship documentRelationship : relatedDocumentList) {
			if (documentRelationship.getRelatedDocId() != null) {
				DocumentBase relatedDocContent = documentBaseRepository
						.findOne(documentRelationship.getRelatedDocId());
				relatedDocumentBaseList.add(relatedDocContent);
			}
		}
		for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
			if (documentRelationship.getDocId() != null) {
				DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
				relatedDocumentBaseList.add(relatedDocContent);
			}
		}
		orderDocumentWrapper.setDocumentRelations(relatedDocumentBaseList);

		return orderDocumentWrapper;
	}

	/**
	 * Signs an order project into a done order under a new id. It copies form, values, addressees
	 * and attachments, takes an order number for the requested unit and a signature, and creates
	 * tasks to the addressees. It also updates the HR contract when relevant and moves relations.
	 */
	@Deprecated
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public DocumentBase signOrderDocument(SignOrderDocumentDTO signOrderDocumentDTO, ActionPerformer actionPerformer,
			UnitAction unitAction) throws ResponseObject {

		DocumentBase draftDocument = getDocumentByDocId(signOrderDocumentDTO.getDocId(), actionPerformer.getClientId());

		DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);
		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		// The clone keeps the draft's case id, so saveDocumentBase keeps that case unless the
		// check below resets it.
		documentBase.setId(documentBaseRepository.findNextId());
		documentBase.setIsProject(null);
		documentBase.setProjectGroupId(null);

		Date deadlineDate = priceService.addDaysToNow(30);

		documentBase.setDeadLineDate(deadlineDate);

		OrderForm orderDraftForm = orderFormService.get(draftDocument.getId());
		OrderForm orderForm = (OrderForm) GeneralTools.getCloneOf(orderDraftForm);
		orderForm.setId(null);

		Date nowDate = new Date();
		List<DocumentValue> newDocumentValues = new ArrayList<>();

		for (DocumentValue documentValue : documentValues) {

			DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
			newDocumentValue.setId(null);
			newDocumentValues.add(newDocumentValue);

		}

		// Order number for the requested org unit, with the organization index as prefix.
		String documentNo = generateOrderDocId(DocFlowConstants.INCOMING_TYPE_ID_ORDER,
				signOrderDocumentDTO.getOrganizationIndex(), null, actionPerformer.getClientId(),
				signOrderDocumentDTO.getOrgUnitId());

		String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, newDocumentValues);

		documentBase.setDocumentNo(documentNo);
		documentBase.setSignature(signature);
		// Orders are done at signing, whereas signDocumentBaseHelper gives most other types new
		// status.
		documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
		documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ORDER);
		documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_ORDER);
		documentBase.setRegistrationDate(nowDate);

		// A case id equal to the new id, or a case number still beginning with the provisional
		// letter, makes the order its own case with its own number.
		if (documentBase.getCaseId().equals(documentBase.getId()) || documentBase.getCaseNo().charAt(0) == 'პ') {
			documentBase.setCaseNo(documentNo);
			documentBase.setCaseId(documentBase.getId());
		}

		documentBase = saveDocumentBase(documentBase);

		documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());

		orderForm.setDocId(documentBase.getId());
		orderForm.setActionTypeId(unitAction.getActionTypeId());
		orderForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
		orderFormService.save(orderForm);

		Task signTask = taskService.signTask(signOrderDocumentDTO.getParentTaskId(), documentNo, unitAction);

		endProject(draftDocument.getProjectGroupId());

		List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

		List<OrderDocumentAddressat> orderDocumentAddressats = orderDocumentAddressatService
				.getByDocumentId(draftDocument.getId());

		List<OrderDocumentAddressat> newOrderDocumentAddressats = new ArrayList<>();

		for (OrderDocumentAddressat orderDocumentAddressat : orderDocumentAddressats) {

			GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
			giveTaskWrapper.setReceiver(personService.getPersonByPrId(orderDocumentAddressat.getPersonId()));
			giveTaskWrapper.setReceiverUnitId(orderDocumentAddressat.getStaffUnitId());

			giveTaskWrappers.add(giveTaskWrapper);

			OrderDocumentAddressat orderDocumentAddressatNew = (OrderDocumentAddressat) GeneralTools
					.getCloneOf(orderDocumentAddressat);

			orderDocumentAddressatNew.setId(null);
			orderDocumentAddressatNew.setDocId(documentBase.getId());
			newOrderDocumentAddressats.add(orderDocumentAddressatNew);

		}

		orderDocumentAddressatService.save(newOrderDocumentAddressats);

		// Order tasks go from the sign task's receiver to each addressee, under the sign task.
		List<Task> taskList = taskService.createOrderDocumentInitialTask(signTask.getReceiverPersonId(),
				signTask.getReceiverStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), null,
				actionPerformer, giveTaskWrappers, unitAction, signTask.getId());

		// For HR orders the contract becomes valid, with the signer as signatory and the draft's
		// case as statement.
		if (taskList.get(0).getIsHrTask() != null && taskList.get(0).getIsHrTask().equals(1)) {

			Long unitId = unitAction.getMyUnitId();
			if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {

				unitId = unitAction.getActionUnitId();
			}

			ContractAddDTO contractAddDTO = new ContractAddDTO();
			contractAddDTO.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_VALID);
			contractAddDTO.setEmployeePersonId(unitAction.getEmployee().getPrId());
			contractAddDTO.setUnitId(unitId);

			ContractDocumentDTO documentOrderDTO = new ContractDocumentDTO();

			documentOrderDTO.setId(documentBase.getId());
			documentOrderDTO.setNumber(documentBase.getDocumentNo());
			documentOrderDTO.setRegistrationDate(documentBase.getRegistrationDate());

			EmployeeUnitGraphWrapper signatory = new EmployeeUnitGraphWrapper();
			signatory.setPrId(signTask.getReceiverPersonId());
			signatory.setId(signTask.getReceiverStaffUnitId());

			documentOrderDTO.setSignatory(signatory);
			contractAddDTO.setOrder(documentOrderDTO);

			ContractDocumentDTO documentStatementDTO = new ContractDocumentDTO();
			documentStatementDTO.setId(draftDocument.getCaseId());
			contractAddDTO.setStatement(documentStatementDTO);

			hrService.editContract(contractAddDTO, actionPerformer);

		}

		// table documentRelationShip new row
		List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository
				.findAllByDocIdAndIsActive(signOrderDocumentDTO.getDocId(), 1);

		for (DocumentRelationship documentRelationship : relatedDocumentList) {
			documentRelationship.setDocId(documentBase.getId());
		}

		DocumentRelationship documentRelationship = new DocumentRelationship();
		documentRelationship.setRelatedDocId(draftDocument.getId());
		documentRelationship.setDocId(documentBase.getId());
		relatedDocumentList.add(documentRelationship);

		documentRelationshipRepository.save(relatedDocumentList);

		List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);

		for (AttachmentPDF attachmentPDF : attachmentPDFList) {

			pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());

		}

		return documentBase;

	}

    /**
     * Creates a department act, registered at once without visas when the sender is the acting
     * unit, otherwise kept as a project with visa tasks. It stores addressees, values, relations
     * and attachment.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase addDepartmentAct(AddDepartmentActDTO addDepartmentActDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentContentDTO documentContent = addDepartmentActDTO.getDocumentContent();
        List<ActionCategoryDTO> categoryActionIds = documentContent.getCategoryActionIds();
        Integer caseId = documentContent.getCaseId();

        Long categoryGroupId = categoryGroupService.getCategoryGroupId(categoryActionIds);
        DocumentType documentType = new DocumentType();
        documentType.setCategoryGroupId(categoryGroupId);
        documentType.setCaseId(caseId);

        if (addDepartmentActDTO.getDocumentContent() != null) {
            documentType.setRelatedCategoryGroupId(addDepartmentActDTO.getDocumentContent().getRelatedCategoryGroupId());
        }

        // Type from category group, case id and related group.
        Long documentTypId = documentTypeService.getDocumentTypeId(documentType);

        DocumentBase documentBase = new DocumentBase();

        Date nowDate = new Date();

        documentBase.setDocumentFormTypeId(DocFlowConstants.DOCUMENT_FORM_TYPE_DEPARTMENT_ACT);
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(documentTypId);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setUnitId(addDepartmentActDTO.getSenderOrgId());

        Long unitId = unitAction.getMyUnitId();

        if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
            unitId = unitAction.getActionUnitId();
        }

        // The id is reserved so the act form can be saved before the document row exists.
        Long id = documentBaseRepository.findNextId();
        documentBase.setId(id);

        DepartmentActFormWrapper departmentActFormWrapper = new DepartmentActFormWrapper();
        departmentActFormWrapper.setSenderPersonId(addDepartmentActDTO.getSenderPersonId());
        departmentActFormWrapper.setAuthorPersonId(addDepartmentActDTO.getAuthorPersonId());
        departmentActFormWrapper.setDocId(documentBase.getId());
        departmentActFormWrapper.setSenderStaffId(addDepartmentActDTO.getSenderStaffUnitId());
        departmentActFormWrapper.setAuthorStaffId(addDepartmentActDTO.getAuthorStaffId());
        departmentActFormWrapper.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());

        if ((addDepartmentActDTO.getVisaIssuers() == null || addDepartmentActDTO.getVisaIssuers().size() == 0) && addDepartmentActDTO.getSenderStaffUnitId().equals(unitId)) {
            departmentActFormWrapper.setActionTypeId(unitAction.getActionTypeId());
        }
        departmentActFormWrapper.setThematic(addDepartmentActDTO.getThematic());

        departmentActService.add(departmentActFormWrapper);

        // No visas needed and the sender acts for its own unit: register the act at once, otherwise keep it as a draft project
        if ((addDepartmentActDTO.getVisaIssuers() == null || addDepartmentActDTO.getVisaIssuers().size() == 0) && addDepartmentActDTO.getSenderStaffUnitId().equals(unitId)) {

            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
            // Act number for the requested org unit, and the act opens its own case.
            String documentNo = generateDocumentActDocId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT, addDepartmentActDTO.getOrganizationIndex(), "", actionPerformer.getClientId(), addDepartmentActDTO.getOrgUnitId());
            documentBase.setDocumentNo(documentNo);
            documentBase.setCaseId(id);
            documentBase.setCaseNo(documentNo);

            String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, addDepartmentActDTO.getDocumentContent().getDocumentValues());

            documentBase.setSignature(signature);
            Date deadlineDate = priceService.addDaysToNow(30);
            documentBase.setDeadLineDate(deadlineDate);

            documentBase = saveDocumentBase(documentBase);

            List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

            for (DepartmentActAddressat departmentActAddressat : addDepartmentActDTO.getAddressats()) {
                GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
                giveTaskWrapper.setReceiver(personService.getPersonByPrId(departmentActAddressat.getPersonId()));
                giveTaskWrapper.setReceiverUnitId(departmentActAddressat.getStaffUnitId());
                giveTaskWrappers.add(giveTaskWrapper);
                departmentActAddressat.setDocId(documentBase.getId());
            }

            taskService.createDepartmentActInitialTask(addDepartmentActDTO.getSenderPersonId(), addDepartmentActDTO.getSenderStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, giveTaskWrappers, unitAction, null);

            // Addressees are saved after the tasks and after each got the document id.
            departmentActAddressatService.save(addDepartmentActDTO.getAddressats());

        } else {

            // Project path: the provisional number is the Georgian letter, a slash and the id.
            String caseNo = "პ/" + id.toString();
            DocumentBase caseDocument = null;

            if (addDepartmentActDTO.getCaseId() == null) {
                documentBase.setCaseId(id);
                documentBase.setCaseNo(caseNo);

                ProjectGroup projectGroup = new ProjectGroup();
                Long groupId = projectGroupRepository.save(projectGroup).getId();

                documentBase.setProjectGroupId(groupId);
            } else {

                documentBase.setCaseId(addDepartmentActDTO.getCaseId());

                caseDocument = documentBaseRepository.findOne(addDepartmentActDTO.getCaseId());
                documentBase.setCaseNo(caseDocument.getCaseNo());

                if (addDepartmentActDTO.getProjectGroupId() != null) {
                    documentBase.setProjectGroupId(addDepartmentActDTO.getProjectGroupId());
                } else {

                    ProjectGroup projectGroup = new ProjectGroup();
                    Long groupId = projectGroupRepository.save(projectGroup).getId();

                    documentBase.setProjectGroupId(groupId);
                }
            }

            documentBase.setDocumentNo(caseNo);
            documentBase.setIsProject(1);
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);

            documentBase = saveDocumentBase(documentBase);

            List<DepartmentActAddressat> departmentActAddressats = addDepartmentActDTO.getAddressats();

            for (DepartmentActAddressat departmentActAddressat : departmentActAddressats) {
                departmentActAddressat.setDocId(documentBase.getId());
            }

            departmentActAddressatService.save(departmentActAddressats);

            taskService.createInternalExternalInitialTasks(documentBase.getId(), addDepartmentActDTO.getAuthorStaffId(), addDepartmentActDTO.getAuthorPersonId(), addDepartmentActDTO.getVisaIssuers(), null, addDepartmentActDTO.getSenderStaffUnitId(), addDepartmentActDTO.getSenderPersonId(), DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT, actionPerformer, unitAction, addDepartmentActDTO.getVisaTypeId(), addDepartmentActDTO.getSenderOrgId(), addDepartmentActDTO.getParentTaskId(), documentBase.getDeadLineDate());
        }

        List<DocumentValue> documentValues = new ArrayList<>();

        // Value ids are cleared so they insert as new rows.
        for (DocumentValue documentValue : addDepartmentActDTO.getDocumentContent().getDocumentValues()) {
            documentValue.setId(null);
            documentValues.add(documentValue);
        }

        documentValueService.insertDocumentValues(documentValues, documentBase.getId());

        List<DocumentRelationship> documentRelationships = new ArrayList<>();

        for (Long relatedDocId : addDepartmentActDTO.getDocumentRelations()) {
            DocumentRelationship documentRelationship = new DocumentRelationship();
            documentRelationship.setDocId(documentBase.getId());
            documentRelationship.setRelatedDocId(relatedDocId);
            documentRelationships.add(documentRelationship);
        }

        if (addDepartmentActDTO.getAttachmentId() != null) {
            pdfService.addAttachmentToDocument(documentBase.getId(), addDepartmentActDTO.getAttachmentId());
        }

        documentRelationshipRepository.save(documentRelationships);

        return documentBase;
    }

    /**
     * Read-only view of a department act, assembled like getOrderDocument plus categories when the
     * type has a category group.
     */
    @Deprecated
    public DepartmentActWrapper getDepartmentAct(Long docId, ActionPerformer actionPerformer) {

        DocumentBase documentBase = getDocumentByDocId(docId, actionPerformer.getClientId());
        DepartmentActForm departmentActForm = departmentActService.get(documentBase.getId());
        Person author = personService.getPersonById(departmentActForm.getAuthorLocalPersonId());
        Person sender = personService.getPersonById(departmentActForm.getSenderLocalPersonId());
        Person actionSender = personService.getPersonById(departmentActForm.getSenderActionLocalPersonId());

        String fileId = "";
        if (actionSender != null) {
            fileId = hrService.getEmployeeByPrId(actionSender.getPrId(), actionPerformer).getSignatureFileId();
        }

        List<Task> visaTasks = taskService.findVisaTask(documentBase.getId());
        List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
        for (Task task : visaTasks) {
            Person person = personService.getPersonById(task.getReceiverLocalPersonId());
            TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
            taskReceiverWrapper.setTask(task);
            taskReceiverWrapper.setReceiver(person);
            taskReceiverWrappers.add(taskReceiverWrapper);
        }

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
        DestinationDTO destinationDTO = new DestinationDTO();
        destinationDTO.setIsInner(1);
        List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(), destinationDTO);
        List<DepartmentActAddressat> departmentActAddressats = departmentActAddressatService.getByDocumentId(documentBase.getId());

        List<AttachmentPDF> resultAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);

        DepartmentActWrapper departmentActWrapper = new DepartmentActWrapper();
        departmentActWrapper.setDocumentBase(documentBase);
        departmentActWrapper.setAuthor(author);
        departmentActWrapper.setSender(sender);
        departmentActWrapper.setDepartmentActForm(departmentActForm);
        departmentActWrapper.setTasksWithReceivers(taskReceiverWrappers);
        departmentActWrapper.setDocumentValues(documentValues);
        departmentActWrapper.setFieldSets(fieldsetPojos);
        departmentActWrapper.setActionSender(actionSender);
        departmentActWrapper.setActionTypeId(departmentActForm.getActionTypeId());
        departmentActWrapper.setDepartmentActAddressats(departmentActAddressats);
        departmentActWrapper.setActionSenderFileId(fileId);
        departmentActWrapper.setAttachmentPDFList(resultAttachments);

        DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
        if (documentType != null && documentType.getCategoryGroupId() != null) {
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();

            for (CategoryGroup categoryGroup : categoryGroups) {
                categoryIds.add(categoryGroup.getCategoryId());
            }

            List<Category> categories = categoryService.getByCategoryId(categoryIds);
            departmentActWrapper.setCategories(categories);
        }

        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(docId, 1);
        List<DocumentRelationship> baseRelateDocumentList = documentRelationshipRepository.findAllByRelatedDocIdAndIsActive(docId, 1);

        List<DocumentBase> relatedDocumentBaseList = new ArrayList<>();
        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            if (documentRelationship.getRelatedDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getRelatedDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }
        for (DocumentRelationship documentRelationship : baseRelateDocumentList) {
            if (documentRelationship.getDocId() != null) {
                DocumentBase relatedDocContent = documentBaseRepository.findOne(documentRelationship.getDocId());
                relatedDocumentBaseList.add(relatedDocContent);
            }
        }

        departmentActWrapper.setDocumentRelations(relatedDocumentBaseList);

        return departmentActWrapper;

    }

    /**
     * Signs a department act into a done act with its own case. It gets a new id, an act number, a
     * signature, copied form, values, addressees and attachments, tasks to the addressees, and
     * moved relations.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase signDepartmentAct(SignDepartmentActDTO signDepartmentActDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {

        DocumentBase draftDocument = getDocumentByDocId(signDepartmentActDTO.getDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);

        List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());

        documentBase.setId(documentBaseRepository.findNextId());

        documentBase.setIsProject(null);
        documentBase.setProjectGroupId(null);

        Date deadlineDate = priceService.addDaysToNow(30);

        documentBase.setDeadLineDate(deadlineDate);

        DepartmentActForm departmentActDraftForm = departmentActService.get(draftDocument.getId());
        DepartmentActForm departmentActForm = (DepartmentActForm) GeneralTools.getCloneOf(departmentActDraftForm);

        departmentActForm.setId(null);

        Date nowDate = new Date();
        List<DocumentValue> newDocumentValues = new ArrayList<>();

        for (DocumentValue documentValue : documentValues) {
            DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
            newDocumentValue.setId(null);
            newDocumentValues.add(newDocumentValue);
        }

        String documentNo = generateDocumentActDocId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT, signDepartmentActDTO.getOrganizationIndex(), null, actionPerformer.getClientId(), signDepartmentActDTO.getOrgUnitId());
        String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, newDocumentValues);

        documentBase.setDocumentNo(documentNo);
        documentBase.setSignature(signature);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_DEPARTMENT_ACT);
        documentBase.setRegistrationDate(nowDate);
        // Unlike orders, a signed act always becomes its own case root with its own number.
        documentBase.setCaseId(documentBase.getId());
        documentBase.setCaseNo(documentNo);

        documentBase = saveDocumentBase(documentBase);

        documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());

        departmentActForm.setDocId(documentBase.getId());
        departmentActForm.setActionTypeId(unitAction.getActionTypeId());
        departmentActForm.setSenderActionLocalPersonId(personService.getPersonByPrId(unitAction.getEmployee().getPrId()).getId());
        departmentActService.save(departmentActForm);

        Task task = taskService.signTask(signDepartmentActDTO.getParentTaskId(), documentNo, unitAction);

        endProject(draftDocument.getProjectGroupId());

        List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

        List<DepartmentActAddressat> departmentActAddressats = departmentActAddressatService.getByDocumentId(draftDocument.getId());
        List<DepartmentActAddressat> departmentActAddressatsNew = new ArrayList<>();

        for (DepartmentActAddressat departmentActAddressat : departmentActAddressats) {

            GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
            giveTaskWrapper.setReceiver(personService.getPersonByPrId(departmentActAddressat.getPersonId()));
            giveTaskWrapper.setReceiverUnitId(departmentActAddressat.getStaffUnitId());

            giveTaskWrappers.add(giveTaskWrapper);

            DepartmentActAddressat newDepartmentActAddressat = (DepartmentActAddressat) GeneralTools.getCloneOf(departmentActAddressat);
            newDepartmentActAddressat.setId(null);
            newDepartmentActAddressat.setDocId(documentBase.getId());

            departmentActAddressatsNew.add(newDepartmentActAddressat);

        }

        departmentActAddressatService.save(departmentActAddressatsNew);

        // Act tasks go from the sign task's receiver to each addressee.
        taskService.createDepartmentActInitialTask(task.getReceiverPersonId(), task.getReceiverStaffUnitId(), documentBase.getId(), documentBase.getCaseId(), null, actionPerformer, giveTaskWrappers, unitAction, task.getId());

        List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);

        for (AttachmentPDF attachmentPDF : attachmentPDFList) {
            pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
        }

        List<DocumentRelationship> relatedDocumentList = documentRelationshipRepository.findAllByDocIdAndIsActive(signDepartmentActDTO.getDocId(), 1);

        for (DocumentRelationship documentRelationship : relatedDocumentList) {
            documentRelationship.setDocId(documentBase.getId());
        }

        DocumentRelationship documentRelationship = new DocumentRelationship();
        documentRelationship.setRelatedDocId(draftDocument.getId());
        documentRelationship.setDocId(documentBase.getId());
        relatedDocumentList.add(documentRelationship);

        documentRelationshipRepository.save(relatedDocumentList);

        return documentBase;
    }

	/**
	 * Generic create path: builds a project via addDocumentBaseHelper, stores values, saves, and
	 * adds internal rows, relations and attachment. taskHelper then signs or routes the document
	 * by incoming type, and unit motion is recorded.
	 */
	@Transactional(rollbackFor={Exception.class, ResponseObject.class})
	public DocumentBase addDocument(AddDocumentDTO addDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject{
		Long documentTypeId;
		if (addDocumentDTO.getDocumentContent().getDocumentTypeId() != null) {
			documentTypeId = addDocumentDTO.getDocumentContent().getDocumentTypeId();
		} else {
			documentTypeId = documentTypeService.getDocumentTypeIdByDocumentContent(addDocumentDTO.getDocumentContent());
		}
		DocumentBase documentBase = new DocumentBase();
		documentBase.setDocumentFormTypeId(addDocumentDTO.getDocumentFormTypeId());
		documentBase.setUnitId(addDocumentDTO.getUnitId());
		// The result type is stored up front; defaultTaskHelper reads it to decide whether to end
		// the parent task.
		documentBase.setResultTypeId(addDocumentDTO.getDocumentResultTypeId());

		addDocumentBaseHelper(documentBase, addDocumentDTO.getCaseDocId(), actionPerformer, documentTypeId, addDocumentDTO.getIncomingTypeId(), addDocumentDTO.getProjectGroupId());
		Long docId = documentBase.getId();
		// Internal rows receive the reserved id before they are stored.
		addDocumentDTO.getDocumentInternalList().forEach(item -> item.setDocId(docId));
		List<DocumentValue> documentValues = addDocumentDTO.getDocumentContent().getDocumentValues();
		// Values are inserted before the document row is saved; both use the reserved id inside
		// the same transaction.
		documentValueService.insertDocumentValues(documentValues,documentBase.getId());
		documentBase = saveDocumentBase(documentBase);
		List<DocumentInternal> documentInternalList = documentInternalService.addDocumentInternals(addDocumentDTO.getDocumentInternalList(), addDocumentDTO.getIncomingTypeId(),actionPerformer,unitAction, addDocumentDTO.getAnswerTemplateWrapper());
		TaskHelperWrapper taskHelper = new TaskHelperWrapper();
		taskHelper.setPrefix(addDocumentDTO.getPrefix());
		taskHelper.setSuffix(addDocumentDTO.getSuffix());
		taskHelper.setTempExecutors(addDocumentDTO.getTempExecutors());
		taskHelper.setParentTaskId(addDocumentDTO.getParentTaskId());
		taskHelper.setVisaIssuers(addDocumentDTO.getVisaIssuers());
		taskHelper.setActiveDocId(addDocumentDTO.getActiveDocId());
		taskHelper.setFileId(addDocumentDTO.getTaskFileId());
		taskHelper.setNote(addDocumentDTO.getTaskNote());

		// Categories are needed by taskHelper for the HR path; a missing type leaves the list
		// empty.
		List<Category> categories = new ArrayList<>();
		DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
		if (documentType != null) {
			List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
			List<Long> categoryIds = new ArrayList<>();
			for(CategoryGroup categoryGroup : categoryGroups) {
				categoryIds.add(categoryGroup.getCategoryId());
			}
			categories = categoryService.getByCategoryId(categoryIds);
		}
		if (addDocumentDTO.getDocumentRelations() != null && !addDocumentDTO.getDocumentRelations().isEmpty()) {
			documentRelationshipService.save(addDocumentDTO.getDocumentRelations(),documentBase.getId());
		}
		if (addDocumentDTO.getAttachmentId() != null) {
			pdfService.addAttachmentToDocument(documentBase.getId(), addDocumentDTO.getAttachmentId());
		}

		// Dispatches signing or visa routing by incoming type once the project row is saved.
		taskHelper(taskHelper, documentBase, documentValues, categories, unitAction, documentInternalList, actionPerformer);
		documentUnitMotionService.addDocumentMotion(documentBase.getId(), addDocumentDTO.getUnitId(), addDocumentDTO.getReceiverUnitIds());
		return documentBase;
	}

	/**
	 * Generic sign path for projects from addDocument. It copies the project under a new id with
	 * values and attachments, numbers and signs it, completes the sign task, signs internal rows,
	 * and moves relations. It also sends a result task to receivers, registers letters for
	 * external and answer types, and cancels a returned older version.
	 */
	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public DocumentBase signDocument(SignDocumentDTO signDocumentDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
		DocumentBase draftDocument = getDocumentByDocId(signDocumentDTO.getDocId(), actionPerformer.getClientId());
		DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);

		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		documentBase.setId(documentBaseRepository.findNextId());
		List<DocumentValue> newDocumentValues = new ArrayList<>();
		for (DocumentValue documentValue : documentValues) {
			DocumentValue newDocumentValue = (DocumentValue) GeneralTools.getCloneOf(documentValue);
			newDocumentValue.setId(null);
			newDocumentValues.add(newDocumentValue);
		}
		documentValueService.insertDocumentValues(newDocumentValues, documentBase.getId());
		// The request's prefix and suffix build the number for the document's incoming type.
		signDocumentBaseHelper(documentBase, signDocumentDTO.getPrefix(), signDocumentDTO.getSuffix(), actionPerformer,
				newDocumentValues, null);
		saveDocumentBase(documentBase);

		List<AttachmentPDF> attachmentPDFList = pdfService.getAttachmentByDocId(draftDocument.getId(), actionPerformer);
		for (AttachmentPDF attachmentPDF : attachmentPDFList) {
			pdfService.addAttachmentToDocument(documentBase.getId(), attachmentPDF.getId());
		}

		Task task = taskService.signTask(signDocumentDTO.getSignTaskId(), documentBase.getDocumentNo(), unitAction);

		List<DocumentInternal> documentInternalList = documentInternalService.signDocumentInternals(
				draftDocument.getId(), documentBase.getId(), actionPerformer, unitAction);

		// Relation handling at signing is delegated to the relationship service with both ids.
		documentRelationshipService.signSave(draftDocument.getId(), documentBase.getId());

		CreateResultTaskDTO createResultTaskDTO = new CreateResultTaskDTO();
		createResultTaskDTO.setDocId(documentBase.getId());
		createResultTaskDTO.setCaseId(documentBase.getCaseId());
		createResultTaskDTO.setDeadLineDate(documentBase.getDeadLineDate());
		createResultTaskDTO.setParentTaskId(task.getId());
		createResultTaskDTO.setSenderOrgUnitId(documentBase.getUnitId());
		createResultTaskDTO.setSenderPersonId(task.getReceiverPersonId());
		createResultTaskDTO.setSenderStaffUnitId(task.getReceiverStaffUnitId());
		// Each signed internal row's receiver becomes a receiver of the result task.
		List<StaffWrapper> staffWrapperList = new ArrayList<>();
		for (DocumentInternal documentInternal : documentInternalList) {
			StaffWrapper staffWrapper = new StaffWrapper();
			staffWrapper.setStaffUnitId(documentInternal.getReceiverStaffId());
			staffWrapper.setPersonId(documentInternal.getReceiverPersonId());
			staffWrapperList.add(staffWrapper);
		}
		createResultTaskDTO.setReceivers(staffWrapperList);
		taskService.createResultTask(createResultTaskDTO, actionPerformer, unitAction);

		// Letters are registered only for external and answer documents.
		if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_EXTERNAL) ||
				documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ANSWER)) {
			documentSendInfoHelper(documentInternalList, documentBase, actionPerformer);
		}

		// For answers with result type 1 or 2 the parent task status is changed; such an answer
		// must carry a result type.
		if (documentBase.getIncomingTypeId().equals(DocFlowConstants.INCOMING_TYPE_ID_ANSWER) &&
				(documentBase.getResultTypeId().equals(1) || documentBase.getResultTypeId().equals(2) )) {
			taskService.changeParentStatusWhenDone(task);
		}

		endProject(draftDocument.getProjectGroupId());

		// The draft links the version it replaces; that version is cancelled only if it is still
		// returned from chancellery.
		if (draftDocument.getOldVersionDocId() != null) {
			DocumentBase oldDocumentBase = getById(draftDocument.getOldVersionDocId());
			if (oldDocumentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
				cancelOldDocumentWhenSignNew(draftDocument.getOldVersionDocId(), actionPerformer);
			}
		}

		// Unit motion records move from the draft to the signed document.
		documentUnitMotionService.updateDraft(draftDocument.getId(), documentBase.getId());

		return documentBase;
	}

	/**
	 * Full read view. For types 1, 7 and 11 it loads external rows with every linked person and
	 * organization; for 2 to 6 and 8 to 10, internal rows with author, signer, acting signer and
	 * receivers. It adds visa tasks, values, fieldsets, attachments, categories, nomenclature,
	 * related documents and letters.
	 */
	public DocumentWrapper getDocument(Long docId, ActionPerformer actionPerformer){
		DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId,actionPerformer.getClientId());
		List<DocumentInternalWrapper> documentInternalWrapperList = new ArrayList<>();
		List<DocumentExternalWrapper> documentExternalWrapperList = new ArrayList<>();
		switch (documentBase.getIncomingTypeId()) {
			// incoming types that carry external document data
			case 1:
			case 7:
			case 11:{
				List<DocumentExternal> documentExternalList = documentExternalService.getDocumentExternal(docId);
				documentExternalList.forEach(docExternal -> {
					DocumentExternalWrapper documentExternalWrapper = new DocumentExternalWrapper();
					if (docExternal.getApplicantOrganizationId() != null) {
						Organization applicantOrganization = organizationService.getOrganizationById(docExternal.getApplicantOrganizationId());
						documentExternalWrapper.setApplicantOrganization(applicantOrganization);
					}
					if (docExternal.getSenderOrgId() != null) {
						Organization senderOrganization = organizationService.getOrganizationById(docExternal.getSenderOrgId());
						documentExternalWrapper.setSenderOrganization(senderOrganization);
					}
					if (docExternal.getApplicantPersonId() != null) {
						Person applicantPerson = personService.getPersonById(docExternal.getApplicantPersonId());
						documentExternalWrapper.setApplicantPerson(applicantPerson);
					}
					if (docExternal.getApplicantSignerId() != null) {
						Person signerPerson = personService.getPersonById(docExternal.getApplicantSignerId());
						documentExternalWrapper.setApplicantSigner(signerPerson);
					}
					if (docExternal.getAuthorLocalPersonId() != null) {
						Person author = personService.getPersonById(docExternal.getAuthorLocalPersonId());
						documentExternalWrapper.setAuthor(author);
					}
					if (docExternal.getReceiverLocalPersonId() != null) {
						Person receiverPerson = personService.getPersonById(docExternal.getReceiverLocalPersonId());
						documentExternalWrapper.setReceiver(receiverPerson);
					}
					if (docExternal.getResponsiblePerson() != null) {
						Person responsiblePerson = personService.getPersonById(docExternal.getResponsiblePerson());
						documentExternalWrapper.setResponsiblePerson(responsiblePerson);
					}
					if (docExternal.getDeaSenderPersonId() != null) {
						Person deaSenderPerson = personService.getPersonById(docExternal.getDeaSenderPersonId());
						documentExternalWrapper.setDeaSenderPerson(deaSenderPerson);
					}
					if (docExternal.getRepresentativeId() != null) {
						Person representativePerson = personService.getPersonById(docExternal.getRepresentativeId());
						documentExternalWrapper.setRepresentative(representativePerson);
					}
					if (docExternal.getCourierId() != null) {
						Person courier = personService.getPersonById(docExternal.getCourierId());
						documentExternalWrapper.setCourier(courier);
					}
					if (docExternal.getGovernmentCourierId() != null) {
						Person governmentCourier = personService.getPersonById(docExternal.getGovernmentCourierId());
						documentExternalWrapper.setGovernmentCourier(governmentCourier);
					}
					if (docExternal.getOtherRecipientId() != null) {
						Person otherRecipient = personService.getPersonById(docExternal.getOtherRecipientId());
						documentExternalWrapper.setOtherRecipient(otherRecipient);
					}
					documentExternalWrapper.setDocumentExternal(docExternal);
					documentExternalWrapperList.add(documentExternalWrapper);
				});
				break;
			}
			// types that carry internal document data
		 	case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
			case 9:
			case 10:{
				List<DocumentInternal> documentInternalList = documentInternalService.getDocumentInternal(docId);
				documentInternalList.forEach(form -> {
					DocumentInternalWrapper documentInternalWrapper = new DocumentInternalWrapper();
					documentInternalWrapper.setDocumentInternal(form);
					if (form.getAuthorLocalPersonId() != null){
						Person author = personService.getPersonById(form.getAuthorLocalPersonId());
						documentInternalWrapper.setAuthor(author);
					}
					if (form.getSignerLocalPersonId() != null){
						Person signer = personService.getPersonById(form.getSignerLocalPersonId());
						documentInternalWrapper.setSigner(signer);
					}
					if (form.getSignerActionLocalPersonId() != null){
						Person actionSigner = personService.getPersonById(form.getSignerActionLocalPersonId());
						// The acting signer's signature file is found by HR person id, while the
						// person record is loaded by local id.
						String fileId = hrService.getEmployeeByPrId(form.getSignerActionPersonId(),actionPerformer).getSignatureFileId();
						documentInternalWrapper.setActionSigner(actionSigner);
						documentInternalWrapper.setActionSignerSignature(fileId);
					}
					if (form.getReceiverLocalPersonId() != null){
						Person receiver = personService.getPersonById(form.getReceiverLocalPersonId());
						documentInternalWrapper.setReceiver(receiver);
					}
					if (form.getReceiverOrganizationLocalId() != null){
						Organization receiverOrganization = organizationService.getOrganizationById(form.getReceiverOrganizationLocalId());
						documentInternalWrapper.setReceiverOrganization(receiverOrganization);
					}
					documentInternalWrapperList.add(documentInternalWrapper);
				});
			}
		}

		List<Task> visaTasks = taskService.findVisaTaskNew(documentBase.getId());
		List<TaskReceiverWrapper> taskReceiverWrappers = new ArrayList<>();
		for (Task task : visaTasks) {
			Person person = personService.getPersonById(task.getReceiverLocalPersonId());
			TaskReceiverWrapper taskReceiverWrapper = new TaskReceiverWrapper();
			taskReceiverWrapper.setReceiver(person);
			taskReceiverWrapper.setTask(task);
			taskReceiverWrappers.add(taskReceiverWrapper);
		}

		DocumentWrapper documentWrapper = new DocumentWrapper();
		List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
		DestinationDTO destinationDTO = new DestinationDTO();
		// Fieldsets use the chancellery destination for types 1, 7 and 11 and the inner
		// destination for the internal types; other types use an empty destination.
		switch (documentBase.getIncomingTypeId()) {
			case 1:
			case 7:
			case 11:
				destinationDTO.setIsChancellery(1);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 8:
			case 9:
			case 10:
				destinationDTO.setIsInner(1);
				break;
		}
		List<FieldsetPojo> fieldsetPojos = documentFormService.getFieldsetsByDocTypeIdAndDestination(documentBase.getDocumentTypeId(),destinationDTO);
		List<AttachmentPDF> pdfAttachments = pdfService.getAttachmentByDocId(docId, actionPerformer);
		DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
		if (documentType != null && documentType.getCategoryGroupId() != null) {
			List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
			List<Long> categoryIds = new ArrayList<>();
			for(CategoryGroup categoryGroup : categoryGroups) {
				categoryIds.add(categoryGroup.getCategoryId());
			}
			List<Category> categories = categoryService.getByCategoryId(categoryIds);
			documentWrapper.setCategories(categories);
		}
		List<NomenclatureDTO> nomenclatureDTOList = new ArrayList<>();
		// Nomenclature is loaded only for a positive document type id.
		if (documentBase.getDocumentTypeId().compareTo(0L) > 0){
			nomenclatureDTOList = nomenclatureService.getNomenclatureByDocumentTypeId(documentBase.getDocumentTypeId());
		}
		List<DocumentBase> relatedDocuments = documentRelationshipService.getAllRelatedDocuments(documentBase.getId());
		List<DocumentSendInfoView> documentSendInfoList = postService.findByDocIdView(documentBase.getId(),actionPerformer);
		documentWrapper.setRelatedDocuments(relatedDocuments);
		documentWrapper.setDocumentBase(documentBase);
		documentWrapper.setDocumentValues(documentValues);
		documentWrapper.setFieldsetPojoList(fieldsetPojos);
		documentWrapper.setDocumentInternalList(documentInternalWrapperList);
		documentWrapper.setDocumentExternalList(documentExternalWrapperList);
		documentWrapper.setTaskReceivers(taskReceiverWrappers);
		documentWrapper.setAttachmentPDFList(pdfAttachments);
		documentWrapper.setNomenclatureList(nomenclatureDTOList);
		documentWrapper.setDocumentSendInfoList(documentSendInfoList);
		return documentWrapper;
	}

	/**
	 * Runs esService.search and discards the result, returning fixed text.
	 */
	public String test(ESSearchDTO esSearchDTO, ActionPerformer actionPerformer, Pageable pageable){
		esService.search(esSearchDTO, actionPerformer, pageable);
		return "sasd";
	}

    /**
     * Pages documents of the caller's client, either from esService document ids or from filter
     * specifications. Each row is enriched with nomenclature and the user's folder names.
     */
    public Page<SearchDocumentWrapper> searchDocument(SearchDocumentDTO searchDTO, ActionPerformer actionPerformer, Pageable pageable) {
        Date nowDate = new Date();
        Specifications spec = Specifications.where(hasClientId(actionPerformer.getClientId()));
        Integer totalCount = null;

        // Search path: the service returns matching ids and a total. No ids gives an empty page
        // with that total; otherwise the query is limited to those ids.
        if(searchDTO.getElasticSearch() != null) {
            ESWrapper esWrapper = esService.search(searchDTO.getElasticSearch(), actionPerformer, pageable);
            List<Long> docIds = esWrapper.getDocIds();
            totalCount = esWrapper.getTotalCount();
            if (docIds == null || docIds.isEmpty()) {
                List<SearchDocumentWrapper> searchDocumentWrappers = new ArrayList<>();
                Page<SearchDocumentWrapper> searchDocumentWrapperPage = new PageImpl<>(searchDocumentWrappers, pageable, esWrapper.getTotalCount());
                return searchDocumentWrapperPage;
            }
            spec = spec.and(inDocumentIds(docIds));
        }else{
            // Filter path: each non-empty criterion adds one AND condition to the client filter.
            if (searchDTO.getIncomingTypeIds() != null && !searchDTO.getIncomingTypeIds().isEmpty()) {
                spec = spec.and(hasIncomingTypeIdList(searchDTO.getIncomingTypeIds()));
            }

            if (searchDTO.getDocumentStatusIds() != null && !searchDTO.getDocumentStatusIds().isEmpty()) {
                spec = spec.and(hasDocumentStatusId(searchDTO.getDocumentStatusIds()));
            }

            if (searchDTO.getIsNotProject() != null) {
                spec = spec.and(isNotProject());
            }

            if (searchDTO.getUnitId() != null) {
                spec = spec.and(hasUnitId(searchDTO.getUnitId()));
            }

            if (searchDTO.getUserId() != null) {
                spec = spec.and(hasUserId(searchDTO.getUserId()));
            }

            if (searchDTO.getTaskSearchParams() != null) {
                // When both receiver and sender staff units are given, one combined condition is
                // used. Otherwise each side adds its own, with the read flag and type list only on
                // the receiver side.
                if (searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId() != null &&
                        searchDTO.getTaskSearchParams().getSenderStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId() != null) {
                    spec = spec.and(hasBothSenderReceiver(searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId(),
                            searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId(),
                            searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getStatusIdList(),
                            searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getStatusIdList(),
                            searchDTO.getTaskSearchParams().getTypeIdList()));
                } else {
                    if (searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId() != null) {
                        spec = spec.and(hasTaskReceiverStaffId(searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getReceiverStaffUnitId(),
                                searchDTO.getTaskSearchParams().getReceiverStaffWithStatuses().getStatusIdList(),
                                searchDTO.getTaskSearchParams().getIsRead(),
                                searchDTO.getTaskSearchParams().getTypeIdList()));
                    }

                    if (searchDTO.getTaskSearchParams().getSenderStaffWithStatuses() != null && searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId() != null) {
                        spec = spec.and(hasTaskSenderStaffId(searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getSenderStaffUnitId(),
                                searchDTO.getTaskSearchParams().getSenderStaffWithStatuses().getStatusIdList()));
                    }
                }
            }
        }

        // the search result already holds only the requested page, so read it from the start
        if(totalCount != null){
            pageable = new PageRequest(0, pageable.getPageSize());
        }

        // The raw Specifications is cast for the view repository's findAll.
        Page<DocumentBaseEntityView> documentBaseList = documentBaseViewRepository.findAll((Specification) spec, pageable);

        List<SearchDocumentWrapper> searchDocumentWrapperList = new ArrayList<>();
        documentBaseList.forEach(item -> {
            List<NomenclatureDTO> nomenclatureList = new ArrayList<>();
            SearchDocumentWrapper searchDocumentWrapper = new SearchDocumentWrapper();
            // Matching properties are copied from the view row onto the wrapper.
            mergeObjectsFromTo(item, searchDocumentWrapper);
            // nomenclature is loaded only for a positive document type id
            if(item.getDocumentTypeId().compareTo(0L) > 0) {
                nomenclatureList.addAll(nomenclatureService.getNomenclatureByDocumentTypeId(item.getDocumentTypeId()));

                searchDocumentWrapper.setNomenclatureList(nomenclatureList);
            }

            searchDocumentWrapper.setInFolder(myTaggedDocumentService.getAllUserTaggedDocumentsNames(item.getId(), actionPerformer));
            searchDocumentWrapperList.add(searchDocumentWrapper);
        });

        Page<SearchDocumentWrapper> searchDocumentWrapperPage;
        // The total comes from the query on the filter path and from the search service on the
        // search path.
        if(totalCount == null) {
            searchDocumentWrapperPage = new PageImpl<>(searchDocumentWrapperList, pageable, documentBaseList.getTotalElements());
        }else{
            searchDocumentWrapperPage = new PageImpl<>(searchDocumentWrapperList, pageable, totalCount);
        }
        // Elapsed milliseconds are printed to standard output.
        Date nowDate1 = new Date();
        Long mills = nowDate1.getTime() - nowDate.getTime();
        System.out.println(mills);
        return searchDocumentWrapperPage;
    }

    /**
     * Returns the first view row matching the id join; no match throws IndexOutOfBoundsException.
     */
    public DocumentBaseEntityView getDocumentMeta(Long docId){
        Specifications spec = Specifications.where(hasDocumentIdJoin(docId));
        List<DocumentBaseEntityView> documentBase = documentBaseViewRepository.findAll((Specification) spec);
        return documentBase.get(0);
    }

    /**
     * Sends a registered document to a DEA receiver. It builds a map holding sender and receiver
     * persons, the PDF, attachments, number, date, a random reference and a subject. It posts that
     * map to doc/send and marks the send record as sent.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Boolean sendDeaDocument(SendDeaDocumentDTO sendDeaDocumentDTO, ActionPerformer actionPerformer){

        DocumentSendInfo documentSendInfo = postService.findById(sendDeaDocumentDTO.getSendInfoId());
        // Scoped by client; the send record supplies the document id.
        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(documentSendInfo.getDocId(), actionPerformer.getClientId());

        List<DocumentInternal> documentInternalList = documentInternalService.getDocumentInternal(documentBase.getId());
        // The sender is the signer of the first internal row.
        Person sender = personService.getPersonById(documentInternalList.get(0).getSignerLocalPersonId());
        // Matches the internal record whose receiver organization is the send target; records
        // with no receiver DEA id (post or person receivers) are skipped.
        DocumentInternal documentInternal = documentInternalList.stream().filter(item -> documentSendInfo.getReceiverDeaId().equals(item.getReceiverOrganizationDeaId())).findFirst().orElse(null);

        if(documentInternal != null && documentInternal.getReceiverOrganizationDeaId() != null){
            // The sender person carries name, origin DEA id of the sender organization, person
            // type 1 and position; the receiver carries its origin DEA id and person type 2.
            HashMap senderPersonMap = new HashMap<>();
            senderPersonMap.put("firstName", sender.getFirstName());
            senderPersonMap.put("lastName", sender.getLastName());
            senderPersonMap.put("originId", documentInternal.getSenderOrganizationDeaId());
            senderPersonMap.put("personType", 1);
            senderPersonMap.put("position", sendDeaDocumentDTO.getSenderPositionName());

            HashMap receiverPersonMap = new HashMap<>();
            receiverPersonMap.put("originId", documentInternal.getReceiverOrganizationDeaId());
            receiverPersonMap.put("personType", 2);

            List<HashMap> persons = new ArrayList<>();
            persons.add(senderPersonMap);
            persons.add(receiverPersonMap);

            HashMap mainDoc = new HashMap<>();
            mainDoc.put("data", sendDeaDocumentDTO.getDocumentPDFBase64());
            mainDoc.put("docType", documentBase.getDocumentFormTypeId());
            mainDoc.put("contentType", "application/pdf");
            // The file name is a fixed Georgian word followed by the document number.
            mainDoc.put("fileName", "დოკუმენტი " + documentBase.getDocumentNo());

            List<HashMap> attachedDocs = new ArrayList<>();

            if(sendDeaDocumentDTO.getAttachedFiles() != null) {
                for (DeaAttachedFileWrapper deaAttachedFile : sendDeaDocumentDTO.getAttachedFiles()) {
                    HashMap attachedFile = new HashMap<>();
                    attachedFile.put("data", deaAttachedFile.getBase64String());
                    attachedFile.put("contentType", deaAttachedFile.getContentType());
                    attachedFile.put("fileName", deaAttachedFile.getFileName());
                    attachedDocs.add(attachedFile);
                }

            }

            // A random UUID serves as the message reference.
            UUID uid = UUID.randomUUID();

            HashMap dataMap = new HashMap<>();
            dataMap.put("persons", persons);
            dataMap.put("mainDoc", mainDoc);
            dataMap.put("docDate",  documentBase.getRegistrationDate());
            dataMap.put("docNumber", documentBase.getDocumentNo());

            // The attachments key is added only when files exist.
            if (!attachedDocs.isEmpty()) {
                dataMap.put("attachedDocs", attachedDocs);
            }
            dataMap.put("reference", uid.toString());
            // A non-blank thematic of the matched row becomes the subject, else a fixed Georgian
            // default.
            if(documentInternal.getThematic() != null && !documentInternal.getThematic().equals("")) {
                dataMap.put("subject", documentInternal.getThematic());
            }else{
                dataMap.put("subject", "წერილი");
            }

            HashMap params = new HashMap();
            params.put("data", dataMap);

            // A null response counts as not sent and throws, rolling back.
            HashMap res = deaRequestHelper.postForSingleResult("doc/send", params, HashMap.class);

            if(res == null){
                throw ErrorService.initializeErrorResponse("IS_NOT_SEND_IN_DEA");
            }
            postService.sendDea(documentSendInfo, actionPerformer);
            return true;
        }else{
            // No matching DEA receiver throws with an empty key.
            throw ErrorService.initializeErrorResponse("");
        }
    }

    /**
     * Pairs each document with its categories. Every document's type must exist, since its
     * category group is read without a null check.
     */
    public List<AllDocumentWrapper> getDocumentsAndCategory (List<DocumentBase> documentBaseList) {
        List<AllDocumentWrapper> documentWrappers = new ArrayList<>();
        for (DocumentBase documentBase : documentBaseList ) {
            Long documentTypeId=documentBase.getDocumentTypeId();
            DocumentType documentType = documentTypeService.getByDocumentTypeId(documentTypeId);
            List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
            List<Long> categoryIds = new ArrayList<>();
            for(CategoryGroup categoryGroup : categoryGroups) {
                categoryIds.add(categoryGroup.getCategoryId());
            }
            List<Category> categories = categoryService.getByCategoryId(categoryIds);
            AllDocumentWrapper documentWrapper = new AllDocumentWrapper();
            documentWrapper.setCategories(categories);
            documentWrapper.setDocumentBase(documentBase);
            documentWrappers.add(documentWrapper);
        }
        return documentWrappers;
    }

    /**
     * Plain search over the caller's client's documents. Matching request properties are copied,
     * then client, case, incoming types and statuses are set explicitly.
     */
    public Page<DocumentBase> searchDocument1(DocumentSearchDTO documentSearchDTO, ActionPerformer actionPerformer, Pageable pageable){
        DocumentSearchWrapper documentSearchWrapper = new DocumentSearchWrapper();
        mergeObjectsFromTo(documentSearchDTO, documentSearchWrapper);
        documentSearchWrapper.setClientId(actionPerformer.getClientId());
        documentSearchWrapper.setCaseId(documentSearchDTO.getCaseId());
        documentSearchWrapper.setIncomingTypeIdList(documentSearchDTO.getIncomingTypeIdList());
        documentSearchWrapper.setDocumentStatusIdList(documentSearchDTO.getDocumentStatusId());

        Page<DocumentBase> documentBases = getDocumentWithSpec(documentSearchWrapper, pageable);
        return documentBases;
    }



    /**
     * Pages the caller's related documents and enriches each one with categories, sender,
     * receivers, thematic, applicants, the latest case status and folder tags.
     */
    public Page<DocumentCategoryWrapper> searchMyDocuments(DocumentSearchDTO documentSearchDTO, ActionPerformer actionPerformer, Pageable pageable) {

        DocumentSearchWrapper documentSearchWrapper = new DocumentSearchWrapper();
        GeneralTools.mergeObjectsFromTo(documentSearchDTO, documentSearchWrapper);
        documentSearchWrapper.setClientId(actionPerformer.getClientId());
        documentSearchWrapper.setCaseId(documentSearchDTO.getCaseId());
        documentSearchWrapper.setIncomingTypeIdList(documentSearchDTO.getIncomingTypeIdList());
        documentSearchWrapper.setDocumentStatusIdList(documentSearchDTO.getDocumentStatusId());
        documentSearchWrapper.setIsNotProject(documentSearchDTO.getIsNotProject());

        Page<DocumentBaseStaffRelationView> documentBases = getMyDocumentWithSpec(documentSearchWrapper, pageable);

        List<DocumentCategoryWrapper> results = new ArrayList<>();

        // Tagged documents are loaded once for the user and matched per row.
        List<GetTaggedDocument> getTaggedDocumentList = myTaggedDocumentService.getAllUserDocuments(actionPerformer);

        if (documentBases != null) {

            for (DocumentBaseStaffRelationView documentBase : documentBases.getContent()) {

                String thematic = "";
                DocumentType documentType = documentTypeService.getByDocumentTypeId(documentBase.getDocumentTypeId());
                List<Category> categories = new ArrayList<>();
                DocumentBase caseDocument = null;

                // Primary documents of incoming type 1 or 2 take categories from their own type,
                // secondary ones from their case document's type, and others get none.
                if (documentBase.getIsSecondary() != null && documentBase.getIsSecondary() == 0 && documentType != null && documentType.getCategoryGroupId() != null &&
                        (documentBase.getIncomingTypeId().equals(1) || (documentBase.getIncomingTypeId().equals(2)))
                ) {
                    List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
                    List<Long> categoryIds = new ArrayList<>();
                    for (CategoryGroup categoryGroup : categoryGroups) {
                        categoryIds.add(categoryGroup.getCategoryId());
                    }

                    categories = categoryService.getByCategoryId(categoryIds);
                } else if (documentBase.getIsSecondary() != null && documentBase.getIsSecondary() == 1) {
                    caseDocument = getDocumentByDocId(documentBase.getCaseId(), documentBase.getClientId());

                    documentType = documentTypeService.getByDocumentTypeId(caseDocument.getDocumentTypeId());
                    if (documentType != null && documentType.getCategoryGroupId() != null) {
                        List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
                        List<Long> categoryIds = new ArrayList<>();
                        for (CategoryGroup categoryGroup : categoryGroups) {
                            categoryIds.add(categoryGroup.getCategoryId());
                        }

                        categories = categoryService.getByCategoryId(categoryIds);
                    }
                }

                DocumentCategoryWrapper result = new DocumentCategoryWrapper();
                List<Person> zeroTaskPersons = new ArrayList<>();
                List<Organization> zeroTaskOrganizations = new ArrayList<>();
                Person sender = new Person();
                List<Person> receiverList = new ArrayList<>();
                List<Organization> receiverOrgList = new ArrayList<>();
                List<Long> receiverDeaIdList = new ArrayList<>();
                List<String> receiverUnidentifiedName = new ArrayList<>();

                // Sender, receivers and thematic are read from the form matching the row's
                // incoming type; types 1 and 7 take the receiver of the first document task.
                switch (documentBase.getIncomingTypeId()) {
                    case 1:
                        List<Task> taskList = taskService.getDocumentTask(documentBase.getDocId(), actionPerformer);
                        receiverList.add(personService.getPersonById(taskList.get(0).getReceiverLocalPersonId()));
                        break;
                    case 3:
                        List<InternalForm> internalFormList = internalFormService.get(documentBase.getDocId());
                        sender = personService.getPersonById(internalFormList.get(0).getSenderLocalPersonId());
                        for (InternalForm internalForm : internalFormList) {
                            Person receiver = personService.getPersonById(internalForm.getReceiverLocalPersonId());
                            receiverList.add(receiver);
                        }
                        thematic = internalFormList.get(0).getInternalDocTheme();
                        break;
                    case 4:
                        List<AnswerWrapper> answerWrapperList = answerService.getAnswerReceivers(documentBase.getDocId());
                        ResponseForm responseForm = draftService.getResponseForm(documentBase.getDocId());
                        sender = personService.getPersonById(responseForm.getSenderActionLocalPersonId());
                        for (AnswerWrapper answerWrapper : answerWrapperList) {
                            if (answerWrapper.getPerson() != null) receiverList.add(answerWrapper.getPerson());
                            if (answerWrapper.getOrganization() != null) receiverOrgList.add(answerWrapper.getOrganization());
                        }
                        thematic = responseForm.getThematic();
                        break;
                    case 5:
                        List<ExternalForm> externalFormList = externalFormService.get(documentBase.getDocId());
                        sender = personService.getPersonById(externalFormList.get(0).getSenderActionLocalPersonId());
                        for (ExternalForm externalForm : externalFormList) {
                            if (externalForm.getReceiverPersonLocalId() != null) receiverList.add(personService.getPersonById(externalForm.getReceiverPersonLocalId()));
                            if (externalForm.getReceiverOrganizationLocalId() != null) receiverOrgList.add(organizationService.getOrganizationById(externalForm.getReceiverOrganizationLocalId()));
                            if (externalForm.getReceiverOrganizationDeaId() != null) receiverDeaIdList.add(externalForm.getReceiverOrganizationDeaId());
                            if (externalForm.getReceiverUnidentifiedName() != null) receiverUnidentifiedName.add(externalForm.getReceiverUnidentifiedName());

                        }
                        thematic = externalFormList.get(0).getThematic();
                        break;

                    case 6:
                        //order
                        List<OrderDocumentAddressat> orderDocumentAddressatList = orderDocumentAddressatService.getByDocumentId(documentBase.getDocId());
                        OrderForm orderForm = orderFormService.get(documentBase.getDocId());
                        sender = personService.getPersonById(orderForm.getSenderActionLocalPersonId());

                        for (OrderDocumentAddressat orderDocumentAddressat : orderDocumentAddressatList) {
                            receiverList.add(personService.getPersonByPrId(orderDocumentAddressat.getPersonId()));
                        }
                        thematic = orderForm.getThematic();
                        break;
                    case 7:
                        //DEA
                        DeaForm deaForm = deaFormService.get(documentBase.getDocId(), actionPerformer);
                        if (deaForm.getDeaDocId() != null) {
                            DeaDocument deaDocument = deaService.get(deaForm.getDeaDocId());
                            thematic = deaDocument.getSubject();
                        }
                        if (deaForm.getPersonId() != null) {
                            sender = personService.getPersonById(deaForm.getPersonId());
                        }
                        List<Task> _taskList = taskService.getDocumentTask(documentBase.getDocId(), actionPerformer);
                        if (_taskList != null && !_taskList.isEmpty()) {
                            receiverList.add(personService.getPersonById(_taskList.get(0).getReceiverLocalPersonId()));
                        }

                        break;
                    case 8:
                        DepartmentActForm departmentActForm = departmentActService.get(documentBase.getDocId());
                        sender = personService.getPersonById(departmentActForm.getSenderActionLocalPersonId());
                        List<DepartmentActAddressat> departmentActAddressatList = departmentActAddressatService.getByDocumentId(documentBase.getDocId());
                        for(DepartmentActAddressat departmentActAddressat:departmentActAddressatList){
                            receiverList.add(personService.getPersonByPrId(departmentActAddressat.getPersonId()));
                        }
                        thematic = departmentActForm.getThematic();

                        break;
                    case 9:
                        //personal
                        List<PersonalForm> personalFormList = personalFormService.get(documentBase.getDocId());
                        sender = personService.getPersonById(personalFormList.get(0).getSenderLocalPersonId());
                        for (PersonalForm personalForm : personalFormList) {
                            receiverList.add(personService.getPersonById(personalForm.getReceiverLocalPersonId()));
                        }
                        thematic = personalFormList.get(0).getThematic();
                        break;
                    default:
                        break;
                }

                // applicant persons
                List<ApplicantPerson> applicantPersons = chancelleryService.getPersonApplicant(documentBase.getCaseId());
                for (ApplicantPerson applicantPerson : applicantPersons) {
                    Person person = personService.getPersonById(applicantPerson.getPersonId());

                    zeroTaskPersons.add(person);
                }
                // org
                List<ChancelleryApplicantOrganization> applicantOrganizations = chancelleryService.getOrganizationApplicant(documentBase.getCaseId());
                for (ChancelleryApplicantOrganization applicantOrganization : applicantOrganizations) {
                    Organization organization = organizationService.getOrganizationById(applicantOrganization.getOrganizationId());
                    zeroTaskOrganizations.add(organization);
                }
                // gov organization
                List<ChancelleryApplicantGovernment> applicantGovernments = chancelleryService.getGovernmentApplicant(documentBase.getCaseId());
                for (ChancelleryApplicantGovernment applicantGovernment : applicantGovernments) {
                    Organization organization = organizationService.getOrganizationById(applicantGovernment.getOrganizationId());
                    zeroTaskOrganizations.add(organization);
                }

                List<DocumentCaseStatus> caseStatusList = new ArrayList<>();
                caseStatusList = documentCaseStatusService.getCaseStatusByCaseId(documentBase.getCaseId(), actionPerformer);
                if (!caseStatusList.isEmpty()) {
                    // latest status first
                    Collections.sort(caseStatusList, Collections.reverseOrder(Comparator.comparing(DocumentCaseStatus::getInsertDate)));
                    result.setDocumentCaseStatus(caseStatusList.get(0));
                }

                List<GetTaggedDocument> getTaggedDocumentListResult = getTaggedDocumentList.stream().filter(item -> documentBase.getDocId().equals(item.getDocumentId())).collect(Collectors.toList());


                result.setZeroTaskAuthorOrganization(zeroTaskOrganizations);
                result.setZeroTaskAuthorPerson(zeroTaskPersons);
                result.setCategories(categories);
                result.setDocumentBase(documentBase);
                result.setReceivers(receiverList);
                result.setReceiverUnidentifiedName(receiverUnidentifiedName);
                result.setReceiverDeaIdList(receiverDeaIdList);
                result.setSender(sender);
                result.setReceiversOrg(receiverOrgList);
                result.setThematic(thematic);

                // A document in several folders joins the names, each followed by a semicolon,
                // e.g. A;B;.
                if (getTaggedDocumentListResult != null && !getTaggedDocumentListResult.isEmpty()) {
                    String folders = "";
                    for (GetTaggedDocument getTaggedDocument : getTaggedDocumentListResult) {
                        folders += getTaggedDocument.getFolderName() + ";";
                    }
                    result.setIsTagged(1);
                    result.setInFolder(folders);
                } else {
                    result.setIsTagged(0);
                }

                results.add(result);
            }

            // The total comes from the query, not from the enriched list.
            Page<DocumentCategoryWrapper> resultPage = new PageImpl<>(results, pageable, documentBases.getTotalElements());

            return resultPage;
        }

        // A null page yields an empty page with total 0.
        Page<DocumentCategoryWrapper> resultPage = new PageImpl<>(results, pageable, 0);

        return resultPage;
    }

    /**
     * Closes a case. Each new or in-progress document of the case becomes done with a log entry
     * carrying comment, file and result type. The case status becomes 0 and unfinished tasks are
     * ended.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String endCase(CaseEndDTO caseEndDTO, ActionPerformer actionPerformer) throws ResponseObject {

        Date nowDate = new Date();

        List<DocumentBase> documentBases = this.documentBaseRepository.findByCaseIdAndClientId(caseEndDTO.getCaseId(), actionPerformer.getClientId());
        List<DocumentBase> endDocumentBaseList = new ArrayList<>();
        List<DocumentStatusLog> documentStatusLogList = new ArrayList<>();

        for (DocumentBase documentBase : documentBases) {
            if (documentBase.getDocumentStatusId() == DocFlowConstants.DOCUMENT_STATUS_ID_NEW || documentBase.getDocumentStatusId() == DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS) {
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
                endDocumentBaseList.add(documentBase);

                DocumentStatusLog documentStatusLog = new DocumentStatusLog();
                documentStatusLog.setDocId(documentBase.getId());
                documentStatusLog.setCaseDocId(caseEndDTO.getCaseId());
                documentStatusLog.setNote(caseEndDTO.getComment());
                documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
                documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
                documentStatusLog.setInsertDate(nowDate);
                documentStatusLog.setFileId(caseEndDTO.getFileId());
                documentStatusLog.setResultTypeId(caseEndDTO.getDocumentResultTypeId());
                documentStatusLogList.add(documentStatusLog);

            }
        }

        save(endDocumentBaseList);
        documentStatusLogService.addLogs(documentStatusLogList);

        // Case status 0 is written here, whereas saveDocumentBase records 1 when it opens a case.
        documentCaseStatusService.addCaseStatus(caseEndDTO.getCaseId(), 0, actionPerformer);

        taskService.endAllUnfinishedTasks(caseEndDTO.getCaseId(), actionPerformer.getClientId());

        return "true";
    }

    /**
     * Sets a status and saves without writing a log; callers add their own log entries.
     */
    @Deprecated
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase setStatus(Long docId, Long clientId, Integer status) throws ResponseObject {

        DocumentBase documentToEdit = getDocumentByDocId(docId, clientId);

        documentToEdit.setDocumentStatusId(status);

        return save(documentToEdit);
    }

    /**
     * Lookup by number within the client.
     */
    public DocumentBase getDocumentByDocumentNo(String documentNo, Long clientId) {

        DocumentBase documentBase = documentBaseRepository.findOneByDocumentNoAndClientId(documentNo, clientId);

        return documentBase;
    }

    /**
     * Lookup by id within the client; a derived findOneBy query returns null when nothing matches.
     */
    public DocumentBase getDocumentByDocId(Long docId, Long clientId) {

        DocumentBase documentBase = documentBaseRepository.findOneByIdAndClientId(docId, clientId);

        return documentBase;
    }

    /**
     * Lookups not restricted to a client.
     */
    public DocumentBase getDocumentById(Long docId) {

        DocumentBase documentBase = documentBaseRepository.findOne(docId);

        return documentBase;
    }

    public DocumentBase getById(Long docId) {

        DocumentBase documentBase = documentBaseRepository.findOne(docId);

        return documentBase;
    }

    /**
     * Builds an AND of the client id and each non-null criterion, then pages the result.
     */
    public Page<DocumentBase> getDocumentWithSpec(DocumentSearchWrapper documentSearchWrapper, Pageable pageable) {
        Specifications<DocumentBase> spec = Specifications.where(DocumentBaseSpecifications.hasClientId(documentSearchWrapper.getClientId()));

        if (documentSearchWrapper.getDocumentTypeId() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentTypeId(documentSearchWrapper.getDocumentTypeId()));
        }

        if (documentSearchWrapper.getDocumentId() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentId(documentSearchWrapper.getDocumentId()));
        }

        if (documentSearchWrapper.getStartDate() != null && documentSearchWrapper.getEndDate() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasRegistrationDate(documentSearchWrapper.getStartDate(), documentSearchWrapper.getEndDate()));
        }

        if (documentSearchWrapper.getDocumentNo() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentNo(documentSearchWrapper.getDocumentNo()));
        }

        if (documentSearchWrapper.getIncomingTypeIdList() != null && !documentSearchWrapper.getIncomingTypeIdList().isEmpty()) {
            spec = spec.and(DocumentBaseSpecifications.hasIncomingTypeIdList(documentSearchWrapper.getIncomingTypeIdList()));
        }

        if (documentSearchWrapper.getCaseId() != null) {
            spec = spec.and(DocumentBaseSpecifications.hasCaseId(documentSearchWrapper.getCaseId()));
        }

        if (documentSearchWrapper.getDocumentStatusIdList() != null && documentSearchWrapper.getDocumentStatusIdList().size() > 0) {
            spec = spec.and(DocumentBaseSpecifications.hasDocumentStatusId(documentSearchWrapper.getDocumentStatusIdList()));
        }

        if (documentSearchWrapper.getIsNotProject() != null) {
            spec = spec.and(DocumentBaseSpecifications.isNotProject());
        }

        if (documentSearchWrapper.getStaffUnitId() != null) {
        }

        Page<DocumentBase> documentBases = documentBaseRepository.findAll(spec, pageable);

        return documentBases;
    }

    /**
     * Same filters against the staff-relation view, plus a staff unit filter.
     */
    public Page<DocumentBaseStaffRelationView> getMyDocumentWithSpec(DocumentSearchWrapper documentSearchWrapper, Pageable pageable) {
        Specifications<DocumentBaseStaffRelationView> spec = Specifications.where(DocumentBaseRelationSpecifications.hasClientId(documentSearchWrapper.getClientId()));

        if (documentSearchWrapper.getDocumentTypeId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentTypeId(documentSearchWrapper.getDocumentTypeId()));
        }
        if (documentSearchWrapper.getDocumentId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentId(documentSearchWrapper.getDocumentId()));
        }
        if (documentSearchWrapper.getStartDate() != null && documentSearchWrapper.getEndDate() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasRegistrationDate(documentSearchWrapper.getStartDate(), documentSearchWrapper.getEndDate()));
        }
        if (documentSearchWrapper.getDocumentNo() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentNo(documentSearchWrapper.getDocumentNo()));
        }
        if (documentSearchWrapper.getIncomingTypeIdList() != null && !documentSearchWrapper.getIncomingTypeIdList().isEmpty()) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasIncomingTypeIdList(documentSearchWrapper.getIncomingTypeIdList()));
        }
        if (documentSearchWrapper.getCaseId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasCaseId(documentSearchWrapper.getCaseId()));
        }
        if (documentSearchWrapper.getDocumentStatusIdList() != null && documentSearchWrapper.getDocumentStatusIdList().size() > 0) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasDocumentStatusId(documentSearchWrapper.getDocumentStatusIdList()));
        }
        if (documentSearchWrapper.getIsNotProject() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.isNotProject());
        }
        if (documentSearchWrapper.getStaffUnitId() != null) {
            spec = spec.and(DocumentBaseRelationSpecifications.hasStaffUnitId(documentSearchWrapper.getStaffUnitId()));
        }
        Page<DocumentBaseStaffRelationView> documents = documentBaseStaffRelationRepository.findAll(spec, pageable);

        return documents;
    }

    /**
     * Gives a new entity a reserved id. When it has no case, the entity becomes the root of its
     * own case with case status 1. It is then marked active and saved. Calls from within this
     * class bypass the proxy and run in the caller's transaction.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase saveDocumentBase(DocumentBase documentBase) {
        if (documentBase.getId() == null) {
            Long id = documentBaseRepository.findNextId();
            documentBase.setId(id);
            if (documentBase.getCaseId() == null) {
                // a document without a case opens its own case
                documentBase.setCaseId(id);
                // A temporary performer carrying only the client id is passed to the case-status
                // service.
                ActionPerformer actionPerformer = new ActionPerformer();
                actionPerformer.setClientId(documentBase.getClientId());
                documentCaseStatusService.addCaseStatus(id, 1, actionPerformer);
            }

        }
        // Active flag and case status are set on every save through this method, new or existing.
        documentBase.setIsActive(DocFlowConstants.IS_ACTIVE_ACTIVE);
        documentBase.setCaseStatus(DocFlowConstants.CASE_STATUS_ACTIVE);
        return save(documentBase);
    }

    /**
     * set document in the progress
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase makeDocumentInProgress(Long documentId, ActionPerformer actionPerformer) throws ResponseObject {
        // Idempotent: only an actual status change writes a save and a log entry, and a document
        // already in progress is returned unchanged.
        DocumentBase documentBase = this.getDocumentByDocId(documentId, actionPerformer.getClientId());
        if (!documentBase.getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS)) {
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS);
            this.save(documentBase);

            DocumentStatusLog documentStatusLog = new DocumentStatusLog();
            documentStatusLog.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_IN_PROGRESS.intValue());
            documentStatusLog.setInsertDate(new Date());
            documentStatusLog.setDocId(documentBase.getId());
            documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
            documentStatusLog.setCaseDocId(documentBase.getCaseId());
            documentStatusLogService.addLog(documentStatusLog);
            return documentBase;
        }
        return (documentBase);
    }

    /**
     * Creates an answer draft for a decision in a case. It sets the result type, case number and
     * registrar, adds a draft form naming the sender and an internal row naming the sender as
     * signer, and creates an executor decision task under the parent task.
     */
    public DocumentBase createDecisionDocument(MakeDecisionDTO makeDecisionDTO, ActionPerformer actionPerformer, UnitAction unitAction) {
        Date nowDate = new Date();
        DocumentBase caseDoc = this.getDocumentByDocId(makeDecisionDTO.getCaseDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = new DocumentBase();
        documentBase.setDocumentTypeId(DocFlowConstants.DOCUMENT_TYPE_ID_ANSWER);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setDeadLineDate(null);
        documentBase.setAmountToPay(null);
        documentBase.setDeadLineForEmployees(null);
        documentBase.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ANSWER);
        documentBase.setIsActive(null);
        documentBase.setIsSecondary(0);
        documentBase.setPriceId(null);
        documentBase.setRegistrationDate(nowDate);
        // Unit and deadline stay null; the case id is set, so saveDocumentBase keeps the case.
        documentBase.setUnitId(null);
        documentBase.setRegistrarId(actionPerformer.getUserId());
        documentBase.setCaseId(makeDecisionDTO.getCaseDocId());
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setCaseNo(caseDoc.getCaseNo());
        documentBase.setResultTypeId(makeDecisionDTO.getDocumentResultTypeId());

        documentBase = saveDocumentBase(documentBase);

        //sender
        DraftFormWrapper draftFormWrapper = new DraftFormWrapper();

        draftFormWrapper.setSender(personService.getPersonByPrId(makeDecisionDTO.getSenderPersonId()));
        draftFormWrapper.setSenderStaffId(makeDecisionDTO.getSenderStaffUnitId());
        draftFormWrapper.setDocId(documentBase.getId());
        draftFormWrapper.setResultTypeId(makeDecisionDTO.getDocumentResultTypeId());
        draftFormWrapper.setIncomingTypeId(DocFlowConstants.INCOMING_TYPE_ID_ANSWER);

        draftService.addDraftForm(draftFormWrapper);

        //signer
        DocumentInternalDTO documentInternalDTO = new DocumentInternalDTO();
        documentInternalDTO.setDocId(documentBase.getId());
        documentInternalDTO.setSignerPersonId(makeDecisionDTO.getSenderPersonId());
        documentInternalDTO.setSignerStaffId(makeDecisionDTO.getSenderStaffUnitId());
        documentInternalService.addDocumentInternals(Collections.singletonList(documentInternalDTO), DocFlowConstants.INCOMING_TYPE_ID_ANSWER, actionPerformer, unitAction);

        taskService.createExecutorDecisionTask(documentBase.getId(), makeDecisionDTO.getParentTaskId(), makeDecisionDTO.getFileId(), makeDecisionDTO.getParentNote(), documentBase.getResultTypeId(), actionPerformer, unitAction);

        return documentBase;
    }

    /**
     * Turns a decision draft into a done answer. The copy gets a client-less number and signature,
     * and the case document becomes done with the result type. Values and a log are written,
     * internal rows are signed, the task closes with the number as its note, and the case is
     * optionally ended.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase sendDecision(SendDecisionDTO sendDecisionDTO, ActionPerformer actionPerformer, UnitAction unitAction) throws ResponseObject {
        DocumentBase draftDocument = this.getDocumentByDocId(sendDecisionDTO.getDraftDocId(), actionPerformer.getClientId());
        DocumentBase documentBase = (DocumentBase) GeneralTools.getCloneOf(draftDocument);
        // A null id lets saveDocumentBase assign a new one while the copied case id is kept.
        documentBase.setId(null);
        List<DocumentInternal> documentInternalList = documentInternalService.getDocumentInternal(draftDocument.getId());
        DocumentInternal documentInternal = documentInternalList.get(0);
        Date nowDate = new Date();
        String documentNo = this.generateDocId();
        String signature = this.uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, null);
        // The case document also becomes done and takes the decision's result type.
        DocumentBase caseDocument = documentBaseRepository.findOne(documentBase.getCaseId());
        caseDocument.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        caseDocument.setResultTypeId(documentBase.getResultTypeId());
        this.save(caseDocument);
        documentBase.setDocumentNo(documentNo);
        documentBase.setSignature(signature);
        documentBase.setRegistrationDate(nowDate);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        documentBase = this.saveDocumentBase(documentBase);

        documentValueService.insertDocumentValues(sendDecisionDTO.getDocumentValues(), documentBase.getId());

        // add log
        DocumentStatusLog documentStatusLog = new DocumentStatusLog();
        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setResultTypeId(documentBase.getResultTypeId());
        documentStatusLogService.addLog(documentStatusLog);

        List<DocumentInternal> newDocumentInternalList = documentInternalService.signDocumentInternals(draftDocument.getId(), documentBase.getId(), actionPerformer, unitAction);

        // The request must hold at least one receiver.
        DocumentReceiver documentReceiver = (DocumentReceiver) sendDecisionDTO.getDocumentReceivers().get(0);
        String name = "";
        if (documentReceiver.getPerson() != null) {
            name = documentReceiver.getPerson().getFirstName() + " " + documentReceiver.getPerson().getLastName();
        } else {
            name = documentReceiver.getOrganization().getOrganizationName();
        }

        // The task is closed directly here, not through signTask, with the number as its note.
        Task task = taskService.findTaskById(sendDecisionDTO.getTaskId());
        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
        task.setNote(documentBase.getDocumentNo());
        task.setFinishDate(nowDate);
        taskService.save(task);

        // The case is ended only for a flag of 1, with the first signed internal row's signer as
        // the responsible person.
        if (sendDecisionDTO.getEndCase() != null && sendDecisionDTO.getEndCase().intValue() == 1) {
            CaseEndDTO caseEndDTO = new CaseEndDTO();
            caseEndDTO.setCaseId(documentBase.getCaseId());
            caseEndDTO.setDocumentResultTypeId(documentBase.getResultTypeId());
            caseEndDTO.setResponsiblePersonPrId(newDocumentInternalList.get(0).getSignerPersonId());
            caseEndDTO.setResponsiblePersonStaffId(newDocumentInternalList.get(0).getSignerStaffId());

            this.endCase(caseEndDTO, actionPerformer);
        }

        if(sendDecisionDTO.getAnswerTemplateWrapper() != null) {
            sendDecisionDTO.getAnswerTemplateWrapper();
            DocumentBaseMeta documentBaseMeta = documentBaseMetaService.getByDocId(documentBase.getId());
            documentBaseMetaService.save(documentBaseMeta);
        }

        return documentBase;
    }

    /**
     * Lists files per numbered document of a case: file values and list items, applicant
     * passports, chancellery representative and signer files, and task files. Documents without
     * files are left out.
     */
    public List<CaseFileWrapper> getAllCaseFiles(Long caseId, ActionPerformer actionPerformer) {
        List<CaseFileWrapper> caseFileWrappers = new ArrayList<>();
        List<DocumentBase> allCaseDocs = documentBaseRepository.findByCaseIdAndClientId(caseId, actionPerformer.getClientId());
        for (DocumentBase documentBase : allCaseDocs) {
            // Documents without a number are skipped.
            if (documentBase.getDocumentNo() != null) {
                List<FileInfoWrapper> fileInfoWrappers = new ArrayList<>();
                List<DocumentValue> documentValues = documentValueService.findByDocumentId(documentBase.getId());
                for (DocumentValue documentValue : documentValues) {
                    if (documentValue.getFileId() != null) {
                        // A file value's text is used as its display name.
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(documentValue.getStringValue(), documentValue.getFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                    if (documentValue.getDocValueList() != null && !documentValue.getDocValueList().isEmpty()) {
                        for (DocumentValueList documentValueList : documentValue.getDocValueList()) {
                            if (documentValueList.getFileId() != null) {
                                FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(documentValueList.getStringValue(), documentValueList.getFileId());
                                fileInfoWrappers.add(fileInfoWrapper);
                            }
                        }
                    }
                }

                List<ApplicantPerson> applicantPersons = chancelleryService.getPersonApplicant(documentBase.getId());
                if (applicantPersons.size() > 0) {
                    for (ApplicantPerson applicantPerson : applicantPersons) {
                        Person person = personService.getPersonById(applicantPerson.getPersonId());
                        if (person.getPassportFileId() != null) {
                            String fileName = person.getFirstName() + " " + person.getLastName();
                            FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(fileName, person.getPassportFileId());
                            fileInfoWrappers.add(fileInfoWrapper);
                        }
                    }
                }

                ChancelleryForm chancelleryForm = chancelleryService.getChancelleryForm(documentBase.getId());
                if (chancelleryForm != null) {
                    if (chancelleryForm.getRepresentativeFileId() != null) {
                        // Chancellery form files get fixed Georgian display names.
                        String fileName = "წარმომადგენლის დამადასტურებელი დოკუმენტი";
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(fileName, chancelleryForm.getRepresentativeFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                    if (chancelleryForm.getSignerFileId() != null) {
                        String fileName = "სამახსოვრო ბარათი";
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(fileName, chancelleryForm.getSignerFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                }

                List<Task> docTasks = taskService.getAllDocumentTasks(documentBase.getId());
                for (Task task : docTasks) {
                    if (task.getFileId() != null) {
                        // Task files are named by task id.
                        FileInfoWrapper fileInfoWrapper = new FileInfoWrapper(task.getId().toString(), task.getFileId());
                        fileInfoWrappers.add(fileInfoWrapper);
                    }
                }

                if (fileInfoWrappers.size() > 0) {
                    CaseFileWrapper caseFileWrapper = new CaseFileWrapper(documentBase, fileInfoWrappers);
                    caseFileWrappers.add(caseFileWrapper);
                }
            }
        }
        return caseFileWrappers;
    }

    /**
     * Cancels a document only if it was not sent by post, DEA or hand. It sets cancelled status,
     * ends a project and cancels its tasks, logs, and sets active send records to status 0.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase cancelDocument(CancelDocumentDTO cancelDocumentDTO, ActionPerformer actionPerformer) throws ResponseObject {
            List<DocumentSendInfo> allDocVariantsFromDocumentSendInfo = postService.getAllDocsWhichAreNotNews(cancelDocumentDTO.getDocId());
            List<ExternalForm> allFromDeaDocs = externalFormService.getAllSendDocs(cancelDocumentDTO.getDocId());
            DeliveryByHand deliveryByHands = deliveryByHandService.getOneByDocId(cancelDocumentDTO.getDocId());

        // only a document that has not been sent in any way can be cancelled
        if (allDocVariantsFromDocumentSendInfo.isEmpty() && allFromDeaDocs.isEmpty() && deliveryByHands == null) {

                Date nowDate = new Date();
                DocumentBase documentBase = this.getDocumentByDocId(cancelDocumentDTO.getDocId(), actionPerformer.getClientId());
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_CANCELLED);
                // A project also gets its end flag, and every one of its tasks is canceled.
                if (documentBase.getIsProject() != null) {
                    documentBase.setEndProject(1);
                    List<Task> tasks = taskService.getAllDocumentTasks(documentBase.getId());
                    for (Task task : tasks) {
                        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_CANCELED);
                    }
                    taskService.save(tasks);
                }
                this.save(documentBase);

                DocumentStatusLog documentStatusLog = new DocumentStatusLog();
                documentStatusLog.setDocId(documentBase.getId());
                documentStatusLog.setCaseDocId(documentBase.getCaseId());
                documentStatusLog.setNote(cancelDocumentDTO.getComment());
                documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
                documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
                documentStatusLog.setInsertDate(nowDate);
                documentStatusLog.setFileId(cancelDocumentDTO.getFileId());
                documentStatusLog.setUserId(actionPerformer.getUserId());
                documentStatusLogService.addLog(documentStatusLog);

                // Send records in status 1 are set to 0.
                List<DocumentSendInfo> documentSendInfos = postService.findByDocIdAndStatusId(documentBase.getId(), 1);
                if (documentSendInfos != null && !documentSendInfos.isEmpty()) {
                    List<DocumentSendInfo> saveInfos = new ArrayList<>();
                    for (DocumentSendInfo documentSendInfo : documentSendInfos) {
                        documentSendInfo.setStatusId(0);
                        saveInfos.add(documentSendInfo);
                    }
                    if (!saveInfos.isEmpty()) {
                        postService.save(saveInfos);
                    }
                }

                return documentBase;


        } else {
            throw ErrorService.initializeErrorResponse("DOCUMENT_IS_ALREADY_SENT");
        }
    }

    /**
     * Returns a document from chancellery under the same not-sent rule as cancelDocument. Status
     * becomes returned, a log and a return task are created, and active send records are set to 0;
     * sendAgainInChancellery reverses that.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase returnDocumentFromChancellery(ReturnDocumentDTO returnDocumentDTO, ActionPerformer actionPerformer) {

        List<DocumentSendInfo> allDocVariantsFromDocumentSendInfo = postService.getAllDocsWhichAreNotNews(returnDocumentDTO.getDocId());
        List<ExternalForm> allFromDeaDocs = externalFormService.getAllSendDocs(returnDocumentDTO.getDocId());
        DeliveryByHand deliveryByHands = deliveryByHandService.getOneByDocId(returnDocumentDTO.getDocId());

        if (allDocVariantsFromDocumentSendInfo.isEmpty() && allFromDeaDocs.isEmpty() && deliveryByHands == null) {

            Date nowDate = new Date();
            DocumentBase documentBase = getDocumentByDocId(returnDocumentDTO.getDocId(), actionPerformer.getClientId());

            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY);

            save(documentBase);

            DocumentStatusLog documentStatusLog = new DocumentStatusLog();

            documentStatusLog.setDocId(documentBase.getId());
            documentStatusLog.setCaseDocId(documentBase.getCaseId());
            documentStatusLog.setNote(returnDocumentDTO.getComment());
            documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
            documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
            documentStatusLog.setInsertDate(nowDate);
            documentStatusLog.setFileId(returnDocumentDTO.getFileId());
            documentStatusLog.setUserId(actionPerformer.getUserId());

            documentStatusLogService.addLog(documentStatusLog);

            List<DocumentSendInfo> documentSendInfos = postService.findByDocIdAndStatusId(documentBase.getId(), 1);
            // The return task carries the operator, comment and file.
            taskService.createTaskWhenReturnFromChancellery(returnDocumentDTO.getDocId(), returnDocumentDTO.getComment(), returnDocumentDTO.getFileId(), returnDocumentDTO.getOperatorPrId(), returnDocumentDTO.getOperatorUnitId(), returnDocumentDTO.getOperatorStaffId(), actionPerformer);

            if (documentSendInfos != null && !documentSendInfos.isEmpty()) {
                List<DocumentSendInfo> saveInfoData = new ArrayList<>();
                for (DocumentSendInfo documentSendInfo : documentSendInfos) {
                    documentSendInfo.setStatusId(0);
                    saveInfoData.add(documentSendInfo);
                }

                if (!saveInfoData.isEmpty()) {
                    postService.save(saveInfoData);
                }
            }

            return documentBase;
        } else {
            throw ErrorService.initializeErrorResponse("DOCUMENT_IS_ALREADY_SENT");
        }

    }


    /**
     * Resends a returned document: completes the given task, restores a status from the log, logs
     * it, and sets status-0 send records back to 1.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase sendAgainInChancellery(SendInChancelleryDTO sendInChancelleryDTO, ActionPerformer actionPerformer) {
        Task task = taskService.findTaskById(sendInChancelleryDTO.getTaskId());
        task.setStatusId(DocFlowConstants.TASK_STATUS_ID_DONE);
        taskService.save(task);
        Date nowDate = new Date();
        DocumentBase documentBase = getDocumentByDocId(sendInChancelleryDTO.getDocId(), actionPerformer.getClientId());
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY);

        List<DocumentStatusLog> documentStatusLogs = documentStatusLogService.getDocumentStatusLogs(sendInChancelleryDTO.getDocId(), actionPerformer);
        // With more than one log entry, the status of the last entry in the returned list is
        // restored; with one or none, the status becomes done.
        if (documentStatusLogs != null && documentStatusLogs.size() > 1) {
            documentBase.setDocumentStatusId(documentStatusLogs.get(documentStatusLogs.size() - 1).getDocumentStatusId());
        } else {
            documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
        }

        DocumentStatusLog documentStatusLog = new DocumentStatusLog();

        documentStatusLog.setDocId(documentBase.getId());
        documentStatusLog.setCaseDocId(documentBase.getCaseId());
        documentStatusLog.setNote(sendInChancelleryDTO.getComment());
        documentStatusLog.setDocumentNo(documentBase.getDocumentNo());
        documentStatusLog.setDocumentStatusId(documentBase.getDocumentStatusId().intValue());
        documentStatusLog.setInsertDate(nowDate);
        documentStatusLog.setFileId(sendInChancelleryDTO.getFileId());
        documentStatusLog.setUserId(actionPerformer.getUserId());

        documentStatusLogService.addLog(documentStatusLog);

        List<DocumentSendInfo> documentSendInfos = postService.findByDocIdAndStatusId(documentBase.getId(), 0);

        if (documentSendInfos != null && !documentSendInfos.isEmpty()) {
            List<DocumentSendInfo> saveInfoData = new ArrayList<>();
            for (DocumentSendInfo documentSendInfo : documentSendInfos) {
                documentSendInfo.setStatusId(1);
                saveInfoData.add(documentSendInfo);
            }

            if (!saveInfoData.isEmpty()) {
                postService.save(saveInfoData);
            }

        }

        // Saved last so the restored status is persisted.
        return save(documentBase);
    }

    /**
     * Cancels an old version replaced by a newly signed one, only when its last log entry shows
     * the returned status. The cancellation reuses that entry's note, file and user; otherwise the
     * method returns null.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentBase cancelOldDocumentWhenSignNew(Long oldDocumentId, ActionPerformer actionPerformer) {

        List<DocumentStatusLog> documentStatusLogs = documentStatusLogService.getDocumentStatusLogs(oldDocumentId, actionPerformer);
        if (documentStatusLogs != null && documentStatusLogs.size() > 0 && documentStatusLogs.get(documentStatusLogs.size() - 1).getDocumentStatusId().equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {


            DocumentStatusLog lastLog = documentStatusLogs.get(documentStatusLogs.size() - 1);

            CancelDocumentDTO cancelDocumentDTO = new CancelDocumentDTO();
            cancelDocumentDTO.setDocId(oldDocumentId);
            cancelDocumentDTO.setComment(lastLog.getNote());
            cancelDocumentDTO.setFileId(lastLog.getFileId());

            ActionPerformer logPerformer = new ActionPerformer();
            logPerformer.setClientId(actionPerformer.getClientId());
            logPerformer.setUserId(lastLog.getUserId());

            // cancelDocument still refuses when the old version has send records.
            return cancelDocument(cancelDocumentDTO, logPerformer);

        }

        return null;
    }


    /**
     * Repository save; use the returned instance afterwards.
     */
    @Transactional
    public DocumentBase save(DocumentBase documentBase) {
        documentBase = documentBaseRepository.save(documentBase);
        return documentBase;
    }

    /**
     * Bulk save; returns the given list.
     */
    @Transactional
    public List<DocumentBase> save(List<DocumentBase> documentBaseList) {
        documentBaseRepository.save(documentBaseList);
        return documentBaseList;
    }

    public List<DocumentBase> findByCaseIdAndClientId(Long caseId, Long clientId) {
        return documentBaseRepository.findByCaseIdAndClientId(caseId, clientId);
    }

    /**
     * Prints one comma-separated line per numbered non-type-4 document that has tasks. Each line
     * holds number, date, case number, translated categories, a type label, and each task's type
     * word, creation time, author, receiver and note. The count is printed last and the method
     * returns true.
     */
    public String calculateRegisteredDocsStatistics(Pageable page, ActionPerformer actionPerformer){
        Page<DocumentBase> allDocs = documentBaseRepository.findByClientId(page, actionPerformer.getClientId());
        System.out.println(allDocs.getSize());
        int cnt = 0;
        for(DocumentBase doc : allDocs){
            // Skips empty, literal null and missing numbers, and incoming type 4.
            if(!"".equals(doc.getDocumentNo()) && !"null".equals(doc.getDocumentNo()) && doc.getDocumentNo() != null && doc.getIncomingTypeId() != 4){
                cnt++;
                DocumentType documentType = documentTypeService.getByDocumentTypeId(doc.getDocumentTypeId());
                List<TaskDocumentView> allTasks = taskDocumentRepository.findAllByDocId(doc.getId());
                // Tasks are sorted by task id, ascending.
                Collections.sort(allTasks, (first, second) -> first.getTaskId().compareTo(second.getTaskId()));
                if(allTasks.size() > 0){
                    String s = doc.getDocumentNo() + "," + doc.getRegistrationDate().toString() + "," + doc.getCaseNo() + ",";
                    if(doc.getIsSecondary() != null && doc.getIsSecondary() == 0 && documentType != null && documentType.getCategoryGroupId() != null){
                        List<CategoryGroup> categoryGroups = categoryGroupService.getByCategoryGroupId(documentType.getCategoryGroupId());
                        List<Long> categoryIds = new ArrayList<>();
                        for(CategoryGroup categoryGroup: categoryGroups){
                            categoryIds.add(categoryGroup.getCategoryId());
                        }
                        List<Category> categories = categoryService.getByCategoryId(categoryIds);
                        if(categories.size() > 0){
                            for(Category category : categories) {
                                HashMap map = new HashMap();
                                map.put("keyword", category.getTranslationKeyword());
                                HashMap dataMap = new HashMap();
                                dataMap.put("data", map);
                                // Each category keyword is translated through the language
                                // service, and the ge translation is appended.
                                HashMap res = languageRequestHelper.postForSingleResult("translateEntry/search/by/keyword", dataMap, HashMap.class);
                                if(res != null){
                                    HashMap result = (HashMap) res.get("translations");
                                    s += result.get("ge").toString() + ",";
                                }
                            }
                        }else{
                            s += " ,";
                        }
                    }else {
                        s += " ,";
                    }
                    // Types 1, 3 and 5 get fixed Georgian labels; others get none.
                    if(doc.getIncomingTypeId() == 1){
                        s += "კანცელარიის დოკუმენტი,";
                    }else if(doc.getIncomingTypeId() == 3){
                        s += "შიდა,";
                    }else if(doc.getIncomingTypeId() == 5){
                        s += "გარე,";
                    }


                    for(TaskDocumentView task : allTasks){
                        s += "N: " + task.getTaskId() + " " + DocFlowConstants.taskTypeWords.get(task.getTypeId()) + " " + task.getCreatedAt().toString();
                        if(task.getSenderPersonId() != null){
                            Person sender = personService.getPersonByPrId(task.getSenderPersonId());
                            s += " ავტორი: " + sender.getFirstName() + " " + sender.getLastName();
                        }
                        if(task.getReceiverPersonId() != null){
                            Person receiver = personService.getPersonByPrId(task.getReceiverPersonId());
                            s += " მიმღები: " + receiver.getFirstName() + " " + receiver.getLastName();
                        }
                        s += "," + task.getNote() + ",";
                    }
                    // Drops the final comma.
                    s = s.substring(0,s.length() - 1);
                    System.out.println(s);
                }
            }
        }
        System.out.println(cnt);
        return "true";
    }

    /**
     * Sets the end flag on a group's project documents and saves every row; the signing methods
     * call it with the draft's group.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void endProject(Long groupId) {
        List<DocumentBase> documentBaseList = documentBaseRepository.findByProjectGroupId(groupId);
        documentBaseList.forEach(documentBase -> {
            if (documentBase.getIsProject().equals(1))
                documentBase.setEndProject(1);
            save(documentBase);
        });
    }

    /**
     * Prepares a project without saving it. It sets client, type, incoming type, draft status, now
     * as registration date and registrar, reserves an id, and gives a provisional number made of a
     * Georgian letter, a slash and the id.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void addDocumentBaseHelper(DocumentBase documentBase, Long caseId, ActionPerformer actionPerformer, Long documentTypeId, Integer incomingTypeId, Long projectGroupId) {
        documentBase.setClientId(actionPerformer.getClientId());
        documentBase.setDocumentTypeId(documentTypeId);
        documentBase.setIncomingTypeId(incomingTypeId);
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DRAFT);
        documentBase.setRegistrationDate(new Date());
        documentBase.setRegistrarId(actionPerformer.getUserId());
        Long id = documentBaseRepository.findNextId();
        documentBase.setId(id);
        // provisional number of a project document, replaced on signing
        String documentNo = "პ/" + id.toString();
        documentBase.setIsProject(1);

        // With a case, the document joins it and takes the case document's unit, replacing any
        // unit set by the caller, and its case number. It uses the given project group or a new
        // one.
        if (caseId != null) {
            DocumentBase caseDoc = getDocumentByDocId(caseId, actionPerformer.getClientId());
            documentBase.setCaseId(caseId);
            documentBase.setUnitId(caseDoc.getUnitId());
            documentBase.setCaseNo(caseDoc.getCaseNo());
            documentBase.setDocumentNo(documentNo);
            if (projectGroupId != null) {
                documentBase.setProjectGroupId(projectGroupId);
            } else {
                ProjectGroup projectGroup = new ProjectGroup();
                Long groupId = projectGroupRepository.save(projectGroup).getId();
                documentBase.setProjectGroupId(groupId);
            }
            if (documentBase.getUnitId() == null) {
                documentBase.setUnitId(caseDoc.getUnitId());
            }
        } else {
            // Without a case, the document is its own case, with the provisional number as case
            // number and a new project group.
            documentBase.setCaseId(id);
            documentBase.setId(id);
            documentBase.setCaseNo(documentNo);
            documentBase.setDocumentNo(documentNo);
            ProjectGroup projectGroup = new ProjectGroup();
            Long groupId = projectGroupRepository.save(projectGroup).getId();
            documentBase.setProjectGroupId(groupId);
        }
    }

    /**
     * Turns a project into a registered document without saving it. It sets status, registration
     * date, deadline, result type and a number by incoming type, resets the case for primary
     * documents, and adds the signature.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void signDocumentBaseHelper(DocumentBase documentBase, String prefix, String suffix, ActionPerformer actionPerformer, List<DocumentValue> documentValues, Integer resultTypeId) {
        documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_NEW);
        // Status becomes new, except types 4 and 5, which become done at once.
        switch (documentBase.getIncomingTypeId()) {
            case 4:
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
                break;
            case 5:
                documentBase.setDocumentStatusId(DocFlowConstants.DOCUMENT_STATUS_ID_DONE);
                break;
        }
        // Project markers are cleared; callers pass the draft's group to endProject separately.
        documentBase.setIsProject(null);
        documentBase.setProjectGroupId(null);
        Date nowDate = new Date();
        documentBase.setRegistrationDate(nowDate);
        Date deadlineDate = priceService.addDaysToNow(30);
        // The 30-day deadline applies to each listed type; type 5 and unlisted types keep their
        // deadline.
        switch (documentBase.getIncomingTypeId()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                documentBase.setDeadLineDate(deadlineDate);
                break;
            default:
                break;
        }
        // A null suffix becomes a space so the concatenation in generateDocId does not insert
        // null.
        if (suffix == null) {
            suffix = " ";
        }
        if (resultTypeId != null) {
            documentBase.setResultTypeId(resultTypeId);
        }
        String documentNo = "";
        // Numbering by type: 1, 3, 4, 5 and 7 use the general counter, 6 the order counter and 8
        // the act counter (both by the document's unit), 9 and 10 the personal counter, and 12 the
        // client-less one. Other types get empty text.
        switch (documentBase.getIncomingTypeId()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
                documentNo = generateDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId());
                break;
            case 6:
                documentNo = generateOrderDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId(), documentBase.getUnitId());
                break;
            case 8:
                documentNo = generateDocumentActDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId(), documentBase.getUnitId());
                break;
            case 9:
                documentNo = generatePersonalDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId());
                break;
            case 10:
                documentNo = generatePersonalDocId(documentBase.getIncomingTypeId(), prefix, suffix, actionPerformer.getClientId());
                break;
            case 12:
                documentNo = generateDocId();
                break;
            default:
                break;
        }
        documentBase.setDocumentNo(documentNo);
        //check if is primary or copy
        if (documentBase.getCaseId().equals(documentBase.getId()) || documentBase.getCaseNo().charAt(0) == 'პ') {
            // Primary case: case number and id reset to this document, so a project whose case
            // number began with the provisional letter now has its real number as case number.
            documentBase.setCaseNo(documentNo);
            documentBase.setCaseId(documentBase.getId());
        }
        // Signature over the final number, the user, the registration date and the values.
        String signature = uniqueHash(documentNo, actionPerformer.getUserId(), nowDate, documentValues);
        documentBase.setSignature(signature);
    }

    /**
     * Registers a letter for each external form whose sending type is not 1, carrying registrar,
     * sending type, org unit and receiver details.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public void sendExternalHelper(List<ExternalForm> externalFormList, DocumentBase documentBase, Long senderOrgUnitId, Long senderStaffId, ActionPerformer actionPerformer) {
        for (ExternalForm externalForm : externalFormList) {
            if (!externalForm.getSendingType().equals(1)) {
                AddLetterWrapper letter = new AddLetterWrapper();
                letter.setCaseId(documentBase.getCaseId());
                letter.setDocId(documentBase.getId());
                letter.setRegistrarLocalId(externalForm.getSenderLocalPersonId());
                letter.setRegistrarStaffId(senderStaffId);
                letter.setSendingTypeId(externalForm.getSendingType());
                // Uses the requested sender unit, else the document's unit.
                Long unitId = senderOrgUnitId;
                if (unitId == null) {
                    unitId = documentBase.getUnitId();
                }
                letter.setOrgUnitId(unitId);
                // Organization, person and unidentified receivers are applied in turn; when
                // several are set, the later ones overwrite name and address.
                if (externalForm.getReceiverOrganizationLocalId() != null) {
                    Organization organization = organizationService.getOrganizationById(externalForm.getReceiverOrganizationLocalId());
                    letter.setTargetOrgId(organization.getId());
                    letter.setCachedReceiverName(organization.getOrganizationName());
                    letter.setTargetAddress(organization.getAddress());
                    letter.setContactId(organization.getContactId());
                }
                if (externalForm.getReceiverPersonLocalId() != null) {
                    Person receiver = personService.getPersonById(externalForm.getReceiverPersonLocalId());
                    StringBuilder sb = new StringBuilder();
                    sb.append(receiver.getFirstName());
                    sb.append(" ");
                    sb.append(receiver.getLastName());
                    letter.setCachedReceiverName(sb.toString());
                    letter.setTargetPersonId(receiver.getId());
                    letter.setContactId(receiver.getContactId());
                    letter.setTargetAddress(receiver.getLivingPlace());
                }
                if (externalForm.getReceiverUnidentifiedName() != null) {
                    if (externalForm.getReceiverUnidentifiedTypeId() == null) {
                        // Unidentified receivers need a receiver type.
                        throw ErrorService.initializeErrorResponse("UNIDENTIFIED_TYPE_ID_REQUIRED");
                    }
                    letter.setUnidentifiedReceiverName(externalForm.getReceiverUnidentifiedName());
                    letter.setCachedReceiverName(externalForm.getReceiverUnidentifiedName());
                    letter.setTargetAddress(externalForm.getReceiverUnidentifiedAddress());
                    letter.setUnidentifiedReceiverTypeId(externalForm.getReceiverUnidentifiedTypeId());
                }

                postService.addLetter(letter, actionPerformer);
            }
        }
    }

	/**
	 * Send document answer helper service, adds letter for each single answer
	 * wrapper
	 *
	 * @param answers       answer wrappers
	 * @param documentBase
	 * @param actionPerformer system action data
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public void sendAnswerHelper(List<AnswerWrapper> answers, DocumentBase documentBase, ActionPerformer actionPerformer) {

		// The document's response form must exist; it supplies the registrar and staff unit.
		ResponseForm responseForm = draftService.getResponseForm(documentBase.getId());

		for (AnswerWrapper answerWrapper : answers) {
			AddLetterWrapper letter = new AddLetterWrapper();
			letter.setCaseId(documentBase.getCaseId());
			letter.setDocId(documentBase.getId());
			letter.setRegistrarLocalId(responseForm.getSenderId());
			letter.setRegistrarStaffId(responseForm.getSenderStaffId()); // UNIT ID
			letter.setSendingTypeId(answerWrapper.getSendingTypeId());
			letter.setTargetAddress(answerWrapper.getTargetAddress());
			Long unitId = documentBase.getUnitId();
			if (unitId == null)
				unitId = documentBase.getUnitId();
			letter.setOrgUnitId(unitId);

			// An organization receiver takes priority; otherwise the wrapper's person is used and
			// must be present.
			if (answerWrapper.getOrganization() != null) {
				letter.setCachedReceiverName(answerWrapper.getOrganization().getOrganizationName());
				letter.setTargetOrgId(answerWrapper.getOrganization().getId());

				// The organization address fills in only when no target address was given.
				if (answerWrapper.getTargetAddress() == null)
					letter.setTargetAddress(answerWrapper.getOrganization().getAddress());

				letter.setContactId(answerWrapper.getOrganization().getContactId());
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(answerWrapper.getPerson().getFirstName());
				sb.append(" ");
				sb.append(answerWrapper.getPerson().getLastName());

				letter.setCachedReceiverName(sb.toString());
				letter.setTargetPersonId(answerWrapper.getPerson().getId());
				letter.setContactId(answerWrapper.getPerson().getContactId());

				if (answerWrapper.getTargetAddress() == null)
					letter.setTargetAddress(answerWrapper.getPerson().getLivingPlace());
			}

			postService.addLetter(letter, actionPerformer);
		}
	}

	/**
	 * Task helper service, to create tasks based on the document incoming type
	 *
	 * @param taskWrapper     task service data
	 * @param documentBase
	 * @param documentValues
	 * @param categories
	 * @param unitAction      unit action data
	 * @param actionPerformer system action data
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public void taskHelper(TaskHelperWrapper taskWrapper, DocumentBase documentBase,
			List<DocumentValue> documentValues, List<Category> categories, UnitAction unitAction,
			List<DocumentInternal> documentInternalList, ActionPerformer actionPerformer) {

		// Acting unit is chosen as in the create methods.
		Long unitId = unitAction.getMyUnitId();

		if (unitAction.getActionTypeId() != null && !unitAction.getActionTypeId().equals(0)) {
			unitId = unitAction.getActionUnitId();
		}

		// Types 3, 4, 5, 6, 8 and 9 use defaultTaskHelper. Type 10 needs an HR category, 12 signs
		// at once and creates an answer task, and others create no tasks.
		switch (documentBase.getIncomingTypeId()) {
		case 3:
		case 4:
		case 6:
		case 5:
		case 8:
			defaultTaskHelper(taskWrapper, unitId, documentInternalList, documentBase, documentValues, actionPerformer,
					unitAction);
			break;
		case 9:
			defaultTaskHelper(taskWrapper, unitId, documentInternalList, documentBase, documentValues, actionPerformer,
					unitAction);
			break;
		case 10:
			// The HR path targets the person of the first internal row.
			taskWrapper.setTargetPersonId(documentInternalList.get(0).getTargetPersonId());
			taskWrapper.setTargetPersonUnitId(documentInternalList.get(0).getTargetPersonStaffId());

			Category category2 = categories.stream().filter(item -> item.getActionIdInHr() != null).findFirst()
					.orElse(null);
			// Without a category that has both an HR action and an HR sub-action, type 10 throws
			// with an empty key.
			if (category2 != null && category2.getSubActionIdInHr() != null)
				hrHelper(taskWrapper, documentBase, documentValues, categories, unitAction, actionPerformer, unitId);
			else
				throw ErrorService.initializeErrorResponse("");// CATEGORY IS NOT IN HR
			break;
		case 12:
			signDocumentBaseHelper(documentBase, taskWrapper.getPrefix(), taskWrapper.getSuffix(), actionPerformer,
					documentValues, null);
			saveDocumentBase(documentBase);
			// The answer task comes from the first internal row's signer and carries the new
			// number.
			taskService.createAnswerInitialTask(documentInternalList.get(0).getSignerPersonId(),
					documentInternalList.get(0).getSignerStaffId(), documentBase.getId(), documentBase.getCaseId(),
					taskWrapper.getParentTaskId(), documentBase.getDeadLineDate(), actionPerformer,
					taskWrapper.getName(), documentBase.getDocumentNo());
			break;
		default:
			break;
		}
	}

	/**
	 * Default task helper to separate document signing and in file saving parts
	 * from task creation/updating parts
	 *
	 * @param taskWrapper       task data
	 * @param unitId            staff id
	 * @param documentInternals
	 * @param documentBase
	 * @param actionPerformer   system action data
     * @param unitAction
	 */
	public void defaultTaskHelper(TaskHelperWrapper taskWrapper, Long unitId,
			List<DocumentInternal> documentInternals, DocumentBase documentBase, List<DocumentValue> documentValues,
			ActionPerformer actionPerformer, UnitAction unitAction) {
		// NO VISA ISSUERS
		if (taskWrapper.getVisaIssuers() != null && taskWrapper.getVisaIssuers().size() == 0
				&& documentInternals.get(0).getSignerStaffId().equals(unitId)) {
			// ONLY SIGNING
			signDocumentBaseHelper(documentBase, taskWrapper.getPrefix(), taskWrapper.getSuffix(), actionPerformer,
					documentValues, null);
			// The direct path is taken only when the visa list is non-null and empty and the first
			// internal row's signer is the acting unit; a null list goes to the visa branch.
			saveDocumentBase(documentBase);
			List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();

			// Types 3, 6, 8 and 9 get one task per internal row, with a receiver when the row has
			// a staff unit. Types 4 and 5 get one wrapper holding only the deadline, and other
			// types get none.
			switch (documentInternals.get(0).getIncomingTypeId()) {
			case 3:
			case 6:
			case 8:
			case 9:
				documentInternals.forEach(item -> {
					GiveTaskWrapper wrapper1 = new GiveTaskWrapper();
					wrapper1.setDeadlineDate(documentBase.getDeadLineDate());

					if (item.getReceiverStaffId() != null) {
						// TODO: check if need to add check in for if query gets back result is not null
						Person receiver = personService.getPersonById(item.getReceiverLocalPersonId());
						wrapper1.setReceiverUnitId(item.getReceiverStaffId());
						wrapper1.setReceiver(receiver);
					}

					giveTaskWrappers.add(wrapper1);
				});
				break;
			case 4:
			case 5:
				GiveTaskWrapper wrapper = new GiveTaskWrapper();
				wrapper.setDeadlineDate(documentBase.getDeadLineDate());
				giveTaskWrappers.add(wrapper);
			}

			// Auto-sign tasks are created with the parent task and the incoming type.
			taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers, documentBase.getId(),
					documentBase.getCaseId(), 0, actionPerformer, taskWrapper.getParentTaskId(),
					documentBase.getIncomingTypeId());

			switch (documentBase.getIncomingTypeId()) {
			case 4:
			case 5:
				// Letters are registered for types 4 and 5.
				documentSendInfoHelper(documentInternals, documentBase, actionPerformer);
				break;
			default:
				break;
			}

			// Mark parent task as finished
			if (taskWrapper.getParentTaskId() != null && (documentBase.getResultTypeId().equals(1) || documentBase.getResultTypeId().equals(2)))
				taskService.endTaskFromDocument(taskWrapper.getParentTaskId());

			// If active doc id exists, means signing returned document
			if (taskWrapper.getActiveDocId() != null) {
				DocumentBase oldDocumentBase = getById(taskWrapper.getActiveDocId());
				if (oldDocumentBase.getDocumentStatusId()
						.equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
					cancelOldDocumentWhenSignNew(taskWrapper.getActiveDocId(), actionPerformer);
				}
			}
		} else {// VISA ISSUERS EXIST

			// If active doc id exists, means signing returned document
			if (taskWrapper.getActiveDocId() != null) {
				DocumentBase oldDocumentBase = getById(taskWrapper.getActiveDocId());
				if (oldDocumentBase.getDocumentStatusId()
						.equals(DocFlowConstants.DOCUMENT_RETURNED_FROM_CHANCELLERY)) {
					// The replaced version is stored on the project; signDocument cancels it after
					// signing.
					documentBase.setOldVersionDocId(taskWrapper.getActiveDocId());
				}
			}

			// Saved as a project.
			saveDocumentBase(documentBase);

			// Visa type is fixed at 2, and author and signer come from the first internal row.
			taskService.createInternalExternalInitialTasks(documentBase.getId(),
					documentInternals.get(0).getAuthorStaffId(), documentInternals.get(0).getAuthorPersonId(),
					taskWrapper.getVisaIssuers(), null, documentInternals.get(0).getSignerStaffId(),
					documentInternals.get(0).getSignerPersonId(), documentBase.getIncomingTypeId(), actionPerformer,
					unitAction, 2, documentBase.getUnitId(),
					taskWrapper.getParentTaskId(), documentBase.getDeadLineDate());
		}
	}

	/**
	 * HR statement path: signs and saves, then gets the addressee and visators from HR. It creates
	 * one HR task to the addressee (waiting for visa when visators exist) with consecutive visa
	 * tasks under it. Finally it sends a contract with dates, temporary executors, employee,
	 * author, sub type, task and visas to HR.
	 */
	public void hrHelper(TaskHelperWrapper taskWrapper, DocumentBase documentBase,
			List<DocumentValue> documentValues, List<Category> categories, UnitAction unitAction,
			ActionPerformer actionPerformer, Long unitId) {

		Category category = categories.stream().filter(item -> item.getActionIdInHr() != null).findFirst()
				.orElse(null);

		if (category != null && category.getSubActionIdInHr() != null) {

			signDocumentBaseHelper(documentBase, taskWrapper.getPrefix(), taskWrapper.getSuffix(), actionPerformer,
					documentValues, null);
			saveDocumentBase(documentBase);

			// The HR service chooses the addressee and visators for the sub-action and the acting
			// unit.
			GetHrVisaIssuersDTO getHrVisaIssuersDTO = hrService.getHrVisaIssuers(category.getSubActionIdInHr(), unitId,
					actionPerformer);

			List<GiveTaskWrapper> giveTaskWrappers = new ArrayList<>();
			GiveTaskWrapper giveTaskWrapper = new GiveTaskWrapper();
			giveTaskWrapper.setReceiver(personService.getPersonByPrId(getHrVisaIssuersDTO.getAddressee().getPrId()));
			giveTaskWrapper.setReceiverUnitId(getHrVisaIssuersDTO.getAddressee().getId());
			giveTaskWrapper.setDeadlineDate(documentBase.getDeadLineDate());

			if (getHrVisaIssuersDTO.getVisators() != null && !getHrVisaIssuersDTO.getVisators().isEmpty()) {
				giveTaskWrapper.setTaskStatusId(DocFlowConstants.TASK_STATUS_ID_WAITING_FOR_VISA);
			}
			giveTaskWrapper.setIsHrTask(1);
			giveTaskWrappers.add(giveTaskWrapper);

			List<Task> tasks = taskService.createInitialAutoSignTasks(unitAction, giveTaskWrappers,
					documentBase.getId(), documentBase.getCaseId(), 0, actionPerformer, null,
					documentBase.getIncomingTypeId());

			TaskCreateConsecutiveDTO taskDTO = new TaskCreateConsecutiveDTO();
			// Visa tasks hang under the first auto-sign task.
			taskDTO.setParentTaskId(tasks.get(0).getId());
			List<StaffWrapper> visaIssuers = new ArrayList<>();

			if (getHrVisaIssuersDTO.getVisators() != null) {
				getHrVisaIssuersDTO.getVisators().forEach(item -> {
					StaffWrapper visaIssuer = new StaffWrapper();
					visaIssuer.setPersonId(item.getPrId());
					visaIssuer.setStaffUnitId(item.getId());
					visaIssuers.add(visaIssuer);
				});
			}
			taskDTO.setIsHrTask(1);
			taskDTO.setVisaIssuers(visaIssuers);

			List<Task> taskList = new ArrayList<>();
			if (getHrVisaIssuersDTO.getVisators() != null && !getHrVisaIssuersDTO.getVisators().isEmpty()) {
				taskList = taskService.createConsecutiveVisa(taskDTO, actionPerformer, unitAction);
			}

			// створюємо об'єкт даних для хр сервісу
			ContractAddDTO contractAddDTO = new ContractAddDTO();
			TaskWrapper hrTask = new TaskWrapper();
			hrTask.setId(tasks.get(0).getId());
			hrTask.setReceiverPersonId(tasks.get(0).getReceiverPersonId());
			hrTask.setReceiverUnitId(tasks.get(0).getReceiverStaffUnitId());
			hrTask.setSenderPersonId(tasks.get(0).getSenderPersonId());
			hrTask.setSenderUnitId(tasks.get(0).getSenderStaffUnitId());
			contractAddDTO.setTask(hrTask);
			contractAddDTO.setStatus(DocFlowConstants.DOCUMENT_HR_STATUS_VISA_PENDING);
			// Field types 203, 204 and 205 select active-from, active-to and the temporary
			// executors; each value triggers three field lookups.
			for (DocumentValue documentValue : documentValues) {
				if (fieldService.getDocumentFieldById(documentValue.getDocumentFieldId()).getFieldTypeId()
						.equals(Long.valueOf("203"))) {
					contractAddDTO.setActiveFrom(documentValue.getDateValue());
				}

				if (fieldService.getDocumentFieldById(documentValue.getDocumentFieldId()).getFieldTypeId()
						.equals(Long.valueOf("204"))) {
					contractAddDTO.setActiveTo(documentValue.getDateValue());
				}

				if (fieldService.getDocumentFieldById(documentValue.getDocumentFieldId()).getFieldTypeId()
						.equals(Long.valueOf("205"))) {
					List<EmployeeUnitGraphWrapper> employeeExecutorList = new ArrayList<>();
					if (taskWrapper.getTempExecutors() != null && !taskWrapper.getTempExecutors().isEmpty()) {
						for (StaffWrapper staffWrapper : taskWrapper.getTempExecutors()) {
							EmployeeUnitGraphWrapper emp = new EmployeeUnitGraphWrapper();
							emp.setPrId(staffWrapper.getPersonId());
							emp.setId(staffWrapper.getStaffUnitId());
							emp.setClientId(actionPerformer.getClientId());
							employeeExecutorList.add(emp);
						}
						contractAddDTO.setTempExecutors(employeeExecutorList);
					}
				}

			}

			// When a target person's unit is set, the contract concerns that person; otherwise it
			// concerns the acting employee.
			if (taskWrapper.getTargetPersonUnitId() != null) {
				contractAddDTO.setEmployeePersonId(taskWrapper.getTargetPersonId());// task from another employee
				contractAddDTO.setUnitId(taskWrapper.getTargetPersonUnitId());
			} else {
				contractAddDTO.setEmployeePersonId(unitAction.getEmployee().getPrId());// my task
				contractAddDTO.setUnitId(unitId);
			}
			contractAddDTO.setStatementAuthorPersonId(unitAction.getEmployee().getPrId());
			contractAddDTO.setStatementAuthorUnitId(unitId);
			contractAddDTO.setSubTypeId(category.getSubActionIdInHr().longValue());
			ContractDocumentDTO documentDTO = new ContractDocumentDTO();
			documentDTO.setId(documentBase.getId());
			documentDTO.setNumber(documentBase.getDocumentNo());
			documentDTO.setRegistrationDate(documentBase.getRegistrationDate());

			List<TaskVisaWrapper> taskVisaWrapperList = new ArrayList<>();
			taskList.forEach(task ->
			{
				TaskVisaWrapper taskVisaWrapper = new TaskVisaWrapper();
				taskVisaWrapper.setTaskId(task.getId());
				taskVisaWrapper.setTaskStatus(task.getStatusId());
				Person person = personService.getPersonById(task.getReceiverLocalPersonId());
				taskVisaWrapper.setVisaIssuerFirstName(person.getFirstName());
				taskVisaWrapper.setVisaIssuerLastName(person.getLastName());
				taskVisaWrapper.setStaffUnitId(task.getReceiverStaffUnitId());
				taskVisaWrapperList.add(taskVisaWrapper);
			});
			documentDTO.setVisaIssuers(taskVisaWrapperList);

			EmployeeUnitGraphWrapper signatory = new EmployeeUnitGraphWrapper();
			signatory.setPrId(unitAction.getEmployee().getPrId());
			signatory.setId(unitId);
			documentDTO.setSignatory(signatory);

			contractAddDTO.setStatement(documentDTO);

			// The contract is added here, whereas the order paths edit an existing one.
			hrService.addContract(contractAddDTO, actionPerformer);
		}
	}

	/**
	 * Registers one letter per internal row with registrar, sending type, org unit and the
	 * receiver's data.
	 */
	public void documentSendInfoHelper(List<DocumentInternal> documentInternals, DocumentBase documentBase,
			ActionPerformer actionPerformer) {
		for (DocumentInternal documentInternal : documentInternals) {
			AddLetterWrapper letter = new AddLetterWrapper();

			letter.setCaseId(documentBase.getCaseId());
			letter.setDocId(documentBase.getId());
			letter.setRegistrarLocalId(documentInternal.getSignerLocalPersonId());
			letter.setRegistrarStaffId(documentInternal.getSignerStaffId());
			letter.setSendingTypeId(documentInternal.getSendingType());
			Long unitId = documentBase.getUnitId();
			letter.setOrgUnitId(unitId);
			// TODO ADD THE CASE WHERE BOTH ARE NOT NULL

			if (documentInternal.getReceiverOrganizationLocalId() != null) {
				// The row's target address wins over the organization's or person's address.
				Organization organization = organizationService
						.getOrganizationById(documentInternal.getReceiverOrganizationLocalId());
				letter.setTargetOrgId(organization.getId());
				letter.setCachedReceiverName(organization.getOrganizationName());
				if (documentInternal.getTargetAddress() != null) {
					letter.setTargetAddress(documentInternal.getTargetAddress());
				} else {
					letter.setTargetAddress(organization.getAddress());
				}
				letter.setContactId(organization.getContactId());
			}

			if (documentInternal.getReceiverLocalPersonId() != null) {
				Person receiver = personService.getPersonById(documentInternal.getReceiverLocalPersonId());
				StringBuilder sb = new StringBuilder();
				sb.append(receiver.getFirstName());
				sb.append(" ");
				sb.append(receiver.getLastName());
				letter.setCachedReceiverName(sb.toString());
				letter.setTargetPersonId(receiver.getId());
				letter.setContactId(receiver.getContactId());
				if (documentInternal.getTargetAddress() != null) {
					letter.setTargetAddress(documentInternal.getTargetAddress());
				} else {
					letter.setTargetAddress(receiver.getLivingPlace());
				}
			}

			// Later receivers overwrite name and address; unidentified receivers need a type.
			if (documentInternal.getReceiverUnidentifiedName() != null) {
				if (documentInternal.getReceiverUnidentifiedTypeId() == null) {
					throw ErrorService.initializeErrorResponse("UNIDENTIFIED_TYPE_ID_REQUIRED");
				}
				letter.setUnidentifiedReceiverName(documentInternal.getReceiverUnidentifiedName());
				letter.setCachedReceiverName(documentInternal.getReceiverUnidentifiedName());
				letter.setTargetAddress(documentInternal.getTargetAddress());
				letter.setUnidentifiedReceiverTypeId(documentInternal.getReceiverUnidentifiedTypeId());
			}

			// The DEA receiver id is kept so sendDeaDocument can match the send record.
			if (documentInternal.getReceiverOrganizationDeaId() != null) {
				letter.setReceiverDeaId(documentInternal.getReceiverOrganizationDeaId());
			}

			postService.addLetter(letter, actionPerformer);
		}
	}

	/**
	 * Returns a list of all days between two dates
	 *
	 * @param startDate startDate
	 * @param endDate   endDate
	 * @return list of all days between two dates
	 */
	public static List<Date> getDaysBetweenDates(Date startDate, Date endDate) {
		// End-exclusive, keeping the start's time of day: a start at 10:00 with an end at 09:00
		// two days later gives two entries.
		List<Date> dates = new ArrayList<>();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(startDate);
		while (calendar.getTime().before(endDate)) {
			Date result = calendar.getTime();
			dates.add(result);
			calendar.add(Calendar.DATE, 1);
		}
		return dates;
	}
}

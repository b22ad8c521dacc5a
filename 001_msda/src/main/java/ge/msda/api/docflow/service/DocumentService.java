package ge.msda.api.docflow.service;
import ge.msda.api.docflow.dto.DepartmentActNoDTO;
import ge.msda.api.docflow.dto.GenerateDocumentNoDTO;
import ge.msda.api.docflow.dto.OrderDocumentNoDTO;
import ge.msda.api.docflow.dto.PersonalDocumentDTO;
import ge.msda.api.docflow.entity.AppConfiguration;
import ge.msda.api.docflow.entity.DepartmentActNo;
import ge.msda.api.docflow.entity.DocumentNo;
import ge.msda.api.docflow.entity.DocumentValue;
import ge.msda.api.docflow.entity.OrderDocumentNo;
import ge.msda.api.docflow.entity.PersonalDocumentNo;
import ge.msda.api.docflow.entity.document.DocumentBase;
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
import ge.msda.clients.errorservice.ErrorService;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentService {

    @Autowired
    private DocumentIdRepository documentIdRepository;

    @Autowired
    private OrderDocumentNoRepository orderDocumentNoRepository;

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Autowired
    private SecondaryDocumentFormRepository secondaryDocumentFormRepository;

    @Autowired
    private DocumentRelationshipRepository documentRelationshipRepository;

    @Autowired
    private DocumentIdRepository2 documentIdRepository2;

    @Autowired
    private PersonalDocumentNoRepository personalDocumentNoRepository;

    @Autowired
    private DocumentBaseStaffRelationRepository documentBaseStaffRelationRepository;

    @Autowired
    private ProjectGroupRepository projectGroupRepository;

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
     * Saves the entity as given, with no extra processing.
     */
    @Transactional
    public void cleanSave(DocumentBase documentBase) {
        this.documentBaseRepository.save(documentBase);
    }

    /**
     * Rolls back on ResponseObject as well as other exceptions, so a failed request does not
     * consume a counter value.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generateDocId(Integer incomingTypeId,
                                String prefix,
                                String suffix,
                                Long clientId) throws ResponseObject {
        // Day-of-year (1 to 366) is padded to three digits by appending zeros to the two-digit
        // year, so the date part is always five characters. Example: the 5th day of 2024 gives
        // "24" + "00" + "5" = "24005", and the 45th gives "24045".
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
        // The first part is the client's configured suffix, then yyddd. It is also the lookup key
        // for the per-day counter row.
        String firstPartId = appConfiguration.getSuffix() + yearStr + dayStr;

        DocumentNo documentNo;
        // Counter rows are kept per first part and client. When none exists yet, a row starting at
        // 1 is created and the id ends in "001".
        documentNo = documentNo = documentIdRepository.findByIdFirstPartAndClientId(firstPartId, clientId);
        String finalId = firstPartId + "001";
        if (documentNo == null) {
            documentNo = new DocumentNo();
            documentNo.setIdFirstPart(firstPartId);
            documentNo.setIdSecondPart(1L);
        } else {
            Long secondPart = documentNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            documentNo.setIdSecondPart(secondPart);
        }
        // The counter is saved before the id is formatted, so the value is already reserved when
        // the prefix and suffix are added.
        this.documentIdRepository.save(documentNo);

        // Only these incoming types get a prefix or suffix. Any other type returns the bare
        // numeric id, and prefix and suffix are ignored.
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
        // Uses the personal-document counter table, which is separate from the general one, so
        // both sequences can issue the same numeric part on the same day.
        PersonalDocumentNo documentNo = this.personalDocumentNoRepository.findByIdFirstPartAndClientId(firstPartId, clientId);
        String finalId = firstPartId + "001";
        if (documentNo == null) {
            documentNo = new PersonalDocumentNo();
            documentNo.setIdFirstPart(firstPartId);
            documentNo.setIdSecondPart(1L);
        } else {
            Long secondPart = documentNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            documentNo.setIdSecondPart(secondPart);
        }
        // The prefix is always added here, whatever the incoming type.
        finalId = prefix + "-" + finalId;
        return finalId;
    }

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
        // Order counters are also scoped by organisational unit, so each unit numbers its orders
        // independently within a day.
        OrderDocumentNo orderDocumentNo = orderDocumentNoRepository.findByIdFirstPartAndClientIdAndOrgUnitId(firstPartId, clientId, orgUnitId);
        String finalId = firstPartId + "001";
        if (orderDocumentNo == null) {
            orderDocumentNo = new OrderDocumentNo();
            orderDocumentNo.setIdFirstPart(firstPartId);
            orderDocumentNo.setIdSecondPart(1L);
        } else {
            Long secondPart = orderDocumentNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            orderDocumentNo.setIdSecondPart(secondPart);
        }
        this.orderDocumentNoRepository.save(orderDocumentNo);

        // Only type 6 is decorated: a fixed letter, then the prefix, then a dot. Other types
        // return the bare id.
        switch (incomingTypeId) {
            case 6:
                finalId = "ბ" + prefix + "." + finalId;
                break;
        }
        return finalId;
    }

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
        // Department-act counters are scoped by client and organisational unit, like order
        // counters.
        DepartmentActNo departmentActNo = departmentActNoRepository.findByIdFirstPartAndClientIdAndOrgUnitId(firstPartId, clientId, orgUnitId);
        String finalId = firstPartId + "001";
        if (departmentActNo == null) {
            departmentActNo = new DepartmentActNo();
            departmentActNo.setIdFirstPart(firstPartId);
            departmentActNo.setIdSecondPart(1L);
        } else {
            Long secondPart = departmentActNo.getIdSecondPart();
            secondPart++;
            finalId = firstPartId + secondPart.toString();
            departmentActNo.setIdSecondPart(secondPart);
        }
        this.departmentActNoRepository.save(departmentActNo);

        // Only type 8 is decorated, with a fixed letter, the prefix and a dot. Other types return
        // the bare id.
        switch (incomingTypeId) {
            case 8:
                finalId = "ა" + prefix + "." + finalId;
                break;
        }
        return finalId;
    }

    /**
     * Variant with no client. It keeps the full four-digit year and no configured suffix, so its
     * first part looks like "2024045". It reads and writes only counter rows whose client id is
     * null.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generateDocId() throws ResponseObject {
        LocalDate nowDate = LocalDate.now();
        Integer year = nowDate.getYear();
        Integer day = nowDate.getDayOfYear();
        // The year is not shortened here, unlike the client-scoped generators.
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
        documentNo = documentIdRepository.findByIdFirstPartAndClientIdIsNull(firstPartId);
        String finalId = firstPartId + "001";
        if (documentNo == null) {
            documentNo = new DocumentNo();
            documentNo.setIdFirstPart(firstPartId);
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
     * Pre-creates one counter row per day so numbering for those days starts from existing rows.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<DocumentNo> insertInDocumentNo(GenerateDocumentNoDTO generateDocumentNoDTO, ActionPerformer actionPerformer) {
        // Dates are converted in the JVM's default time zone, so a Date near midnight can map to a
        // different calendar day on servers in other zones.
        LocalDate startDay = generateDocumentNoDTO.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDay = generateDocumentNoDTO.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        List<DocumentNo> documentNos = new ArrayList<>();

        // The suffix comes from the performer's client configuration, but the client id stored on
        // each row comes from the DTO.
        AppConfiguration appConfiguration = appConfigurationService.findClient(actionPerformer.getClientId());

        // End date is exclusive: a range of 1 to 4 March creates rows for the 1st, 2nd and 3rd.
        // When start is not before end, the list stays empty and nothing meaningful is saved.
        while (startDay.isBefore(endDay)) {
            DocumentNo documentNo = new DocumentNo();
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
            // Seeded at 0, so the first id issued from a pre-created row increments it to 1.
            documentNo.setIdSecondPart(0L);
            documentNo.setClientId(generateDocumentNoDTO.getClientId());
            documentNos.add(documentNo);

            startDay = startDay.plusDays(1);
        }
        this.documentIdRepository.save(documentNos);
        return documentNos;
    }

    /**
     * Same day-by-day seeding as for general numbers, but each row is also bound to the DTO's
     * organisational unit.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<OrderDocumentNo> insertInOrderDocumentNo(OrderDocumentNoDTO orderDocumentNoDTO, ActionPerformer actionPerformer) {
        LocalDate startDay = orderDocumentNoDTO.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDay = orderDocumentNoDTO.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        List<OrderDocumentNo> documentNos = new ArrayList<>();

        AppConfiguration appConfiguration = appConfigurationService.findClient(actionPerformer.getClientId());

        // End date is exclusive here as well; an empty or reversed range creates no rows.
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
     * Seeds department-act counters per day for one client and organisational unit, with the end
     * date exclusive.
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
     * Seeds personal-document counters per day. These rows carry no organisational unit.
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
     * Produces a SHA-256 digest over the document number, user id, date text and field values. The
     * result is always 64 lowercase hex characters.
     */
    public String uniqueHash(String docNo, Long userId, Date currentDate, List<DocumentValue> documentValues) throws ResponseObject {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw ErrorService.initializeErrorResponse("SHA-256_ERROR");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(docNo);
        // userId and currentDate are dereferenced directly and must not be null.
        sb.append(userId.toString());
        // Date.toString depends on the default time zone, so the same instant can hash differently
        // on differently configured servers.
        sb.append(currentDate.toString());
        // A null or empty value list adds nothing, so the hash then depends only on the number,
        // user and date.
        if (documentValues != null && documentValues.size() > 0) {
            // Sorting by field id makes the hash independent of the order values arrive in. The
            // caller's list is reordered in place.
            Collections.sort(documentValues, Comparator.comparing(DocumentValue::getDocumentFieldId));
            for (DocumentValue documentValue : documentValues) {
                // Each value contributes its toString form, so changing DocumentValue.toString
                // changes every hash computed afterwards.
                sb.append(documentValue.toString());
            }
        }

        try {
            // Encodes as UTF-8 explicitly so the digest does not vary with the platform's default
            // charset.
            md.update(sb.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw ErrorService.initializeErrorResponse("SHA-256_ERROR");
        }
        byte[] digest = md.digest();
        // The leading 1 makes BigInteger treat the digest as positive, and %064x restores leading
        // zeros. For example, a digest starting with byte 0x0a still yields 64 characters
        // beginning with "0a".
        return String.format("%064x", new BigInteger(1, digest));
    }
}

/*
 * Runs the sending side of a document workflow: letters (DocumentSendInfo rows) are created, put
 * in envelopes, grouped into registers and later marked with a final status, with a remote postal
 * service reached through geoPostRequestHelper at GPost paths. A letter's status moves from 1 to 2
 * when enveloped, 3 when added to a register, 4 when the register closes and 5 when it is sent,
 * then to 6 or 7 through postal tracking, courier reports or manual updates; pending sets a side
 * status 8. sendRegister accepts only a closed register and addLetterToRegister only a draft post
 * register, so registers go through createDraftRegister, addLetterToRegister, closeRegister and
 * sendRegister in that order. Letters and registers are generally looked up together with the
 * caller's client id from ActionPerformer.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AddLetterToRegisterDTO;
import ge.msda.api.docflow.dto.ChancelleryCommentDTO;
import ge.msda.api.docflow.dto.ChangeSendingTypeDTO;
import ge.msda.api.docflow.dto.CloseRegisterDTO;
import ge.msda.api.docflow.dto.CommentLetterDTO;
import ge.msda.api.docflow.dto.CorrectTargetAddressDTO;
import ge.msda.api.docflow.dto.CreateDraftRegisterDTO;
import ge.msda.api.docflow.dto.DocumentSendInfoResendDTO;
import ge.msda.api.docflow.dto.LetterReportDTO;
import ge.msda.api.docflow.dto.LetterSearchDTO;
import ge.msda.api.docflow.dto.PostRegisterAddFileDTO;
import ge.msda.api.docflow.dto.PutEnvelopeDTO;
import ge.msda.api.docflow.dto.RegisterNoDTO;
import ge.msda.api.docflow.dto.RegisterSearchDTO;
import ge.msda.api.docflow.dto.SendInfoUpdateStatusDTO;
import ge.msda.api.docflow.dto.SendRegisterDTO;
import ge.msda.api.docflow.dto.UpdateStatusByHandDTO;
import ge.msda.api.docflow.entity.AppConfiguration;
import ge.msda.api.docflow.entity.Courier;
import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.entity.PostOffice;
import ge.msda.api.docflow.entity.PostRegister;
import ge.msda.api.docflow.entity.RegisterNo;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.entity.views.DocumentSendInfoView;
import ge.msda.api.docflow.entity.views.PostRegisterView;
import ge.msda.api.docflow.repository.DocumentSendInfoRepository;
import ge.msda.api.docflow.repository.DocumentSendInfoViewRepository;
import ge.msda.api.docflow.repository.PostOfficeRepository;
import ge.msda.api.docflow.repository.PostRegisterRepository;
import ge.msda.api.docflow.repository.PostRegisterViewRepository;
import ge.msda.api.docflow.repository.RegisterNoRepository;
import ge.msda.api.docflow.specifications.DocumentSendInfoViewSpecifications;
import ge.msda.api.docflow.specifications.PostRegisterViewSpecifications;
import ge.msda.api.docflow.wrappers.AddLetterWrapper;
import ge.msda.api.docflow.wrappers.CreateManifestWrapper;
import ge.msda.api.docflow.wrappers.LetterDocumentWrapper;
import ge.msda.api.docflow.wrappers.ParcelInformationWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.request.RequestHelper;
import ge.msda.commons.rest.response.ResponseObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PostService {

    @Autowired
    private DocumentSendInfoRepository documentSendInfoRepository;

    @Autowired
    private PostOfficeRepository postOfficeRepository;

    @Autowired
    private PostRegisterRepository postRegisterRepository;

    @Autowired
    private DocumentService documentService;

    @Autowired
    private PersonService personService;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private CourierService courierService;

    @Autowired
    private RegisterNoRepository registerNoRepository;

    @Autowired
    private AppConfigurationService appConfigurationService;

    /**
     * Client for the remote postal service; every call in this class posts a map with a single
     * "data" entry to a "GPost/..." path and maps the reply to the requested type.
     */
    @Autowired
    private RequestHelper geoPostRequestHelper;

    @Autowired
    private FileService fileService;

    @Autowired
    private ChancelleryCommentService chancelleryCommentService;

    /**
     * View-backed repositories used by the search methods and findByDocIdView, while changes go
     * through the entity repositories above.
     */
    @Autowired
    private DocumentSendInfoViewRepository documentSendInfoViewRepository;

    @Autowired
    private PostRegisterViewRepository postRegisterViewRepository;

    /**
     * Builds a register number from the current four-digit year, the day of the year padded to
     * three digits and a per-client counter kept in RegisterNo. For 5 February 2024 the prefix is
     * 2024036; with no stored row the result is 2024036001 and a row with counter 1 is stored,
     * otherwise the stored counter is incremented, saved and appended to the prefix. When called
     * from createDraftRegister it runs inside that transaction, so a draft that fails afterwards
     * also undoes the counter update.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public String generateRegisterId(ActionPerformer actionPerformer) throws Exception {
        LocalDate nowDate = LocalDate.now();

        Integer year = nowDate.getYear();
        Integer day = nowDate.getDayOfYear();

        String yearStr = year.toString();
        String dayStr = day.toString();

        // Pads the day to three digits by adding zeros to the year part: day 7 gives 2024007, day
        // 45 gives 2024045, and day 200 needs no padding.
        if (dayStr.length() == 1) {
            yearStr += "00";
        }
        if (dayStr.length() == 2) {
            yearStr += "0";
        }

        String firstPartId = yearStr + dayStr;

        // The prefix and the client id together select the counter, so each client numbers its
        // registers separately for each day.
        RegisterNo registerNo = registerNoRepository.findByIdFirstPartAndClientId(firstPartId, actionPerformer.getClientId());

        // Default for the first register of the day, matching the counter value 1 stored for a new
        // row below.
        String finalId = firstPartId + "001";
        if (registerNo == null) {
            registerNo = new RegisterNo();
            registerNo.setIdFirstPart(firstPartId);
            registerNo.setIdSecondPart(1L);
            registerNo.setClientId(actionPerformer.getClientId());
        } else {
            Long secondPart = registerNo.getIdSecondPart();
            secondPart = secondPart + 1;
            finalId = firstPartId + secondPart.toString();
            registerNo.setIdSecondPart(secondPart);
        }

        registerNoRepository.save(registerNo);

        return finalId;
    }

    /**
     * Pre-creates one RegisterNo row per day from the start date up to, but not including, the end
     * date, each with counter 0. The prefix is the client's configured suffix, the two-digit year
     * and the padded day, so 1 to 3 January 2025 yields suffix plus 25001 and suffix plus 25002.
     * An end date on or before the start date creates nothing and returns an empty list. The
     * suffix comes from the caller's client configuration, while the rows get the client id given
     * in the DTO.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<RegisterNo> insertInRegisterNo(RegisterNoDTO registerNoDTO, ActionPerformer actionPerformer) {
        // Both dates are converted with the system default time zone, so the day boundaries follow
        // the server's zone.
        LocalDate startDay = registerNoDTO.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDay = registerNoDTO.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

        List<RegisterNo> registerNos = new ArrayList<>();
        AppConfiguration appConfiguration = appConfigurationService.findClient(actionPerformer.getClientId());

        while (startDay.isBefore(endDay)) {
            RegisterNo registerNo = new RegisterNo();
            Integer day = startDay.getDayOfYear();
            Integer year = startDay.getYear();

            String dayStr = day.toString();
            String yearStr = year.toString();
            // Keeps only the last two digits of the year, so 2025 becomes 25.
            yearStr = yearStr.substring(2);

            if (dayStr.length() == 1) {
                yearStr += "00";
            }

            if (dayStr.length() == 2) {
                yearStr += "0";
            }

            // Example with suffix S: day 45 of 2025 gives S25045, day 200 gives S25200.
            registerNo.setIdFirstPart(appConfiguration.getSuffix() + yearStr + dayStr);
            registerNo.setIdSecondPart(0L);
            registerNo.setClientId(registerNoDTO.getClientId());

            registerNos.add(registerNo);
            startDay = startDay.plusDays(1);
        }

        // All rows are saved in one call inside the transaction, so a failure on any row rolls
        // back the whole range.
        registerNoRepository.save(registerNos);

        return registerNos;
    }

    /**
     * Creates a new letter from the wrapper with status 1 and register id -1, the marker
     * addLetterToRegister requires for a letter not yet in any register. Sending type and org unit
     * are mandatory; these checks run after the fields are copied but before the save, so a
     * rejected request stores nothing. The wrapper may override the status, and a letter of
     * sending type 1 gets the current time as delivery date unless the wrapper supplies its own.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo addLetter(AddLetterWrapper letterWrapper, ActionPerformer actionPerformer) throws ResponseObject {
        Date nowDate = new Date();

        DocumentSendInfo letter = new DocumentSendInfo();

        letter.setSendingTypeId(letterWrapper.getSendingTypeId());

        letter.setCreateDate(nowDate);
        letter.setStatusId(1);

        letter.setCaseId(letterWrapper.getCaseId());
        letter.setDocId(letterWrapper.getDocId());
        letter.setTargetPersonId(letterWrapper.getTargetPersonId());
        letter.setTargetOrgId(letterWrapper.getTargetOrgId());
        letter.setTargetAddress(letterWrapper.getTargetAddress());
        // -1 means the letter belongs to no register; removeLetterFromRegister sets this value
        // back when a letter leaves a register.
        letter.setRegisterId(-1L);
        letter.setEmployeeId(letterWrapper.getEmployeeId());
        letter.setRegistrarStaffUnitId(letterWrapper.getRegistrarStaffId());
        letter.setInEnvelope(null);
        letter.setReceiverContactId(letterWrapper.getContactId());
        letter.setClientId(actionPerformer.getClientId());
        letter.setRegistrarLocalPersonId(letterWrapper.getRegistrarLocalId());
        letter.setUnidentifiedReceiverName(letterWrapper.getUnidentifiedReceiverName());
        letter.setUnidentifiedReceiverTypeId(letterWrapper.getUnidentifiedReceiverTypeId());
        letter.setCachedReceiverName(letterWrapper.getCachedReceiverName());
        letter.setDeaCorrelationId(letterWrapper.getDeaCorrelationId());
        letter.setReceiverDeaId(letterWrapper.getReceiverDeaId());

        // Checked before the unboxing comparison with 1 further down, which would fail on a null
        // sending type.
        if (letterWrapper.getSendingTypeId() == null) {
            throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
        }

        if (letterWrapper.getOrgUnitId() == null) {
            throw ErrorService.initializeErrorResponse("ORG_UNIT_ID_NULL");
        } else {
            letter.setOrgUnitId(letterWrapper.getOrgUnitId());
        }

        if (letterWrapper.getStatus() != null) {
            letter.setStatusId(letterWrapper.getStatus());
        }

        if (letterWrapper.getSendingTypeId() == 1) {
            letter.setDeliveryDate(nowDate);
        }

        // An explicit delivery date wins over the current time set for sending type 1, because it
        // is applied last.
        if (letterWrapper.getDeliveryDate() != null) {
            letter.setDeliveryDate(letterWrapper.getDeliveryDate());
        }

        letter = documentSendInfoRepository.save(letter);

        return letter;
    }

    /**
     * Searches the letter view for the caller's client, adding an AND condition for each search
     * field that is not null, then wraps each row with its document, receiver person or
     * organization and sender. Filters that must be resolved first (document number, manifest
     * number, register number) end the search with an empty page when they find nothing, without
     * querying the view. Rows in status 5 also trigger a tracking query to the postal service
     * through getParcelInformation. The page total comes from the view query.
     */
    public Page<LetterDocumentWrapper> findWithSpec(LetterSearchDTO letterSearchDTO, ActionPerformer actionPerformer,
                                                    Pageable pageable) {
        // The client condition is always present, so a search with no fields set returns every
        // letter of that client.
        Specifications spec = Specifications.where(DocumentSendInfoViewSpecifications.hasClientId(actionPerformer.getClientId()));
        if (letterSearchDTO.getRegisterId() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasRegisterId(letterSearchDTO.getRegisterId()));
        }
        if (letterSearchDTO.getStatusIdList() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasStatusIdList(letterSearchDTO.getStatusIdList()));
        }
        if (letterSearchDTO.getSendingTypeId() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasSendingTypeId(letterSearchDTO.getSendingTypeId()));
        }
        if (letterSearchDTO.getCourierId() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasCourierId(letterSearchDTO.getCourierId()));
        }
        if (letterSearchDTO.getPostId() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasPostId(letterSearchDTO.getPostId()));
        }
        if (letterSearchDTO.getReceiverName() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasReceiverName(letterSearchDTO.getReceiverName()));
        }
        if (letterSearchDTO.getTargetAddress() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasTargetAddress(letterSearchDTO.getTargetAddress()));
        }
        if (letterSearchDTO.getStartDate() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.afterStartDate(letterSearchDTO.getStartDate()));
        }
        if (letterSearchDTO.getEndDate() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.beforeEndDate(letterSearchDTO.getEndDate()));
        }
        if (letterSearchDTO.getRegisterStartDate() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.afterRegisterStartDate(letterSearchDTO.getRegisterStartDate()));
        }
        if (letterSearchDTO.getRegisterEndDate() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.beforeRegisterEndDate(letterSearchDTO.getRegisterEndDate()));
        }
        if (letterSearchDTO.getDistrictName() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasDistrictName(letterSearchDTO.getDistrictName()));
        }
        if (letterSearchDTO.getDistrictCourierFullName() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasDistrictCourierName(letterSearchDTO.getDistrictCourierFullName()));
        }

        // Org unit 0 or 943 is widened to a fixed group of units that includes 0; any other id
        // matches only itself.
        if (letterSearchDTO.getOrgUnitId() != null) {
            List<Long> longList = new ArrayList<>();

            if (letterSearchDTO.getOrgUnitId().equals(0L) || letterSearchDTO.getOrgUnitId().equals(943L)) {
                longList.add(Long.valueOf(943L));
                longList.add(Long.valueOf(960L));
                longList.add(Long.valueOf(938L));
                longList.add(Long.valueOf(939L));
                longList.add(Long.valueOf(927L));
                longList.add(Long.valueOf(933L));
                longList.add(Long.valueOf(931L));
                longList.add(Long.valueOf(926L));
                longList.add(Long.valueOf(936L));
                longList.add(Long.valueOf(900L));
                longList.add(Long.valueOf(995L));
                longList.add(Long.valueOf(2314L));
                longList.add(Long.valueOf(940L));
                longList.add(Long.valueOf(903L));
                longList.add(Long.valueOf(4393L));
                longList.add(Long.valueOf(0L));
            } else {
                longList.add(letterSearchDTO.getOrgUnitId());
            }

            spec = spec.and(DocumentSendInfoViewSpecifications.hasOrgUnitId(longList));
        }

        DocumentBase document = null;
        // The document number is resolved to a document id first; if no document has that number
        // the method returns an empty page with total 0.
        if (letterSearchDTO.getDocumentNo() != null) {
            document = documentService.getDocumentByDocumentNo(letterSearchDTO.getDocumentNo(), actionPerformer.getClientId());
            if (document != null) {
                spec = spec.and(DocumentSendInfoViewSpecifications.hasDocId(document.getId()));
            } else {
                return new PageImpl<>(new ArrayList<>(), pageable, 0);
            }
        }

        // Registrar first and last name are resolved to persons, and the view is then filtered by
        // their local person ids.
        if (letterSearchDTO.getRegistrarName() != null || letterSearchDTO.getRegistrarLastName() != null) {
            List<Person> registrarPersonList = personService.getPersonByName(letterSearchDTO.getRegistrarName(),
                    letterSearchDTO.getRegistrarLastName());

            List<Long> personId = new ArrayList<>();
            registrarPersonList.forEach((person) -> {
                personId.add(person.getId());
            });
            // With 1000 or more matching persons the registrar condition is left out, so the
            // results are then not narrowed by registrar.
            if (personId.size() < 1000) {
                spec = spec.and(DocumentSendInfoViewSpecifications.hasRegistrarLocalPersonIdList(personId));
            }
        }

        if (letterSearchDTO.getPostBarCode() != null) {
            spec = spec.and(DocumentSendInfoViewSpecifications.hasPostBarCode(letterSearchDTO.getPostBarCode()));
        }

        // Manifest and register numbers are each mapped to a register id; when both are given, two
        // register id conditions are added and only match if they name the same register.
        if (letterSearchDTO.getManifestNo() != null) {
            PostRegister postRegister = postRegisterRepository.findByManifestNo(letterSearchDTO.getManifestNo());
            if (postRegister == null) {
                return new PageImpl<>(new ArrayList<>(), pageable, 0);
            }
            spec = spec.and(DocumentSendInfoViewSpecifications.hasRegisterId(postRegister.getId()));
        }

        if (letterSearchDTO.getRegisterNo() != null) {
            PostRegister postRegister = postRegisterRepository.findByRegisterNo(letterSearchDTO.getRegisterNo());
            if (postRegister == null) {
                return new PageImpl<>(new ArrayList<>(), pageable, 0);
            }
            spec = spec.and(DocumentSendInfoViewSpecifications.hasRegisterId(postRegister.getId()));
        }

        Page<DocumentSendInfoView> result = documentSendInfoViewRepository.findAll(spec, pageable);
        List<LetterDocumentWrapper> resultWrapper = new ArrayList<>();

        for (DocumentSendInfoView letter : result) {
            LetterDocumentWrapper singleResult = new LetterDocumentWrapper();

            // Each row triggers its own document, person and organization lookups, so the work
            // grows with the page size.
            document = documentService.getDocumentByDocId(letter.getDocId(), letter.getClientId());
            singleResult.setDocumentBase(document);

            if (letter.getTargetPersonId() != null) {
                singleResult.setReceiver(personService.getPersonById(letter.getTargetPersonId()));
            }

            if (letter.getTargetOrgId() != null) {
                singleResult.setReceiverOrg(organizationService.getOrganizationById(letter.getTargetOrgId()));
            }

            singleResult.setDocumentSendInfo(letter);
            singleResult.setSender(personService.getPersonById(letter.getRegistrarLocalPersonId()));

            resultWrapper.add(singleResult);

            // For letters in status 5 the view row is copied into a fresh DocumentSendInfo and
            // passed to getParcelInformation, which may save status 6 or 7. The wrapper built
            // above still holds the view row as it was read, so such a change shows only on a
            // later search.
            if (letter.getStatusId().equals(5)) {
                DocumentSendInfo documentSendInfo = new DocumentSendInfo();
                GeneralTools.mergeObjectsFromTo(letter, documentSendInfo);

                getParcelInformation(documentSendInfo);
            }
        }

        // Rebuilds the page around the wrapped rows, keeping the paging data and the total count
        // of the view query.
        Page<LetterDocumentWrapper> results = new PageImpl<>(resultWrapper, pageable, result.getTotalElements());

        return results;
    }

    /**
     * Returns live tracking data for one of the caller's letters, but only for sending type 2 with
     * a status above 4; any other letter yields null without a remote call, so status 5 is queried
     * and status 4 is not. The letter is a managed entity in this transaction, so the postStatusId
     * set by getParcelInformation is written at commit even when no save happens.
     */
    @Transactional
    public ParcelInformationWrapper getPostRoutes(Long id, ActionPerformer actionPerformer) {
        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), id);

        if (!letter.getSendingTypeId().equals(2) || letter.getStatusId().compareTo(4) <= 0) {
            return null;
        } else {
            return getParcelInformation(letter);
        }
    }

    /**
     * Asks the postal service about the parcel with the letter's bar code and copies the returned
     * parcel status id onto the letter. A letter without bar code returns null and makes no call.
     * Remote status 2 or 11 moves the letter to status 6 and 3 or 26 to status 7, each followed by
     * a save; any other remote status changes only postStatusId on the passed object. The reply is
     * returned as received.
     */
    @Transactional
    public ParcelInformationWrapper getParcelInformation(DocumentSendInfo letter) {
        if (letter.getPostBarCode() == null) {
            return null;
        } else {
            HashMap data = new HashMap();
            data.put("parcelCode", letter.getPostBarCode());

            HashMap params = new HashMap();
            params.put("data", data);

            ParcelInformationWrapper res = geoPostRequestHelper.postForSingleResult("GPost/getParcelInformation", params, ParcelInformationWrapper.class);

            letter.setPostStatusId(res.getParcelStatus().getId());

            List<Integer> postDeliveryStatuses = new ArrayList<>(Arrays.asList(2, 11));
            List<Integer> postReturnStatuses = new ArrayList<>(Arrays.asList(3, 26));

            // findFirst yields the matching code or null, so a non-null value means the remote
            // status is in the list; for remote id 11 deliverTrue is 11 and returnTrue stays null.
            Integer deliverTrue = postDeliveryStatuses.stream()
                    .filter(a -> a.equals(res.getParcelStatus().getId()))
                    .findFirst()
                    .orElse(null);

            Integer returnTrue = postReturnStatuses.stream()
                    .filter(a -> a.equals(res.getParcelStatus().getId()))
                    .findFirst()
                    .orElse(null);

            if (deliverTrue != null) {
                letter.setStatusId(6);
                documentSendInfoRepository.save(letter);
            }

            if (returnTrue != null) {
                letter.setStatusId(7);
                documentSendInfoRepository.save(letter);
            }
            return res;
        }
    }

    /**
     * Puts a letter of status 1 or 8 into an envelope, moving it to status 2 and stamping
     * inEnvelope with the current time. At least one of post id and courier id must be given. With
     * a post office the bar code is checked and the parcel is registered with the postal service
     * before anything is saved; with a courier the courier's name is copied onto the letter, and
     * both branches run when both ids are given. The enveloping person is resolved from the DTO's
     * person prId.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo enveloped(PutEnvelopeDTO envelope, ActionPerformer actionPerformer) throws Exception {
        Date nowDate = new Date();

        // Only the DTO value is normalized here; the unit sent to the postal service is derived
        // from the letter's own org unit further down.
        if (envelope.getOrgUnitId().equals(943L)) {
            envelope.setOrgUnitId(0L);
        }

        // A request naming neither a post office nor a courier fails with a plain Exception, which
        // still rolls the transaction back.
        if (envelope.getPostId() == null && envelope.getCourierId() == null) {
            throw new Exception();
        }

        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), envelope.getId());

        // Status 8 is the one set by pending, so letters put on hold can be enveloped directly.
        if (!(letter.getStatusId().equals(1) || letter.getStatusId().equals(8))) {
            throw ErrorService.initializeErrorResponse("WRONG_STATUS_ENVELOPED");
        }

        if (envelope.getPostId() != null) {
            PostOffice postOffice = postOfficeRepository.findOne(envelope.getPostId());

            letter.setPostName(postOffice.getName());
            letter.setPostId(postOffice.getId());
            letter.setPostBarCode(envelope.getPostBarCode());

            // A post office needs a bar code, and the checks below require it to start with AP:
            // AP123 passes, while a single character or XP123 fails with WRONG_BARCODE.
            if (envelope.getPostId() != null && envelope.getPostBarCode() == null) {
                throw ErrorService.initializeErrorResponse("POST_BAR_CODE_NOT_FOUND");
            }

            if (envelope.getPostId() != null) {
                String barCode = envelope.getPostBarCode();

                if (barCode.length() < 2) {
                    throw ErrorService.initializeErrorResponse("WRONG_BARCODE");
                }

                String check = barCode.substring(0, 2);

                if (!check.equals("AP")) {
                    throw ErrorService.initializeErrorResponse("WRONG_BARCODE");
                }
            }

            // Builds the receiver block for the registration request. The three blocks below write
            // into the same map, so when more than one source is set the later one overwrites
            // personTypeId, idNumber or the name fields it supplies.
            if (envelope.getPostBarCode() != null) {
                HashMap receiver = new HashMap();
                if (letter.getTargetPersonId() != null) {
                    Person receiverPerson = personService.getPersonById(letter.getTargetPersonId());
                    receiver.put("personTypeId", 2);
                    receiver.put("firstName", receiverPerson.getFirstName());
                    receiver.put("lastName", receiverPerson.getLastName());
                    receiver.put("idNumber", receiverPerson.getPid());
                }
                if (letter.getTargetOrgId() != null) {
                    Organization receiverOrganization = organizationService.getOrganizationById(letter.getTargetOrgId());
                    receiver.put("personTypeId", 1);
                    receiver.put("organizationName", receiverOrganization.getOrganizationName());
                    receiver.put("idNumber", receiverOrganization.getOrganizationCode());
                }
                // An unidentified receiver of type 1 is sent as an organization name; for type 2
                // the name is split on whitespace, the first word becoming firstName and the
                // second lastName, further words are dropped and a single word leaves lastName
                // unset.
                if (letter.getUnidentifiedReceiverName() != null) {
                    if (letter.getUnidentifiedReceiverTypeId() == 1) {
                        receiver.put("personTypeId", 1);
                        receiver.put("organizationName", letter.getUnidentifiedReceiverName());
                    }
                    if (letter.getUnidentifiedReceiverTypeId() == 2) {
                        receiver.put("personTypeId", 2);
                        String[] nameParts = letter.getUnidentifiedReceiverName().split("\\s+");
                        receiver.put("firstName", nameParts[0]);
                        if (nameParts.length > 1) {
                            receiver.put("lastName", nameParts[1]);
                        }
                    }
                }

                // The sender address comes from the caller's client configuration; the receiver
                // address uses the DTO city, the letter's target address and the same configured
                // country id.
                HashMap senderAddress = new HashMap();
                AppConfiguration client = appConfigurationService.findClient(actionPerformer.getClientId());

                GeneralTools.checkRequiredFields(client, "cityId", "postAddressNote", "countryId");

                senderAddress.put("cityId", client.getPostCityId());
                senderAddress.put("addressNote", client.getPostAddressNote());
                senderAddress.put("countryId", client.getPostCountryId());

                HashMap receiverAddress = new HashMap();
                receiverAddress.put("cityId", envelope.getCityId());
                receiverAddress.put("addressNote", letter.getTargetAddress());
                receiverAddress.put("countryId", client.getPostCountryId());

                HashMap data = new HashMap();
                data.put("parcelCode", envelope.getPostBarCode());
                data.put("clientParcelId", "DOCFLOW");
                data.put("receiver", receiver);
                data.put("receiverAddress", receiverAddress);
                data.put("senderAddress", senderAddress);
                // Fixed parcel, transit and transit service type ids sent with every registration.
                data.put("parcelTypeId", 40);
                data.put("transitTypeId", 24);
                data.put("transitServiceTypeId", 2);

                // units that are sent to the post service as unit 0
                List<Long> longList = new ArrayList<>();
                longList.add(Long.valueOf(943L));
                longList.add(Long.valueOf(960L));
                longList.add(Long.valueOf(938L));
                longList.add(Long.valueOf(939L));
                longList.add(Long.valueOf(927L));
                longList.add(Long.valueOf(933L));
                longList.add(Long.valueOf(931L));
                longList.add(Long.valueOf(926L));
                longList.add(Long.valueOf(936L));
                longList.add(Long.valueOf(900L));
                longList.add(Long.valueOf(903L));
                longList.add(Long.valueOf(995L));
                longList.add(Long.valueOf(2314L));
                longList.add(Long.valueOf(940L));
                longList.add(Long.valueOf(4393L));
                longList.add(Long.valueOf(0L));

                // Maps the letter's org unit to the unit sent to the postal service: a unit in the
                // list above, such as 960, is sent as 0, while a unit outside it, such as 1200, is
                // sent unchanged.
                Long searchResult = longList.stream()
                        .filter(x -> x.equals(letter.getOrgUnitId()))
                        .findFirst()
                        .orElse(null);

                Long unitId;
                if (searchResult != null) {
                    unitId = 0L;
                } else {
                    unitId = letter.getOrgUnitId();
                }

                data.put("unitId", unitId);

                HashMap params = new HashMap();
                params.put("data", data);

                // A null reply is turned into an exception and any failure propagates, rolling
                // back the local changes. The remote registration happens before the letter is
                // saved, so an exception later in this method undoes only the local side.
                try {
                    HashMap res = geoPostRequestHelper.postForSingleResult("GPost/registerParcel", params, HashMap.class);

                    if (res == null) {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        }

        // For couriers only the id and a display name are stored, the name being the courier's
        // local person's first and last name joined by a space.
        if (envelope.getCourierId() != null) {
            Courier courier = courierService.find(envelope.getCourierId());
            letter.setCourierId(envelope.getCourierId());
            Person person = personService.getPersonById(courier.getLocalPersonId());
            letter.setCourierName(person.getFirstName() + " " + person.getLastName());
        }
        // The enveloping person is looked up by prId and stored both as a full name and as a local
        // person id.
        Person person = personService.getPersonByPrId(envelope.getPersonPrId());
        letter.setEnvelopedByFullName(person.getFirstName() + " " + person.getLastName());
        letter.setEnvelopedByLocalPersonId(person.getId());
        letter.setEmployeeId(envelope.getEmployeeId());

        letter.setStatusId(2);

        letter.setInEnvelope(nowDate);

        documentSendInfoRepository.save(letter);

        return letter;
    }

    /**
     * Takes a letter of status 2 back out of its envelope, returning it to status 1. For sending
     * type 2 the parcel is first unregistered at the postal service with the same unit mapping as
     * enveloped; a null reply or any failure there becomes an error response and the status stays
     * 2. Other fields set by enveloped, such as the bar code and post office, keep their values.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo removeFromEnvelope(Long id, ActionPerformer actionPerformer) throws ResponseObject {
        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), id);

        // Any status other than 2 is rejected with an empty error code.
        if (!letter.getStatusId().equals(2)) {
            throw ErrorService.initializeErrorResponse("");
        }

        if (letter.getSendingTypeId().equals(2)) {
            HashMap data = new HashMap();
            data.put("parcelCode", letter.getPostBarCode());

            List<Long> longList = new ArrayList<>();
            longList.add(Long.valueOf(943L));
            longList.add(Long.valueOf(960L));
            longList.add(Long.valueOf(938L));
            longList.add(Long.valueOf(939L));
            longList.add(Long.valueOf(927L));
            longList.add(Long.valueOf(933L));
            longList.add(Long.valueOf(931L));
            longList.add(Long.valueOf(926L));
            longList.add(Long.valueOf(936L));
            longList.add(Long.valueOf(900L));
            longList.add(Long.valueOf(903L));
            longList.add(Long.valueOf(995L));
            longList.add(Long.valueOf(2314L));
            longList.add(Long.valueOf(940L));
            longList.add(Long.valueOf(4393L));
            longList.add(Long.valueOf(0L));

            Long searchResult = longList.stream()
                    .filter(x -> x.equals(letter.getOrgUnitId()))
                    .findFirst()
                    .orElse(null);

            Long unitId;
            if (searchResult != null) {
                unitId = 0L;
            } else {
                unitId = letter.getOrgUnitId();
            }

            data.put("unitId", unitId);

            HashMap params = new HashMap();
            params.put("data", data);

            try {
                HashMap res = geoPostRequestHelper.postForSingleResult("GPost/unregisterParcel", params, HashMap.class);

                if (res == null) {
                    throw new Exception();
                }
            } catch (Exception e) {
                throw ErrorService.initializeErrorResponse("");
            }
        }

        letter.setStatusId(1);

        return documentSendInfoRepository.save(letter);
    }

    /**
     * Opens a new register in draft status for a post office, a courier or both. For a post office
     * the postal service is asked to create a manifest, whose number is stored and later used by
     * addToManifestHelper and sendRegister; an unknown post office, an unknown courier or a
     * missing manifest number aborts with a plain Exception. The register also gets a new number
     * from generateRegisterId, the registrar from the DTO's person prId, the caller's user and
     * client ids and a letter count of 0.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public PostRegister createDraftRegister(CreateDraftRegisterDTO createDraftRegisterDTO, ActionPerformer actionPerformer) throws Exception {
        Date nowDate = new Date();

        PostRegister postRegister = new PostRegister();

        // Org unit 943 is stored as 0; the unit sent to createManifest below is read from this
        // stored value, so it is 0 in that case.
        if (createDraftRegisterDTO.getOrgUnitId().equals(943L)) {
            postRegister.setOrgUnitId(0L);
        } else {
            postRegister.setOrgUnitId(createDraftRegisterDTO.getOrgUnitId());
        }

        if (createDraftRegisterDTO.getPostId() != null) {
            PostOffice postOffice = postOfficeRepository.findOne(createDraftRegisterDTO.getPostId());
            if (postOffice == null) {
                throw new Exception();
            }

            postRegister.setPostId(postOffice.getId());
            postRegister.setPostOffice(postOffice.getName());
            // Sending type 2 marks a post register; if a courier is also given, the courier branch
            // below changes it to 3 while the post office and manifest number stay set.
            postRegister.setSendingTypeId(2);

            //Call GeoPost createManifest
            HashMap data = new HashMap();
            // The pin code is the same fixed literal in the createManifest, addToManifest and
            // closeManifest requests.
            data.put("pinCode", "PIN_CODE");

            Long unitId;
            if (postRegister.getOrgUnitId().equals(943L)) {
                unitId = 0L;
            } else {
                unitId = postRegister.getOrgUnitId();
            }

            data.put("unitId", unitId);

            HashMap params = new HashMap();
            params.put("data", data);

            CreateManifestWrapper res = geoPostRequestHelper.postForSingleResult("GPost/createManifest", params, CreateManifestWrapper.class);

            if (res.getManifestNo() == null) {
                throw new Exception();
            }
            postRegister.setManifestNo(res.getManifestNo());
        }

        if (createDraftRegisterDTO.getCourierId() != null) {
            Courier courier = courierService.find(createDraftRegisterDTO.getCourierId());

            if (courier == null) {
                throw new Exception();
            }

            postRegister.setCourierId(courier.getId());

            postRegister.setSendingTypeId(3);
        }

        postRegister.setStatus(DocFlowConstants.POST_REGISTER_ID_DRAFT);

        Person person = personService.getPersonByPrId(createDraftRegisterDTO.getPersonPrId());

        postRegister.setRegistrarPersonId(person.getPrId());
        postRegister.setRegistrarLocalPersonId(person.getId());

        // The number is generated inside this transaction, so a failure after this point also
        // undoes the counter increment.
        postRegister.setRegisterNo(generateRegisterId(actionPerformer));

        postRegister.setRegistrarId(actionPerformer.getUserId());
        postRegister.setClientId(actionPerformer.getClientId());

        // addLetterToRegister and removeLetterFromRegister change letterSum by one per letter.
        postRegister.setLetterSum(0);

        postRegister.setStaffUnitId(createDraftRegisterDTO.getStaffUnitId());

        postRegister.setCreatedAt(nowDate);

        postRegisterRepository.save(postRegister);

        return postRegister;
    }

    /**
     * Searches the register view for the caller's client, ANDing each filter that is set. A status
     * list counts only when non-empty, and each of the plain, close and send date ranges applies
     * only when both of its ends are given, so a single bound is ignored. Org unit 0 or 943 widens
     * to a fixed group of units, as in findWithSpec.
     */
    public Page<PostRegisterView> findRegisterWithSpec(RegisterSearchDTO registerSearchDTO, ActionPerformer actionPerformer,
                                                       Pageable pageable) {
        Specifications spec = Specifications.where(PostRegisterViewSpecifications.hasClientId(actionPerformer.getClientId()));
        if (registerSearchDTO.getStatusIdList() != null && !registerSearchDTO.getStatusIdList().isEmpty()) {
            spec = spec.and(PostRegisterViewSpecifications.hasStatusIdList(registerSearchDTO.getStatusIdList()));
        }
        if (registerSearchDTO.getSendingTypeId() != null) {
            spec = spec.and(PostRegisterViewSpecifications.hasSendingTypeId(registerSearchDTO.getSendingTypeId()));
        }
        if (registerSearchDTO.getStartDate() != null && registerSearchDTO.getEndDate() != null) {
            spec = spec.and(PostRegisterViewSpecifications.getDaysBetween(registerSearchDTO.getStartDate(), registerSearchDTO.getEndDate()));
        }
        if (registerSearchDTO.getCloseStartDate() != null && registerSearchDTO.getCloseEndDate() != null) {
            spec = spec.and(PostRegisterViewSpecifications.getDaysBetweenClose(registerSearchDTO.getCloseStartDate(), registerSearchDTO.getCloseEndDate()));
        }
        if (registerSearchDTO.getSendStartDate() != null && registerSearchDTO.getSendEndDate() != null) {
            spec = spec.and(PostRegisterViewSpecifications.getDaysBetweenSend(registerSearchDTO.getSendStartDate(), registerSearchDTO.getSendEndDate()));
        }
        if (registerSearchDTO.getCourierId() != null) {
            spec = spec.and(PostRegisterViewSpecifications.hasCourierId(registerSearchDTO.getCourierId()));
        }
        if (registerSearchDTO.getPostId() != null) {
            spec = spec.and(PostRegisterViewSpecifications.hasPostId(registerSearchDTO.getPostId()));
        }

        if (registerSearchDTO.getOrgUnitId() != null) {
            List<Long> longList = new ArrayList<>();

            if (registerSearchDTO.getOrgUnitId().equals(0L) || registerSearchDTO.getOrgUnitId().equals(943L)) {
                longList.add(Long.valueOf(943L));
                longList.add(Long.valueOf(960L));
                longList.add(Long.valueOf(938L));
                longList.add(Long.valueOf(939L));
                longList.add(Long.valueOf(903L));
                longList.add(Long.valueOf(927L));
                longList.add(Long.valueOf(933L));
                longList.add(Long.valueOf(931L));
                longList.add(Long.valueOf(926L));
                longList.add(Long.valueOf(936L));
                longList.add(Long.valueOf(903L));
                longList.add(Long.valueOf(900L));
                longList.add(Long.valueOf(995L));
                longList.add(Long.valueOf(2314L));
                longList.add(Long.valueOf(940L));
                longList.add(Long.valueOf(4393L));
                longList.add(Long.valueOf(0L));
            } else {
                longList.add(registerSearchDTO.getOrgUnitId());
            }

            spec = spec.and(PostRegisterViewSpecifications.hasOrgUnitId(longList));
        }

        Page<PostRegisterView> result = postRegisterViewRepository.findAll(spec, pageable);

        return result;
    }

    /**
     * Assigns a batch of the caller's letters to a register, moving each to status 3 and adding
     * one to letterSum per letter. Only the letters the repository returns for the client and id
     * list are processed. Each letter must be free (register id -1), sending type 2 needs a
     * register with a post office and type 3 one with a courier, and for a post register the
     * letter needs a bar code and the register must still be draft. One failing letter throws and
     * rolls back the whole batch; otherwise the result is 1.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Integer addLetterToRegister(AddLetterToRegisterDTO addLetterToRegisterDTO, ActionPerformer actionPerformer) throws ResponseObject {
        // ofClient turns a register of another client into null, the same as a missing one.
        PostRegister postRegister = ofClient(postRegisterRepository.findOne(addLetterToRegisterDTO.getRegisterId()), actionPerformer);

        List<DocumentSendInfo> documentSendInfos = documentSendInfoRepository.findByClientIdAndIdIn(actionPerformer.getClientId(), addLetterToRegisterDTO.getLetterIdList());

        for (DocumentSendInfo documentSendInfo : documentSendInfos) {
            if (documentSendInfo.getRegisterId() != -1) {
                throw ErrorService.initializeErrorResponse("LETTER_IS_IN_ANOTHER_REGISTER");
            }
            if (documentSendInfo.getSendingTypeId() == 2 && postRegister.getPostId() == null) {
                throw ErrorService.initializeErrorResponse("LETTER_AND_REGISTER_TYPE_NOT_SAME");
            }
            if (documentSendInfo.getSendingTypeId() == 3 && postRegister.getCourierId() == null) {
                throw ErrorService.initializeErrorResponse("LETTER_AND_REGISTER_TYPE_NOT_SAME");
            }
            if (postRegister.getPostId() != null && documentSendInfo.getPostBarCode() == null) {
                throw ErrorService.initializeErrorResponse("POST_BAR_CODE_NOT_FOUND");
            }
            // The draft check applies only to post registers; a courier register accepts letters
            // whatever its status.
            if (postRegister.getPostId() != null && !postRegister.getStatus().equals(DocFlowConstants.POST_REGISTER_ID_DRAFT)) {
                throw ErrorService.initializeErrorResponse("REGISTER_IS_CLOSED");
            }
            // Status 3 and the register id are set together, and removeLetterFromRegister undoes
            // both.
            documentSendInfo.setStatusId(3);
            documentSendInfo.setRegisterId(postRegister.getId());
            postRegister.setLetterSum(postRegister.getLetterSum() + 1);
        }

        documentSendInfoRepository.save(documentSendInfos);

        postRegisterRepository.save(postRegister);
        return 1;
    }

    /**
     * Reverses addLetterToRegister for a batch: each letter must currently belong to the given
     * register, otherwise a plain Exception rolls the whole batch back. Removed letters go back to
     * status 2 with register id -1, letterSum drops by one per letter, and the result is 1.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Integer removeLetterFromRegister(AddLetterToRegisterDTO addLetterToRegisterDTO, ActionPerformer actionPerformer)
            throws Exception {
        PostRegister postRegister = ofClient(postRegisterRepository.findOne(addLetterToRegisterDTO.getRegisterId()), actionPerformer);

        List<DocumentSendInfo> documentSendInfos = documentSendInfoRepository.findByClientIdAndIdIn(actionPerformer.getClientId(), addLetterToRegisterDTO.getLetterIdList());

        for (DocumentSendInfo documentSendInfo : documentSendInfos) {
            if (!documentSendInfo.getRegisterId().equals(postRegister.getId())) {
                throw new Exception();
            }
            documentSendInfo.setStatusId(2);
            documentSendInfo.setRegisterId(-1L);
            postRegister.setLetterSum(postRegister.getLetterSum() - 1);
        }
        documentSendInfoRepository.save(documentSendInfos);

        postRegisterRepository.save(postRegister);
        return 1;
    }

    /**
     * Closes a register of the caller's client by setting the closed status and close date, then
     * hands all its letters to addToManifestHelper, which adds post letters to the manifest and
     * moves every letter to status 4. The register is saved before its letters are checked, but
     * the error thrown for a post letter without bar code also rolls back that save because it
     * happens in the same transaction. A missing or foreign register is rejected with an empty
     * error code.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Integer closeRegister(CloseRegisterDTO closeRegisterDTO, ActionPerformer actionPerformer) throws ResponseObject {
        PostRegister postRegister = ofClient(postRegisterRepository.findOne(closeRegisterDTO.getRegisterId()), actionPerformer);
        Date nowDate = new Date();

        if (postRegister == null) {
            throw ErrorService.initializeErrorResponse("");
        }

        // Applies the same 943 to 0 rule as createDraftRegister, so addToManifestHelper sends unit
        // 0 for such a register.
        if (postRegister.getOrgUnitId().equals(943L)) {
            postRegister.setOrgUnitId(0L);
        } else {
            postRegister.setOrgUnitId(postRegister.getOrgUnitId());
        }

        postRegister.setStatus(DocFlowConstants.POST_REGISTER_ID_CLOSED);
        postRegister.setCloseDate(nowDate);

        postRegisterRepository.save(postRegister);

        List<DocumentSendInfo> documentSendInfoList = documentSendInfoRepository.findByRegisterIdAndClientId(postRegister.getId(), actionPerformer.getClientId());

        // Finds the first post letter still lacking a bar code; a single such letter blocks the
        // whole close.
        DocumentSendInfo checkLetter = documentSendInfoList
                .stream()
                .filter(item -> (item.getPostId() != null && item.getPostBarCode() == null))
                .findFirst()
                .orElse(null);

        if (checkLetter != null) {
            throw ErrorService.initializeErrorResponse("POST_BAR_CODE_NOT_FOUND");
        }

        addToManifestHelper(documentSendInfoList, postRegister);

        documentSendInfoRepository.save(documentSendInfoList);
        return 1;
    }

    /**
     * Returns the register only when it belongs to the caller's client; a register of another
     * client becomes null and a null input stays null, so callers cannot tell a foreign register
     * from a missing one.
     */
    private PostRegister ofClient(PostRegister postRegister, ActionPerformer actionPerformer) {
        if (postRegister != null && !Objects.equals(postRegister.getClientId(), actionPerformer.getClientId())) {
            return null;
        }
        return postRegister;
    }

    /**
     * For a post register, adds each letter's bar code to the register's manifest at the postal
     * service and records in addToManifest whether the reply counter was 1; every letter, post or
     * courier, then gets status 4. Letters the service did not accept go into a recursive call on
     * just that subset. A round that accepts none of its letters throws, so recursion stops when
     * all are accepted or a round makes no progress. Example: of 5 letters 2 fail, the retry runs
     * on those 2, and if both fail again the error aborts the close.
     */
    private void addToManifestHelper(List<DocumentSendInfo> documentSendInfoList, PostRegister postRegister) {
        for (DocumentSendInfo documentSendInfo : documentSendInfoList) {
            //Call Post WS - addToManifest
            if (postRegister.getPostId() != null) {
                if (documentSendInfo.getPostBarCode() == null) {
                    throw ErrorService.initializeErrorResponse("POST_BAR_CODE_NOT_FOUND");
                }

                HashMap data = new HashMap();
                data.put("pinCode", "PIN_CODE");
                data.put("internalCodes", documentSendInfo.getPostBarCode());
                data.put("registryNo", postRegister.getManifestNo());

                Long unitId;
                if (postRegister.getOrgUnitId().equals(943L)) {
                    unitId = 0L;
                } else {
                    unitId = postRegister.getOrgUnitId();
                }

                data.put("unitId", unitId);

                HashMap params = new HashMap();
                params.put("data", data);

                CreateManifestWrapper res = geoPostRequestHelper.postForSingleResult("GPost/addToManifest", params, CreateManifestWrapper.class);

                // Reset to 0 before reading the reply, so a letter counts as accepted only when
                // this call's reply has counter 1.
                documentSendInfo.setAddToManifest(0);

                if (res != null && res.getCounter() != null && res.getCounter().equals(1)) {
                    documentSendInfo.setAddToManifest(1);
                }
            }
            documentSendInfo.setStatusId(4);
        }

        // retry the letters the post service did not accept
        if (postRegister.getPostId() != null) {
            // Only post registers reach this filter, and there every letter in the list was just
            // given 0 or 1, so equals never meets a null.
            List<DocumentSendInfo> checkInfo = documentSendInfoList
                    .stream()
                    .filter(item -> item.getAddToManifest().equals(0))
                    .collect(Collectors.toList());

            if (checkInfo != null && !checkInfo.isEmpty()) {
                // Comparing sizes detects a round with no accepted letter, which would otherwise
                // be retried with the same list again; an empty input list stops at the isEmpty
                // check instead.
                if (checkInfo.size() == documentSendInfoList.size()) {
                    throw ErrorService.initializeErrorResponse("");
                }
                addToManifestHelper(checkInfo, postRegister);
            }
        }
    }

    /**
     * Marks a closed register of the caller's client as sent, storing the DTO file id, post
     * employee name and send date, and moves all its letters to status 5. For a post register the
     * manifest is closed at the postal service; a missing manifest number or a null reply throws
     * and rolls back the register and letter changes. A missing or foreign register is reported as
     * REGISTER_NOT_CLOSED, the same code as a register that is not closed.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Integer sendRegister(SendRegisterDTO sendRegisterDTO, ActionPerformer actionPerformer) throws ResponseObject {
        PostRegister postRegister = ofClient(postRegisterRepository.findOne(sendRegisterDTO.getRegisterId()), actionPerformer);
        Date nowDate = new Date();

        if (postRegister == null) {
            throw ErrorService.initializeErrorResponse("REGISTER_NOT_CLOSED");
        }

        if (!postRegister.getStatus().equals(DocFlowConstants.POST_REGISTER_ID_CLOSED)) {
            throw ErrorService.initializeErrorResponse("REGISTER_NOT_CLOSED");
        }

        // Same 943 to 0 rule as closeRegister, applied before the unit for closeManifest is
        // derived.
        if (postRegister.getOrgUnitId().equals(943L)) {
            postRegister.setOrgUnitId(0L);
        } else {
            postRegister.setOrgUnitId(postRegister.getOrgUnitId());
        }

        postRegister.setStatus(DocFlowConstants.POST_REGISTER_ID_SENT);
        postRegister.setRegisterDocFileId(sendRegisterDTO.getFileId());
        postRegister.setPostEmployeeFullName(sendRegisterDTO.getPostEmployeeFullName());
        postRegister.setSendDate(nowDate);

        postRegisterRepository.save(postRegister);

        List<DocumentSendInfo> documentSendInfoList = documentSendInfoRepository.findByRegisterIdAndClientId(postRegister.getId(), actionPerformer.getClientId());

        for (DocumentSendInfo documentSendInfo : documentSendInfoList) {
            // Every letter of the register moves to status 5 whatever status it had.
            documentSendInfo.setStatusId(5);
        }

        //Call Gpost - CloseManifest
        if (postRegister.getPostId() != null) {
            if (postRegister.getManifestNo() == null) {
                throw ErrorService.initializeErrorResponse("REGISTER_NOT_CLOSED");
            }
            HashMap data = new HashMap();
            data.put("pinCode", "PIN_CODE");
            // registryNo carries the manifest number obtained in createDraftRegister.
            data.put("registryNo", postRegister.getManifestNo());

            Long unitId;
            if (postRegister.getOrgUnitId().equals(943L)) {
                unitId = 0L;
            } else {
                unitId = postRegister.getOrgUnitId();
            }
            data.put("unitId", unitId);

            HashMap params = new HashMap();
            params.put("data", data);

            Boolean res = geoPostRequestHelper.postForSingleResult("GPost/closeManifest", params, Boolean.class);

            if (res == null) {
                throw ErrorService.initializeErrorResponse("");
            }
        }

        // Letters are saved only after the remote close succeeded; on failure the earlier register
        // save rolls back with them.
        documentSendInfoRepository.save(documentSendInfoList);
        return 1;
    }

    /**
     * Records a report on one of the caller's letters: the comment and delivery date are always
     * overwritten, even with null, and report status 1 sets status 6 while 0 sets 7, with any
     * other value leaving the status unchanged. For example status 1 with a date marks the letter
     * 6 with that date. A missing letter raises a plain Exception.
     */
    public DocumentSendInfo letterReport(LetterReportDTO letterReportDTO, ActionPerformer actionPerformer) throws Exception {
        DocumentSendInfo documentSendInfo = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), letterReportDTO.getId());

        if (documentSendInfo == null) {
            throw new Exception();
        }

        documentSendInfo.setCourierComment(letterReportDTO.getComment());
        documentSendInfo.setDeliveryDate(letterReportDTO.getDeliveryDate());

        if (letterReportDTO.getStatus() == 1) {
            documentSendInfo.setStatusId(6);
        }

        if (letterReportDTO.getStatus() == 0) {
            documentSendInfo.setStatusId(7);
        }

        return documentSendInfoRepository.save(documentSendInfo);
    }

    /**
     * Stores a post comment on one of the caller's letters; a missing letter or one without a post
     * office is rejected with a plain Exception.
     */
    public DocumentSendInfo commentLetter(CommentLetterDTO commentLetterDTO, ActionPerformer actionPerformer) throws Exception {
        DocumentSendInfo documentSendInfo = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), commentLetterDTO.getId());

        if (documentSendInfo == null) {
            throw new Exception();
        }

        if (documentSendInfo.getPostId() == null) {
            throw new Exception();
        }

        documentSendInfo.setPostComment(commentLetterDTO.getComment());

        return documentSendInfoRepository.save(documentSendInfo);
    }

    /**
     * Attaches a file id to a register of the caller's client; fileId is a separate field from the
     * registerDocFileId written by sendRegister.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public PostRegister addFileIdPostRegister(PostRegisterAddFileDTO postRegisterAddFileDTO, ActionPerformer actionPerformer) {
        PostRegister postRegister = ofClient(postRegisterRepository.findOne(postRegisterAddFileDTO.getPostRegisterId()), actionPerformer);
        postRegister.setFileId(postRegisterAddFileDTO.getFileId());

        postRegisterRepository.save(postRegister);

        return postRegister;
    }

    /**
     * Changes the sending type of a letter still in status 1; a missing letter, a later status or
     * a null new type each fail with their own error code.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo changeSendingType(ChangeSendingTypeDTO changeSendingTypeDTO, ActionPerformer actionPerformer) throws ResponseObject {
        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), changeSendingTypeDTO.getId());

        if (letter == null) {
            throw ErrorService.initializeErrorResponse("LETTER_NOT_FOUND");
        }

        if (!letter.getStatusId().equals(1)) {
            throw ErrorService.initializeErrorResponse("LETTER_IS_NOT_NEW");
        }

        if (changeSendingTypeDTO.getSendingTypeId() == null) {
            throw ErrorService.initializeErrorResponse("SENDING_TYPE_IS_NULL");
        }

        letter.setSendingTypeId(changeSendingTypeDTO.getSendingTypeId());

        letter = documentSendInfoRepository.save(letter);

        return letter;
    }

    /**
     * Moves a status 1 letter to status 8, which enveloped still accepts; letters in any other
     * status are returned without change or error.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo pending(Long id, ActionPerformer actionPerformer) {
        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), id);

        if (letter.getStatusId().equals(1)) {
            letter.setStatusId(8);
            documentSendInfoRepository.save(letter);
        }

        return letter;
    }

    /**
     * For a letter in status 5, 6 or 7, saves a clone as a new letter in status 1, outside any
     * register, without bar code or signature and with isCopy 1, and marks the original as copied;
     * other statuses create no copy. Independently of the status, a comment is added through
     * chancelleryCommentService when both a person id and a comment are given. The original letter
     * is returned, not the copy.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo resend(DocumentSendInfoResendDTO documentSendInfoResendDTO, ActionPerformer actionPerformer) {
        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(),
                documentSendInfoResendDTO.getId());

        if (letter.getStatusId().equals(6) || letter.getStatusId().equals(7) || letter.getStatusId().equals(5)) {
            DocumentSendInfo newLetter = new DocumentSendInfo();
            newLetter = (DocumentSendInfo) GeneralTools.getCloneOf(letter);

            // Clearing the id makes the repository insert the clone as a new row instead of
            // updating the original.
            newLetter.setId(null);
            newLetter.setStatusId(1);
            newLetter.setRegisterId(-1L);
            newLetter.setPostBarCode(null);
            newLetter.setIsCopy(1);
            newLetter.setSignatureFileId(null);

            documentSendInfoRepository.save(newLetter);

            letter.setCopied(1);
            documentSendInfoRepository.save(letter);
        }

        if (documentSendInfoResendDTO.getPersonId() != null && documentSendInfoResendDTO.getComment() != null) {
            DocumentBase documentBase = documentService.getDocumentByDocId(letter.getDocId(), actionPerformer.getClientId());

            ChancelleryCommentDTO commentDTO = new ChancelleryCommentDTO();
            commentDTO.setComment(documentSendInfoResendDTO.getComment());
            // The comment's doc id receives the case id of the letter's document, not the letter's
            // doc id.
            commentDTO.setDocId(documentBase.getCaseId());
            commentDTO.setPrId(documentSendInfoResendDTO.getPersonId());

            chancelleryCommentService.addComment(commentDTO, actionPerformer);
        }

        return letter;
    }

    public List<DocumentSendInfo> findByDocId(Long docId, ActionPerformer actionPerformer) {
        List<DocumentSendInfo> letters = documentSendInfoRepository.findByDocIdAndClientId(docId, actionPerformer.getClientId());

        return letters;
    }

    public DocumentSendInfo findById(Long id) {
        return this.documentSendInfoRepository.findOne(id);
    }

    public List<DocumentSendInfoView> findByDocIdView(Long docId, ActionPerformer actionPerformer) {
        List<DocumentSendInfoView> letters = documentSendInfoViewRepository.findByDocIdAndClientId(docId, actionPerformer.getClientId());

        return letters;
    }

    public List<DocumentSendInfo> findByDocIdAndStatusId(Long docId, Integer statusId) {
        List<DocumentSendInfo> letters = documentSendInfoRepository.findByDocIdAndStatusId(docId, statusId);

        return letters;
    }

    public List<DocumentSendInfo> getAllDocsWhichAreNotNews(Long docId) {
        List<DocumentSendInfo> letters = documentSendInfoRepository.findAllNonActiveAndCancelledDocs(docId);

        return letters;
    }

    /**
     * Saves the given letters in one transaction and returns the same list it was given.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public List<DocumentSendInfo> save(List<DocumentSendInfo> letters) {
        documentSendInfoRepository.save(letters);

        return letters;
    }

    public void correctDocumentSendInfo(ActionPerformer actionPerformer) {
        LetterSearchDTO letterSearchDTO = new LetterSearchDTO();
        List<Integer> statusList = new ArrayList<>();
        statusList.add(1);
        letterSearchDTO.setStatusIdList(statusList);

        Page<LetterDocumentWrapper> resultList = findWithSpec(letterSearchDTO, actionPerformer, null);

        for (LetterDocumentWrapper result : resultList) {
            result.getDocumentSendInfo().getRegistrarStaffUnitId();
        }
    }

    /**
     * Replaces the target address only while the letter is in status 1; in any other status the
     * letter is returned unchanged and nothing is saved.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo correctTargetAddress(CorrectTargetAddressDTO correctTargetAddressDTO, ActionPerformer actionPerformer) {
        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), correctTargetAddressDTO.getId());

        if (letter.getStatusId().equals(1)) {
            letter.setTargetAddress(correctTargetAddressDTO.getTargetAddress());
            return documentSendInfoRepository.save(letter);
        }

        return letter;
    }

    /**
     * Returns the file id of the signature for a letter of sending type 2 in status 6, or null for
     * any other letter. The first successful call fetches the signature from the postal service,
     * uploads its content to the file server through fileService with the returned file id and
     * mime type, and stores the new id on the letter, so later calls return it without a remote
     * call. A null reply yields null and stores nothing.
     */
    public String getSignature(Long id, ActionPerformer actionPerformer) {
        DocumentSendInfo letter = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), id);

        if (letter.getSendingTypeId().equals(2) && letter.getStatusId().equals(6)) {
            if (letter.getSignatureFileId() != null) {
                return letter.getSignatureFileId();
            } else {
                HashMap params = new HashMap();

                HashMap data = new HashMap();
                data.put("parcelCode", letter.getPostBarCode());

                List<Long> longList = new ArrayList<>();
                longList.add(Long.valueOf(943L));
                longList.add(Long.valueOf(960L));
                longList.add(Long.valueOf(938L));
                longList.add(Long.valueOf(939L));
                longList.add(Long.valueOf(927L));
                longList.add(Long.valueOf(933L));
                longList.add(Long.valueOf(931L));
                longList.add(Long.valueOf(926L));
                longList.add(Long.valueOf(936L));
                longList.add(Long.valueOf(900L));
                longList.add(Long.valueOf(903L));
                longList.add(Long.valueOf(995L));
                longList.add(Long.valueOf(2314L));
                longList.add(Long.valueOf(940L));
                longList.add(Long.valueOf(4393L));
                longList.add(Long.valueOf(0L));

                // Same unit mapping as enveloped: units in the list are sent as 0, others as their
                // own id.
                Long searchResult = longList.stream()
                        .filter(x -> x.equals(letter.getOrgUnitId()))
                        .findFirst()
                        .orElse(null);

                Long unitId;
                if (searchResult != null) {
                    unitId = 0L;
                } else {
                    unitId = letter.getOrgUnitId();
                }

                data.put("unitId", unitId);

                params.put("data", data);
                HashMap res = geoPostRequestHelper.postForSingleResult("GPost/getSignature", params, HashMap.class);

                if (res != null && res.get("content").toString() != null &&
                        res.get("fileId").toString() != null && res.get("mimeType").toString() != null) {
                    String fileId = fileService.sendToFileServer(res.get("content").toString(),
                            res.get("fileId").toString(), res.get("mimeType").toString());

                    letter.setSignatureFileId(fileId);
                    documentSendInfoRepository.save(letter);

                    return fileId;
                }
            }
        }
        return null;
    }

    // ---------------------- Schedulers
    public Page<DocumentSendInfo> getPostLettersForScheduler(Integer size) {
        // Chooses a batch of status 5 letters of sending type 2 for the scheduler: letters with no
        // postUpdaterDate come first, and only when there are none does it fall back to all such
        // letters, oldest postUpdaterDate first. It always reads page 0, so with size 50 and 10
        // letters lacking a date, only those 10 are returned, not 50.
        Sort.Order order = new Sort.Order(Sort.Direction.ASC, "postUpdaterDate");
        Sort sort = new Sort(order);
        Pageable pageable = new PageRequest(0, size, sort);

        Page<DocumentSendInfo> letters = documentSendInfoRepository.findByStatusIdAndSendingTypeIdAndPostUpdaterDateIsNull(5,
                2, pageable);

        if (letters.getContent().size() == 0) {
            return documentSendInfoRepository.findByStatusIdAndSendingTypeId(5, 2, pageable);
        }

        return letters;
    }

    /**
     * Applies a status change to one of the caller's letters whose sending type equals the DTO's;
     * a missing letter or a differing type throws with an empty error code. Only sending type 4
     * has rules: the district id and district courier name are copied when given, statuses 2 to 5
     * are refused with WRONG_STATUS, and status 6 also stamps the delivery date. A letter of any
     * other sending type passes the checks and is saved unchanged.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo updateStatus(SendInfoUpdateStatusDTO sendInfoUpdateStatusDTO, ActionPerformer actionPerformer) {
        DocumentSendInfo documentSendInfo = documentSendInfoRepository.findByClientIdAndId(actionPerformer.getClientId(), sendInfoUpdateStatusDTO.getId());

        if (documentSendInfo == null) {
            throw ErrorService.initializeErrorResponse("");
        }

        if (!documentSendInfo.getSendingTypeId().equals(sendInfoUpdateStatusDTO.getSendingTypeId())) {
            throw ErrorService.initializeErrorResponse("");
        }

        switch (sendInfoUpdateStatusDTO.getSendingTypeId()) {
            case 4:
                if (sendInfoUpdateStatusDTO.getDistrictId() != null) {
                    documentSendInfo.setDistrictId(sendInfoUpdateStatusDTO.getDistrictId());
                }
                if (sendInfoUpdateStatusDTO.getDistrictCourierFullName() != null) {
                    documentSendInfo.setDistrictCourierFullName(sendInfoUpdateStatusDTO.getDistrictCourierFullName());
                }
                if (sendInfoUpdateStatusDTO.getStatus() != null) {
                    switch (sendInfoUpdateStatusDTO.getStatus()) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            throw ErrorService.initializeErrorResponse("WRONG_STATUS");
                        // Case 6 has no break and falls through into default, which only leaves
                        // the switch; statuses such as 1, 7 or 8 go straight to default and are
                        // accepted as given.
                        case 6:
                            Date nowDate = new Date();
                            documentSendInfo.setDeliveryDate(nowDate);
                        default:
                            break;
                    }
                    documentSendInfo.setStatusId(sendInfoUpdateStatusDTO.getStatus());
                }
                break;

        }

        return documentSendInfoRepository.save(documentSendInfo);
    }

    /**
     * Sets status 6 and the current time as delivery date on the given letter object and saves it;
     * the object is used as passed, without reloading it by client.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo sendDea(DocumentSendInfo documentSendInfo, ActionPerformer actionPerformer) {
        Date nowDate = new Date();

        documentSendInfo.setDeliveryDate(nowDate);
        documentSendInfo.setStatusId(6);

        return documentSendInfoRepository.save(documentSendInfo);
    }

    /**
     * Builds an update request with sending type 4 and passes it to updateStatus, so only letters
     * of sending type 4 are accepted and that type's WRONG_STATUS and delivery date rules apply.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentSendInfo updateStatusByHand(UpdateStatusByHandDTO updateStatusByHandDTO, ActionPerformer actionPerformer) {
        SendInfoUpdateStatusDTO sendInfoUpdateStatusDTO = new SendInfoUpdateStatusDTO();
        sendInfoUpdateStatusDTO.setId(updateStatusByHandDTO.getId());
        sendInfoUpdateStatusDTO.setDistrictId(updateStatusByHandDTO.getDistrictId());
        sendInfoUpdateStatusDTO.setDistrictCourierFullName(updateStatusByHandDTO.getDistrictCourierFullName());
        sendInfoUpdateStatusDTO.setSendingTypeId(4);
        sendInfoUpdateStatusDTO.setStatus(updateStatusByHandDTO.getStatus());

        return updateStatus(sendInfoUpdateStatusDTO, actionPerformer);
    }

    /**
     * Fills cachedReceiverName for one page of the caller's letters that have none. Sources are
     * applied in order: unidentified name, then target person as first and last name joined by a
     * space, then target organization name, so the last one present wins. Every letter on the page
     * is saved, including those left without a name, and the result is the number of letters on
     * the page, not the number of names set.
     */
    public Integer updateReceivers(ActionPerformer actionPerformer, Pageable pageable) {
        Page<DocumentSendInfo> content = documentSendInfoRepository.findByClientIdAndCachedReceiverNameIsNull(actionPerformer.getClientId(), pageable);
        List<DocumentSendInfo> letters = content.getContent();

        for (DocumentSendInfo letter : letters) {
            if (letter.getUnidentifiedReceiverName() != null) {
                letter.setCachedReceiverName(letter.getUnidentifiedReceiverName());
            }

            if (letter.getTargetPersonId() != null) {
                Person receiver = personService.getPersonById(letter.getTargetPersonId());

                // A person missing either name part does not set the cache, leaving any
                // unidentified name already copied in place.
                if (receiver != null && receiver.getFirstName() != null && receiver.getLastName() != null) {
                    StringBuilder stringBuilder = new StringBuilder();

                    stringBuilder.append(receiver.getFirstName());
                    stringBuilder.append(" ");
                    stringBuilder.append(receiver.getLastName());

                    letter.setCachedReceiverName(stringBuilder.toString());
                }
            }

            if (letter.getTargetOrgId() != null) {
                Organization organization = organizationService.getOrganizationById(letter.getTargetOrgId());

                if (organization != null && organization.getOrganizationName() != null) {
                    letter.setCachedReceiverName(organization.getOrganizationName());
                }
            }

            documentSendInfoRepository.save(letter);
        }

        return letters.size();
    }
}

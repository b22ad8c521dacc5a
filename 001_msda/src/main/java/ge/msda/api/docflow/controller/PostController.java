/*
 * Maps the postal workflow onto one PostFilter under api/post: searching letters and registers,
 * putting letters into and out of envelopes, creating, closing, numbering and sending registers,
 * and commenting on, correcting, resending or re-statusing letters. Every handler takes POST with
 * a JSON RequestObject envelope. It passes the filter the envelope's data together with its action
 * performer, plus paging for the two list searches and the receiver update. It returns the
 * filter's ResponseObject untouched, and @RestController writes that object as the response body.
 * The controller keeps no state between calls.
 */
package ge.msda.api.docflow.controller;

import ge.msda.api.docflow.business.PostFilter;
import ge.msda.api.docflow.dto.AddLetterToRegisterDTO;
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
import ge.msda.api.docflow.dto.SendRegisterDTO;
import ge.msda.api.docflow.dto.UpdateStatusByHandDTO;
import ge.msda.commons.rest.request.RequestObject;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "api/post")
public class PostController extends BaseController{
  /**
   * Shared by every handler below; this bean is the class's only field, so nothing per-request is
   * held here.
   */
  @Autowired
  private PostFilter postFilter;

  @RequestMapping(value = "find/all", method = RequestMethod.POST)
  public ResponseObject findAll(@RequestBody RequestObject<LetterSearchDTO> requestObject) throws ResponseObject, Exception {
    // The search criteria, the caller and the paging block are taken from the envelope and passed
    // separately. find/all, find/allRegister and update/receivers are the only handlers that
    // forward paging.
    ResponseObject responseObject = postFilter.findAll(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
    return responseObject;
  }
  
  @RequestMapping(value = "put/envelope", method = RequestMethod.POST)
  public ResponseObject putInEnvelope(@RequestBody RequestObject<PutEnvelopeDTO> requestObject) throws ResponseObject, Exception {
    // The route put/envelope maps to the filter's enveloped method, so the envelope logic lives
    // there.
    ResponseObject responseObject = postFilter.enveloped(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "remove/envelope", method = RequestMethod.POST)
  public ResponseObject removeFromEnvelope(@RequestBody RequestObject<Long> requestObject) throws ResponseObject, Exception {
    // Undoing an envelope needs only a Long in the body, not the PutEnvelopeDTO used to add one.
    ResponseObject responseObject = postFilter.removeFromEnvelope(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "create/draftRegister", method = RequestMethod.POST)
  public ResponseObject createDraftRegoster(@RequestBody RequestObject<CreateDraftRegisterDTO> requestObject) throws ResponseObject, Exception {
    // The handler name is kept as spelled; the route is create/draftRegister and the filter call
    // is createRegister.
    ResponseObject responseObject = postFilter.createRegister(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "find/allRegister", method = RequestMethod.POST)
  public ResponseObject findAllRegisters(@RequestBody RequestObject<RegisterSearchDTO> requestObject) throws ResponseObject, Exception {
    // Register search mirrors letter search: criteria, performer and paging go to the filter as
    // three arguments.
    ResponseObject responseObject = postFilter.findAllRegisters(requestObject.getData(), requestObject.getActionPerformer(), requestObject.getPaging());
    return responseObject;
  }

  @RequestMapping(value = "add/letterToRegister", method = RequestMethod.POST)
  public ResponseObject addLetterToRegister(@RequestBody RequestObject<AddLetterToRegisterDTO> requestObject) throws ResponseObject, Exception {
    // Adding and removing a letter both take AddLetterToRegisterDTO, so a change to that DTO
    // affects both routes.
    ResponseObject responseObject = postFilter.addLetterToRegister(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "remove/letterFromRegister", method = RequestMethod.POST)
  public ResponseObject removeLetterFromRegister(@RequestBody RequestObject<AddLetterToRegisterDTO> requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.removeLetterFromRegister(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "close/register", method = RequestMethod.POST)
  public ResponseObject closeRegister(@RequestBody RequestObject<CloseRegisterDTO> requestObject) throws ResponseObject, Exception {
    // Closing and sending are separate routes with their own DTOs; nothing in this controller
    // enforces an order between them.
    ResponseObject responseObject = postFilter.closeRegister(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "send/register", method = RequestMethod.POST)
  public ResponseObject sendRegister(@RequestBody RequestObject<SendRegisterDTO> requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.sendRegister(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "generate/registerNo", method = RequestMethod.POST)
  public ResponseObject generateRegisterNo(@RequestBody RequestObject<RegisterNoDTO> requestObject) throws ResponseObject, Exception {
    // Numbering has its own route, generate/registerNo, served by the filter's generateNo with a
    // RegisterNoDTO.
    ResponseObject responseObject = postFilter.generateNo(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "report/letter", method = RequestMethod.POST)
  public ResponseObject letterReport(@RequestBody RequestObject<LetterReportDTO> requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.letterReport(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "add/fileIdPostRegister", method = RequestMethod.POST)
  public ResponseObject addFileIdPostRegister(@RequestBody RequestObject<PostRegisterAddFileDTO> requestObject) throws ResponseObject, Exception {
    // The PostRegisterAddFileDTO is forwarded as is; no file content is handled here, only what
    // that DTO carries.
    ResponseObject responseObject = postFilter.addFileIdPostRegister(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "comment/letter", method = RequestMethod.POST)
  public ResponseObject commentLetter(@RequestBody RequestObject<CommentLetterDTO> requestObject) throws ResponseObject, Exception {
    // Commenting, sending-type changes and target-address corrections are separate routes. Each
    // passes its own DTO straight to the matching filter method.
    ResponseObject responseObject = postFilter.commentLetter(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "change/type", method = RequestMethod.POST)
  public ResponseObject changeSendingType(@RequestBody RequestObject<ChangeSendingTypeDTO> requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.changeSendingType(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "correct/targetAddress", method = RequestMethod.POST)
  public ResponseObject correctTargetAddress(@RequestBody RequestObject<CorrectTargetAddressDTO> requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.correctTargetAddress(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "get/routes", method = RequestMethod.POST)
  public ResponseObject getRoutes(@RequestBody RequestObject<Long> requestObject) throws ResponseObject, Exception {
    // get/routes, add/pending and get/signature all take a bare Long as data, so their request
    // body wraps a single number.
    ResponseObject responseObject = postFilter.getRoutes(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "add/pending", method = RequestMethod.POST)
  public ResponseObject addPending(@RequestBody RequestObject<Long> requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.addPending(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "resend", method = RequestMethod.POST)
  public ResponseObject resend(@RequestBody RequestObject<DocumentSendInfoResendDTO> requestObject) throws ResponseObject, Exception {
    // Resending uses DocumentSendInfoResendDTO, a different payload from the send/register route.
    ResponseObject responseObject = postFilter.resend(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "get/signature", method = RequestMethod.POST)
  public ResponseObject getSignature(@RequestBody RequestObject<Long> requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.getSignature(requestObject.getData(), requestObject.getActionPerformer());
    return responseObject;
  }

  @RequestMapping(value = "update/receivers", method = RequestMethod.POST)
  public ResponseObject updateReceivers(@RequestBody RequestObject requestObject) throws ResponseObject, Exception {
    ResponseObject responseObject = postFilter.updateReceivers(requestObject.getActionPerformer(), requestObject.getPaging());
    return responseObject;
  }

  @RequestMapping(value = "update/status/hand", method = RequestMethod.POST)
  public ResponseObject updateStatusByHand(@RequestBody RequestObject<UpdateStatusByHandDTO> requestObject) throws ResponseObject, Exception {
      // Manual status changes follow the same single-DTO pattern as the other routes, with
      // UpdateStatusByHandDTO as the body.
      ResponseObject responseObject = postFilter.updateStatusByHand(requestObject.getData(), requestObject.getActionPerformer());
      return responseObject;
  }
}

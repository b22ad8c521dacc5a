/*
 * Wraps each postal docflow operation of PostService in a successful ResponseObject. Every method
 * passes its inputs unchanged to one service call: a DTO or id, the caller's ActionPerformer and,
 * for searches, the Pageable. It then wraps whatever the service returns, except in
 * changeSendingType. The class keeps no state beyond the injected service and does no validation
 * of its own. Nothing is caught here, so service failures propagate to the caller as the method
 * declares: checked Exception, a thrown ResponseObject, or only unchecked exceptions.
 */
package ge.msda.api.docflow.business;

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
import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.service.PostService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class PostFilter {

    /**
     * This is the only collaborator. Spring sets the field by injection, so an instance made with
     * new outside the container would hold null here and fail on the first call.
     */
    @Autowired
    private PostService postService;

    /**
     * Letter search: the DTO carries the criteria and the Pageable is handed on untouched, so
     * paging and sorting are whatever the caller sent.
     */
    public ResponseObject findAll(LetterSearchDTO letterSearchDTO, ActionPerformer actionPerformer, Pageable pageable) {
        return ResponseObject.createSuccessfulResponse(postService.findWithSpec(letterSearchDTO, actionPerformer, pageable));
    }

    public ResponseObject enveloped(PutEnvelopeDTO putEnvelopeDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.enveloped(putEnvelopeDTO, actionPerformer));
    }

    public ResponseObject removeFromEnvelope(Long id, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.removeFromEnvelope(id, actionPerformer));
    }

    /**
     * Delegates to createDraftRegister rather than to a service method of the same name.
     */
    public ResponseObject createRegister(CreateDraftRegisterDTO createDraftRegisterDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.createDraftRegister(createDraftRegisterDTO, actionPerformer));
    }

    public ResponseObject findAllRegisters(RegisterSearchDTO registerSearchDTO, ActionPerformer actionPerformer, Pageable pageable) {
        return ResponseObject.createSuccessfulResponse(postService.findRegisterWithSpec(registerSearchDTO, actionPerformer, pageable));
    }

    /**
     * The throws clause names ResponseObject instead of Exception, so the only checked exception
     * that can leave this method is a ResponseObject. closeRegister, sendRegister,
     * changeSendingType, correctTargetAddress and getSignature declare the same.
     */
    public ResponseObject addLetterToRegister(AddLetterToRegisterDTO addLetterToRegisterDTO, ActionPerformer actionPerformer) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(postService.addLetterToRegister(addLetterToRegisterDTO, actionPerformer));
    }

    /**
     * Reuses AddLetterToRegisterDTO, so adding and removing a letter take identically shaped
     * requests; only the service method differs.
     */
    public ResponseObject removeLetterFromRegister(AddLetterToRegisterDTO addLetterToRegisterDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.removeLetterFromRegister(addLetterToRegisterDTO, actionPerformer));
    }

    public ResponseObject closeRegister(CloseRegisterDTO closeRegisterDTO, ActionPerformer actionPerformer) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(postService.closeRegister(closeRegisterDTO, actionPerformer));
    }

    public ResponseObject sendRegister(SendRegisterDTO sendRegisterDTO, ActionPerformer actionPerformer) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(postService.sendRegister(sendRegisterDTO, actionPerformer));
    }

    /**
     * Register number generation maps to insertInRegisterNo. No checked exception is declared, so
     * only unchecked failures can escape.
     */
    public ResponseObject generateNo(RegisterNoDTO registerNoDTO, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(postService.insertInRegisterNo(registerNoDTO, actionPerformer));
    }

    public ResponseObject letterReport(LetterReportDTO letterReportDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.letterReport(letterReportDTO, actionPerformer));
    }

    public ResponseObject commentLetter(CommentLetterDTO commentLetterDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.commentLetter(commentLetterDTO, actionPerformer));
    }

    /**
     * getRoutes and addPending forward a bare id, to getPostRoutes and pending respectively.
     */
    public ResponseObject getRoutes(Long id, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.getPostRoutes(id, actionPerformer));
    }

    public ResponseObject addPending(Long id, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.pending(id, actionPerformer));
    }

    public ResponseObject resend(DocumentSendInfoResendDTO documentSendInfoResendDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.resend(documentSendInfoResendDTO, actionPerformer));
    }

    public ResponseObject addFileIdPostRegister(PostRegisterAddFileDTO postRegisterAddFileDTO, ActionPerformer actionPerformer) throws Exception {
        return ResponseObject.createSuccessfulResponse(postService.addFileIdPostRegister(postRegisterAddFileDTO, actionPerformer));
    }

    /**
     * This is the one method here that does not return the service result: the response below is
     * created with no argument.
     */
    public ResponseObject changeSendingType(ChangeSendingTypeDTO changeSendingTypeDTO, ActionPerformer actionPerformer) throws ResponseObject {
        DocumentSendInfo documentSendInfo = postService.changeSendingType(changeSendingTypeDTO, actionPerformer);
        // Writes the id of the returned send info to standard output. Because getId is called on
        // the result, a null return from the service raises NullPointerException here before any
        // response is built.
        System.out.println(documentSendInfo.getId());
        return ResponseObject.createSuccessfulResponse();
    }

    public ResponseObject correctTargetAddress(CorrectTargetAddressDTO correctTargetAddressDTO, ActionPerformer actionPerformer) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(postService.correctTargetAddress(correctTargetAddressDTO, actionPerformer));
    }

    public ResponseObject getSignature(Long id, ActionPerformer actionPerformer) throws ResponseObject {
        return ResponseObject.createSuccessfulResponse(postService.getSignature(id, actionPerformer));
    }

    /**
     * Has no request DTO; only the performer and the page request reach the service.
     */
    public ResponseObject updateReceivers(ActionPerformer actionPerformer, Pageable pageable) {
        return ResponseObject.createSuccessfulResponse(postService.updateReceivers(actionPerformer, pageable));
    }

    /**
     * Passes the DTO and performer straight through and declares no checked exception.
     */
    public ResponseObject updateStatusByHand(UpdateStatusByHandDTO updateStatusByHandDTO, ActionPerformer actionPerformer) {
        return ResponseObject.createSuccessfulResponse(postService.updateStatusByHand(updateStatusByHandDTO, actionPerformer));
    }
}

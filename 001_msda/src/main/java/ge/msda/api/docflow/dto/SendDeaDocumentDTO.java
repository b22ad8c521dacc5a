/*
 * Carries what is needed to send one document: a sendInfoId, a sender position name, the document
 * PDF as a Base64 string and a list of attached file wrappers.
 */
package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.DeaAttachedFileWrapper;

import java.util.List;

public class SendDeaDocumentDTO {

    private Long sendInfoId;
    private String senderPositionName;
    /**
     * The PDF travels as text, so it is about a third larger than its binary form; this class does
     * not encode or decode it or check that the text is valid Base64.
     */
    private String documentPDFBase64;
    /**
     * attachedFiles is stored by reference, and both null and an empty list are possible values.
     */
    private List<DeaAttachedFileWrapper> attachedFiles;

    public Long getSendInfoId() {
        return sendInfoId;
    }

    public void setSendInfoId(Long sendInfoId) {
        this.sendInfoId = sendInfoId;
    }

    public String getSenderPositionName() {
        return senderPositionName;
    }

    public void setSenderPositionName(String senderPositionName) {
        this.senderPositionName = senderPositionName;
    }

    public String getDocumentPDFBase64() {
        return documentPDFBase64;
    }

    public void setDocumentPDFBase64(String documentPDFBase64) {
        this.documentPDFBase64 = documentPDFBase64;
    }

    public List<DeaAttachedFileWrapper> getAttachedFiles() {
        return attachedFiles;
    }

    public void setAttachedFiles(List<DeaAttachedFileWrapper> attachedFiles) {
        this.attachedFiles = attachedFiles;
    }
}

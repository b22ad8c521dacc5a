/*
 * Manages PDF attachment templates for the caller's client and links attachments to documents.
 * savePDF routes by DTO id: with an id it edits, without one it adds. Both paths copy the same DTO
 * fields onto the entity and always take the client id from the ActionPerformer. Reads by id
 * filter on that client id, so rows of other clients are not returned. getAttachmentByDocId
 * resolves each document link through getPDF, so the link rows and the client filter apply
 * together.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.GetPDFByTypeAndOrgUnitDTO;
import ge.msda.api.docflow.dto.PDFAttachmentDTO;
import ge.msda.api.docflow.entity.AttachmentPDF;
import ge.msda.api.docflow.entity.DocumentToAttachment;
import ge.msda.api.docflow.repository.DocumentToAttachmentRepository;
import ge.msda.api.docflow.repository.PDFRepository;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PDFService {
    @Autowired
    private PDFRepository pdfRepository;

    @Autowired
    private DocumentToAttachmentRepository documentToAttachmentRepository;

    /**
     * The client id always comes from the performer and never from the DTO, so a template is
     * stored under the caller's client.
     */
    public AttachmentPDF addPDF(PDFAttachmentDTO pdfDTO, ActionPerformer actionPerformer) {
        AttachmentPDF attachmentPDF = new AttachmentPDF();
        attachmentPDF.setClientId(actionPerformer.getClientId());
        attachmentPDF.setBackgroundImageId(pdfDTO.getBackgroundImageId());
        attachmentPDF.setFooterImageId(pdfDTO.getFooterImageId());
        attachmentPDF.setHeaderImageId(pdfDTO.getHeaderImageId());
        attachmentPDF.setOrgUnitId(pdfDTO.getOrgUnitId());
        attachmentPDF.setDocumentResultTypeId(pdfDTO.getDocumentResultType());
        attachmentPDF.setStampId(pdfDTO.getStampId());
        attachmentPDF.setLetterType(pdfDTO.getLetterType());
        attachmentPDF.setAttachmentName(pdfDTO.getName());
        attachmentPDF.setLanguageId(pdfDTO.getLanguageId());

        return pdfRepository.save(attachmentPDF);
    }

    public AttachmentPDF editPDF(PDFAttachmentDTO pdfDTO, ActionPerformer actionPerformer) {
        // The lookup requires the row to belong to the caller's client. If no row matches, the
        // result is null and the next line throws NullPointerException.
        AttachmentPDF attachmentPDF = pdfRepository.findOneByIdAndClientId(pdfDTO.getId(), actionPerformer.getClientId());
        attachmentPDF.setClientId(actionPerformer.getClientId());
        attachmentPDF.setBackgroundImageId(pdfDTO.getBackgroundImageId());
        attachmentPDF.setFooterImageId(pdfDTO.getFooterImageId());
        attachmentPDF.setHeaderImageId(pdfDTO.getHeaderImageId());
        attachmentPDF.setOrgUnitId(pdfDTO.getOrgUnitId());
        attachmentPDF.setStampId(pdfDTO.getStampId());
        attachmentPDF.setDocumentResultTypeId(pdfDTO.getDocumentResultType());
        attachmentPDF.setLetterType(pdfDTO.getLetterType());
        attachmentPDF.setAttachmentName(pdfDTO.getName());
        attachmentPDF.setLanguageId(pdfDTO.getLanguageId());

        return pdfRepository.save(attachmentPDF);
    }

    /**
     * A non-null DTO id means an update of an existing row of this client, and a null id means an
     * insert.
     */
    public AttachmentPDF savePDF(PDFAttachmentDTO pdfDTO, ActionPerformer actionPerformer) {
        if (pdfDTO.getId() != null) {
            return editPDF(pdfDTO, actionPerformer);
        }
        return addPDF(pdfDTO, actionPerformer);
    }

    public AttachmentPDF getPDF(Long id, ActionPerformer actionPerformer) {
        return pdfRepository.findOneByIdAndClientId(id, actionPerformer.getClientId());
    }

    public List<AttachmentPDF> getByUnitIdAndClientId(List<Long> unitIds, ActionPerformer actionPerformer) {
        return pdfRepository.findByClientIdAndOrgUnitIdIn(actionPerformer.getClientId(), unitIds);
    }

    /**
     * The language id is fixed at 1 in the query, so only templates stored with language 1 are
     * found, whatever the DTO holds.
     */
    public AttachmentPDF getPDFByTypeAndOrgUnit(GetPDFByTypeAndOrgUnitDTO getPDFByTypeAndOrgUnitDTO, ActionPerformer actionPerformer){
        return pdfRepository.findOneByClientIdAndLetterTypeAndOrgUnitIdAndLanguageId(actionPerformer.getClientId(),
                getPDFByTypeAndOrgUnitDTO.getLetterType(),getPDFByTypeAndOrgUnitDTO.getOrgUnitId(),1);
    }

    /**
     * Stores only the two ids as a link row, in a transaction that rolls back on any Exception or
     * ResponseObject.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public DocumentToAttachment addAttachmentToDocument(Long docId, Long attachmentId){
        DocumentToAttachment documentToAttachment = new DocumentToAttachment();
        documentToAttachment.setDocId(docId);
        documentToAttachment.setAttachmentId(attachmentId);
        return documentToAttachmentRepository.save(documentToAttachment);
    }

    public List<AttachmentPDF> getAttachmentByDocId(Long docId, ActionPerformer actionPerformer){
        List<DocumentToAttachment> documentToAttachmentList = documentToAttachmentRepository.findByDocId(docId);
        List<AttachmentPDF> attachmentPDFList = new ArrayList<>();
        // Runs one getPDF query per link and keeps the link order. A link whose attachment is
        // missing or belongs to another client adds null to the list.
        documentToAttachmentList.forEach(item -> {
            attachmentPDFList.add(getPDF(item.getAttachmentId(), actionPerformer));
        });
        return attachmentPDFList;
    }
}

package ge.msda.api.docflow.business;

import ge.msda.api.docflow.dto.GetPDFByTypeAndOrgUnitDTO;
import ge.msda.api.docflow.dto.PDFAttachmentDTO;
import ge.msda.api.docflow.service.PDFService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Passes PDF attachment operations to PDFService and wraps each result as a success.
 */
@Component
public class PDFFilter {

	@Autowired
	private PDFService pdfService;

	/**
	 * Add PDF
	 * 
	 * @param pdfDTO
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject addPDF(PDFAttachmentDTO pdfDTO, ActionPerformer actionPerformer) {
		// No validation here; any checks are left to the service.
		return ResponseObject.createSuccessfulResponse(pdfService.addPDF(pdfDTO, actionPerformer));
	}

	/**
	 * Edit PDF
	 * 
	 * @param pdfDTO
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject editPDF(PDFAttachmentDTO pdfDTO, ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(pdfService.editPDF(pdfDTO, actionPerformer));
	}

	/**
	 * Get PDF
	 * 
	 * @param id
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject getPDF(Long id, ActionPerformer actionPerformer) {
		return ResponseObject.createSuccessfulResponse(pdfService.getPDF(id, actionPerformer));
	}

	/**
	 * Get By Unit List And Client Id
	 * 
	 * @param unitIdList
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject getPDFList(List<Long> unitIdList, ActionPerformer actionPerformer) {
		// Results are filtered by the given unit list and client.
		return ResponseObject.createSuccessfulResponse(pdfService.getByUnitIdAndClientId(unitIdList, actionPerformer));
	}

	/**
	 * Save PDF
	 * 
	 * @param pdfDTO
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject savePDF(PDFAttachmentDTO pdfDTO, ActionPerformer actionPerformer) {
		// Distinct from addPDF and editPDF; the service decides how to store the PDF.
		return ResponseObject.createSuccessfulResponse(pdfService.savePDF(pdfDTO, actionPerformer));
	}

	/**
	 * Get By Document Type And Org. Unit
	 * 
	 * @param getPDFByTypeAndOrgUnitDTO
	 * @param actionPerformer
	 * @return
	 */
	public ResponseObject getPDFByTypeAndOrgUnit(GetPDFByTypeAndOrgUnitDTO getPDFByTypeAndOrgUnitDTO, ActionPerformer actionPerformer) {
		// Lookup by document type and org unit, both carried in the DTO.
		return ResponseObject.createSuccessfulResponse(pdfService.getPDFByTypeAndOrgUnit(getPDFByTypeAndOrgUnitDTO, actionPerformer));
	}
}

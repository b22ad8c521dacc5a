package ge.msda.api.docflow.dto.order;

import ge.msda.api.docflow.dto.SingleParameterDTO.DocIdDTO;

/**
 * Request body for reading an order by its docId.
 */
public class GetOrderDocumentDTO extends DocIdDTO {
}

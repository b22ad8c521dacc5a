package ge.msda.api.docflow.dto.DepartmentAct;

import ge.msda.api.docflow.dto.SingleParameterDTO.DocIdDTO;

/**
 * Request body for reading a department act by its docId.
 */
public class GetDepartmentActDTO extends DocIdDTO {
}

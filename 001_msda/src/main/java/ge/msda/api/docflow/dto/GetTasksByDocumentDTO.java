package ge.msda.api.docflow.dto;

import ge.msda.api.docflow.wrappers.TaskDocumentSearchWrapper;

/**
 * Request for the tasks-by-document search; it carries the same properties as the search wrapper
 * it is copied into.
 */
public class GetTasksByDocumentDTO extends TaskDocumentSearchWrapper {
}

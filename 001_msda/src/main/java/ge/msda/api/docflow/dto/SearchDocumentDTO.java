/*
 * Document search input with three nested static classes. TaskSearchParams holds one
 * ReceiverStaffWithStatuses and one SenderStaffWithStatuses together with a read value and type
 * ids, and each of those two pairs a staff unit id with its own list of status ids. The top level
 * carries incoming type ids, document status ids, a project flag, unit and user ids, and an
 * ESSearchDTO. The nesting is only structure: no class here has any logic beyond getters and
 * setters.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

/**
 * Document search; when elasticSearch is set, the other filters are not used.
 */
public class SearchDocumentDTO {

    /**
     * elasticSearch is a nested object held by reference; null here means no ESSearchDTO was
     * given.
     */
    private ESSearchDTO elasticSearch;
    /**
     * Both id lists are kept as the given references, so null and an empty list stay distinct and
     * later changes to the caller's list show up here.
     */
    private List<Integer> incomingTypeIds;
    private List<Integer> documentStatusIds;
    /**
     * isNotProject is a Boolean object with three states: true, false and null. Because the
     * accessors are getIsNotProject and setIsNotProject, JavaBeans naming gives the property the
     * name isNotProject, matching the field.
     */
    private Boolean isNotProject;
    private Long unitId;
    private Long userId;
    /**
     * A null taskSearchParams means that no task filter object was supplied at all, which is
     * different from an object whose own fields are all null.
     */
    private TaskSearchParams taskSearchParams;

    public ESSearchDTO getElasticSearch() {
        return elasticSearch;
    }

    public void setElasticSearch(ESSearchDTO elasticSearch) {
        this.elasticSearch = elasticSearch;
    }

    public List<Integer> getIncomingTypeIds() {
        return incomingTypeIds;
    }

    public void setIncomingTypeIds(List<Integer> incomingTypeIds) {
        this.incomingTypeIds = incomingTypeIds;
    }

    public List<Integer> getDocumentStatusIds() {
        return documentStatusIds;
    }

    public void setDocumentStatusIds(List<Integer> documentStatusIds) {
        this.documentStatusIds = documentStatusIds;
    }

    public Boolean getIsNotProject() {
        return isNotProject;
    }

    public void setIsNotProject(Boolean isNotProject) {
        this.isNotProject = isNotProject;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public TaskSearchParams getTaskSearchParams() {
        return taskSearchParams;
    }

    public void setTaskSearchParams(TaskSearchParams taskSearchParams) {
        this.taskSearchParams = taskSearchParams;
    }

    /**
     * Task filters of the search: the receiver and sender staff units, each with its task statuses.
     */
    public static class TaskSearchParams {

        /**
         * The receiver and sender parts are separate types with the same shape, and each owns its
         * own statusIdList, so a status list set on one never applies to the other.
         */
        private ReceiverStaffWithStatuses receiverStaffWithStatuses;
        private SenderStaffWithStatuses senderStaffWithStatuses;
        /**
         * isRead is an Integer rather than a Boolean, so any integer value can be set; the bean
         * does not restrict it to a flag range.
         */
        private Integer isRead;
        /**
         * typeIdList is stored by reference, and null and empty are both possible values.
         */
        private List<Integer> typeIdList;

        public ReceiverStaffWithStatuses getReceiverStaffWithStatuses() {
            return receiverStaffWithStatuses;
        }

        public void setReceiverStaffWithStatuses(ReceiverStaffWithStatuses receiverStaffWithStatuses) {
            this.receiverStaffWithStatuses = receiverStaffWithStatuses;
        }

        public SenderStaffWithStatuses getSenderStaffWithStatuses() {
            return senderStaffWithStatuses;
        }

        public void setSenderStaffWithStatuses(SenderStaffWithStatuses senderStaffWithStatuses) {
            this.senderStaffWithStatuses = senderStaffWithStatuses;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        public List<Integer> getTypeIdList() {
            return typeIdList;
        }

        public void setTypeIdList(List<Integer> typeIdList) {
            this.typeIdList = typeIdList;
        }
    }

    /**
     * Receiver side of the task filter: a single receiver staff unit id with the status ids that
     * apply to it.
     */
    public static class ReceiverStaffWithStatuses {

        private Long receiverStaffUnitId;
        /**
         * The status list is stored by reference and is not copied or checked for duplicates.
         */
        private List<Integer> statusIdList;

        public Long getReceiverStaffUnitId() {
            return receiverStaffUnitId;
        }

        public void setReceiverStaffUnitId(Long receiverStaffUnitId) {
            this.receiverStaffUnitId = receiverStaffUnitId;
        }

        public List<Integer> getStatusIdList() {
            return statusIdList;
        }

        public void setStatusIdList(List<Integer> statusIdList) {
            this.statusIdList = statusIdList;
        }
    }

    /**
     * Sender side of the task filter, built like the receiver side; the two classes are not
     * related by inheritance, so code that handles both must treat them as distinct types.
     */
    public static class SenderStaffWithStatuses {

        private Long senderStaffUnitId;
        private List<Integer> statusIdList;

        public Long getSenderStaffUnitId() {
            return senderStaffUnitId;
        }

        public void setSenderStaffUnitId(Long senderStaffUnitId) {
            this.senderStaffUnitId = senderStaffUnitId;
        }

        public List<Integer> getStatusIdList() {
            return statusIdList;
        }

        public void setStatusIdList(List<Integer> statusIdList) {
            this.statusIdList = statusIdList;
        }
    }
}

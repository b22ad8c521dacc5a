/*
 * Builds Spring Data JPA Specification objects that filter DocumentBaseEntityView rows by their
 * own columns and by their task, unit-motion, internal, send-info, external and applicant
 * collections. Each factory captures its arguments in an anonymous class. That class's toPredicate
 * runs only when the repository builds the query, so the arguments are read at that point. Joins
 * are created inside toPredicate, and every join call adds a new LEFT join; the task
 * specifications share the joinTask helper for this. Some specifications call
 * query.distinct(true), which applies to the whole combined query and collapses the repeated
 * document rows that collection joins produce.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.DocumentUnitMotion;
import ge.msda.api.docflow.entity.Task;
import ge.msda.api.docflow.entity.entityView.DocumentBaseEntityView;
import ge.msda.api.docflow.entity.entityView.DocumentInternalEntityView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class DocumentBaseViewSpecifications {

    /**
     * Returns a new LEFT join to the tasks collection on every call; the query and builder
     * arguments are not used. Joins are not reused, so two task specifications combined with and
     * test separate task rows. One document can then pass when one of its tasks meets the first
     * condition and a different task meets the second.
     */
    public static Join<DocumentBaseEntityView, Task> joinTask(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
        Join<DocumentBaseEntityView, Task> join = root.join("tasks", JoinType.LEFT);
        return join;
    }


    /**
     * Besides matching clientId, this switches the entire query to DISTINCT. That also removes
     * duplicate rows produced by joins in any other specification combined with this one.
     */
    public static Specification<DocumentBaseEntityView> hasClientId(Long clientId) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                query.distinct(true);
                return criteriaBuilder.equal(root.get("clientId"), clientId);
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasDocumentIdJoin(Long docId) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // None of these three joins is used by the predicate. Each adds one row per child
                // element, and the distinct below collapses those rows back to one per document.
                root.join("documentInternals", JoinType.LEFT);
                root.join("documentSendInfoList", JoinType.LEFT);
                root.join("documentExternals", JoinType.LEFT);
                query.distinct(true);
                return criteriaBuilder.equal(root.get("id"), docId);
            }
        };
    }

    /**
     * Same id test as hasDocumentIdJoin, but with no joins and no distinct.
     */
    public static Specification<DocumentBaseEntityView> hasDocumentId(Long docId) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("id"), docId);
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasUserId(Long userId) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // The user id is compared with the registrarId column.
                return criteriaBuilder.equal(root.get("registrarId"), userId);
            }
        };
    }


    public static Specification<DocumentBaseEntityView> hasDocumentTypeId(Long documentTypeId) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("documentTypeId"), documentTypeId);
            }
        };
    }


    public static Specification<DocumentBaseEntityView> hasUnitId(Long unitId) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // A document matches when any of its unit motions has the unit as sender or as
                // receiver. A document with two such motions yields two rows unless another
                // specification makes the query distinct. Documents with no motions get a null row
                // from the LEFT join, so they fail both tests.
                Join<DocumentBaseEntityView, DocumentUnitMotion> join = root.join("documentUnitMotions", JoinType.LEFT);
                Predicate sender = criteriaBuilder.equal(join.get("senderUnitId"), unitId);
                Predicate receiver = criteriaBuilder.equal(join.get("receiverUnitId"), unitId);
                return criteriaBuilder.or(sender, receiver);
            }

        };
    }


    public static Specification<DocumentBaseEntityView> hasRegistrationDate(Date startDate, Date endDate) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // SQL BETWEEN includes both ends. With endDate at 31 March 00:00, a document
                // registered exactly then matches, but one registered later that day does not if
                // the column holds a time part.
                return criteriaBuilder.between(root.<Date>get("registrationDate"), startDate, endDate);
            }
        };
    }


    public static Specification<DocumentBaseEntityView> hasDocumentNo(String documentNo) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Substring match: the input is wrapped in % wildcards, so "12" matches "12",
                // "A-120" and "3125". Any % or _ inside the input also acts as a wildcard.
                return criteriaBuilder.like(root.<String>get("documentNo"), "%" + documentNo + "%");
            }
        };
    }


    public static Specification<DocumentBaseEntityView> hasIncomingTypeIdList(List<Integer> incomingTypeIdList) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Matches when incomingTypeId equals any element of the list.
                return root.get("incomingTypeId").in(incomingTypeIdList);
            }
        };
    }


    public static Specification<DocumentBaseEntityView> hasDocumentStatusId(List<Integer> documentStatusIds) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Same list membership test, applied to documentStatusId.
                return root.get("documentStatusId").in(documentStatusIds);
            }
        };
    }


    public static Specification<DocumentBaseEntityView> hasCaseId(Long caseId) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("caseId"), caseId);
            }
        };
    }

    public static Specification<DocumentBaseEntityView> inDocumentIds(List<Long> documentIds) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("id").in(documentIds);
            }
        };
    }

    public static Specification<DocumentBaseEntityView> isNotProject() {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // A NULL isProject is treated like 0, so only rows with some other value, such as
                // 1, are left out. A plain equal to 0 alone would drop the NULL rows, because an
                // SQL comparison with NULL is never true.
                return criteriaBuilder.or(criteriaBuilder.equal(root.get("isProject"), 0), criteriaBuilder.isNull(root.get("isProject")));
            }
        };
    }

    public static Specification<DocumentBaseEntityView> test(Long id){
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Matches documents that have a task whose id is the given id, using its own LEFT
                // join.
                return criteriaBuilder.equal(root.join("tasks", JoinType.LEFT).get("id"), id);
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasTaskReceiverStaffId(Long receiverStaffId, List<Integer> receiverStatusIds, Integer isRead, List<Integer> typeIdList) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                Join<DocumentBaseEntityView, Task> join = joinTask(root, query, criteriaBuilder);
                // Each filter is added only when it is supplied; null or empty arguments add
                // nothing. If every filter is absent, the list stays empty. criteriaBuilder.and
                // with no predicates is true, so branch a then accepts every joined row.
                List<Predicate> predicateList = new ArrayList<>();
                if (receiverStaffId != null) {
                    predicateList.add(criteriaBuilder.equal(join.get("receiverStaffUnitId"), receiverStaffId));
                }

                if(receiverStatusIds!=null && !receiverStatusIds.isEmpty()){
                    predicateList.add(join.get("statusId").in(receiverStatusIds));
                }
                if(isRead != null){
                    predicateList.add(criteriaBuilder.equal(join.get("isRead"), isRead));
                }
                if(typeIdList!=null && !typeIdList.isEmpty()){
                    predicateList.add(join.get("typeId").in(typeIdList));
                }
                Predicate a =  criteriaBuilder.and(predicateList.toArray(new Predicate[0]));
                // tasks sent by the same staff member that still await the sender's action
                Predicate b = criteriaBuilder.and(criteriaBuilder.equal(join.get("senderStaffUnitId"), receiverStaffId),
                        criteriaBuilder.equal(join.get("needSenderAction"), 1));
                // Branch b ignores the status, isRead and type filters. For example, with
                // receiverStaffId 7 and typeIdList [2], a task sent by staff unit 7 with
                // needSenderAction 1 and typeId 5 still matches through b.
                return criteriaBuilder.or(a, b);
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasTaskSenderStaffId(Long senderStaffId, List<Integer> senderStatusIds) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                Join<DocumentBaseEntityView, Task> join = joinTask(root, query, criteriaBuilder);
                Predicate senderPredicate;
                // A null or empty status list means no status filter, which leaves only the sender
                // test.
                if (senderStatusIds != null && !senderStatusIds.isEmpty()) {
                    senderPredicate = criteriaBuilder.and(criteriaBuilder.equal(join.get("senderStaffUnitId"), senderStaffId),
                            join.get("statusId").in(senderStatusIds));
                } else {
                    senderPredicate = criteriaBuilder.equal(join.get("senderStaffUnitId"), senderStaffId);
                }
                return senderPredicate;
            }
        };
    }


    public static Specification<DocumentBaseEntityView> hasBothSenderReceiver(Long receiverStaffId, Long senderStaffId, List<Integer> receiverStatusIds, List<Integer> senderStatusIds, List<Integer> typeIdList) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                Join<DocumentBaseEntityView, Task> join = joinTask(root, query, criteriaBuilder);
                // Joined for the author branch: a document matches that branch when any of its
                // internal records names receiverStaffId as author.
                Join<DocumentBaseEntityView, DocumentInternalEntityView> join1 = root.join("documentInternals", JoinType.LEFT);
                List<Predicate> predicateList1 = new ArrayList<>();
                List<Predicate> predicateList2 = new ArrayList<>();
                if (receiverStaffId != null) {
                    predicateList1.add(criteriaBuilder.equal(join.get("receiverStaffUnitId"), receiverStaffId));
                }
                if (receiverStatusIds != null && !receiverStatusIds.isEmpty()) {
                    predicateList1.add((join.get("statusId").in(receiverStatusIds)));
                }
                if (senderStaffId != null) {
                    predicateList2.add(criteriaBuilder.equal(join.get("senderStaffUnitId"), senderStaffId));
                }
                // Like the receiver list, an empty sender status list adds no status condition.
                if (senderStatusIds != null && !senderStatusIds.isEmpty()) {
                    predicateList2.add((join.get("statusId").in(senderStatusIds)));
                }
                // Either list can end up empty, and an empty and is true, which makes the whole or
                // true. For example, receiverStaffId null with no receiver statuses lets every row
                // through, whatever the sender arguments; only the type filter below still
                // applies.
                Predicate and1 = criteriaBuilder.and(predicateList1.toArray(new Predicate[0]));
                Predicate and2 = criteriaBuilder.and(predicateList2.toArray(new Predicate[0]));
                Predicate author = criteriaBuilder.equal(join1.get("authorStaffId"), receiverStaffId);

                Predicate or = criteriaBuilder.or(and1, and2, author);
                // The type filter sits outside the or, so it restricts all three branches. This
                // includes the author branch, which then also needs a joined task of a listed
                // type.
                if(typeIdList!=null && !typeIdList.isEmpty()){
                    return criteriaBuilder.and(join.get("typeId").in(typeIdList), or);
                }else{
                    return or;
                }
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasNoTask() {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // The LEFT join yields a null task for documents that have no tasks. Testing for
                // that null keeps only those documents.
                return criteriaBuilder.isNull(root.join("tasks", JoinType.LEFT));
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasApplicantNotNull() {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Keeps documents with at least one applicant, giving one row per applicant unless
                // the query is distinct.
                return criteriaBuilder.isNotNull(root.join("applicants", JoinType.LEFT));
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasTaskIsRead(Integer isRead) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                Join<DocumentBaseEntityView, Task> join = joinTask(root, query, criteriaBuilder);
                // Tests isRead on a fresh task join, separate from the join used by any other task
                // specification.
                return criteriaBuilder.equal(join.get("isRead"), isRead);
            }
        };
    }

    public static Specification<DocumentBaseEntityView> hasTaskStatusIds(List<Integer> taskStatusList) {
        return new Specification<DocumentBaseEntityView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseEntityView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Joins tasks directly rather than through joinTask; the result is the same kind
                // of new LEFT join.
                return root.join("tasks", JoinType.LEFT).get("statusId").in(taskStatusList);
            }
        };
    }


}

/*
 * Builds filters for DocumentBase entities. Each method returns a Specification that builds its
 * predicate when Spring Data runs the query. Most filters compare a column of the document itself;
 * others left-join the tasks, applicants, or internal and send-info collections and test the
 * joined rows. Every root.join call adds a new join, so combining two task filters with and joins
 * tasks twice, and each condition can then be met by a different task. Only hasDocumentIdJoin and
 * hasBothSenderReceiver set distinct, so the other join-based filters can return a document once
 * per matching joined row.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class DocumentBaseSpecifications {


    public static Specification<DocumentBase> hasClientId(Long clientId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

                return cb.equal(root.get("clientId"), clientId);

            }
        };
    }

    /**
     * Both joins are LEFT, so a document with no internals or send info still survives, and only
     * the id comparison decides whether it matches.
     */
    public static Specification<DocumentBase> hasDocumentIdJoin(Long docId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

                root.join("documentInternals", JoinType.LEFT);
                root.join("documentSendInfoList", JoinType.LEFT);

                // the collection joins multiply rows, so duplicates are removed
                query.distinct(true);


                return cb.equal(root.get("id"), docId);
            }
        };
    }


    public static Specification<DocumentBase> hasDocumentId(Long docId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.equal(root.get("id"), docId);
            }
        };
    }

    /**
     * The user id is matched against the registrarId column.
     */
    public static Specification<DocumentBase> hasUserId(Long userId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.equal(root.get("registrarId"), userId);
            }
        };
    }


    public static Specification<DocumentBase> hasDocumentTypeId(Long documentTypeId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

                return cb.equal(root.get("documentTypeId"), documentTypeId);

            }
        };
    }

    public static Specification<DocumentBase> hasRegistrationDate(Date startDate, Date endDate) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.between(root.get("registrationDate"), startDate, endDate);
            }
        };
    }


    public static Specification<DocumentBase> hasDocumentNo(String documentNo) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                // Contains match on documentNo, unlike the exact match used by the view
                // specifications. The argument is concatenated into the pattern, so any % or _ in
                // it acts as a wildcard.
                return cb.like(root.get("documentNo"), "%" + documentNo + "%");
            }
        };
    }

    public static Specification<DocumentBase> hasIncomingTypeIdList(List<Integer> incomingTypeIdList) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                // A document matches when its incomingTypeId is any element of the list.
                return root.get("incomingTypeId").in(incomingTypeIdList);
            }
        };
    }


    public static Specification<DocumentBase> hasDocumentStatusId(List<Integer> documentStatusIds) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                // A document matches when its documentStatusId is any element of the list.
                return root.get("documentStatusId").in(documentStatusIds);
            }
        };
    }

    public static Specification<DocumentBase> hasCaseId(Long caseId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.equal(root.get("caseId"), caseId);
            }
        };
    }


    /**
     * Keeps documents whose id is in the list: for example, [5, 9] keeps documents with id 5 or 9.
     */
    public static Specification<DocumentBase> inDocumentIds(List<Long> documentIds) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return root.get("id").in(documentIds);
            }
        };
    }

    public static Specification<DocumentBase> isNotProject() {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

                // An isProject of 0 or null both count as not a project; any other value excludes
                // the document.
                return cb.or(
                        cb.equal(root.get("isProject"), 0),
                        cb.isNull(root.get("isProject"))
                );
            }
        };
    }


    public static Specification<DocumentBase> test(Long id) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Joins tasks and matches on the task's own id, so a document is kept when one of
                // its tasks has that id. The equality rejects the null task row that the left join
                // gives a document with no tasks.
                Join assistants = root.join("tasks", JoinType.LEFT);
                return cb.equal(assistants.get("id"), id);
            }
        };
    }

    public static Specification<DocumentBase> hasTaskReceiverStaffId(Long receiverStaffId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Keeps documents with at least one task whose receiverStaffUnitId equals the
                // argument. No distinct is set, so a document with two such tasks comes back
                // twice.
                Join assistants = root.join("tasks", JoinType.LEFT);
                return cb.equal(assistants.get("receiverStaffUnitId"), receiverStaffId);
            }
        };
    }

    public static Specification<DocumentBase> hasTaskSenderStaffId(Long senderStaffId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Same shape as the receiver filter, but on senderStaffUnitId and with its own
                // join, which the receiver filter does not share.
                Join assistants = root.join("tasks", JoinType.LEFT);
                return cb.equal(assistants.get("senderStaffUnitId"), senderStaffId);
            }
        };
    }


    public static Specification<DocumentBase> hasBothSenderReceiver(Long receiverStaffId, Long senderStaffId) {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // A document matches when any of its tasks has the given receiver or the given
                // sender; neither condition has to hold on its own.
                Join assistants = root.join("tasks", JoinType.LEFT);
                query.distinct(true);
            // One task join serves both conditions, and distinct removes the duplicates that
            // several matching tasks would produce.
            return cb.or(
                    cb.equal(assistants.get("receiverStaffUnitId"), receiverStaffId),
                    cb.equal(assistants.get("senderStaffUnitId"), senderStaffId)
            );
            }
        };
    }


    public static Specification<DocumentBase> hasNoTask() {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // With a left join, a document with no tasks yields one row whose task side is
                // null, and this filter keeps it. A document with any task has only non-null task
                // rows and is dropped.
                Join assistants = root.join("tasks", JoinType.LEFT);
                return cb.isNull(assistants);
            }
        };
    }

    public static Specification<DocumentBase> hasApplicantNotNull() {
        return new Specification<DocumentBase>() {
            @Override
            public Predicate toPredicate(Root<DocumentBase> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // The left join followed by a not-null test keeps only documents with at least one
                // applicant, one row per applicant, because distinct is not set.
                Join assistants = root.join("applicants", JoinType.LEFT);
                return cb.isNotNull(assistants);
            }
        };
    }






}

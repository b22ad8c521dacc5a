/*
 * Builds Spring Data JPA specifications that each restrict a Task query by one attribute. Each
 * factory returns an anonymous Specification that captures the argument. The repository calls
 * toPredicate when it builds the query, so the value is bound only then. Callers chain the results
 * with and/or, and hasDistinct changes the query itself rather than adding a condition.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.Task;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Static factories of criteria predicates over tasks, to be combined with and/or.
 */
public class TaskSpecifications {

    /**
     * Matches tasks whose clientId equals the argument. The attribute is looked up by the string
     * "clientId", so renaming the Task field fails only when a query runs, not at compile time.
     */
    public static Specification<Task> hasClientId(Long clientId) {
        return new Specification<Task>() {
            @Override
            public Predicate toPredicate(Root<Task> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // The same string lookup is used in every factory here, so each name must match
                // its Task attribute exactly.
                return criteriaBuilder.equal(root.get("clientId"), clientId);
            }
        };
    }

    /**
     * Type and status ids are taken as Integer, while client, document, case document and sender
     * ids are taken as Long.
     */
    public static Specification<Task> hasTypeId(Integer typeId) {
        return new Specification<Task>() {
            @Override
            public Predicate toPredicate(Root<Task> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("typeId"), typeId);
            }
        };
    }

    public static Specification<Task> hasStatusId(Integer statusId) {
        return new Specification<Task>() {
            @Override
            public Predicate toPredicate(Root<Task> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("statusId"), statusId);
            }
        };
    }

    public static Specification<Task> hasDocId(Long docId) {
        return new Specification<Task>() {
            @Override
            public Predicate toPredicate(Root<Task> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("docId"), docId);
            }
        };
    }

    public static Specification<Task> hasCaseDocId(Long caseDocId) {
        return new Specification<Task>() {
            @Override
            public Predicate toPredicate(Root<Task> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("caseDocId"), caseDocId);
            }
        };
    }

    /**
     * Compares against the sender staff unit id by plain equality, so only exact matches are
     * returned.
     */
    public static Specification<Task> hasSenderStaffUnitId(Long senderStaffUnitId) {
        return new Specification<Task>() {
            @Override
            public Predicate toPredicate(Root<Task> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("senderStaffUnitId"), senderStaffUnitId);
            }
        };
    }

    /**
     * Adds no condition of its own; it only makes the query distinct.
     */
    public static Specification<Task> hasDistinct() {
        // Unlike the other factories, this one captures no argument and works only through the
        // query object it is given.
        return new Specification<Task>() {
            @Override
            public Predicate toPredicate(Root<Task> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // The flag is set on the shared CriteriaQuery, so it holds for the whole query
                // even when this specification sits inside an or branch.
                query.distinct(true);
                // Spring Data's and/or combinators skip a null predicate, so chaining this
                // specification leaves the other conditions as they are.
                return null;
            }
        };
    }
}

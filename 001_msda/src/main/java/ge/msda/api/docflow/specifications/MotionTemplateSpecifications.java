/*
 * Builds equality filters over MotionTemplate attributes. Each factory captures its argument in a
 * Specification that becomes a predicate only when a repository query runs, and callers chain the
 * ones they need with and/or. None has a null branch of the kind DocumentTypeSpecifications uses,
 * so every filter compares with equal even when its argument is null. The one filter without an
 * argument fixes the active value from DocFlowConstants.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.entity.motion.MotionTemplate;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Static factories of criteria predicates over motion templates, to be combined with and/or.
 */
public class MotionTemplateSpecifications {

    /**
     * destinationId is an Integer, while the other id filters in this class take Long.
     */
    public static Specification<MotionTemplate> hasDestinationId(Integer destinationId) {
        return new Specification<MotionTemplate>() {
            @Override
            public Predicate toPredicate(Root<MotionTemplate> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("destinationId"), destinationId);
            }
        };
    }

    /**
     * Takes no argument and compares isActive with DocFlowConstants.IS_ACTIVE_ACTIVE. Any other
     * value is excluded, and so is a null column, because comparing NULL is never true in SQL.
     */
    public static Specification<MotionTemplate> isActive() {
        return new Specification<MotionTemplate>() {
            @Override
            public Predicate toPredicate(Root<MotionTemplate> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE);
            }
        };
    }

    public static Specification<MotionTemplate> hasClassId(Long classId) {
        return new Specification<MotionTemplate>() {
            @Override
            public Predicate toPredicate(Root<MotionTemplate> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("classId"), classId);
            }
        };
    }

    /**
     * Equality on clientCustomMotionCaseId. There is no list or pattern form, so each call matches
     * one value only.
     */
    public static Specification<MotionTemplate> hasClientCustomMotionCaseId(Long clientCustomMotionCaseId) {
        return new Specification<MotionTemplate>() {
            @Override
            public Predicate toPredicate(Root<MotionTemplate> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("clientCustomMotionCaseId"), clientCustomMotionCaseId);
            }
        };
    }

    public static Specification<MotionTemplate> hasRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        return new Specification<MotionTemplate>() {
            @Override
            public Predicate toPredicate(Root<MotionTemplate> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("relatedCategoryGroupId"), relatedCategoryGroupId);
            }
        };
    }

    /**
     * Matches a single unit. Chained with hasClientId using and, a template must match both ids.
     */
    public static Specification<MotionTemplate> hasUnitId(Long unitId) {
        return new Specification<MotionTemplate>() {
            @Override
            public Predicate toPredicate(Root<MotionTemplate> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("unitId"), unitId);
            }
        };
    }

    public static Specification<MotionTemplate> hasClientId(Long clientId) {
        return new Specification<MotionTemplate>() {
            @Override
            public Predicate toPredicate(Root<MotionTemplate> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("clientId"), clientId);
            }
        };
    }
}

/*
 * Builds exact-match filters over DocumentType in which a null argument is a value to match, not a
 * signal to skip the filter. Each factory tests the captured value when the predicate is built:
 * null becomes IS NULL and anything else becomes equality. The null branch is needed because a SQL
 * comparison with NULL is never true, so equality alone could never select rows whose column is
 * empty. Chaining all six with and narrows the result to the types whose ids, empty ones included,
 * all agree with the arguments.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.document.DocumentType;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Predicates that find the document type with exactly these ids; null matches only null.
 */
public class DocumentTypeSpecifications {

    /**
     * caseId is an Integer while the other ids here are Long. hasCaseId(null) yields caseId IS
     * NULL and hasCaseId(5) yields caseId = 5, and neither form matches the other's rows.
     */
    public static Specification<DocumentType> hasCaseId(Integer caseId) {
        return new Specification<DocumentType>() {
            @Override
            public Predicate toPredicate(Root<DocumentType> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // The captured parameter is effectively final and refers to an immutable Integer,
                // so testing it here gives the same outcome as testing it when the factory was
                // called.
                if (caseId == null) {
                    return criteriaBuilder.isNull(root.get("caseId"));
                }
                return criteriaBuilder.equal(root.get("caseId"), caseId);
            }
        };
    }

    public static Specification<DocumentType> hasStageGroupId(Long stageGroupId) {
        return new Specification<DocumentType>() {
            @Override
            public Predicate toPredicate(Root<DocumentType> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                if (stageGroupId == null) {
                    return criteriaBuilder.isNull(root.get("stageGroupId"));
                }
                return criteriaBuilder.equal(root.get("stageGroupId"), stageGroupId);
            }
        };
    }

    public static Specification<DocumentType> hasCategoryGroupId(Long categoryGroupId) {
        return new Specification<DocumentType>() {
            @Override
            public Predicate toPredicate(Root<DocumentType> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                if (categoryGroupId == null) {
                    return criteriaBuilder.isNull(root.get("categoryGroupId"));
                }
                return criteriaBuilder.equal(root.get("categoryGroupId"), categoryGroupId);
            }
        };
    }

    public static Specification<DocumentType> hasBuildingStatusId(Long buildingStatusId) {
        return new Specification<DocumentType>() {
            @Override
            public Predicate toPredicate(Root<DocumentType> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                if (buildingStatusId == null) {
                    return criteriaBuilder.isNull(root.get("buildingStatusId"));
                }
                return criteriaBuilder.equal(root.get("buildingStatusId"), buildingStatusId);
            }
        };
    }

    public static Specification<DocumentType> hasClassId(Long classId) {
        return new Specification<DocumentType>() {
            @Override
            public Predicate toPredicate(Root<DocumentType> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                if (classId == null) {
                    return criteriaBuilder.isNull(root.get("classId"));
                }
                return criteriaBuilder.equal(root.get("classId"), classId);
            }
        };
    }

    /**
     * Follows the same null-or-equal pattern. Any new attribute filter added here needs both
     * branches, or a null argument will no longer match empty columns.
     */
    public static Specification<DocumentType> hasLegalizationTypeId(Long legalizationTypeId) {
        return new Specification<DocumentType>() {
            @Override
            public Predicate toPredicate(Root<DocumentType> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                if (legalizationTypeId == null) {
                    return criteriaBuilder.isNull(root.get("legalizationTypeId"));
                }
                return criteriaBuilder.equal(root.get("legalizationTypeId"), legalizationTypeId);
            }
        };
    }
}

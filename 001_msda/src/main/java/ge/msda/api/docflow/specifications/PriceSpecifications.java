/*
 * Builds filters over Price attributes. Each one is an equality check captured in a Specification
 * and built into a predicate only when a repository query runs. Callers combine the filters with
 * and/or, typically with isActive plus the ids that pick one price. No filter treats a null
 * argument specially; each compares with equal as given.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.entity.document.Price;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Static factories of criteria predicates over prices, to be combined with and/or.
 */
public class PriceSpecifications {

    /**
     * Fixes the accepted value to DocFlowConstants.IS_ACTIVE_ACTIVE. A null isActive column never
     * matches.
     */
    public static Specification<Price> isActive() {
        return new Specification<Price>() {
            @Override
            public Predicate toPredicate(Root<Price> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE);
            }
        };
    }

    public static Specification<Price> hasUnitId(Long unitId) {
        return new Specification<Price>() {
            @Override
            public Predicate toPredicate(Root<Price> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("unitId"), unitId);
            }
        };
    }

    public static Specification<Price> hasClientId(Long clientId) {
        return new Specification<Price>() {
            @Override
            public Predicate toPredicate(Root<Price> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("clientId"), clientId);
            }
        };
    }

    /**
     * Plain equality, unlike DocumentTypeSpecifications.hasLegalizationTypeId, which switches to
     * IS NULL for a null argument. A null argument takes no such branch here.
     */
    public static Specification<Price> hasLegalizationTypeId(Long legalizationTypeId) {
        return new Specification<Price>() {
            @Override
            public Predicate toPredicate(Root<Price> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("legalizationTypeId"), legalizationTypeId);
            }
        };
    }

    public static Specification<Price> hasStageGroupId(Long stageGroupId) {
        return new Specification<Price>() {
            @Override
            public Predicate toPredicate(Root<Price> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("stageGroupId"), stageGroupId);
            }
        };
    }

    public static Specification<Price> hasRelatedCategoryGroupId(Long relatedCategoryGroupId) {
        return new Specification<Price>() {
            @Override
            public Predicate toPredicate(Root<Price> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("relatedCategoryGroupId"), relatedCategoryGroupId);
            }
        };
    }

    /**
     * destinationId is an Integer, while the other id filters in this class take Long.
     */
    public static Specification<Price> hasDestinationId(Integer destinationId) {
        return new Specification<Price>() {
            @Override
            public Predicate toPredicate(Root<Price> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("destinationId"), destinationId);
            }
        };
    }
}

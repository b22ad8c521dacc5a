/*
 * Builds one-condition filters for DocumentSendInfoView searches. Each factory returns an
 * anonymous Specification that captures its argument and builds the criteria predicate only when a
 * repository runs the query, using that query's root and builder. The filters fall into four
 * kinds: equality on ids and codes, IN over a list, substring LIKE on names and addresses, and
 * inclusive bounds on the create and register dates. No factory checks its argument, so the caller
 * decides which filters apply before it chains them. The strings passed to root.get are entity
 * attribute names, not column names.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.views.DocumentSendInfoView;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Static factories of criteria predicates over the letter view, to be combined with and/or.
 */
public class DocumentSendInfoViewSpecifications {

    /**
     * Compares clientId for equality with the captured value. If an attribute name here does not
     * exist on DocumentSendInfoView, Path.get throws IllegalArgumentException when the query is
     * built, not when this factory is called.
     */
    public static Specification<DocumentSendInfoView> hasClientId(Long clientId) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("clientId"), clientId);
            }
        };
    }

    public static Specification<DocumentSendInfoView> hasRegisterId(Long registerId) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("registerId"), registerId);
            }
        };
    }

    /**
     * IN over the whole list. A row matches when its statusId equals any element, so a list of 1
     * and 3 keeps rows with status 1 or 3 and drops status 2. Duplicates in the list change
     * nothing.
     */
    public static Specification<DocumentSendInfoView> hasStatusIdList(List<Integer> statusIdList) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("statusId").in(statusIdList);
            }
        };
    }

    public static Specification<DocumentSendInfoView> hasSendingTypeId(Integer sendingTypeId) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("sendingTypeId"), sendingTypeId);
            }
        };
    }

    public static Specification<DocumentSendInfoView> hasCourierId(Long courierId) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("courierId"), courierId);
            }
        };
    }

    public static Specification<DocumentSendInfoView> hasPostId(Long postId) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("postId"), postId);
            }
        };
    }

    /**
     * The filter reads the attribute cachedReceiverName, which differs from the method name. The
     * argument is wrapped in percent signs, so the input ab becomes %ab%, which matches xaby and
     * ab but not a-b. Any % or _ inside the argument also acts as a LIKE wildcard. The
     * root.<String> type argument is needed because like accepts only string expressions.
     */
    public static Specification<DocumentSendInfoView> hasReceiverName(String receiverName) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.like(root.<String>get("cachedReceiverName"), "%" + receiverName + "%");
            }
        };
    }

    /**
     * Uses the same %value% substring pattern as hasReceiverName, here on targetAddress.
     */
    public static Specification<DocumentSendInfoView> hasTargetAddress(String targetAddress) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.like(root.<String>get("targetAddress"), "%" + targetAddress + "%");
            }
        };
    }

    /**
     * Inclusive lower bound on createDate, so a row created exactly at startDate is kept. The
     * root.<Date> type argument gives the comparison a Comparable type. Combine with beforeEndDate
     * for a closed range, or use it alone for an open one.
     */
    public static Specification<DocumentSendInfoView> afterStartDate(Date startDate) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.greaterThanOrEqualTo(root.<Date>get("createDate"), startDate);
            }
        };
    }

    /**
     * Inclusive upper bound. Date carries a time of day, so an end value at midnight leaves out
     * rows created later that same day.
     */
    public static Specification<DocumentSendInfoView> beforeEndDate(Date endDate) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.lessThanOrEqualTo(root.<Date>get("createDate"), endDate);
            }
        };
    }

    /**
     * The same pair of inclusive bounds, here on registerDate, so a search can limit creation time
     * and registration time separately.
     */
    public static Specification<DocumentSendInfoView> afterRegisterStartDate(Date registerStartDate) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.greaterThanOrEqualTo(root.<Date>get("registerDate"), registerStartDate);
            }
        };
    }

    public static Specification<DocumentSendInfoView> beforeRegisterEndDate(Date registerEndDate) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.lessThanOrEqualTo(root.<Date>get("registerDate"), registerEndDate);
            }
        };
    }

    /**
     * Substring match on districtName, with the same wildcard behaviour as hasReceiverName.
     */
    public static Specification<DocumentSendInfoView> hasDistrictName(String districtName) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.like(root.<String>get("districtName"), "%" + districtName + "%");
            }
        };
    }

    /**
     * Reads districtCourierFullName, which matches the parameter but not the method name, using
     * the same %value% pattern.
     */
    public static Specification<DocumentSendInfoView> hasDistrictCourierName(String districtCourierFullName) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.like(root.<String>get("districtCourierFullName"), "%" + districtCourierFullName + "%");
            }
        };
    }

    /**
     * The parameter is a list despite its singular name, and it is matched with IN the same way as
     * hasStatusIdList.
     */
    public static Specification<DocumentSendInfoView> hasOrgUnitId(List<Long> orgUnitId) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("orgUnitId").in(orgUnitId);
            }
        };
    }

    public static Specification<DocumentSendInfoView> hasDocId(Long docId) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("docId"), docId);
            }
        };
    }

    /**
     * IN over the given registrar local person ids. A row matches when its id equals any element.
     */
    public static Specification<DocumentSendInfoView> hasRegistrarLocalPersonIdList(List<Long> registrarLocalPersonIdList) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("registrarLocalPersonId").in(registrarLocalPersonIdList);
            }
        };
    }

    /**
     * Exact equality, unlike the name and address filters, so part of a bar code matches nothing.
     */
    public static Specification<DocumentSendInfoView> hasPostBarCode(String postBarCode) {
        return new Specification<DocumentSendInfoView>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfoView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("postBarCode"), postBarCode);
            }
        };
    }
}

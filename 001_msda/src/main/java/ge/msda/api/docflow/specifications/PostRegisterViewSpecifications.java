/*
 * Builds filters over PostRegisterView for register searches: equality on ids, IN on status and
 * org unit lists, and closed date ranges on three separate dates. Each factory captures its
 * arguments in a Specification that builds the predicate only when a repository query runs, and
 * callers chain the ones they need with and/or. Unlike the letter view filters, each date filter
 * takes both bounds at once through BETWEEN.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.views.PostRegisterView;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * Static factories of criteria predicates over the post register view, to be combined with and/or.
 */
public class PostRegisterViewSpecifications {

    public static Specification<PostRegisterView> hasClientId(Long clientId) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("clientId"), clientId);
            }
        };
    }

    /**
     * Filters on the attribute named status, not statusId as in the letter view. A row matches
     * when its status equals any element of the list.
     */
    public static Specification<PostRegisterView> hasStatusIdList(List<Integer> statusIdList) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("status").in(statusIdList);
            }
        };
    }

    public static Specification<PostRegisterView> hasSendingTypeId(Integer sendingTypeId) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("sendingTypeId"), sendingTypeId);
            }
        };
    }

    /**
     * BETWEEN includes both ends, so createdAt equal to startDate or to endDate is kept. The
     * method only returns a filter and does not count days. An endDate at midnight leaves out rows
     * created later that day.
     */
    public static Specification<PostRegisterView> getDaysBetween(Date startDate, Date endDate) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.between(root.<Date>get("createdAt"), startDate, endDate);
            }
        };
    }

    /**
     * The same inclusive range on closeDate. Rows whose closeDate is null never match, because a
     * comparison with NULL is never true.
     */
    public static Specification<PostRegisterView> getDaysBetweenClose(Date startDate, Date endDate) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.between(root.<Date>get("closeDate"), startDate, endDate);
            }
        };
    }

    /**
     * The same inclusive range on sendDate, with the same rule that a null sendDate never matches.
     */
    public static Specification<PostRegisterView> getDaysBetweenSend(Date startDate, Date endDate) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.between(root.<Date>get("sendDate"), startDate, endDate);
            }
        };
    }

    public static Specification<PostRegisterView> hasCourierId(Long courierId) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("courierId"), courierId);
            }
        };
    }

    public static Specification<PostRegisterView> hasPostId(Long postId) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("postId"), postId);
            }
        };
    }

    /**
     * The parameter is a list despite its singular name. It is matched with IN, so a row matches
     * when its orgUnitId equals any element.
     */
    public static Specification<PostRegisterView> hasOrgUnitId(List<Long> orgUnitId) {
        return new Specification<PostRegisterView>() {
            @Override
            public Predicate toPredicate(Root<PostRegisterView> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("orgUnitId").in(orgUnitId);
            }
        };
    }
}

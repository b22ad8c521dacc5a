/*
 * Builds Spring Data JPA filters over ApplicantDocumentView rows. Each static factory returns an
 * anonymous Specification that holds its argument and turns it into one predicate only when Spring
 * Data calls toPredicate during a query. The factories share no state, so they can be built in any
 * order and joined with Specification's and/or methods; the resulting conditions are ANDed or ORed
 * in the generated WHERE clause. Attribute names are plain strings resolved against the view's
 * mapping at query time, so a renamed field fails when a query runs, not at compile time.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.entity.views.ApplicantDocumentView;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class ApplicantDocumentViewSpecifications {


    /**
     * Exact match on clientId. The id is captured when the factory runs and is read each time the
     * predicate is built.
     */
    public static Specification<ApplicantDocumentView> hasClientId(Long clientId) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.equal(root.get("clientId"), clientId);
            }
        };
    }

    public static Specification<ApplicantDocumentView> isActive() {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                // The accepted isActive value comes from DocFlowConstants.IS_ACTIVE_ACTIVE, so
                // changing that constant changes which rows this filter keeps.
                return cb.equal(root.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE);
            }
        };
    }

    public static Specification<ApplicantDocumentView> hasDocumentId(Long docId) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                // The document id is compared with the view's own id attribute, not with a
                // separate document-id column.
                return cb.equal(root.get("id"), docId);
            }
        };
    }

    public static Specification<ApplicantDocumentView> hasDocumentNo(String documentNo) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.equal(root.get("documentNo"), documentNo);
            }
        };
    }


    public static Specification<ApplicantDocumentView> hasPersonId(Long localPersonId) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.equal(root.get("localPersonId"), localPersonId);
            }
        };
    }

    public static Specification<ApplicantDocumentView> hasUnitId(Long unitId) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.equal(root.get("unitId"), unitId);
            }
        };
    }

        /**
         * SQL BETWEEN includes both ends, so rows dated exactly startDate or endDate are kept. If
         * the dates carry a time part, an endDate at midnight leaves out later times on that same
         * day.
         */
        public static Specification<ApplicantDocumentView> hasRegistrationDate(Date startDate, Date endDate) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                return cb.between(root.get("registrationDate"), startDate, endDate);
            }
        };
    }


    public static Specification<ApplicantDocumentView> hasDocumentStatusIdList(List<Integer> ids) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

                // The IN predicate is wrapped in cb.and with no other operand, which gives the
                // same condition as the IN alone.
                return cb.and(root.get("documentStatusId").in(ids));
            }
        };
    }


        public static Specification<ApplicantDocumentView> documentStatusNotEqual(Integer documentStatusId) {
        return new Specification<ApplicantDocumentView>() {
            @Override
            public Predicate toPredicate(Root<ApplicantDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

                // Keeps rows whose documentStatusId differs from the given one. In SQL a null
                // status makes the comparison unknown, so rows with no status are dropped as well.
                return cb.notEqual(root.get("documentStatusId") , documentStatusId);

            }
        };
    }


}

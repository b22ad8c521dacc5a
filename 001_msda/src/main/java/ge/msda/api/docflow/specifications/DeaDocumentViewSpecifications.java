/*
 * Builds filters for DeaDocumentView queries. Each method returns a Specification that captures
 * its arguments and yields a single predicate when Spring Data builds the query. Text fields
 * (docNumber, documentNo, subject) use contains matching by wrapping the argument in % wildcards.
 * Ids and status compare exactly, and the unit filter tests membership in a list. No state is
 * shared, so the specifications can be combined with and/or in any order.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.views.DeaDocumentView;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class DeaDocumentViewSpecifications {

    public static Specification<DeaDocumentView> hasClientId(Long clientId) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                return cb.equal(root.get("clientId"), clientId);

            }
        };
    }

    /**
     * A row matches when its unitId equals any element of the list; the list's order and any
     * repeated entries don't change which rows match.
     */
    public static Specification<DeaDocumentView> hasUnitId(List<Long> unitIdList) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                return root.get("unitId").in(unitIdList);

            }
        };
    }

    public static Specification<DeaDocumentView> hasDocNumber(String docNumber) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // The value is concatenated into the pattern as is, so for "12" the pattern is
                // "%12%", which matches both "A-120" and "312". A % or _ inside docNumber also
                // acts as a LIKE wildcard. A null argument becomes the text "%null%" through Java
                // string concatenation.
                return cb.like(root.get("docNumber"), "%" + docNumber + "%");

            }
        };
    }

    public static Specification<DeaDocumentView> hasStatus(Integer statusId) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                return cb.equal(root.get("statusId"), statusId);

            }
        };
    }

    public static Specification<DeaDocumentView> hasDocumentNo(String documentNo) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Same contains match as docNumber, but on documentNo, a separate attribute of the
                // view.
                return cb.like(root.get("documentNo"), "%" + documentNo + "%");

            }
        };
    }

      public static Specification<DeaDocumentView> hasSubject(String subject) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Contains match on subject. No lower or upper is applied, so case sensitivity
                // follows the database's comparison rules.
                return cb.like(root.get("subject"), "%" + subject + "%");

            }
        };
    }

        public static Specification<DeaDocumentView> hasDocDate(Date startDate, Date endDate) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Inclusive range on docDate: rows dated exactly startDate or endDate match.
                return cb.between(root.get("docDate"), startDate, endDate);

            }
        };
    }

        public static Specification<DeaDocumentView> hasDeaOrgId(Long deaOrgId) {
        return new Specification<DeaDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Exact match on deaOrgId.
                return cb.equal(root.get("deaOrgId"), deaOrgId);

            }
        };
    }



}

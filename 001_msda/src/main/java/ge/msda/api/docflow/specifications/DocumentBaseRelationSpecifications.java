/*
 * Builds filters for DocumentBaseStaffRelationView. Each method returns a Specification whose
 * toPredicate builds one condition from the captured argument when Spring Data runs the query.
 * Unlike the DeaDocumentView filters, documentNo here compares exactly, and the project check
 * accepts only a null isProject. The status and incoming-type filters take lists and test
 * membership; the rest compare one value. The specifications share no state and can be chained
 * with and/or.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.views.DocumentBaseStaffRelationView;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class DocumentBaseRelationSpecifications {

    /**
     * Exact match on clientId.
     */
    public static Specification<DocumentBaseStaffRelationView> hasClientId(Long clientId) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                return cb.equal(root.get("clientId"), clientId);

            }
        };
    }

    /**
     * The document id is compared with the view's id attribute.
     */
    public static Specification<DocumentBaseStaffRelationView> hasDocumentId(Long docId) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {


                return cb.equal(root.get("id"), docId);

            }
        };
    }

    /**
     * Exact match on documentTypeId.
     */
    public static Specification<DocumentBaseStaffRelationView> hasDocumentTypeId(Long documentTypeId) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                return cb.equal(root.get("documentTypeId"), documentTypeId);

            }
        };
    }

    /**
     * BETWEEN includes both bounds. For example, setting start and end to the same instant matches
     * only rows registered at exactly that instant.
     */
    public static Specification<DocumentBaseStaffRelationView> hasRegistrationDate(Date startDate, Date endDate) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {
                return cb.between(root.get("registrationDate"), startDate, endDate);

            }
        };
    }


    public static Specification<DocumentBaseStaffRelationView> hasDocumentNo(String documentNo) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {
                // Exact equality, so a partial number such as "12" will not match "12/3".
                // DocumentBaseSpecifications.hasDocumentNo, by contrast, matches substrings.
                return cb.equal(root.get("documentNo"), documentNo);
            }
        };
    }


    public static Specification<DocumentBaseStaffRelationView> hasIncomingTypeIdList(List<Integer> incomingTypeId) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {
                // The parameter is a list despite its singular name; a row matches when its
                // incomingTypeId is any element of it.
                return root.get("incomingTypeId").in(incomingTypeId);
            }
        };
    }


    public static Specification<DocumentBaseStaffRelationView> hasDocumentStatusId(List<Integer> documentStatusIds) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {
                // Membership test on documentStatusId: for example, [1, 3] keeps rows with status
                // 1 or 3.
                return root.get("documentStatusId").in(documentStatusIds);
            }
        };
    }

    public static Specification<DocumentBaseStaffRelationView> hasCaseId(Long caseId) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {
                // Exact match on caseId.
                return cb.equal(root.get("caseId"), caseId);
            }
        };
    }


    public static Specification<DocumentBaseStaffRelationView> isNotProject() {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {
                // Only a null isProject counts here, so a row with isProject set to 0 is excluded.
                // DocumentBaseSpecifications.isNotProject also accepts 0.
                return cb.isNull(root.get("isProject"));
            }
        };
    }

    public static Specification<DocumentBaseStaffRelationView> hasStaffUnitId(Long staffUnitId) {
        return new Specification<DocumentBaseStaffRelationView>() {
            @Override
            public Predicate toPredicate(Root<DocumentBaseStaffRelationView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {
                // Restricts rows to the given staffUnitId by exact match.
                return cb.equal(root.get("staffUnitId"), staffUnitId);
            }
        };
    }


}

/*
 * Builds filters for DeaSendDocumentView queries. Each method returns a Specification that holds
 * its arguments and produces one predicate when Spring Data builds a query. The filters for
 * client, unit list and document number mirror the DeaDocumentView ones. A receiver-organization
 * id and a registration-date range are added, and all of them combine through Specification's
 * and/or.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.views.DeaSendDocumentView;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class DeaSendDocumentViewSpecifications {

    public static Specification<DeaSendDocumentView> hasClientId(Long clientId) {
        return new Specification<DeaSendDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaSendDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                return cb.equal(root.get("clientId"), clientId);

            }
        };
    }

    /**
     * A row matches when its unitId is any element of unitIdList.
     */
    public static Specification<DeaSendDocumentView> hasUnitId(List<Long> unitIdList) {
        return new Specification<DeaSendDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaSendDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                return root.get("unitId").in(unitIdList);

            }
        };
    }

    public static Specification<DeaSendDocumentView> hasDocumentNo(String documentNo) {
        return new Specification<DeaSendDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaSendDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Contains match: documentNo is wrapped in % on both sides, and any % or _ it
                // holds is also read as a wildcard.
                return cb.like(root.get("documentNo"), "%" + documentNo + "%");

            }
        };
    }




        public static Specification<DeaSendDocumentView> hasReceiverDeaOrgId(Long receiverOrganizationDeaId) {
        return new Specification<DeaSendDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaSendDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Exact match on the receiving organization's id.
                return cb.equal(root.get("receiverOrganizationDeaId"), receiverOrganizationDeaId);

            }
        };
    }

        public static Specification<DeaSendDocumentView> hasRegistrationDate(Date startDate, Date endDate) {
        return new Specification<DeaSendDocumentView>() {
            @Override
            public Predicate toPredicate(Root<DeaSendDocumentView> root,
                                         CriteriaQuery<?> query,
                                         CriteriaBuilder cb) {

                // Inclusive date range, so rows registered exactly at startDate or endDate are
                // included.
                return cb.between(root.get("registrationDate"), startDate, endDate);

            }
        };
    }






}

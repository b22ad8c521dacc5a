/*
 * Builds Spring Data JPA Specification objects that filter DocumentSendInfo rows. Every factory
 * tests a single column of the root using equal, in, like or a date comparison. None of them joins
 * or sets distinct, so combining them with Specification's and/or still returns one row per
 * record. The captured arguments are read only when the repository turns the specification into a
 * query.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.DocumentSendInfo;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class DocumentSendInfoSpecifications {
    /**
     * Matches rows whose statusId equals any value in the list.
     */
    public static Specification<DocumentSendInfo> hasStatusIdList(List<Integer> statusIdList) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("statusId").in(statusIdList);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasCourierId(Long courierId) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Plain equality on courierId; the sibling factories below follow the same pattern
                // for their own columns.
                return criteriaBuilder.equal(root.get("courierId"), courierId);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasPostId(Long postId) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("postId"), postId);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasRegisterId(Long registerId) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("registerId"), registerId);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasClientId(Long clientId) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("clientId"), clientId);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasSendingTypeId(Integer sendingTypeId) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return criteriaBuilder.equal(root.get("sendingTypeId"), sendingTypeId);
            }
        };
    }


    /**
     * Takes a list and matches rows whose orgUnitId equals any of its values.
     */
    public static Specification<DocumentSendInfo> hasOrgUnitId(List<Long> orgUnitId) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                return root.get("orgUnitId").in(orgUnitId);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasDocId(Long docId) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Equality on the docId column.
                return criteriaBuilder.equal(root.get("docId"), docId);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasPostBarCode(String postBarCode) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Exact match, unlike the receiver name and target address searches below, which
                // match substrings.
                return criteriaBuilder.equal(root.get("postBarCode"), postBarCode);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasRegistrarLocalPersonIdList(List<Long> registrarLocalPersonIdList) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Matches rows whose registrarLocalPersonId is any value in the list.
                return root.get("registrarLocalPersonId").in(registrarLocalPersonIdList);
            }
        };
    }

    public static Specification<DocumentSendInfo> hasReceiverName(String receiverName) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Searches the cachedReceiverName column with the input wrapped in % wildcards, so
                // "son" matches any receiver name that contains it anywhere.
                return criteriaBuilder.like(root.<String>get("cachedReceiverName"), "%" + receiverName + "%");
            }
        };
    }



    public static Specification<DocumentSendInfo> hasTargetAddress(String targetAddress) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Same substring search on targetAddress; a % or _ typed in the input also acts as
                // a wildcard.
                return criteriaBuilder.like(root.<String>get("targetAddress"), "%" + targetAddress + "%");
            }
        };
    }


    public static Specification<DocumentSendInfo> afterStartDate(Date startDate) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Inclusive lower bound on createDate. Combined with beforeEndDate, it gives the
                // closed range startDate ≤ createDate ≤ endDate, the same bounds as BETWEEN.
                return criteriaBuilder.greaterThanOrEqualTo(root.<Date>get("createDate"), startDate);
            }
        };
    }


    public static Specification<DocumentSendInfo> beforeEndDate(Date endDate) {
        return new Specification<DocumentSendInfo>() {
            @Override
            public Predicate toPredicate(Root<DocumentSendInfo> root, CriteriaQuery<?> query, CriteriaBuilder criteriaBuilder) {
                // Inclusive upper bound: a record created exactly at endDate matches, while one
                // created a millisecond later does not.
                return criteriaBuilder.lessThanOrEqualTo(root.<Date>get("createDate"), endDate);
            }
        };
    }




}

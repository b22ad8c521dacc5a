/*
 * Builds Spring Data JPA Specification filters over TaskDocumentView, with one static factory for
 * each attribute or attribute pair. Each factory captures its arguments in an anonymous
 * Specification whose toPredicate looks up the attribute by its string name on the query root, so
 * these strings must match the property names of the view entity. The returned objects can be
 * combined with Specification's and/or methods and passed to a JPA specification executor, which
 * calls toPredicate when the query is built. No factory keeps any state beyond its captured
 * arguments.
 */
package ge.msda.api.docflow.specifications;

import ge.msda.api.docflow.entity.views.TaskDocumentView;

import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class TaskDocumentSpecifications {

	public static Specification<TaskDocumentView> hasClientId(  Long clientId ) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// Equality on clientId; the argument is captured when the factory is called and is
				// not read again later.
				return cb.equal(root.get("clientId"), clientId);
			}
        };
    }
	public static Specification<TaskDocumentView> hasDocumentNo(  String documentNo ) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				return cb.equal(root.get("documentNo"), documentNo);
			}
        };
    }
	public static Specification<TaskDocumentView> hasRegistrationDate(  Date startDate , Date endDate) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// Inclusive at both ends, as SQL BETWEEN is, so a document registered exactly at
				// endDate matches. The typed get lets the builder treat the attribute as a
				// comparable Date.
				return cb.between(root.<Date>get("registrationDate"), startDate, endDate);
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasTypeIdList(  List<Integer> typeIdList) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// Matches when typeId equals any element of the list; for {1, 3} this becomes
				// typeId IN (1, 3).
				return root.get("typeId").in(typeIdList);
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasStatusIdList(  List<Integer> statusIdList) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// statusId IN the given Integer list.
				return root.get("statusId").in(statusIdList);
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasSenderPersonId(  Long senderPersonId) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				return cb.equal(root.get("senderPersonId"), senderPersonId);
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasReceiverPersonId(  Long receiverPersonId) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				return cb.equal(root.get("receiverPersonId"), receiverPersonId);
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasSenderStaffUnitId(  Long senderStaffUnitId) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				return cb.equal(root.get("senderStaffUnitId"), senderStaffUnitId);
			}
        };
    }
	public static Specification<TaskDocumentView> hasReceiverStaffUnitId(  Long receiverStaffUnitId) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				return cb.equal(root.get("receiverStaffUnitId"), receiverStaffUnitId);
			}
        };
    }
	
	
	
	public static Specification<TaskDocumentView> hasUnitId(  List<Long> unitId) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// unitId IN the given list of Long values.
				return root.get("unitId").in( unitId);
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasBoth(  Long receiverStaffUnitId, Long senderStaffUnitId) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				
				// Matches documents on either side: received by receiverStaffUnitId or sent by
				// senderStaffUnitId. Passing the same id twice, for example 7 and 7, selects
				// everything unit 7 sent or received.
				return cb.or( cb.equal( root.get("receiverStaffUnitId"), receiverStaffUnitId), cb.equal( root.get("senderStaffUnitId"), senderStaffUnitId));
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasDocumentStatusIdList(  List<Long> documentStatusIds) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// The element type here is Long, while the typeId and statusId filters take
				// Integer lists.
				return root.get("documentStatusId").in(documentStatusIds);
			}
        };
    }
	
	
	public static Specification<TaskDocumentView> hasRegistratorId( Long registratorId) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// Filters on the userId attribute; with a single value, IN behaves as equality,
				// userId IN (registratorId).
				return root.get("userId").in( registratorId);
			}
        };
    }
	
	public static Specification<TaskDocumentView> isNotProject() 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// A document counts as not a project only when isProject is NULL; a stored false
				// value does not match.
				return cb.isNull(root.get("isProject") );
			}
        };
    }
	
	public static Specification<TaskDocumentView> hasIncomingTypeId(  List<Integer> incomingTypeIdList) 
    {
        return new Specification<TaskDocumentView>()
        {

			@Override
			public Predicate toPredicate(Root<TaskDocumentView> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
				// incomingTypeId IN the given list.
				return root.get("incomingTypeId").in(incomingTypeIdList);
			}
        };
    }

}

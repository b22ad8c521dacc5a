/*
 * Manages records that grant a user of a client access to a category. add creates an active record
 * stamped with the current time, remove only deactivates one, edit overlays DTO values onto a
 * stored record, and search builds a JPA Criteria query. The isActive flag ties these together:
 * search returns only active rows, so a record passed through remove drops out of search results
 * but stays in the table. Each write method runs in a transaction that rolls back on any Exception
 * and on the ResponseObject errors the methods throw.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.CategoryAccessDTO;
import ge.msda.api.docflow.entity.CategoryAccess;
import ge.msda.api.docflow.repository.CategoryAccessRepository;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CategoryAccessService {

	@Autowired
	private EntityManager entityManager;

	@Autowired
	private CategoryAccessRepository categoryAccessRepository;

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public CategoryAccess add(CategoryAccessDTO categoryAccessDTO) throws ResponseObject {

		// The required-field check runs before any entity is built, so a failed check happens
		// before anything is saved.
		GeneralTools.checkRequiredFields(categoryAccessDTO, Arrays.asList(new String[] { "userId", "clientId", "categoryId" }));
		CategoryAccess categoryAccess = new CategoryAccess();
		// The defaults are set before the merge, so any of these fields that the merge copies from
		// the DTO replace them.
		categoryAccess.setIsActive(DocFlowConstants.IS_ACTIVE_ACTIVE);
		categoryAccess.setInsertDate(new Date());
		GeneralTools.mergeObjectsFromTo(categoryAccessDTO, categoryAccess);
		categoryAccessRepository.save(categoryAccess);
		return categoryAccess;
	}

	/**
	 * Mark as deleted
	 * 
	 * @param categoryAccessDTO
	 * @return
	 * @throws ResponseObject
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public CategoryAccess remove(CategoryAccessDTO categoryAccessDTO) throws ResponseObject {
		// Only id is required because the record is located by primary key and only its flag
		// changes.
		GeneralTools.checkRequiredProperties(categoryAccessDTO, Arrays.asList(new String[] { "id" }));
		CategoryAccess categoryAccess = categoryAccessRepository.findOne(categoryAccessDTO.getId());
		// This is a soft delete: the row is kept, and search filters it out because it no longer
		// matches the active constant.
		categoryAccess.setIsActive(DocFlowConstants.IS_ACTIVE_IN_ACTIVE);
		categoryAccessRepository.save(categoryAccess);
		return categoryAccess;
	}

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public CategoryAccess edit(CategoryAccessDTO categoryAccessDTO) throws ResponseObject {

		GeneralTools.checkRequiredFields(categoryAccessDTO, Arrays.asList(new String[] { "id" }));
		CategoryAccess categoryAccess = categoryAccessRepository.findOne(categoryAccessDTO.getId());

		// An unknown id is reported as an "invalidId" error instead of merging into null, and the
		// transaction rolls back.
		if (categoryAccess == null) {
			throw ErrorService.initializeErrorResponse("invalidId");
		}
		GeneralTools.mergeObjectsFromTo(categoryAccessDTO, categoryAccess);

		categoryAccessRepository.save(categoryAccess);
		return categoryAccess;
	}

	public List<CategoryAccess> search(CategoryAccessDTO categoryAccessDTO) throws ResponseObject {

		CriteriaBuilder builder = entityManager.getCriteriaBuilder();
		CriteriaQuery<CategoryAccess> selectQuery = builder.createQuery(CategoryAccess.class);
		Root<CategoryAccess> selectRoot = selectQuery.from(CategoryAccess.class);

		// The active filter is always applied, and each non-null DTO field adds an AND equality,
		// so null fields mean no filter. For example, clientId 5 and categoryId 7 with userId null
		// gives isActive = active AND clientId = 5 AND categoryId = 7, and an all-null DTO returns
		// every active record.
		Predicate selectPredicate = builder.equal(selectRoot.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE);

		if (categoryAccessDTO.getClientId() != null) {
			Predicate clientIdPred = builder.equal(selectRoot.get("clientId"), categoryAccessDTO.getClientId());
			selectPredicate = builder.and(selectPredicate, clientIdPred);
		}

		if (categoryAccessDTO.getUserId() != null) {
			Predicate userIdPred = builder.equal(selectRoot.get("userId"), categoryAccessDTO.getUserId());
			selectPredicate = builder.and(selectPredicate, userIdPred);
		}

		if (categoryAccessDTO.getCategoryId() != null) {
			Predicate categoryIdPred = builder.equal(selectRoot.get("categoryId"), categoryAccessDTO.getCategoryId());
			selectPredicate = builder.and(selectPredicate, categoryIdPred);
		}

		selectQuery.select(selectRoot);
		selectQuery.where(selectPredicate);

		List<CategoryAccess> resultList = entityManager.createQuery(selectQuery).getResultList();
		return resultList;
	}

}

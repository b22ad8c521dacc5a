/*
 * Manages per-unit application configuration records. Create, edit and soft delete run in
 * transactions that roll back on ResponseObject as well as on other exceptions. Search builds a
 * JPA Criteria query from whichever DTO fields are set, and findClient looks up the client-level
 * record for a client id. Search returns only active rows, so records removed here drop out of its
 * results but stay in the table.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.AppConfigurationDTO;
import ge.msda.api.docflow.entity.AppConfiguration;
import ge.msda.api.docflow.repository.AppConfigurationRepository;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AppConfigurationService {
	@Autowired
	private EntityManager entityManager;

	@Autowired
	private AppConfigurationRepository appConfigurationRepository;

	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public AppConfiguration add(AppConfigurationDTO appConfigurationDTO) throws ResponseObject {
		// Besides unitName, clientId and unitId, at least one of the two record-state fields must
		// be given, or the oneOfThemIsRequired error is thrown.
		GeneralTools.checkRequiredFields(appConfigurationDTO, new String[]{"unitName", "clientId", "unitId"});
		if (appConfigurationDTO.getRecordStateInChancellery() == null && appConfigurationDTO.getRecordStateInDocflow() == null) {
			throw ErrorService.initializeErrorResponse("oneOfThemIsRequired");
		}
		AppConfiguration appConfig = new AppConfiguration();
		// The active flag and insert date are set on the new entity before the DTO's fields are
		// merged onto it.
		appConfig.setIsActive(DocFlowConstants.IS_ACTIVE_ACTIVE);
		appConfig.setInsertDate(new Date());
		GeneralTools.mergeObjects(appConfigurationDTO, appConfig);
		appConfigurationRepository.save(appConfig);

		return appConfig;
	}

	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public AppConfiguration remove(AppConfigurationDTO appConfigurationDTO) throws ResponseObject {
		// Removal is soft: the row is kept and only its active flag is switched to
		// IS_ACTIVE_IN_ACTIVE.
		GeneralTools.checkRequiredFields(appConfigurationDTO, new String[]{"id"});
		AppConfiguration appConfiguration = appConfigurationRepository.findOne(appConfigurationDTO.getId());
		appConfiguration.setIsActive(DocFlowConstants.IS_ACTIVE_IN_ACTIVE);
		appConfigurationRepository.save(appConfiguration);

		return appConfiguration;

	}

	@Transactional(rollbackFor = {Exception.class, ResponseObject.class})
	public AppConfiguration edit(AppConfigurationDTO appConfigurationDTO) throws ResponseObject {
		GeneralTools.checkRequiredFields(appConfigurationDTO, new String[]{"id", "unitName", "clientId", "unitId"});
		AppConfiguration oldAppConfig = appConfigurationRepository.findOne(appConfigurationDTO.getId());
		// Unlike remove, an unknown id here is reported with the invalidId error before anything
		// is changed.
		if (oldAppConfig == null) throw ErrorService.initializeErrorResponse("invalidId");
		// Unit and client ids are copied back from the stored record, so the merge below cannot
		// move a configuration to another unit or client, even though the check above requires
		// both in the request.
		appConfigurationDTO.setUnitId(oldAppConfig.getUnitId());
		appConfigurationDTO.setClientId(oldAppConfig.getClientId());
		GeneralTools.mergeObjectsFromTo(appConfigurationDTO, oldAppConfig);
		appConfigurationRepository.save(oldAppConfig);

		return oldAppConfig;
	}

	public List<AppConfiguration> search(AppConfigurationDTO appConfigurationDTO) throws ResponseObject {
		CriteriaBuilder builder = entityManager.getCriteriaBuilder();
		CriteriaQuery<AppConfiguration> selectQuery = builder.createQuery(AppConfiguration.class);

		Root<AppConfiguration> selectRoot = selectQuery.from(AppConfiguration.class);

		// The query starts from the active-only condition, and each non-null filter below is ANDed
		// onto it, so an empty DTO returns every active configuration. For example, clientId 5 and
		// unitName "north" give isActive = active AND clientId = 5 AND unitName LIKE '%north%'.
		Predicate selectPredicate = builder.equal(selectRoot.get("isActive"), DocFlowConstants.IS_ACTIVE_ACTIVE);

		if (appConfigurationDTO.getClientId() != null) {
			Predicate clientIdPred = builder.equal(selectRoot.get("clientId"), appConfigurationDTO.getClientId());
			selectPredicate = builder.and(selectPredicate, clientIdPred);
		}
		if (appConfigurationDTO.getUnitId() != null) {
			Predicate unitIdPred = builder.equal(selectRoot.get("unitId"), appConfigurationDTO.getUnitId());
			selectPredicate = builder.and(selectPredicate, unitIdPred);
		}
		if (appConfigurationDTO.getDeaId() != null) {
			Predicate unitIdPred = builder.equal(selectRoot.get("deaId"), appConfigurationDTO.getDeaId());
			selectPredicate = builder.and(selectPredicate, unitIdPred);
		}

		if (appConfigurationDTO.getRecordStateInDocflow() != null) {
			Predicate isLanchedInDocFlowPred = builder.equal(selectRoot.get("recordStateInDocflow"), appConfigurationDTO.getRecordStateInDocflow());
			selectPredicate = builder.and(selectPredicate, isLanchedInDocFlowPred);
		}

		if (appConfigurationDTO.getRecordStateInChancellery() != null) {
			Predicate isLanchedInChancelleryPred = builder.equal(selectRoot.get("recordStateInChancellery"), appConfigurationDTO.getRecordStateInChancellery());
			selectPredicate = builder.and(selectPredicate, isLanchedInChancelleryPred);
		}

		if (appConfigurationDTO.getUnitName() != null) {
			// Substring match: the given text is wrapped in % wildcards, and any % or _ inside the
			// text also acts as a wildcard.
			Predicate unitNamePred = builder.like(selectRoot.get("unitName"), "%" + appConfigurationDTO.getUnitName() + "%");
			selectPredicate = builder.and(selectPredicate, unitNamePred);
		}
		if (appConfigurationDTO.getDeaMain() != null) {
			// Only whether deaMain is set in the DTO matters. Its value is ignored, and the filter
			// keeps rows whose deaMain column is not null.
			Predicate deaMainPred = builder.isNotNull(selectRoot.get("deaMain"));
			selectPredicate = builder.and(selectPredicate, deaMainPred);
		}


		selectQuery.select(selectRoot);
		selectQuery.where(selectPredicate);

		List<AppConfiguration> resultList = entityManager.createQuery(selectQuery).getResultList();
		return resultList;
	}

	/**
	 * Matches the record for this client id whose isClient flag is 1.
	 */
	public AppConfiguration findClient(Long clientId) {
		return appConfigurationRepository.findByClientIdAndIsClient(clientId, 1);
	}
}

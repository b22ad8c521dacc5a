/*
 * Serves lookup data: the language list, an application by id, and the active child entries of a
 * dynamic combo, optionally narrowed by application and client.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Application;
import ge.msda.api.docflow.entity.DynamicCombo;
import ge.msda.api.docflow.entity.Language;
import ge.msda.api.docflow.repository.ApplicationRepository;
import ge.msda.api.docflow.repository.LanguageRepository;
import ge.msda.api.docflow.wrappers.request.DynamicComboReqWrapper;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonService {

	@Autowired
	EntityManager manager;
	
	@Autowired
	private ApplicationRepository applicationRepository;
	
	@Autowired
	private LanguageRepository languageRepository;
	
	
	public List<Language> getLanguages() throws ResponseObject {
		return languageRepository.getLanguages();
	}
	
	/**
	 * Uses the repository's findOne, which returns null rather than throwing when no application
	 * has this id.
	 */
	public Application getApplicationById(final Long applicationId) throws Exception{
		return applicationRepository.findOne(applicationId);
	}
	
	public List<Long> getDocumentCommissionSenderMotionIds(Long documentId){
		List<Long> finishedCommissionMotionIds = new ArrayList<>();
		return finishedCommissionMotionIds;
	}
	
	public List<DynamicCombo> getDynamicCombos(DynamicComboReqWrapper wrapper){
	     // The base query always keeps only active, non-cascading children of the given parent
	     // combo. The application and client filters are appended only when set, and each
	     // parameter is bound under the same condition, so the JPQL and its bindings stay in step.
	     // For example, with only a client id the query uses ?1 and ?3, and ?2 is never bound.
	     String select = "select t from DynamicCombo t where t.parentComboId=?1 and t.isActive = 1 and t.isCascadingCombo is null ";
	     if(wrapper.getApplicationId() != null)
	    	 select += " and t.applicationId = ?2";
	     if(wrapper.getClientId() != null)
	    	 select += " and t.clientId = ?3";
	     Query query = manager.createQuery(select);
	     query.setParameter(1, wrapper.getParentDynamicComboId());
	     if(wrapper.getApplicationId() != null)
	    	 query.setParameter(2, wrapper.getApplicationId());
	     if(wrapper.getClientId() != null)
	    	 query.setParameter(3, wrapper.getClientId());
	     return query.getResultList();
	}
	
}

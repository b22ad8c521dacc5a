/*
 * Returns the files attached to a category, keeping only those whose isActive equals the active
 * constant.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.entity.CategoryFile;
import ge.msda.api.docflow.repository.CategoryFileRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Category file service
 */
@Service
public class CategoryFileService {

	@Autowired
	private CategoryFileRepository categoryFileRepository;

	/**
	 * Find category files by category id
	 * 
	 * @param categoryId
	 * @return
	 */
	public List<CategoryFile> findAll(Long categoryId) {

		// Inactive file rows are filtered in the repository query, so CategoryService never
		// receives them when it attaches files to categories.
		return categoryFileRepository.findAllByCategoryIdAndIsActive(categoryId, DocFlowConstants.IS_ACTIVE_ACTIVE);
	}

}

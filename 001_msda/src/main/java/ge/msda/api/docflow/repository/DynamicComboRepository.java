/*
 * Spring Data repository for DynamicCombo rows, listing the active children of a parent combo.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.DynamicCombo;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface DynamicComboRepository extends PagingAndSortingRepository<DynamicCombo, Long> {
	
	/**
	 * The argument is compared with parentComboId, not with the row's own id, and inactive
	 * children are left out.
	 */
	@Query("SELECT t FROM DynamicCombo t WHERE t.isActive = 1 AND t.parentComboId =?1")
	List<DynamicCombo> getDynamicComboValuesByComboId(Long comboId);

}

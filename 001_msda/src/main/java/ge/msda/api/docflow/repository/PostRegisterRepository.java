/*
 * Spring Data repository for PostRegister rows, found by manifest number, by register number, or
 * through Specification criteria queries.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.PostRegister;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface PostRegisterRepository extends PagingAndSortingRepository<PostRegister, Long>, JpaSpecificationExecutor {

	/**
	 * Single result by Integer manifestNo: null when none matches, an exception when several do.
	 */
	PostRegister findByManifestNo(Integer no);
	/**
	 * The register number is a String, unlike the Integer manifest number, and has the same
	 * single-result rules.
	 */
	PostRegister findByRegisterNo(String no);
}

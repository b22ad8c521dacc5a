/*
 * Stores Answer records, and its derived finder returns every answer whose docId matches, or an
 * empty list.
 */
package ge.msda.api.docflow.repository;

import ge.msda.api.docflow.entity.Answer;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AnswerRepository extends PagingAndSortingRepository<Answer, Long> {

    List<Answer> findByDocId(Long docId);

}

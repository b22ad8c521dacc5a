/*
 * Stores and lists comments on chancellery documents. addComment resolves the author through
 * PersonService and saves the comment with the person's prId, the local person id and the
 * performer's client id. getAllComments reads one page filtered by document and client and pairs
 * each comment with its person. markAsDeleted sets a delete flag after checking that the
 * requesting prId wrote the comment. Because the performer's client id is stored on write and
 * filtered on read, a comment saved under one client is not listed for another.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.ChancelleryCommentDTO;
import ge.msda.api.docflow.dto.DeleteChancelleryCommentDTO;
import ge.msda.api.docflow.entity.ChancelleryComment;
import ge.msda.api.docflow.entity.Person;
import ge.msda.api.docflow.repository.ChancelleryCommentRepository;
import ge.msda.api.docflow.wrappers.ChancelleryCommentWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Chancellery doc comment service for chancellery application
 */
@Service
public class ChancelleryCommentService {

	@Autowired
	private ChancelleryCommentRepository chancelleryCommentRepository;

	@Autowired
	private PersonService personService;

	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public ChancelleryComment addComment(ChancelleryCommentDTO chancelleryCommentDTO, ActionPerformer actionPerformer) {

		ChancelleryComment chancelleryComment = new ChancelleryComment();
		chancelleryComment.setDocId(chancelleryCommentDTO.getDocId());
		// The DTO's comment text is stored in the entity's note field.
		chancelleryComment.setNote(chancelleryCommentDTO.getComment());
		
		Date nowDate = new Date();
		chancelleryComment.setInsertDate(nowDate);

		// The author is resolved from the DTO's prId, and both stored ids are taken from the
		// person record that is returned.
		Person person = personService.getPersonByPrId(chancelleryCommentDTO.getPrId());
		chancelleryComment.setPrId(person.getPrId());
		chancelleryComment.setLocalPersonId(person.getId());
		
		chancelleryComment.setClientId(actionPerformer.getClientId());

		return chancelleryCommentRepository.save(chancelleryComment);
	}

	public Page<ChancelleryCommentWrapper> getAllComments(Long docId, ActionPerformer actionPerformer, Pageable pageable) {

		Page<ChancelleryComment> chancelleryComments = chancelleryCommentRepository.findByDocIdAndClientId(docId, actionPerformer.getClientId(), pageable);
		List<ChancelleryCommentWrapper> results = new ArrayList<>();

		for (ChancelleryComment chancelleryComment : chancelleryComments) {
			ChancelleryCommentWrapper result = new ChancelleryCommentWrapper();
			// Each comment on the page triggers its own person lookup by local person id.
			Person person = personService.getPersonById(chancelleryComment.getLocalPersonId());

			result.setPerson(person);
			result.setChancelleryComment(chancelleryComment);

			results.add(result);
		}
		// The page is rebuilt with the original pageable and total count, so the paging metadata
		// matches the repository page while the content holds wrappers.
		Page<ChancelleryCommentWrapper> resultPage = new PageImpl<>(results, pageable, chancelleryComments.getTotalElements());

		return resultPage;
	}

	/**
	 * Mark chancellery comment as deleted
	 * 
	 * @param deleteChancelleryCommentDTO
	 * @return
	 */
	@Transactional(rollbackFor = { Exception.class, ResponseObject.class })
	public ChancelleryComment markAsDeleted(DeleteChancelleryCommentDTO deleteChancelleryCommentDTO) {

		ChancelleryComment chancelleryComment = chancelleryCommentRepository.findOne(deleteChancelleryCommentDTO.getCommentId());

		// The stored prId must equal the requester's prId, otherwise an IS_NOT_YOUR_COMMENT error
		// is thrown and nothing is changed.
		if (!chancelleryComment.getPrId().equals(deleteChancelleryCommentDTO.getPrId())) {
			throw ErrorService.initializeErrorResponse("IS_NOT_YOUR_COMMENT");
		}

		// The comment is only flagged with 1; the row itself is kept.
		chancelleryComment.setIsDeleted(1);
		return chancelleryCommentRepository.save(chancelleryComment);
	}

}

/*
 * Keeps a per-user, per-client list of recently opened documents, one row per document and at most
 * 100 rows. save either refreshes the open date of an existing row or trims the oldest rows before
 * inserting a new one. getAllUserDocs pages through the rows and attaches each document's
 * DocumentBase from DocumentService.
 */
package ge.msda.api.docflow.service.UserDocumentHistory;

import ge.msda.api.docflow.dto.UserDocumentHistory.AddInUserHistory;
import ge.msda.api.docflow.dto.UserDocumentHistory.AllUserDocumentDTO;
import ge.msda.api.docflow.entity.UserDocumentHistory.UserDocumentHistory;
import ge.msda.api.docflow.entity.document.DocumentBase;
import ge.msda.api.docflow.repository.UserDocumentHistory.UserDocumentHistoryRepository;
import ge.msda.api.docflow.service.DocumentService;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserDocumentHistoryService {

    @Autowired
    private UserDocumentHistoryRepository userDocumentHistoryRepository;
    @Autowired
    private DocumentService documentService;


    /**
     * The returned page keeps the repository page's order and total, so it reports the same
     * element count and page numbers as the query. Each row costs one DocumentService lookup.
     */
    public Page<AllUserDocumentDTO> getAllUserDocs(Pageable pageable, ActionPerformer actionPerformer) {

        Page<UserDocumentHistory> userDocuments = this.userDocumentHistoryRepository.findAllByUserIdAndClientId(actionPerformer.getUserId(),
                actionPerformer.getClientId(), pageable);


        List<AllUserDocumentDTO> result = new ArrayList<>();

        for (UserDocumentHistory userDocumentHistory : userDocuments.getContent()) {
            DocumentBase documentBase = this.documentService.getById(userDocumentHistory.getDocumentId());

            AllUserDocumentDTO userDocumentDTO = new AllUserDocumentDTO();
            userDocumentDTO.setId(userDocumentHistory.getId());
            userDocumentDTO.setOpenDate(userDocumentHistory.getOpenDate());
            userDocumentDTO.setClientId(userDocumentHistory.getClientId());
            userDocumentDTO.setUserId(userDocumentHistory.getUserId());
            userDocumentDTO.setDocumentBase(documentBase);

            result.add(userDocumentDTO);
        }

        Page<AllUserDocumentDTO> finalResult = new PageImpl(result, pageable, userDocuments.getTotalElements());


        return finalResult;
    }

    @Transactional
    public UserDocumentHistory save(AddInUserHistory addInUserHistory, ActionPerformer actionPerformer) {

        Date now = new Date();
        // Looks up an existing row for the same user, client and document, so a reopened document
        // is updated in place instead of added a second time.
        UserDocumentHistory userDocumentHistory = this.userDocumentHistoryRepository
                .findOneByUserIdAndClientIdAndDocumentId(actionPerformer.getUserId(),
                        actionPerformer.getClientId(), addInUserHistory.getDocumentId());
        UserDocumentHistory userDocumentHistoryToSave = new UserDocumentHistory();
        userDocumentHistoryToSave.setClientId(actionPerformer.getClientId());
        userDocumentHistoryToSave.setUserId(actionPerformer.getUserId());
        userDocumentHistoryToSave.setDocumentId(addInUserHistory.getDocumentId());
        userDocumentHistoryToSave.setOpenDate(now);

        // Reusing the existing id makes save overwrite that row with the new open date.
        if (userDocumentHistory != null) {
            userDocumentHistoryToSave.setId(userDocumentHistory.getId());
            userDocumentHistory = this.userDocumentHistoryRepository.save(userDocumentHistoryToSave);
        } else {

            // Newest first, so the rows from index 99 onward are the oldest ones.
            Sort sort = new Sort(new Sort.Order(Sort.Direction.DESC, "openDate"));

            List<UserDocumentHistory> allUserDocuments = this.userDocumentHistoryRepository.findAllByUserIdAndClientId(actionPerformer.getUserId(),
                    actionPerformer.getClientId(), sort);

            // Trims to 99 rows so the insert below brings the total to 100. Example: with 100 rows
            // only index 99, the oldest, is deleted; with 120 rows indexes 99 to 119 are deleted,
            // 21 rows.
            if (allUserDocuments.size() >= 100) {
                int l = allUserDocuments.size();
                for (int i = 99; i < l; i++) {
                    this.userDocumentHistoryRepository.delete(allUserDocuments.get(i).getId());
                }
            }

            userDocumentHistory = this.userDocumentHistoryRepository.save(userDocumentHistoryToSave);
        }

        return userDocumentHistory;
    }
}

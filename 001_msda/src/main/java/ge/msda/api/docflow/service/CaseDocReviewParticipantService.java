/*
 * Returns the review participants of one group, with the lookup limited to the client id taken
 * from the caller's ActionPerformer.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.caseDocReviewParticipant.GetParticipantsDTO;
import ge.msda.api.docflow.entity.CaseDocReviewParticipant;
import ge.msda.api.docflow.repository.CaseDocReviewParticipantRepository;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CaseDocReviewParticipantService {

    @Autowired
    private CaseDocReviewParticipantRepository caseDocReviewParticipantRepository;

    /**
     * Nothing here checks that the group exists; the group id from the DTO is passed to the
     * repository unchanged.
     */
    public List<CaseDocReviewParticipant> getParticipants(GetParticipantsDTO getParticipantsDTO, ActionPerformer ap){
        return caseDocReviewParticipantRepository.getParticipants(getParticipantsDTO.getGroupId(), ap.getClientId());
    }

}

/*
 * Maps a set of stage ids to a shared stage-group id, keyed by a text mask of the sorted ids, and
 * creates the group rows the first time a set is seen; the single-stage and read-by-group methods
 * are thin wrappers over the same repository.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.StageGroup;
import ge.msda.api.docflow.repository.StageGroupRepository;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StageGroupService {

    @Autowired
    private StageGroupRepository stageGroupRepository;

    public Long getStageGroupId(List<Long> stageIds) throws ResponseObject {

        // Sorting makes the mask independent of input order and sorts the caller's list in place.
        // Example: [3,1,2] becomes [1,2,3] and the mask "1,2,3,", with a comma after every id.
        Collections.sort(stageIds);

        String stageMask = "";
        for (Long id : stageIds){
            stageMask += id.toString() + ",";
        }

        List<StageGroup> stageGroupList = stageGroupRepository.findAllByStageMask(stageMask);

        // When no row has this mask, a fresh group id is taken from the repository and one row per
        // stage is saved, all sharing the mask and the id; otherwise the first matching row's
        // group id is returned.
        if (stageGroupList.size() == 0){
            Long stageGroupId = stageGroupRepository.findNextStageGroupId();

            for (Long stageId : stageIds) {
                StageGroup stadiumGroup = new StageGroup();
                stadiumGroup.setStageId(stageId);
                stadiumGroup.setStageMask(stageMask);
                stadiumGroup.setStageGroupId(stageGroupId);

                stageGroupRepository.save(stadiumGroup);
            }

            return stageGroupId;
        }

        return stageGroupList.get(0).getStageGroupId();
    }

    public Long getStageGroupIdByStageId(Long stageId) throws ResponseObject {

        List<Long> stageIds = new ArrayList<>();
        stageIds.add(stageId);

        return getStageGroupId(stageIds);
    }

    public List<StageGroup> getByStageGroupId(Long stageGroupId) throws ResponseObject {
        return stageGroupRepository.findAllByStageGroupId(stageGroupId);
    }
}

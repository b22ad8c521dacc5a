/*
 * Manages districts scoped to the caller's client. Rows are never removed: an isActive flag marks
 * live rows with 1 and retired ones with 0. Reads, updates, deletes and searches all filter on
 * isActive 1 and the caller's client id, so a retired district or one belonging to another client
 * behaves as not found.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.CreateDistrictDTO;
import ge.msda.api.docflow.dto.SearchDistrictDTO;
import ge.msda.api.docflow.dto.UpdateDistrictDTO;
import ge.msda.api.docflow.entity.District;
import ge.msda.api.docflow.repository.DistrictRepository;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DistrictService {

    @Autowired
    private DistrictRepository districtRepository;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public District create(CreateDistrictDTO createDistrictDTO, ActionPerformer actionPerformer) throws ResponseObject {
        District district = new District();
        // The client id comes from the caller, not from the DTO, and each new district starts
        // active.
        district.setClientId(actionPerformer.getClientId());
        district.setIsActive(1);
        district.setName(createDistrictDTO.getName());
        district.setUnitId(createDistrictDTO.getUnitId());
        return districtRepository.save(district);
    }

    public District read(Long id, ActionPerformer actionPerformer) {
        return districtRepository.findOneByIdAndIsActiveAndClientId(id, 1, actionPerformer.getClientId());
    }

    /**
     * An update does not edit in place: the current row is retired and a clone with the new name
     * is inserted, so the district id changes. E.g. updating id 5 leaves row 5 with isActive 0 and
     * returns a row with a new id; a later read of 5 gives null.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public District update(UpdateDistrictDTO updateDistrictDTO, ActionPerformer actionPerformer) throws ResponseObject {
        District oldDistrict = districtRepository.findOneByIdAndIsActiveAndClientId(updateDistrictDTO.getId(), 1, actionPerformer.getClientId());
        if (oldDistrict != null) {
            District newDistrict = (District) GeneralTools.getCloneOf(oldDistrict);
            // Clearing the id makes save insert the clone as a new row instead of overwriting the
            // old one.
            newDistrict.setId(null);
            newDistrict.setName(updateDistrictDTO.getName());

            oldDistrict.setIsActive(0);
            districtRepository.save(oldDistrict);

            return districtRepository.save(newDistrict);
        } else {
            throw ErrorService.initializeErrorResponse("");
        }
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public District delete(Long id, ActionPerformer actionPerformer) throws ResponseObject {
        District oldDistrict = districtRepository.findOneByIdAndIsActiveAndClientId(id, 1, actionPerformer.getClientId());
        if (oldDistrict != null) {
            oldDistrict.setIsActive(0);
            return districtRepository.save(oldDistrict);
        }
        throw ErrorService.initializeErrorResponse("");
    }

    public Page<District> search(SearchDistrictDTO searchDistrictDTO, ActionPerformer actionPerformer, Pageable pageable) {
        // A non-null name narrows the results to names containing it; without a name, every active
        // district of the unit is paged.
        if (searchDistrictDTO.getName() != null)
            return districtRepository.findByUnitIdAndIsActiveAndClientIdAndNameContaining(searchDistrictDTO.getUnitId(), 1
                    , actionPerformer.getClientId(), searchDistrictDTO.getName(), pageable);
        return districtRepository.findByUnitIdAndIsActiveAndClientId(searchDistrictDTO.getUnitId(), 1, actionPerformer.getClientId(), pageable);
    }
}

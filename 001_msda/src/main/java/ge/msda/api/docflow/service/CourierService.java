/*
 * Manages couriers for the calling client, whose client id comes from the ActionPerformer on each
 * call. add saves the courier's person through PersonService and links its id. getAllCouriers
 * returns the client's couriers with status 1, each paired with its person. remove sets status to
 * 0, so a removed courier drops out of that list while its row stays.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.dto.AddCourierDTO;
import ge.msda.api.docflow.entity.Courier;
import ge.msda.api.docflow.repository.CourierRepository;
import ge.msda.api.docflow.wrappers.CourierWrapper;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CourierService {

    @Autowired
    private CourierRepository courierRepository;

    @Autowired
    private PersonService personService;

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Courier add(final AddCourierDTO addCourierDTO, final ActionPerformer actionPerformer) {
        Courier courier = new Courier();
        courier.setStaffUnitId(addCourierDTO.getStaffUnitId());
        courier.setEmployeeId(addCourierDTO.getEmployeeId());
        // The incoming person's id is cleared first, so checkAndSave never receives an id chosen
        // by the caller.
        addCourierDTO.getLocalPerson().setId(null);
        courier.setLocalPersonId(personService.checkAndSave(addCourierDTO.getLocalPerson()).getId());
        courier.setClientId(actionPerformer.getClientId());
        // Status 1 marks an active courier, the value getAllCouriers filters on.
        courier.setStatus(1);
        courier = courierRepository.save(courier);
        return courier;
    }

    public List<CourierWrapper> getAllCouriers(final ActionPerformer actionPerformer) {
        List<Courier> couriers = courierRepository.findByClientIdAndStatus(actionPerformer.getClientId(), 1);
        List<CourierWrapper> courierWrappers = new ArrayList<>();
        // Makes one person lookup per courier, using the stored local person id.
        for (Courier courier : couriers) {
            CourierWrapper courierWrapper = new CourierWrapper();
            courierWrapper.setCourier(courier);
            courierWrapper.setPerson(personService.getPersonById(courier.getLocalPersonId()));
            courierWrappers.add(courierWrapper);
        }
        return courierWrappers;
    }

    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Courier remove(final Long id, final ActionPerformer actionPerformer) {
        // Throws if no courier has this id or if the courier belongs to another client.
        Courier courier = courierRepository.findOne(id);
        if (courier != null && !Objects.equals(courier.getClientId(), actionPerformer.getClientId())) {
            throw new IllegalArgumentException("Courier not found: " + id);
        }
        // Removal is a status change to 0, not a delete, so find can still return the courier by
        // its id.
        courier.setStatus(0);
        courier = courierRepository.save(courier);
        return courier;
    }

    /**
     * Looks up by id alone, with no client or status filter.
     */
    public Courier find(final Long id) {
        return courierRepository.findOne(id);
    }

}

/*
 * Looks up document prices and turns a price into a deadline date. When a price's deadline type
 * equals the calendar constant, the deadline is today plus the price's day count. For any other
 * type, HRProvider is asked for the unit's working days starting now, and the last date returned
 * is the deadline. getDocumentFreeDeadLineDate finds the free price for a related category group
 * and destination, checks it against DEADLINE_NOT_FOUND, then applies the same rule. search
 * combines optional JPA specifications over active prices and copies each match into a PriceDTO.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.constants.DocFlowConstants;
import ge.msda.api.docflow.dto.DocumentDeadLineDTO;
import ge.msda.api.docflow.dto.HRWorkingDatesSearchDTO;
import ge.msda.api.docflow.dto.PriceDTO;
import ge.msda.api.docflow.dto.PriceSearchDTO;
import ge.msda.api.docflow.entity.document.Price;
import ge.msda.api.docflow.providers.HRProvider;
import ge.msda.api.docflow.repository.PriceRepository;
import ge.msda.api.docflow.specifications.PriceSpecifications;
import ge.msda.api.docflow.util.Util;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;

@Service
public class PriceService {

    @Autowired
    private PriceRepository priceRepository;

    @Autowired
    private HRProvider hrProvider;

    public List<Price> getDocumentTypePrices(Long documentTypeId, Integer destinationId) {
        return priceRepository.getDocumentTypePrices(documentTypeId, destinationId);
    }

    public Price findFreePriceByRelatedCategoryIdAndDestination(Long relatedCategoryGroupId, Integer destinationId) {
        return priceRepository.findFreePriceByRelatedCategoryIdAndDestination(relatedCategoryGroupId, destinationId);
    }

    /**
     * The null check with the DEADLINE_NOT_FOUND key runs before getDeadlineType is called on the
     * found price.
     */
    public DocumentDeadLineDTO getDocumentFreeDeadLineDate(Long relatedCategoryGroupId, Integer destinationId, ActionPerformer actionPerformer) {
        Price freePrice = findFreePriceByRelatedCategoryIdAndDestination(relatedCategoryGroupId, destinationId);
        Util.throwOnNUll(freePrice, "DEADLINE_NOT_FOUND");

        if (freePrice.getDeadlineType().equals(DocFlowConstants.DEAD_LINE_TYPE_CALENDAR)) {
            return getDeadLinesByCalendar(freePrice);
        } else {
            return findDocumentDeadLineDateFromNow(freePrice, actionPerformer);
        }
    }

    /**
     * The result is 00:00 in the JVM default zone, days calendar days after today; with days 3 it
     * is three days ahead at midnight, whatever the current time of day. Negative days move
     * backwards, and a null days fails on unboxing.
     */
    public Date addDaysToNow(Integer days) {
        LocalDate now = LocalDate.now();
        LocalDate withPlus = now.plusDays(days);
        return Date.from(withPlus.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * The registration date's time of day is dropped: a registration in the afternoon plus 2 days
     * gives 00:00 two days later, in the JVM default zone. Without a registration date the count
     * starts from today.
     */
    public Date addDaysToRegistrationDate(Integer days, Date regDate) {
        if (regDate == null) {
            return addDaysToNow(days);
        }
        LocalDate date = regDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate withPlus = date.plusDays(days);
        return Date.from(withPlus.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * An id that matches no price makes findById return null, which the Price overload
     * dereferences at once when it reads the deadline type.
     */
    public DocumentDeadLineDTO findDocumentDeadLineDateFromNow(Long priceId, ActionPerformer actionPerformer) {
        Price price = findById(priceId);
        return findDocumentDeadLineDateFromNow(price, actionPerformer);
    }

    /**
     * Calendar deadlines ignore working days and the price's unit; only the price's day count is
     * added to today.
     */
    private DocumentDeadLineDTO getDeadLinesByCalendar(Price price) {
        DocumentDeadLineDTO documentDeadLineDTO = new DocumentDeadLineDTO();
        Date documentDeadLineDate = addDaysToNow(price.getDays());
        documentDeadLineDTO.setDeadLineDate(documentDeadLineDate);
        documentDeadLineDTO.setPrice(price);
        documentDeadLineDTO.setPriceId(price.getId());
        return documentDeadLineDTO;
    }

    public DocumentDeadLineDTO findDocumentDeadLineDateFromNow(Price price, ActionPerformer actionPerformer) {

        if (price.getDeadlineType().equals(DocFlowConstants.DEAD_LINE_TYPE_CALENDAR)) {
            return getDeadLinesByCalendar(price);

        }

        // For any non-calendar type the HR provider computes the working days for the price's
        // unit, starting from the current instant in epoch milliseconds.
        HRWorkingDatesSearchDTO hrWorkingDatesSearchDTO = new HRWorkingDatesSearchDTO();
        hrWorkingDatesSearchDTO.setUnitId(price.getUnitId());
        hrWorkingDatesSearchDTO.setDayCount(price.getDays());
        hrWorkingDatesSearchDTO.setStartDate(new Date().getTime());
        List<Date> workingDates = hrProvider.searchWorkingDays(hrWorkingDatesSearchDTO, actionPerformer);
        // The last date in the returned list is taken as the deadline; an empty list makes get
        // throw IndexOutOfBoundsException.
        Date deadLineDate = workingDates.get(workingDates.size() - 1);
        DocumentDeadLineDTO documentDeadLineDTO = new DocumentDeadLineDTO();
        documentDeadLineDTO.setDeadLineDate(deadLineDate);
        documentDeadLineDTO.setPriceId(price.getId());
        documentDeadLineDTO.setPrice(price);
        return documentDeadLineDTO;
    }

    private void setDeadLineForEmployees(DocumentDeadLineDTO documentDeadLineDTO, Price price, ActionPerformer actionPerformer) {
        if (price.getDaysForEmployees() == null) {
            System.out.println("DEADLINE DAYS FOR EMPLOYEE IS NULL");
            return;
        }
        HRWorkingDatesSearchDTO hrWorkingDatesSearchDTO = new HRWorkingDatesSearchDTO();
        hrWorkingDatesSearchDTO.setUnitId(price.getUnitId());
        hrWorkingDatesSearchDTO.setDayCount(price.getDaysForEmployees());
        hrWorkingDatesSearchDTO.setStartDate(new Date().getTime());
        List<Date> workingDates = hrProvider.searchWorkingDays(hrWorkingDatesSearchDTO, actionPerformer);
        Date deadLineForEmployee = workingDates.get(workingDates.size() - 1);
        documentDeadLineDTO.setDeadLineDateForEmployee(deadLineForEmployee);
    }

    /**
     * A filter is added only for each search field that is non-null, and all filters are ANDed
     * with the active condition.
     */
    public List<PriceDTO> search(PriceSearchDTO params) {
        Specifications<Price> spec = Specifications.where(PriceSpecifications.isActive());
        spec = spec.and(PriceSpecifications.isActive());
        if (params.getUnitId() != null) {
            spec = spec.and(PriceSpecifications.hasUnitId(params.getUnitId()));
        }
        if (params.getClientId() != null) {
            spec = spec.and(PriceSpecifications.hasClientId(params.getClientId()));
        }
        if (params.getLegalizationTypeId() != null) {
            spec = spec.and(PriceSpecifications.hasLegalizationTypeId(params.getLegalizationTypeId()));
        }
        if (params.getStageGroupId() != null) {
            spec = spec.and(PriceSpecifications.hasStageGroupId(params.getStageGroupId()));
        }
        // The destination filter is applied only when a related category group is also given; a
        // destination on its own is ignored.
        if (params.getRelatedCategoryGroupId() != null) {
            spec = spec.and(PriceSpecifications.hasRelatedCategoryGroupId(params.getRelatedCategoryGroupId()));
            if (params.getDestinationId() != null) {
                spec = spec.and(PriceSpecifications.hasDestinationId(params.getDestinationId()));
            }
        }
        List<Price> result = priceRepository.findAll(spec);
        List<PriceDTO> priceDTOs = new ArrayList<PriceDTO>();

        for (Price price : result) {
            PriceDTO priceDTO = new PriceDTO();
            // Each match becomes a new PriceDTO filled from the entity by
            // GeneralTools.mergeObjectsFromTo, in the order findAll returns them.
            GeneralTools.mergeObjectsFromTo(price, priceDTO);
            priceDTOs.add(priceDTO);
        }
        return priceDTOs;
    }

    public Price findById(Long priceId) {
        return priceRepository.findOne(priceId);
    }
}

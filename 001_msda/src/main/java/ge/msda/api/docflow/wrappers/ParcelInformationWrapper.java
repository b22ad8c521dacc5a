/*
 * Holds a parcel's routes, status, gross weight, carriage price and print flag, in a form Jackson
 * can bind.
 */
package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson skips JSON properties that have no matching setter instead of failing, so extra fields
 * in a payload are silently dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParcelInformationWrapper {


    /**
     * Starts as an empty list, so reading it without a set gives no routes rather than null.
     * setRoutes can still store null.
     */
    private List<PostRouteWrapper> routes = new ArrayList<>();
    private ParcelStatusWrapper parcelStatus;
    private Double grossWeight;
    private Double CarriagePrice;
    private Integer isPrinted;

    public List<PostRouteWrapper> getRoutes() {
        return routes;
    }

    public void setRoutes(List<PostRouteWrapper> routes) {
        this.routes = routes;
    }

    public ParcelStatusWrapper getParcelStatus() {
        return parcelStatus;
    }

    public void setParcelStatus(ParcelStatusWrapper parcelStatus) {
        this.parcelStatus = parcelStatus;
    }

    public Double getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(Double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Double getCarriagePrice() {
        return CarriagePrice;
    }

    /**
     * The field name starts with a capital letter, so the assignment needs no this. The accessors
     * expose the name carriagePrice.
     */
    public void setCarriagePrice(Double carriagePrice) {
        CarriagePrice = carriagePrice;
    }

    public Integer getIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(Integer isPrinted) {
        this.isPrinted = isPrinted;
    }


}

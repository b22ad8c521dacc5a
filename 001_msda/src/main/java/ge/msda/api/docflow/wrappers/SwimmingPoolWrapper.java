/*
 * Maps pool data from a JSON reply and ignores unknown properties. alertInfo is a plain field set
 * by whatever code fills the bean, not computed from the counts here.
 */
package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A swimming pool as the circle service returns it, with an alert when it has no free places.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SwimmingPoolWrapper {

    private Long id;
    private String name;
    /**
     * volume and factVolume are boxed Integers that may be null, so any comparison of the two must
     * check for null before unboxing.
     */
    private Integer volume;
    private Integer factVolume;
    private String alertInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public Integer getFactVolume() {
        return factVolume;
    }

    public void setFactVolume(Integer factVolume) {
        this.factVolume = factVolume;
    }

    public String getAlertInfo() {
        return alertInfo;
    }

    public void setAlertInfo(String alertInfo) {
        this.alertInfo = alertInfo;
    }
}

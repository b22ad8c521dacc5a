/*
 * Holds a person id string and a region name string; both are unchecked and may be null.
 */
package ge.msda.api.docflow.dto;

public class PersonRegionDTO {

    private String pid;
    private String region;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}

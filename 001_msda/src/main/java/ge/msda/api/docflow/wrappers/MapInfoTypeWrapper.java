/*
 * Pairs a list of map info type DTOs with a single lrId in a plain bean that does no validation.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.dto.MapInfoTypeDTO;

import java.util.List;

public class MapInfoTypeWrapper {
    private List<MapInfoTypeDTO> mapInfoTypes;
    /**
     * This is a boxed Long, so it stays null until set instead of defaulting to zero.
     */
    private Long lrId;

    public List<MapInfoTypeDTO> getMapInfoTypes() {
        return mapInfoTypes;
    }

    public void setMapInfoTypes(List<MapInfoTypeDTO> mapInfoTypes) {
        this.mapInfoTypes = mapInfoTypes;
    }

    public Long getLrId() {
        return lrId;
    }

    public void setLrId(Long lrId) {
        this.lrId = lrId;
    }
}

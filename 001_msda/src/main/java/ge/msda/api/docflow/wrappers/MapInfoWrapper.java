/*
 * Extends MapInfo with an object info DTO and its own owner list, and overrides the inherited
 * owner accessors.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.dto.MapRequestDataDTO;
import ge.msda.api.docflow.entity.document.MapInfo;
import ge.msda.api.docflow.entity.document.MapInfoOwner;

import java.util.List;

public class MapInfoWrapper extends MapInfo {
    private List<MapInfoOwner> owners;
    private MapRequestDataDTO objectInfo;

    public MapRequestDataDTO getObjectInfo() {
        return objectInfo;
    }

    public void setObjectInfo(MapRequestDataDTO objectInfo) {
        this.objectInfo = objectInfo;
    }

    /**
     * Both owner accessors use this subclass's field. When they are called through a MapInfo
     * reference, dynamic dispatch still routes getOwners and setOwners here.
     */
    @Override
    public List<MapInfoOwner> getOwners() {
        return owners;
    }

    @Override
    public void setOwners(List<MapInfoOwner> owners) {
        this.owners = owners;
    }
}

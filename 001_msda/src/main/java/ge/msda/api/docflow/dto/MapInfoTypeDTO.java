/*
 * A mutable node holding an id, a name, a keyword and a list of nodes of its own type, so
 * instances can nest into a tree of any depth.
 */
package ge.msda.api.docflow.dto;

import java.util.List;

public class MapInfoTypeDTO {

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getMapInfoTypeName() {
    return mapInfoTypeName;
  }

  public void setMapInfoTypeName(String mapInfoTypeName) {
    this.mapInfoTypeName = mapInfoTypeName;
  }

  public String getHintKeyword() {
    return hintKeyword;
  }

  public void setHintKeyword(String hintKeyword) {
    this.hintKeyword = hintKeyword;
  }

  /**
   * Returns the stored list reference, not a copy. Null and an empty list are both possible and
   * are kept as given.
   */
  public List<MapInfoTypeDTO> getMapInfoTypes() {
    return mapInfoTypes;
  }

  public void setMapInfoTypes(List<MapInfoTypeDTO> mapInfoTypes) {
    this.mapInfoTypes = mapInfoTypes;
  }

  private Long id;
  private String mapInfoTypeName;
  private String hintKeyword;
  /**
   * Nesting goes only as deep as the supplied data makes it, since the class itself sets no limit.
   */
  private List<MapInfoTypeDTO> mapInfoTypes;
}

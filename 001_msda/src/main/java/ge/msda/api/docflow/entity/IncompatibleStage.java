/*
 * JPA entity for INCOMPATIBLE_STAGES, extending BaseEntity, where each row names two stage ids as
 * a pair. The class neither orders nor deduplicates the pair, so stages 3 and 7 stored as (3, 7)
 * and as (7, 3) are two distinct rows here.
 */
package ge.msda.api.docflow.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "INCOMPATIBLE_STAGES")
@SequenceGenerator(name = "seqIncompatibleStage", sequenceName = "SEQ_INCOMPATIBLE_STAGES", allocationSize = 1)
public class IncompatibleStage extends BaseEntity {

  /**
   * Ids come from SEQ_INCOMPATIBLE_STAGES, whose generator is declared on the class, one value per
   * insert.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqIncompatibleStage")
  @Column(name = "ID")
  private Long id;

  @Column(name = "STAGE_ID_ONE")
  private Long stageIdOne;

  @Column(name = "STAGE_ID_TWO")
  private Long stageIdTwo;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getStageIdOne() {
    return stageIdOne;
  }

  public void setStageIdOne(Long stageIdOne) {
    this.stageIdOne = stageIdOne;
  }

  public Long getStageIdTwo() {
    return stageIdTwo;
  }

  public void setStageIdTwo(Long stageIdTwo) {
    this.stageIdTwo = stageIdTwo;
  }
}

/*
 * Maps rows of CLASS_CALC_FIELD_CLASSES. Each row ties a calculator field id, plus a numeric range
 * or a combo value keyword, to a Klass row, and carries an activity indicator. Unlike the category
 * mapping, it does not extend BaseEntity and its id is generated.
 */
package ge.msda.api.docflow.entity.selectors;

import ge.msda.api.docflow.entity.Klass;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "CLASS_CALC_FIELD_CLASSES")
@SequenceGenerator(name = "seqCalculatorFieldClass", sequenceName = "SEQ_CALCULATOR_FIELD_CLASSES", allocationSize=1)
public class ClassCalculatorFieldClassSelector {
	
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seqCalculatorFieldClass")
	@Column(name = "ID")
	private Long id;
	
	/**
	 * A raw id, not a mapped relation, so the calculator field row is not loaded with this one.
	 */
	@Column(name = "CLASS_CALCULATOR_FIELD_ID")
	private Long classCalculatorFieldId;
	
	/**
	 * Both range ends are nullable Double values; nothing in this class requires rangeFrom to be
	 * at most rangeTo, or either of them to be set.
	 */
	@Column(name = "RANGE_FROM")
	private Double rangeFrom;
	
	@Column(name = "RANGE_TO")
	private Double rangeTo;
	
	@ManyToOne
	@JoinColumn(name = "CLASS_ID", referencedColumnName = "ID")
	private Klass classObj;
	
	@Column(name = "COMBO_VAL_TRANSLATION_KEYWORD")
	private String comboValueTranslationKeyword;
	
	@Column(name = "IS_ACTIVE")
	private Integer isActive;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getClassCalculatorFieldId() {
		return classCalculatorFieldId;
	}

	public void setClassCalculatorFieldId(Long classCalculatorFieldId) {
		this.classCalculatorFieldId = classCalculatorFieldId;
	}

	public Double getRangeFrom() {
		return rangeFrom;
	}

	public void setRangeFrom(Double rangeFrom) {
		this.rangeFrom = rangeFrom;
	}

	public Double getRangeTo() {
		return rangeTo;
	}

	public void setRangeTo(Double rangeTo) {
		this.rangeTo = rangeTo;
	}

	public Klass getClassObj() {
		return classObj;
	}

	public void setClassObj(Klass classObj) {
		this.classObj = classObj;
	}

	public String getComboValueTranslationKeyword() {
		return comboValueTranslationKeyword;
	}

	public void setComboValueTranslationKeyword(String comboValueTranslationKeyword) {
		this.comboValueTranslationKeyword = comboValueTranslationKeyword;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}
}

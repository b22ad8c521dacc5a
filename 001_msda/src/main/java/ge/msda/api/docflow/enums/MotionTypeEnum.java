/*
 * Maps integer codes to motion types; a static lookup table built once from values() lets getType
 * turn a stored code back into its enum constant.
 */
package ge.msda.api.docflow.enums;

import java.util.HashMap;
import java.util.Map;

public enum MotionTypeEnum  {
	TILL_FIRST_SUCCESS(2),
	STANDARD_MOTION(3),
	PROPERTY_MOTION(4),
	HERMES_MOTION(6),
	MANAGEABLE_MOTION(7),
	SINGLE_STEP_MOTION_MANAGER(11);


	private Integer value;
	private static Map<Integer, MotionTypeEnum> valuesMap;

	static {
		valuesMap = new HashMap<Integer, MotionTypeEnum>();
		for (MotionTypeEnum type : MotionTypeEnum.values()) {
			valuesMap.put(type.value, type);
		}
	}

	MotionTypeEnum(Integer value) {
		this.value = value;
	}

	/**
	 * Returns null for any code not listed, such as 5, and for a null argument; getType(6) gives
	 * HERMES_MOTION.
	 */
	public static MotionTypeEnum getType(Integer value) {
		return valuesMap.get(value);
	}

}

package ge.msda.api.docflow.util;

/**
 * Compares one number with a list of allowed values.
 */
public class NumberUtil {

    private final Integer value;

    public NumberUtil(Integer value) {
        this.value = value;
    }

    /**
     * True when the value equals one of the candidates; a null value matches none.
     */
    public boolean is(Integer... candidates) {
        // An empty candidate list gives false, and a null candidate never matches a non-null
        // value.
        for (Integer candidate : candidates) {
            if (value != null && value.equals(candidate)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Holds two fixed bundle keys, one for input values and one for result values, behind static
 * getters.
 */
package sollatix.com.hertzianpressing.calculation;

public abstract class BundleKeys {
    private static final String INPUT_KEY = "input_values";
    private static final String RESULT_KEY = "result_values";

    public static final String getInputKey() {
        return INPUT_KEY;
    }

    public static final String getResultKey() {
        return RESULT_KEY;
    }
}

/*
 * Converts force and elastic modulus inputs between unit indices, scales down large pressures, and
 * maps unit indices to display labels from string resources. The conversion methods treat a null
 * value or unit as 0.0 and log every call at debug level. normalizeValue and
 * getPressureUnitForValue share the same strict greater-than-1000 threshold, so a value passed
 * through both gets a number and label that agree. The label lookups return null when no context
 * is given.
 */
package sollatix.com.hertzianpressing.formulas;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.R;

public abstract class UnitUtils {

    public static final Companion companion = new Companion(null);

    private final static String tag = "UnitUtils";

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        // scales the value by powers of 1000 depending on the unit index
        public final double convertForce(Double value, Integer unit) {
            Log.d(UnitUtils.tag, "convert force val " + value + " : " + unit);
            if (value != null) {
                if (unit != null) {
                    // Example: 5000 with unit 1 gives 5.0, with unit 0 gives 0.005 and with unit 3
                    // gives 5000000.0. Unit 2 and any index above 3 return the value unchanged.
                    if (unit == 0) {
                        return value / (double) 1000 / (double) 1000;
                    }

                    if (unit == 1) {
                        return value / (double) 1000;
                    }

                    if (unit == 2) {
                        return value;
                    }

                    if (unit == 3) {
                        return value * (double) 1000;
                    }

                    return value;
                }
            }

            // Reached when either the value or the unit is null.
            return 0.0D;
        }

        /**
         * Only unit 1 is scaled, by 1000, so 210 becomes 210000.0. Unit 0 and every other index
         * pass the value through, and null inputs give 0.0.
         */
        public final double convertModulus(Double value, Integer unit) {
            Log.d(UnitUtils.tag, "convert e val " + value + " : " + unit);
            if (value != null) {
                if (unit != null) {
                    if (unit == 0) {
                        return value;
                    }

                    return unit == 1 ? value * (double) 1000 : value;
                }
            }

            return 0.0D;
        }

        public final double normalizeValue(Double value) {
            Log.d(UnitUtils.tag, "convert normalized val " + value);
            if (value == null) {
                return 0.0D;
            }

            // Example: 2500 becomes 2.5, while exactly 1000 stays 1000 because the comparison is
            // strict.
            return value > (double) 1000 ? value / (double) 1000 : value;
        }

        public final String getPressureUnitForValue(Context context, double value) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String res;
            Log.d(UnitUtils.tag, "convert p val " + value);
            // The threshold matches normalizeValue, so a raw 2500 is shown as 2.5 with the GPa
            // label and 1000 keeps the MPa label.
            if (value > (double) 1000) {
                res = context.getResources().getString(R.string.label_gpa_unit);
                Intrinsics.checkExpressionValueIsNotNull(res, "context.resources.getStr\u2026(R.string.label_gpa_unit)");
            } else {
                res = context.getResources().getString(R.string.label_mpa_unit);
                Intrinsics.checkExpressionValueIsNotNull(res, "context.resources.getStr\u2026(R.string.label_mpa_unit)");
            }

            return res;
        }

        public final String getPressureUnitByIndex(Context ctx, int index) {
            if (ctx != null) {
                String res = "";
                // Only indices 0 and 1 are mapped; any other index returns the empty string, not
                // null.
                switch (index) {
                    case 0:
                        res = ctx.getResources().getString(R.string.label_mpa_unit);
                        Intrinsics.checkExpressionValueIsNotNull(res, "ctx.resources.getString(R.string.label_mpa_unit)");
                        break;
                    case 1:
                        res = ctx.getResources().getString(R.string.label_gpa_unit);
                        Intrinsics.checkExpressionValueIsNotNull(res, "ctx.resources.getString(R.string.label_gpa_unit)");
                }

                return res;
            }
            return null;
        }

        public final String getForceUnit(Context context, int unit) {
            if (context != null) {
                String[] array = context.getResources().getStringArray(R.array.force_units);
                // The index is used directly, so a value outside the force_units array throws
                // ArrayIndexOutOfBoundsException.
                String unitName = array[unit];
                Intrinsics.checkExpressionValueIsNotNull(unitName, "array[force_unit]");
                return unitName;
            }
            return null;
        }

        public final String getLengthUnit(Context context, int unit) {
            if (context != null) {
                String[] array = context.getResources().getStringArray(R.array.l_units);
                // This is the same direct index, into l_units; an out-of-range unit throws.
                String unitName = array[unit];
                Intrinsics.checkExpressionValueIsNotNull(unitName, "array[length_unit]");
                return unitName;
            }
            return null;
        }

        public final String getModulusUnit(Context context, int unit) {
            if (context != null) {
                String[] array = context.getResources().getStringArray(R.array.e_units);
                // This is the same direct index, into e_units; an out-of-range unit throws.
                String unitName = array[unit];
                Intrinsics.checkExpressionValueIsNotNull(unitName, "array[e_unit]");
                return unitName;
            }
            return null;
        }

        public final String getRadiusUnit(Context context, int unit) {
            if (context != null) {
                String[] array = context.getResources().getStringArray(R.array.radius_units);
                // This is the same direct index, into radius_units; an out-of-range unit throws.
                String unitName = array[unit];
                Intrinsics.checkExpressionValueIsNotNull(unitName, "array[radius_unit]");
                return unitName;
            }
            return null;
        }
    }
}

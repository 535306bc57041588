/*
 * Translates a contact type index into Android resource ids for the history icon, the contact
 * class label and the action bar icon, using the same 0 to 3 indices that
 * ContactFormulas.getFormula switches on. The static companion field is the single entry point.
 */
package sollatix.com.hertzianpressing.formulas;

import kotlin.jvm.internal.DefaultConstructorMarker;

import sollatix.com.hertzianpressing.R;

public abstract class ContactResources {

    public final static Companion companion =
            new Companion(null);

    //--- type to resource handling ---//
    public final static class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored and construction goes to the private constructor; only
         * the static companion field uses this.
         */
        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        /**
         * Any type outside 0 to 3 throws IllegalArgumentException, so callers must check the index
         * first.
         */
        public final int getHistoryIcon(int type) {
            switch (type) {
                case 0:
                    return R.drawable.drawable_history_ball_ball;
                case 1:
                    return R.drawable.drawable_history_ball_layer;
                case 2:
                    return R.drawable.drawable_history_cylinder_cylinder;
                case 3:
                    return R.drawable.drawable_history_cylinder_layer;
                default:
                    throw new IllegalArgumentException("Unknown type found");
            }
        }

        /**
         * Unlike the two icon lookups, an unknown type does not throw. It yields the error string
         * resource, so a bad index shows up as text rather than a crash.
         */
        public final int getContactClassTextRes(int type) {
            switch (type) {
                case 0:
                    return R.string.contact_class_text_ball;
                case 1:
                    return R.string.contact_class_text_cylinder;
                case 2:
                    return R.string.contact_class_text_cylinder_cylinder;
                case 3:
                    return R.string.contact_class_text_cylinder_level;
                default:
                    return R.string.error_no_contact_class_found;
            }
        }

        /**
         * Uses the same 0 to 3 mapping as getHistoryIcon but returns the action bar drawables;
         * unknown types throw.
         */
        public final int getActionBarIcon(int type) {
            switch (type) {
                case 0:
                    return R.drawable.drawable_actionbar_ball;
                case 1:
                    return R.drawable.drawable_actionbar_ball_layer;
                case 2:
                    return R.drawable.drawable_actionbar_cyl;
                case 3:
                    return R.drawable.drawable_actionbar_cyl_layer;
                default:
                    throw new IllegalArgumentException("Unknown type found");
            }
        }
    }
}

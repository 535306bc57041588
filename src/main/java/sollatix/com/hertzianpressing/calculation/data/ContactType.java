/*
 * Lists the contact kinds, each paired with an integer code, with a companion that maps codes back
 * to constants.
 */
package sollatix.com.hertzianpressing.calculation.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContactType {
    BALL_BALL(0),
    BALL_LAYER(1),
    CYLINDER_CYLINDER(2),
    CYLINDER_LAYER(3),
    /**
     * These codes match the ordinals, 0 through 4. fromCode compares against literal codes, not
     * ordinals, so reordering the constants would not change its mapping.
     */
    UNKNOWN(4);

    public static final Companion COMPANION = new Companion(null);
    private final int code;

    private ContactType(int code) {
        this.code = code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Codes without a matching constant fall back to BALL_BALL.
        public final ContactType fromCode(int code) {
            // Code 0 and any value without a branch, such as -1 or 7, keep this starting value.
            ContactType contactType = ContactType.BALL_BALL;
            if (code == 1) {
                contactType = ContactType.BALL_LAYER;
            } else if (code == 2) {
                contactType = ContactType.CYLINDER_CYLINDER;
            } else if (code == 3) {
                contactType = ContactType.CYLINDER_LAYER;
            } else if (code == 4) {
                contactType = ContactType.UNKNOWN;
            }
            return contactType;
        }
    }
}

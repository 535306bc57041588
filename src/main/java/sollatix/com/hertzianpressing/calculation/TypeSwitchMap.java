/*
 * Builds, once at class load, a lookup from each ContactType ordinal to a switch case number from
 * 1 to 4.
 */
package sollatix.com.hertzianpressing.calculation;

import sollatix.com.hertzianpressing.calculation.data.ContactType;

public abstract class TypeSwitchMap {
    // Maps ContactType ordinals to the case labels used when switching on a contact type.
    public static final int[] $SwitchMap$sollatix$com$hertzianpressing$calculation$data$ContactType = new int[ContactType.values().length];

    static {
        // UNKNOWN gets no entry, so its slot stays 0 and matches none of the case labels 1 to 4.
        $SwitchMap$sollatix$com$hertzianpressing$calculation$data$ContactType[ContactType.BALL_BALL.ordinal()] = 1;
        $SwitchMap$sollatix$com$hertzianpressing$calculation$data$ContactType[ContactType.BALL_LAYER.ordinal()] = 2;
        $SwitchMap$sollatix$com$hertzianpressing$calculation$data$ContactType[ContactType.CYLINDER_CYLINDER.ordinal()] = 3;
        $SwitchMap$sollatix$com$hertzianpressing$calculation$data$ContactType[ContactType.CYLINDER_LAYER.ordinal()] = 4;
    }
}

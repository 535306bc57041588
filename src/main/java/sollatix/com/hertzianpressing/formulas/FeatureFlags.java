/*
 * Exposes one feature switch through the static companion. isEnabled returns the constant false,
 * so anything gated on it stays off.
 */
package sollatix.com.hertzianpressing.formulas;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeatureFlags {

    public static final Companion companion = new Companion(null);

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        public final boolean isEnabled() {
            return false;
        }
    }
}

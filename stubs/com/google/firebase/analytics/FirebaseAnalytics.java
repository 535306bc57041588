// A stand-in for Firebase Analytics (not the real library, which no registry here serves): it only
// keeps the collection flag that the app sets; nothing is collected or sent.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private boolean analyticsCollectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** One instance per process, whatever the context. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
    }

    /** Not called by the app; lets tests read the flag back. */
    public boolean isAnalyticsCollectionEnabled() {
        return analyticsCollectionEnabled;
    }
}

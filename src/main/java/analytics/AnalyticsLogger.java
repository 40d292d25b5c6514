/*
 * Thin wrapper over Firebase Analytics. getLogger asks the Firebase KTX extension for the
 * analytics instance on every call, and logEvent records an event with no parameters.
 */
package analytics;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports the app's events to analytics. */
public final class AnalyticsLogger {
    public static final AnalyticsLogger Companion = new AnalyticsLogger();

    public FirebaseAnalytics getLogger() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, null);
    }
}

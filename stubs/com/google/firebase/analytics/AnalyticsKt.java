// Stand-in for the Firebase Analytics Kotlin extensions (not served here): the `Firebase.analytics` property.
package com.google.firebase.analytics;

import com.google.firebase.Firebase;

public final class AnalyticsKt {
    private AnalyticsKt() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return FirebaseAnalytics.instance();
    }
}

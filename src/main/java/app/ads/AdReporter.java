/*
 * Sends two Firebase Analytics events through the shared AdReporter instance: ad_load_failed with
 * an error code, and ad_loaded with network, latency and DSP names. Each call fetches the
 * analytics instance anew.
 */
package app.ads;

import android.os.Bundle;

import analytics.AnalyticsLogger;

/** Reports banner loads and load failures to analytics. */
public final class AdReporter {
    public static final Companion Companion = new Companion();
    private static final AdReporter instance = new AdReporter();

    public void reportLoadFailed(String errorCode) {
        Bundle params = new Bundle();
        params.putString("error_code", errorCode);
        AnalyticsLogger.Companion.getLogger().logEvent("ad_load_failed", params);
    }

    public void reportLoaded(String networkName, String latencyMillis, String dspName) {
        Bundle params = new Bundle();
        params.putString("network", networkName);
        // Latency is stored as a string parameter, so analytics records it as text rather than as
        // a number.
        params.putString("latency", latencyMillis);
        params.putString("dsp", dspName);
        AnalyticsLogger.Companion.getLogger().logEvent("ad_loaded", params);
    }

    public static final class Companion {
        public AdReporter getInstance() {
            return instance;
        }
    }
}

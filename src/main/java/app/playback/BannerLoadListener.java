/*
 * Banner ad listener that only logs and reports. Load results go to the log and to the shared
 * AdReporter, and displays, expansions and collapses are logged. Click, hide and display-failure
 * events do nothing beyond the non-null checks on their arguments.
 */
package app.playback;

import android.util.Log;

import app.ads.AdReporter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadListener implements MaxAdViewAdListener {
    @Override
    public void onAdClicked(MaxAd maxAd) {
        // Each callback checks its non-null arguments first; a null argument throws before
        // anything else runs.
        Intrinsics.checkNotNullParameter(maxAd, "p0");
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Log.d("AudioLog", "banner onAdCollapsed");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Log.d("AudioLog", "banner \u5c55\u793a");
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Log.d("AudioLog", "banner onAdExpanded");
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        // The message joins the ad unit id, error code and error message with " | ". For example,
        // unit "abc", code 204 and message "No fill" give a line ending in "abc | 204 | No fill".
        String message = "banner \u52a0\u8f7d\u5931\u8d25:" + adUnitId + " | " + error.getCode() + " | " + error.getMessage();
        Intrinsics.checkNotNullParameter(message, "content");
        Log.d("AudioLog", message);
        // Reports only the numeric error code, converted to a string.
        AdReporter.Companion.getInstance().reportLoadFailed(String.valueOf(error.getCode()));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        Log.d("AudioLog", "banner \u52a0\u8f7d\u6210\u529f");

        // Network name, request latency in milliseconds and DSP name are all passed as strings;
        // String.valueOf turns a null DSP name into "null".
        AdReporter.Companion.getInstance().reportLoaded(maxAd.getNetworkName(), String.valueOf(maxAd.getRequestLatencyMillis()), String.valueOf(maxAd.getDspName()));
    }
}

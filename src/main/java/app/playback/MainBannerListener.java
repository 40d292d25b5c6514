/*
 * Banner listener for the main screen. Like the plain banner listener, it logs display, expand and
 * collapse events and reports load success or failure to the shared AdReporter. On a successful
 * load it also makes the activity's ad view visible, so the activity's binding must be set before
 * an ad loads.
 */
package app.playback;

import android.util.Log;
import android.view.View;

import app.ads.AdReporter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import app.binding.MainActivityBinding;
import com.soldara.audioproject.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainBannerListener implements MaxAdViewAdListener {
    public final MainActivity activity;

    public MainBannerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // Click, hide and display-failure events only check their arguments.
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
        // The ad unit id, error code and message are separated by " | ", as in the plain banner
        // listener.
        String message = "banner \u52a0\u8f7d\u5931\u8d25:" + adUnitId + " | " + error.getCode() + " | " + error.getMessage();
        Intrinsics.checkNotNullParameter(message, "content");
        Log.d("AudioLog", message);

        // A failed load only logs and reports; the ad view's visibility is left unchanged.
        AdReporter.Companion.getInstance().reportLoadFailed(String.valueOf(error.getCode()));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        Log.d("AudioLog", "banner \u52a0\u8f7d\u6210\u529f");

        AdReporter.Companion.getInstance().reportLoaded(maxAd.getNetworkName(), String.valueOf(maxAd.getRequestLatencyMillis()), String.valueOf(maxAd.getDspName()));

        // A null binding means the activity has not set its layout binding yet, and the call below
        // throws UninitializedPropertyAccessException instead of returning.
        MainActivityBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility is set after reporting, so a missing binding still lets the load be reported
        // before the throw.
        binding.adView.setVisibility(View.VISIBLE);
    }
}

// Stand-in for the AppLovin MAX SDK (not served here): a full-screen ad; there is no ad server, so every load answers "no fill".
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;

    /**
     * Ignores the activity, which the real SDK uses to show ads.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdLoadFailed(adUnitId, NoFillError.INSTANCE);
            }
        });
    }

    // True only after a successful load, which never happens here.
    public boolean isReady() {
        return false;
    }

    // Never ready, so there is nothing to show.
    public void showAd(String placement) {
    }
}

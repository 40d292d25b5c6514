// Stand-in for the AppLovin MAX SDK (not served here): a banner view; there is no ad server, so every load answers "no fill".
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId = "";
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            MaxAdViewAdListener l = listener;
            if (l != null) {
                l.onAdLoadFailed(adUnitId, NoFillError.INSTANCE);
            }
        });
    }

    /**
     * Does nothing here; the real view refreshes loaded banners.
     */
    public void startAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }
}

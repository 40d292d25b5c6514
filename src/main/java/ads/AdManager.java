/*
 * One AdManager, reached through Companion.getInstance, owns a single interstitial for the whole
 * app. The first show call creates it, and every later call reuses it.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

/** Shows interstitial ads; an ad that is not ready yet is loaded for the next time. */
public final class AdManager {
    public static final Companion Companion = new Companion();
    private static final AdManager instance = new AdManager();

    public static final String INTERSTITIAL_UNIT = "interstitial";

    private MaxInterstitialAd interstitial;

    public void show(Activity activity, String placement) {
        if (interstitial == null) {
            // Built with the activity of the first show call; later calls from other activities
            // reuse this same ad.
            interstitial = new MaxInterstitialAd(INTERSTITIAL_UNIT, activity);
        }
        if (interstitial.isReady()) {
            interstitial.showAd(placement);
        } else {
            interstitial.loadAd();
        }
    }

    public static final class Companion {
        public AdManager getInstance() {
            return instance;
        }
    }
}

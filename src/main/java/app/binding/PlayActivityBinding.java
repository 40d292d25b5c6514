/*
 * Holds the play screen's views as final fields filled once by the constructor, so screen code
 * reads them directly instead of looking them up. getRoot returns the outer ConstraintLayout as
 * the layout's top view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.ads.MaxAdView;

/** Views of activity_play. */
public final class PlayActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView durationText;
    public final TextView artistText;
    public final ImageView closeButton;
    /**
     * An AppLovin MAX banner view, a different ad format from the interstitial that AdManager
     * shows.
     */
    public final MaxAdView adView;
    public final ImageView coverImage;
    public final ImageView nextButton;
    public final ImageView playlistButton;
    public final ImageView previousButton;
    public final TextView positionText;
    public final ImageView shuffleButton;
    public final ImageView playButton;
    /**
     * A seek bar, so the user can drag it as well as the code setting its progress.
     */
    public final AppCompatSeekBar progressBar;
    public final TextView titleText;

    /**
     * Stores each view as given, with no null checks; the parameters follow the field order.
     */
    public PlayActivityBinding(ConstraintLayout root, TextView durationText, TextView artistText, ImageView closeButton, MaxAdView adView,
            ImageView coverImage, ImageView nextButton, ImageView playlistButton, ImageView previousButton, TextView positionText,
            ImageView shuffleButton, ImageView playButton, AppCompatSeekBar progressBar, TextView titleText) {
        this.root = root;
        this.durationText = durationText;
        this.artistText = artistText;
        this.closeButton = closeButton;
        this.adView = adView;
        this.coverImage = coverImage;
        this.nextButton = nextButton;
        this.playlistButton = playlistButton;
        this.previousButton = previousButton;
        this.positionText = positionText;
        this.shuffleButton = shuffleButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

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
    public final ImageView iconButton;
    public final MaxAdView adView;
    public final ImageView coverImage;
    public final ImageView secondSkipButton;
    public final ImageView sideButton;
    public final ImageView firstSkipButton;
    public final TextView positionText;
    public final ImageView shuffleButton;
    public final ImageView playButton;
    public final AppCompatSeekBar progressBar;
    public final TextView titleText;

    public PlayActivityBinding(ConstraintLayout root, TextView durationText, TextView artistText, ImageView iconButton, MaxAdView adView,
            ImageView coverImage, ImageView secondSkipButton, ImageView sideButton, ImageView firstSkipButton, TextView positionText,
            ImageView shuffleButton, ImageView playButton, AppCompatSeekBar progressBar, TextView titleText) {
        this.root = root;
        this.durationText = durationText;
        this.artistText = artistText;
        this.iconButton = iconButton;
        this.adView = adView;
        this.coverImage = coverImage;
        this.secondSkipButton = secondSkipButton;
        this.sideButton = sideButton;
        this.firstSkipButton = firstSkipButton;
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

/*
 * Holds the main screen's views, passed in once through the constructor, so screen code reads them
 * as fields instead of looking them up. getRoot returns the outer ConstraintLayout, which the
 * ViewBinding contract treats as the layout's top view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Views of activity_main. */
public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView emptyView;
    /**
     * Shown and hidden together with uiLoadingProgress by ActivityFunction kind 2.
     */
    public final CircularProgressIndicator loadingView;
    public final MaxAdView adView;
    /**
     * Shown in place of list when the song list is empty, and hidden otherwise (ActivityFunction
     * kind 1).
     */
    public final ConstraintLayout emptyScreen;
    public final FloatingActionButton fab;
    /**
     * Gets a fresh SongAdapter each time ActivityFunction kind 1 delivers a song list.
     */
    public final RecyclerView list;
    public final ConstraintLayout miniPlayer;
    public final TextView subtitleView;
    public final ImageView artworkView;
    public final ImageView actionButton;
    public final ImageView playPauseButton;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final CircularProgressIndicator uiLoadingProgress;

    /**
     * Stores each view exactly as given, with no null checks; the parameters follow the field
     * order.
     */
    public MainActivityBinding(ConstraintLayout root, TextView emptyView, CircularProgressIndicator loadingView, MaxAdView adView,
            ConstraintLayout emptyScreen, FloatingActionButton fab, RecyclerView list, ConstraintLayout miniPlayer, TextView subtitleView,
            ImageView artworkView, ImageView actionButton, ImageView playPauseButton, TextView titleView, Toolbar toolbar,
            CircularProgressIndicator uiLoadingProgress) {
        this.root = root;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.adView = adView;
        this.emptyScreen = emptyScreen;
        this.fab = fab;
        this.list = list;
        this.miniPlayer = miniPlayer;
        this.subtitleView = subtitleView;
        this.artworkView = artworkView;
        this.actionButton = actionButton;
        this.playPauseButton = playPauseButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.uiLoadingProgress = uiLoadingProgress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

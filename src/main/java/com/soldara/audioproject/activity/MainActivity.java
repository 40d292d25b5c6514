/*
 * Runs the main audio list screen. It builds its view binding by hand, asks for media and
 * notification permissions, and starts a lazily created view model whose list, progress and result
 * data it observes. It also keeps a mini player in step with a shared player holder. Playback
 * events arrive through the MetadataListener callbacks, which the activity registers in onResume
 * and clears in onDestroy, and both paths draw through updateMetadataUi. The notification check
 * can lead to a version check that compares a remote-config string with the installed version name
 * and may show an update dialog. A banner view is loaded and auto-refreshed in onCreate and
 * destroyed in onDestroy, and the options menu opens two external pages.
 */
package com.soldara.audioproject.activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import androidx.core.view.ViewCompat;

import insets.InsetsListener;

import playback.ActivityClickListener;
import playback.ActivityFunction;
import app.playback.ActivityLambda;
import playback.AppServices;
import app.playback.BackPressCallback;
import app.playback.FunctionObserver;
import app.playback.MainBannerListener;
import listeners.SkipClickListener;
import playback.PermissionResultCallback;
import playback.ScanCompletedListener;


import base.BaseActivity;

import app.audio.DownloadState;

import app.player.ArtworkUtils;
import app.player.MetadataListener;
import app.player.PlayerHolder;

import analytics.AnalyticsLogger;

import remote.RemoteConfigHolder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import androidx.core.content.ContextCompat;



import kotlin.collections.CollectionsKt;


import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;


import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;

import androidx.lifecycle.ViewModelLazy;

import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import app.audio.ParamsPreferences;
import app.binding.MainActivityBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.common.util.concurrent.ListenableFuture;
import com.soldara.audioproject.R;

import java.util.List;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;


import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.session.MediaController;
import androidx.recyclerview.widget.RecyclerView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

public final class MainActivity extends BaseActivity implements MetadataListener {
    /**
     * Assigned once in onCreate. Every read checks for null and throws Kotlin's
     * uninitialized-property exception, so a use before the binding is built fails with a named
     * error rather than a plain NullPointerException.
     */
    public MainActivityBinding binding;
    /**
     * Creates the DownloadState view model on the first getValue and returns that same instance
     * afterwards, so every getViewModel call in this class shares one object.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Set in onCreate and added to the back dispatcher with this activity as lifecycle owner, so
     * the dispatcher removes it when the activity is destroyed.
     */
    public BackPressCallback onBackPressedCallback;


    /**
     * Both launchers are registered while the constructor runs because result launchers must be
     * registered before the activity reaches STARTED. Both use the single-permission contract, so
     * each result is a Boolean grant flag handed to its PermissionResultCallback.
     */
    public final ActivityResultLauncher audioPermissionLauncher;
    public final ActivityResultLauncher notificationPermissionLauncher;

    public MainActivity() {
        ActivityLambda factory = new ActivityLambda(this, 0);
        // The arguments follow ViewModelLazy's order: the Kotlin class, then the store producer
        // (index 1), the factory producer (index 0, held in factory) and the extras producer
        // (index 2).
        this.viewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(DownloadState.class), new ActivityLambda(this, 1), factory, new ActivityLambda(this, 2));
        this.audioPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(0, this));
        this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(1, this));
    }

    /**
     * Called from onCreate once the audio permission is already granted. With POST_NOTIFICATIONS
     * granted it goes straight to the update check. When the system asks for a rationale it shows
     * a toast and still checks. Otherwise it only launches the request, and this method runs no
     * update check in that branch.
     */
    public final void checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            checkForAppUpdate();
        } else if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            Toast.makeText(this, "need permission to play music", Toast.LENGTH_SHORT).show();
            checkForAppUpdate();
        } else {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        // Starts on every call, whichever branch ran above. It runs on the main dispatcher inside
        // the lifecycle scope, so the coroutine is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AppServices(this, null));
    }

    /**
     * Does nothing; this screen shows no duration.
     */
    @Override
    public void onDurationReady(int duration, String durationText) {
    }

    @Override
    public void onMetadataChanged(MediaMetadata mediaMetadata) {
        // Passes forcePlaying as true, so any metadata change sets the pause icon without asking
        // the holder whether it is playing; onResume passes false instead.
        Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
        updateMetadataUi(mediaMetadata, true);
    }

    /**
     * Does nothing; onResume reads the controller directly instead.
     */
    @Override
    public void onControllerReady() {
    }

    /**
     * Playing shows the pause drawable and paused shows the play-arrow drawable, as on the play
     * screen. updateMetadataUi follows the same mapping.
     */
    @Override
    public void onPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            final MainActivityBinding binding = this.binding;
            // throwUninitializedPropertyAccessException always throws. The throw null after it
            // only tells the compiler that the branch ends, and the same pair repeats at every
            // binding read below.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24);
            return;
        } else {
            final MainActivityBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.playPauseButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            return;
        }
    }

    /**
     * Compares the remote version string with the installed versionName one dot-separated part at
     * a time, left to right, and the first unequal pair decides. So 1.10 against 1.9 compares 10 >
     * 9 and shows the dialog, even though the strings would sort the other way. Equal versions, a
     * missing config, or a local version with extra parts (server 1.2, local 1.2.1) end the loop
     * with hasUpdate false and show nothing.
     */
    public final void checkForAppUpdate() {
        // Read "version_code" from the activated configs, falling back to the defaults
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.Companion.getHolder().remoteConfig;
        String versionCode;
        // A null holder config leaves versionCode null, which makes serverParts null and skips the
        // loop, so no dialog appears.
        if (remoteConfig != null) {
            // An absent key reads as an empty string, which then fails to parse below.
            versionCode = remoteConfig.getString("version_code");
        } else {
            versionCode = null;
        }
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();

        boolean hasUpdate = false;
        try {
            // getPackageInfo can throw NameNotFoundException. It, and any NumberFormatException
            // from a non-numeric part such as a versionName of 1.2-beta, reach the catch below and
            // end the check with no dialog.
            String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            // Parse versions
            List<String> serverParts = versionCode != null ? StringsKt.split(versionCode, new String[]{"."}, false, 0) : null;
            List<String> localParts = versionName != null ? StringsKt.split(versionName, new String[]{"."}, false, 0) : null;



            if (serverParts != null) {
                // Iterate through the version parts
                int i = 0;
                for (String serverPart : serverParts) {
                    // Guard from indexed iteration: i only turns negative if the index overflows
                    // past Integer.MAX_VALUE, which a version string cannot reach.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int serverValue = Integer.parseInt(serverPart);
                    // Missing local parts count as 0, so server 1.2.1 against local 1.2 compares 1
                    // > 0 and reports an update.
                    int localValue = localParts != null && i < localParts.size() ? Integer.parseInt(localParts.get(i)) : 0;

                    // A greater server part ends the scan at once and later parts are never read,
                    // so server 2.0 against local 1.9 shows the dialog after one comparison.
                    if (serverValue > localValue) {
                        hasUpdate = true;
                        break;  // New version available (e.g., 1.0.1 -> 1.0.2)
                    } else if (serverValue < localValue) {

                        return;  // App is up to date (e.g., 1.0.2 -> 1.0.1)
                    }
                    i++;
                }
            }

        } catch (Exception e) {
            // The error is only printed; the method returns without a dialog.
            e.printStackTrace();
            return;
        }

        // Reached with hasUpdate false when every compared pair was equal or the loop never ran.
        if (!hasUpdate) {
            return;
        }

        // Show update alert
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle("App Update")
                    .setMessage("A new version is available. Please update via Google Play.")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Ok", new ScanCompletedListener(this))
                    .create();
            // The negative button has a null listener, so Cancel only dismisses the dialog; the
            // positive button's listener is given this activity.
            dialog.show();
            // getWindow is read after show and may be null, hence the check. The white background
            // replaces the theme's dialog background.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.white);
            }
    }



    public final DownloadState getViewModel() {
        // The cast matches the class passed to ViewModelLazy in the constructor, and the first
        // call here creates the instance.
        return (DownloadState) this.viewModelLazy.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerHolder holder = PlayerHolder.Companion.getInstance();
        // Registers this activity as the holder's callback on every resume, so playback events
        // reach onMetadataChanged and onPlayingChanged; onDestroy clears it again.
        holder.callback = this;
        Player player = holder.controller;
        // With no controller or no current item, the mini player is hidden. With one, the mini
        // player is filled from that item's metadata, and because forcePlaying is false the icon
        // follows the holder's isPlaying state.
        MediaItem currentMediaItem = player != null ? player.getCurrentMediaItem() : null;
        if (currentMediaItem != null) {
            MediaMetadata mediaMetadata = currentMediaItem.mediaMetadata;
            Intrinsics.checkNotNullExpressionValue(mediaMetadata, "mediaMetadata");
            updateMetadataUi(mediaMetadata, false);
            return;
        }
        MainActivityBinding activityMainBinding = this.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding.miniPlayer.setVisibility(View.GONE);
    }

    /**
     * Shows the mini player, then sets the artwork, title, subtitle and play-pause icon, in that
     * order. A true forcePlaying always gives the pause icon; otherwise PlayerHolder.isPlaying
     * picks pause while playing and the play arrow when not.
     */
    public final void updateMetadataUi(MediaMetadata mediaMetadata, boolean forcePlaying) {
        MainActivityBinding activityMainBinding = this.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding.miniPlayer.setVisibility(View.VISIBLE);
        Uri uri = mediaMetadata.artworkUri;
        Bitmap bitmap = null;
        // Artwork is only loaded when a URI exists and decodes. Otherwise the image view shows the
        // placeholder, not a previous track's art.
        if (uri != null) {
            ArtworkUtils.Companion.getInstance();
            // getBitmap may return null, and then the placeholder branch below runs.
            bitmap = ArtworkUtils.getBitmap(this, uri);
        }
        if (bitmap != null) {
            // Glide.with(this) ties the request to this activity's lifecycle. The bitmap is scaled
            // and center-cropped to a 100 by 100 target, and the encoder options ask for JPEG at
            // quality 80 whenever Glide encodes the result for its cache.
            RequestBuilder<Drawable> transform = Glide.with(this).load(bitmap).override(100, 100).centerCrop()
                    .set(BitmapEncoder.COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG)
                    .set(BitmapEncoder.COMPRESSION_QUALITY, 80);
            MainActivityBinding activityMainBinding2 = this.binding;
            if (activityMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.into(activityMainBinding2.artworkView);
        } else {
            // Cancels artwork still loading and shows the launcher icon, the layout's placeholder.
            Glide.with(this).clear(activityMainBinding.artworkView);
            activityMainBinding.artworkView.setImageResource(R.mipmap.ic_launcher);
        }
        MainActivityBinding activityMainBinding3 = this.binding;
        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Title and subtitle are set even when null, which empties any text left from a previous
        // track.
        activityMainBinding3.titleView.setText(mediaMetadata.title);
        MainActivityBinding activityMainBinding4 = this.binding;
        if (activityMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding4.subtitleView.setText(mediaMetadata.subtitle);
        if (forcePlaying) {
            MainActivityBinding activityMainBinding5 = this.binding;
            if (activityMainBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding5.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24);
        } else if (PlayerHolder.Companion.getInstance().isPlaying()) {
            MainActivityBinding activityMainBinding6 = this.binding;
            if (activityMainBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding6.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24);
        } else {
            MainActivityBinding activityMainBinding7 = this.binding;
            if (activityMainBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding7.playPauseButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        }
    }



    /**
     * Builds MainActivityBinding by finding each required child of the inflated layout in turn.
     * The nested checks stop at the first missing view, and i always holds the id just looked up,
     * so the final throw names that view: if the toolbar is absent, i equals R.id.toolbar. Once
     * the binding exists, the method sets up edge-to-edge, insets, the toolbar, the view model,
     * permissions, observers, clicks, back handling and the banner, then returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false. The root is later cast to
        // ConstraintLayout and handed to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);

        int i = R.id.emptyView;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.emptyView);
        if (textView != null) {
            i = R.id.loadingView;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.loadingView);
            if (circularProgressIndicator != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.adView;
                MaxAdView maxAdView = (MaxAdView) ViewBindings.findChildViewById(inflate, R.id.adView);
                if (maxAdView != null) {
                    i = R.id.empty_screen;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.empty_screen);
                    if (constraintLayout2 != null) {
                        i = R.id.fab;
                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fab);
                        if (floatingActionButton != null) {
                            i = R.id.list;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                            if (recyclerView != null) {
                                i = R.id.main_screen;
                                // main_screen must exist but is not kept in the binding.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.main_screen)) != null) {
                                    i = R.id.miniPlayer;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.miniPlayer);
                                    if (constraintLayout4 != null) {
                                        i = R.id.subtitleView;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitleView);
                                        if (textView2 != null) {
                                            i = R.id.artworkView;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.artworkView);
                                            if (imageView != null) {
                                                i = R.id.actionButton;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.actionButton);
                                                if (imageView2 != null) {
                                                    i = R.id.playPauseButton;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.playPauseButton);
                                                    if (imageView3 != null) {
                                                        i = R.id.titleView;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleView);
                                                        if (textView3 != null) {
                                                            i = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                i = R.id.ui_loading_progress;
                                                                CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.ui_loading_progress);
                                                                if (circularProgressIndicator2 != null) {
                                                                    this.binding = new MainActivityBinding(constraintLayout, textView, circularProgressIndicator, maxAdView, constraintLayout2, floatingActionButton, recyclerView, constraintLayout4, textView2, imageView, imageView2, imageView3, textView3, toolbar, circularProgressIndicator2);
                                                                    // Edge-to-edge is enabled before setContentView, and
                                                                    // the listener set on R.id.layout then receives the
                                                                    // window insets for that view.
                                                                    EdgeToEdge.enable(this);
                                                                    MainActivityBinding activityMainBinding = this.binding;
                                                                    if (activityMainBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    setContentView(activityMainBinding.root);

                                                                    View rootView = findViewById(R.id.layout);
                                                                    InsetsListener insetsListener = new InsetsListener(7);
                                                                    ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

// Set support action bar
                                                                    MainActivityBinding activityMainBinding2 = this.binding;
                                                                    if (activityMainBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Makes the toolbar the action bar that hosts the
                                                                    // menu inflated in onCreateOptionsMenu.
                                                                    setSupportActionBar(activityMainBinding2.toolbar);

// Initialize view model with context and configuration
                                                                    DownloadState viewModel = getViewModel();
                                                                    Intrinsics.checkNotNullParameter(this, "context");
                                                                    // prefs gets a helper holding this context and the
                                                                    // private params preferences file, and it is
                                                                    // assigned before start is called below.
                                                                    ParamsPreferences configHolder = new ParamsPreferences();
                                                                    configHolder.context = this;
                                                                    SharedPreferences sharedPreferences = getSharedPreferences("params", MODE_PRIVATE);
                                                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                                                    configHolder.preferences = sharedPreferences;
                                                                    viewModel.prefs = configHolder;


// Start the view model only if the audio permission is granted
                                                                    String permission = (Build.VERSION.SDK_INT >= 33) ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.WRITE_EXTERNAL_STORAGE";

                                                                    // When granted, loading starts and the notification
                                                                    // check follows. When denied, this method only
                                                                    // launches the request and calls neither start nor
                                                                    // checkNotificationPermission.
                                                                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                                                        getViewModel().start(this);
                                                                       this.checkNotificationPermission();
                                                                    } else {
                                                                        this.audioPermissionLauncher.launch(permission);
                                                                    }

// Observe data from view model
                                                                    DownloadState viewModel2 = getViewModel();
                                                                    ActivityFunction activityFunction = new ActivityFunction(1, this);
                                                                    // Observing with the activity as owner ties each
                                                                    // observer to this activity's lifecycle; the same
                                                                    // holds for the downloading and fetchResult
                                                                    // observers below.
                                                                    viewModel2.audioList.observe(this, new FunctionObserver(activityFunction));

// Set click listeners
                                                                    MainActivityBinding activityMainBinding3 = this.binding;
                                                                    if (activityMainBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The mini player and play-pause listeners hold this
                                                                    // activity; the action button's listener is built
                                                                    // without it.
                                                                    activityMainBinding3.miniPlayer.setOnClickListener(new ActivityClickListener(0, this));

                                                                    MainActivityBinding activityMainBinding4 = this.binding;
                                                                    if (activityMainBinding4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    activityMainBinding4.playPauseButton.setOnClickListener(new ActivityClickListener(1, this));

                                                                    MainActivityBinding activityMainBinding5 = this.binding;
                                                                    if (activityMainBinding5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    activityMainBinding5.actionButton.setOnClickListener(new SkipClickListener(0));


// Observe progress and result
                                                                    DownloadState viewModel3 = getViewModel();
                                                                     activityFunction = new ActivityFunction(2, this);
                                                                    viewModel3.downloading.observe(this, new FunctionObserver(activityFunction));

                                                                    DownloadState viewModel4 = getViewModel();
                                                                     activityFunction = new ActivityFunction(3, this);
                                                                    viewModel4.fetchResult.observe(this, new FunctionObserver(activityFunction));

// FAB click listener
                                                                    MainActivityBinding activityMainBinding6 = this.binding;
                                                                    if (activityMainBinding6 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    activityMainBinding6.fab.setOnClickListener(new  ActivityClickListener(2, this));

// Back press handling

                                                                    this.onBackPressedCallback = new  BackPressCallback(this);
                                                                    OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                                                                    BackPressCallback backPressCallback = this.onBackPressedCallback;
                                                                    if (backPressCallback == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                                                                        throw null;
                                                                    } else {
                                                                        onBackPressedDispatcher.addCallback(this, backPressCallback);

// AppLovin Ad setup
                                                                        MainActivityBinding activityMainBinding7 = this.binding;
                                                                        if (activityMainBinding7 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // The banner starts hidden and this method never
                                                                        // makes it visible. The listener is attached before
                                                                        // loadAd so that it sees the first load, which is
                                                                        // followed by the banner_load event and
                                                                        // auto-refresh.
                                                                        activityMainBinding7.adView.setVisibility(View.GONE);
                                                                        MainActivityBinding activityMainBinding8 = this.binding;
                                                                        if (activityMainBinding8 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        activityMainBinding8.adView.setListener(new MainBannerListener(this));

                                                                        MainActivityBinding activityMainBinding9 = this.binding;
                                                                        if (activityMainBinding9 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        activityMainBinding9.adView.loadAd();
                                                                        AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getLogger(), "banner_load");
                                                                        MainActivityBinding activityMainBinding10 = this.binding;
                                                                        if (activityMainBinding10 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        activityMainBinding10.adView.startAutoRefresh();

// Custom back press listener
                                                                        OnBackPressedDispatcher onBackPressedDispatcher2 = getOnBackPressedDispatcher();
                                                                        ActivityFunction activityFunction2 = new ActivityFunction(0, this);
                                                                        Intrinsics.checkNotNullParameter(onBackPressedDispatcher2, "<this>");
                                                                        // Added after the owner-bound callback, so while it
                                                                        // is enabled the dispatcher consults it first.
                                                                        onBackPressedDispatcher2.addCallback(new BackPressCallback(true, activityFunction2));
                                                                    }


                                                                    return;

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the id held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items of this menu are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Tears down the shared player state. The callback is cleared so no more events reach this
        // activity, the controller and its pending future are released, and the holder fields and
        // its static instance are nulled. The banner view is destroyed last.
        super.onDestroy();
        PlayerHolder instance = PlayerHolder.Companion.getInstance();
        instance.callback = null;
        Player player = instance.controller;
        if (player != null) {
            player.release();
        }
        ListenableFuture controllerFuture = instance.controllerFuture;
        if (controllerFuture != null) {
            // releaseFuture releases the controller when the future has completed, or cancels the
            // connection when it is still pending.
            MediaController.releaseFuture(controllerFuture);
        }
        instance.controller = null;
        instance.controllerFuture = null;
        PlayerHolder.instance = null;
        MainActivityBinding mainBinding = binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            mainBinding.adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Both items open an external page through an ACTION_VIEW intent. A failure such as
        // ActivityNotFoundException, raised when no app can open the link, is caught and printed.
        // The item still returns true, so the press counts as handled, and all other ids go to
        // super.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_privacy_policy) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.appsite.example/privacy/mp3player"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (itemId == R.id.action_about_us) {
            try {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://www.appsite.example/about/musicplayer1"));
                startActivity(intent2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

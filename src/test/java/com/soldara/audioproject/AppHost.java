/*
 * Runs the whole app once under Robolectric against a local song server and prints the visible
 * texts of each screen it reaches: splash, the update question, the song list, the play screen and
 * the mini player. Device state is prepared first: temporary songs served on port 8080, mounted
 * storage, tag metadata and a remote config default. Activities are then walked in order, each
 * built from the intent its predecessor started. waitFor advances the main looper's clock and real
 * time together, so timers and playback threads both make progress. Nothing is asserted, and a
 * wait that runs out returns quietly.
 */
package com.soldara.audioproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerHolder;

import com.soldara.audioproject.activity.MainActivity;
import com.soldara.audioproject.activity.PlayActivity;
import com.soldara.audioproject.activity.SplashActivity;
import com.soldara.audioproject.server.MyMediaSessionService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import songserver.SongServer;

/** The app in its host: `mvn -B -q test -Dtest=AppHost` (README). Not part of the test suite. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        // Both files are copies of the same bundled tone; only their names differ, and those names
        // become the song names.
        File songs = Files.createTempDirectory("songs").toFile();
        for (String name : new String[]{"Morning Tone", "Evening Tone"}) {
            Files.copy(AppHost.class.getResourceAsStream("/tone.mp3"), new File(songs, name + ".mp3").toPath());
        }
        // start() returns the server itself, so the chained call keeps a reference that is stopped
        // at the end.
        SongServer server = new SongServer(songs, 8080).start();
        // Set before any activity is built, so the app finds the local server's address when it
        // first looks.
        System.setProperty("song.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The device's part: storage is mounted, and its decoder reads the songs' tags.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String name : new String[]{"Morning Tone", "Evening Tone"}) {
            // Keys the tags by the paths the downloaded files will have in the app's music folder,
            // so the shadow decoder answers for them as soon as they arrive.
            String path = new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), name + ".mp3").getAbsolutePath();
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_TITLE, name);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_ARTIST, "Song server");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "11160");
        }
        // With a default of 1.1 and no fetched values, the update check sees a newer version than
        // the app's own.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("version_code", "1.1"));

        // setup() runs the splash through create, start, post-create, resume and visible, as a
        // launcher tap would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        print("Splash", splash.binding.rootView);
        // peek leaves the started intent in place, so the next step can still take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // getNextStartedActivity consumes the splash's intent, so the main screen starts with
        // whatever extras the splash put on it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Called twice so that a second request, opened after the first is answered, is also
        // granted; with no open request the call returns at once.
        answerPermissions(main.get());
        answerPermissions(main.get());
        // The remote config offers 1.1 and the app is 1.0: the update check asks; the user cancels.
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        print("Update check", update.getWindow().getDecorView());
        // The negative button dismisses the question, so the download and list loading carry on.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RecyclerView list = main.get().binding.list;
        // The wait ends once the list holds the two served songs and downloading is either false
        // or still unset; a true value keeps it waiting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && !Boolean.TRUE.equals(main.get().getViewModel().downloading.getValue()));
        // Without a measure and layout pass the RecyclerView binds no rows, so print would show no
        // song texts and row 1 would have no view holder to click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        print("Main screen", list);

        // Robolectric does not start services on bind, so the session service's binder is
        // registered by hand before anything in the app binds to it.
        ComponentName service = new ComponentName(app, MyMediaSessionService.class);
        MyMediaSessionService session = Robolectric.buildService(MyMediaSessionService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                session.onBind(new Intent("androidx.media3.session.MediaSessionService").setComponent(service)));
        // Taps the second song (adapter position 1); the main screen then starts the play screen,
        // which is built from that intent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> PlayerHolder.Companion.getInstance().isPlaying());
        // A zero-padded mm:ss string sorts like the time it shows, e.g. "00:03" and "00:10" both
        // compare at or above "00:02".
        waitFor(() -> play.binding.positionText.getText().toString().compareTo("00:02") >= 0);
        print("Play screen", play.binding.root);

        play.finish();
        // Pausing and resuming the main screen lets it refresh from the player, so the mini player
        // shows the song still playing.
        main.pause().resume();
        print("Main screen, mini player", main.get().binding.miniPlayer);
        // Stops the server so its port is free for later runs.
        server.stop();
    }

    /** Answers the activity's open permission request as a user who grants it, delivered as the system delivers it. */
    private static void answerPermissions(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            return;
        }
        // The names come from the request intent the activity fired, so the same list is granted
        // and reported back.
        String[] permissions = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("== Permission request: " + String.join(", ", permissions) + " (granted)");
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(permissions);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[permissions.length]));
        // Idling runs the result callback on the main thread before the caller looks at what the
        // activity did next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 rounds of 20 ms looper time plus 20 ms real time, roughly 10 s of wall clock; it
     * does not fail when the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // The looper's clock is the device's: running it for 20 ms lets playback advance too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Builds the whole screen's text first, so one screen's lines come out together under its
     * heading.
     */
    private static void print(String screen, View root) {
        StringBuilder out = new StringBuilder("== " + screen + "\n");
        texts(root, out);
        System.out.print(out);
    }

    /**
     * Walks the tree depth first in child order and appends each non-empty text, so labels appear
     * top to bottom as the layout nests them.
     */
    private static void texts(View view, StringBuilder out) {
        // A hidden or gone view's whole subtree is skipped, including any visible children inside
        // it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

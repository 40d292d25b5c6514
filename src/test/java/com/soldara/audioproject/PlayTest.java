/*
 * Drives playback through the main screen, the play screen and the media session service under
 * Robolectric. Before each test, two tagged songs are put in the app's music folder and the
 * service is created with its binder registered for binding. The main screen is then set up, so
 * its controller can connect. Tests tap rows and wait on the service's own player, which changes
 * later than the screens' controller. They also check texts and icons on both screens. After each
 * test, every play screen and the main screen that are still alive are destroyed, then the
 * service, and the default time zone is restored.
 */
package com.soldara.audioproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldara.audioproject.activity.MainActivity;
import com.soldara.audioproject.activity.PlayActivity;
import com.soldara.audioproject.bean.AudioLocalBean;
import com.soldara.audioproject.server.MyMediaSessionService;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.binding.PlayActivityBinding;
import app.player.ArtworkUtils;
import app.player.PlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Robolectric gives each test its own application, so this field and the ones built from it
     * are new for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MyMediaSessionService> service;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * Every play screen opened here, so tearDown can destroy those the test left alive.
     */
    private final List<ActivityController<PlayActivity>> playScreens = new ArrayList<>();
    /**
     * Captured when the instance is built, before startMain changes the default, so tearDown can
     * put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** Two songs in the app's music folder, the session service bindable, the main screen up. */
    @Before
    public void startMain() throws Exception {
        // Half an hour off UTC, so the mm:ss texts cannot lean on the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Clears the shared holder a previous test left behind, so this test's controller belongs
        // to this test's service.
        PlayerHolder.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        addSong("One");
        addSong("Two");
        // The service is created and its binder registered before the main screen is set up, so
        // the screen's bind reaches this service.
        ComponentName cn = new ComponentName(app, MyMediaSessionService.class);
        service = Robolectric.buildService(MyMediaSessionService.class).create();
        Intent bind = new Intent("androidx.media3.session.MediaSessionService").setComponent(cn);
        shadowOf(app).setComponentNameAndServiceForBindService(cn, service.get().onBind(bind));
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Copies the bundled tone under the given name and registers its tags, e.g. "Two" gives
     * Two.mp3 titled "Song Two" by "Artist Two".
     */
    private void addSong(String name) throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), name + ".mp3");
        try (InputStream in = getClass().getResourceAsStream("/tone.mp3")) {
            // REPLACE_EXISTING keeps the copy from failing if the file is already there.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Song " + name);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Artist " + name);
        // The tone itself has no tags, so the shadow decoder supplies title, artist and an 11000
        // ms duration for this exact path.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "11000");
    }

    @After
    public void tearDown() {
        // Screens a test already destroyed are skipped, since destroying one twice would fail.
        for (ActivityController<PlayActivity> screen : playScreens) {
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        if (!main.isDestroyed()) {
            // The main screen is taken down in lifecycle order; a test that already destroyed it
            // is skipped.
            mainController.pause().stop().destroy();
        }
        service.destroy();
        TimeZone.setDefault(zone);
    }

    /** Lets the main looper and Robolectric's clock run (the player threads in real time) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round first advances the looper by 20 ms and then checks, so a condition is never
        // judged before pending main-thread work has run. After 500 rounds, about 10 s of wall
        // clock, the test fails.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static MediaController controller() {
        // May be null until the holder has connected, which is why tapSong checks it before the
        // player.
        return PlayerHolder.Companion.getInstance().controller;
    }

    /** The service's own player: the screens' controller shows a change at once, before the service has made it. */
    private Player player() {
        // The session argument is ignored here; the returned session's player is the one the
        // service itself drives.
        return service.get().onGetSession(null).getPlayer();
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the play screen that the main screen asked for. */
    private PlayActivity openPlayScreen() {
        // Takes the main screen's started intent and consumes it, so the next open waits for a
        // newer start.
        ActivityController<PlayActivity> screen = Robolectric.buildActivity(PlayActivity.class, shadowOf(main).getNextStartedActivity());
        playScreens.add(screen);
        return screen.setup().get();
    }

    /** Taps the given row of the song list and waits until the play screen it opens plays. */
    private PlayActivity tapSong(int position) throws InterruptedException {
        row(main.binding.list, position).performClick();
        // peek leaves the intent for openPlayScreen; the extra must carry the tapped row, e.g. 1
        // for the second song.
        assertEquals(position, shadowOf(main).peekNextStartedActivity().getIntExtra("position", -1));
        PlayActivity play = openPlayScreen();
        // Waits on the service's player, not the controller, so the song is really playing when
        // the screen is returned.
        waitFor(() -> controller() != null && player().isPlaying());
        return play;
    }

    private static int iconOf(ImageView view) {
        // Gives the resource id the icon was inflated from, so it can be compared with an
        // R.drawable constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappedSongPlaysAndMiniPlayerFollows() throws Exception {
        // Notification 1001 was posted during setup, before any song is tapped.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(1001);
        assertEquals("channel_id", notification.getChannelId());
        assertEquals("Playing", notification.extras.getString(Notification.EXTRA_TITLE));

        List<AudioLocalBean> songs = ArtworkUtils.Companion.getInstance().songs;
        String title = songs.get(1).title;
        PlayActivity play = tapSong(1);
        assertEquals(title, play.binding.titleText.getText().toString());
        assertEquals(2, controller().getMediaItemCount());
        assertEquals(1, controller().getCurrentMediaItemIndex());
        // The event name is built from the song's title, e.g. music_play_Song Two.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("logEvent music_play_" + title)));

        // The pause and resume make the main screen refresh its mini player from the playing song.
        mainController.pause();
        mainController.resume();
        assertEquals(title, main.binding.titleView.getText().toString());
        assertEquals(songs.get(1).artist, main.binding.subtitleView.getText().toString());
        assertEquals(R.drawable.ic_baseline_pause_24, iconOf(main.binding.playPauseButton));
        main.binding.playPauseButton.performClick();
        waitFor(() -> !player().isPlaying());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, iconOf(main.binding.playPauseButton));

        // A mini player tap opens the play screen with no position extra, so the screen shows what
        // is already playing instead of starting a song.
        main.binding.miniPlayer.performClick();
        assertFalse(shadowOf(main).peekNextStartedActivity().hasExtra("position"));
        PlayActivity current = openPlayScreen();
        assertEquals(title, current.binding.titleText.getText().toString());
        // The 11000 ms duration reads "00:11".
        assertEquals("00:11", current.binding.durationText.getText().toString());
        assertEquals(mmss(controller().getCurrentPosition()), current.binding.positionText.getText().toString());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, iconOf(current.binding.playButton));

        // Swiping the task away pauses a playing player.
        main.binding.playPauseButton.performClick();
        waitFor(() -> player().isPlaying());
        // Removing the task while playing must drop playWhenReady, pausing playback.
        service.get().onTaskRemoved(null);
        assertFalse(player().getPlayWhenReady());
        // A second service can't build its session (the session id is taken): removal stops it.
        ServiceController<MyMediaSessionService> failed = Robolectric.buildService(MyMediaSessionService.class).create();
        failed.get().onTaskRemoved(null);
        assertTrue(shadowOf(failed.get()).isStoppedBySelf());

        // Captured before the main screen goes, because the holder's field may change once it
        // does.
        MediaController connected = controller();
        mainController.pause().stop().destroy();
        assertFalse(connected.isConnected());
    }

    @Test
    public void playScreenControlsDriveThePlayer() throws Exception {
        List<AudioLocalBean> songs = ArtworkUtils.Companion.getInstance().songs;
        PlayActivity play = tapSong(0);
        PlayActivityBinding views = play.binding;
        waitFor(() -> views.durationText.getText().toString().equals("00:11"));
        // The seek bar's range is the duration in milliseconds, cast to int.
        assertEquals((int) controller().getDuration(), views.progressBar.getMax());

        views.playButton.performClick();
        waitFor(() -> !player().isPlaying());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, iconOf(views.playButton));
        views.playButton.performClick();
        waitFor(() -> player().isPlaying());
        assertEquals(R.drawable.ic_baseline_pause_24, iconOf(views.playButton));

        views.nextButton.performClick();
        waitFor(() -> views.titleText.getText().toString().equals(songs.get(1).title));
        assertEquals(songs.get(1).artist, views.artistText.getText().toString());
        assertEquals(1, player().getCurrentMediaItemIndex());
        views.previousButton.performClick();
        waitFor(() -> views.titleText.getText().toString().equals(songs.get(0).title) && player().isPlaying());
        assertEquals(0, player().getCurrentMediaItemIndex());

        // Paused, the position stays where the user let go of the bar, and the timer shows it.
        views.playButton.performClick();
        waitFor(() -> !player().isPlaying());
        views.progressBar.setProgress(5000);
        // Only the stop-tracking callback seeks, so the bar's progress is set first and then
        // released, as a finger would do.
        shadowOf(views.progressBar).getOnSeekBarChangeListener().onStopTrackingTouch(views.progressBar);
        waitFor(() -> player().getCurrentPosition() == 5000);
        // Moving the bar back to 0 without a release does not seek; the wait shows the screen
        // writing the player's 5000 ms back to the bar.
        views.progressBar.setProgress(0);
        waitFor(() -> views.progressBar.getProgress() == 5000);
        // 5000 ms reads "00:05".
        assertEquals("00:05", views.positionText.getText().toString());

        views.shuffleButton.performClick();
        waitFor(() -> player().getShuffleModeEnabled());
        assertEquals(R.drawable.ic_shuffle_on, iconOf(views.shuffleButton));
        views.shuffleButton.performClick();
        waitFor(() -> !player().getShuffleModeEnabled());
        assertEquals(R.drawable.ic_baseline_shuffle_24, iconOf(views.shuffleButton));

        views.playlistButton.performClick();
        // The dialog is created on the first tap and kept on the activity.
        BottomSheetDialog sheet = play.playlistDialog;
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.dialog_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals(songs.get(1).title, ((TextView) second.findViewById(R.id.item_title)).getText().toString());
        second.performClick();
        waitFor(() -> player().isPlaying() && player().getCurrentMediaItemIndex() == 1);
        sheet.dismiss();
        views.playlistButton.performClick();
        // A second tap shows the same dialog again rather than building a new one.
        assertSame(sheet, play.playlistDialog);
        assertTrue(sheet.isShowing());

        views.closeButton.performClick();
        assertTrue(play.isFinishing());
        // Destroyed here so tearDown's isDestroyed check skips it.
        playScreens.get(0).pause().stop().destroy();
    }

    @Test
    public void recreatedPlayScreenDoesNotStartTheSongAgain() throws Exception {
        String title = ArtworkUtils.Companion.getInstance().songs.get(1).title;
        PlayActivity play = tapSong(1);
        play.binding.playButton.performClick();
        waitFor(() -> !player().isPlaying());

        // recreate rebuilds the screen from its original intent, which still holds the position
        // extra, while the song is paused.
        PlayActivity recreated = playScreens.get(0).recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(title, recreated.binding.titleText.getText().toString());
        assertFalse(controller().getPlayWhenReady());
        // One play event for the title shows the recreated screen did not start the song again.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.equals("logEvent music_play_" + title)).count());
    }

    @Test
    public void tappedRowPlaysItsSongAfterTheListChanged() throws Exception {
        tapSong(0);
        addSong("Three");
        // The button makes the screen load the list again, now with the third file.
        main.binding.fab.performClick();
        waitFor(() -> main.binding.list.getAdapter().getItemCount() == 3);
        List<AudioLocalBean> songs = ArtworkUtils.Companion.getInstance().songs;
        // Searches by title, since the new song's row position depends on the list's order.
        for (int position = 0; position < 3; position++) {
            if (songs.get(position).title.equals("Song Three")) {
                PlayActivity play = tapSong(position);
                waitFor(() -> "Song Three".equals(String.valueOf(player().getMediaMetadata().title)));
                assertEquals("Song Three", play.binding.titleText.getText().toString());
                // The controller's queue is built from the list as it now stands, with three
                // songs.
                assertEquals(3, controller().getMediaItemCount());
                return;
            }
        }
        fail("Song Three is not listed");
    }

    private static String mmss(long millis) {
        // UTC keeps the offset out: in the test's zone, 5000 ms would print as "30:05" (05:30:05
        // local), but in UTC it is "00:05".
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}


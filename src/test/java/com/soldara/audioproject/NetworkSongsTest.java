/*
 * Checks that the main screen downloads songs offered by the local song server once, records them,
 * and lists the downloaded files. A SongServer serves two copies of a bundled tone on the port of
 * AppServices.baseUrl. start() builds a fresh MainActivity and polls until the view model reports
 * a finished download or a failed fetch. Three launches share the app's music folder and the
 * "params" preferences: a first download, a repeat that must not download again, and an offline
 * run after the server stops.
 */
package com.soldara.audioproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SongAdapter;
import app.audio.download.AppServices;

import com.soldara.audioproject.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import songserver.SongServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkSongsTest {
    static {
        // The app reads the server address once, on first use.
        System.setProperty("song.server", "http://127.0.0.1:18431/");
    }

    @Test
    public void newServerSongsAreDownloadedOnceAndListed() throws Exception {
        File offered = Files.createTempDirectory("songs").toFile();
        for (String name : new String[]{"Alpha", "Beta"}) {
            try (InputStream in = getClass().getResourceAsStream("/tone.mp3")) {
                Files.copy(in, new File(offered, name + ".mp3").toPath());
            }
        }
        // Started on the port the app uses (the property's, unless an earlier test fixed the default).
        SongServer server = new SongServer(offered, URI.create(AppServices.baseUrl).getPort()).start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File music = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // The preference keys, one per song name, are the record of which songs were downloaded.
        SharedPreferences params = app.getSharedPreferences("params", 0);

        MainActivity main = start();
        assertEquals(true, main.getViewModel().fetchResult.getValue());
        String[] files = music.list();
        Arrays.sort(files);
        assertEquals(Arrays.asList("Alpha.mp3", "Beta.mp3"), Arrays.asList(files));
        // Keys are song names without the .mp3 extension, e.g. "Alpha" for Alpha.mp3.
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta")), params.getAll().keySet());
        // Counts every success event logged so far in this test, so the later check at 2 shows the
        // second launch added none.
        assertEquals(2, successEvents());
        RecyclerView list = main.binding.list;
        assertEquals(2, list.getChildCount());
        // tone.mp3 has no tags, so the rows' titles are empty; the listed songs are the two files.
        assertEquals(new HashSet<>(Arrays.asList(music.listFiles())),
                ((SongAdapter) list.getAdapter()).songs.stream().map(song -> new File(song.path)).collect(Collectors.toSet()));

        // Same server, same files: the fetch still succeeds, but nothing new is downloaded.
        MainActivity again = start();
        assertEquals(true, again.getViewModel().fetchResult.getValue());
        assertEquals(2, successEvents());

        server.stop();
        // commit writes synchronously, so the empty record is in place before the next activity
        // reads it.
        params.edit().clear().commit();
        MainActivity offline = start();
        // With the server gone the fetch fails, the download never starts (downloading stays null)
        // and nothing is recorded.
        assertEquals(false, offline.getViewModel().fetchResult.getValue());
        assertNull(offline.getViewModel().downloading.getValue());
        assertTrue(params.getAll().isEmpty());
    }

    /**
     * Polls up to 1500 rounds of about 20 ms, roughly 30 s; it returns without failing, leaving
     * the asserts to catch a timeout.
     */
    private static MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stops once downloading is false or fetchResult is false; either one means the screen has
        // finished its work.
        for (int i = 0; i < 1500 && !Boolean.FALSE.equals(main.getViewModel().downloading.getValue())
                && !Boolean.FALSE.equals(main.getViewModel().fetchResult.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return main;
    }

    /**
     * Only exact matches count, so other download events do not add to the total.
     */
    private static long successEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.equals("logEvent music_download_success")).count();
    }
}

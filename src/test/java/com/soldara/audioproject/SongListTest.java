/*
 * Robolectric tests of the main song screen. A ContentProvider under the "media" authority plays
 * MediaStore, and empty files in the app's music folder get their title, artist and duration from
 * the shadow metadata retriever. Each test starts MainActivity, idles the main looper, then reads
 * title and artist off the RecyclerView's attached rows. The tests pin which songs are listed and
 * in what order, the empty screen, a refused audio permission, and deletion by long press.
 */
package com.soldara.audioproject;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ArtworkUtils;

import com.soldara.audioproject.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    static {
        // The main screen also fetches the server's song list; point it at a port nobody listens on.
        try (ServerSocket free = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port, and the socket closes when the try block
            // ends, so that port is normally unbound while the tests run.
            System.setProperty("song.server", "http://127.0.0.1:" + free.getLocalPort() + "/");
        } catch (IOException e) {
            // A static initializer may not throw a checked exception, so the IOException is
            // wrapped. A failure here fails loading the class, and with it every test.
            throw new RuntimeException(e);
        }
    }

    /** The MediaStore stand-in: returns its rows (or the row with the asked _data) and deletes by id. */
    public static class Media extends ContentProvider {
        /**
         * Each row holds, by position, _id, title, artist, duration, _data, album and album_id,
         * matching the cursor columns. The tests read this list directly to check deletions.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "duration", "_data", "album", "album_id"});
            for (Object[] row : rows) {
                // Any selection other than exactly "_data=?", null included, returns every row.
                // Projection and sortOrder are ignored, so rows come back in the order they were
                // added.
                if (!"_data=?".equals(selection) || row[4].equals(args[0])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // ContentUris.parseId reads the last path segment as a long, and add stores ids as
            // boxed Long, so equals can match: a uri ending in /7 removes row 7. The result is 1
            // if any row went, even several with the same id, else 0.
            return rows.removeIf(row -> row[0].equals(ContentUris.parseId(uri))) ? 1 : 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        void add(long id, String title, String artist, long duration, String path) {
            // Every row gets album "Album" and album_id "1". The first test expects that "1" as
            // the icon of the music-folder song, which also has a row here.
            rows.add(new Object[]{id, title, artist, duration, path, "Album", "1"});
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenListsSongsInOrder() throws Exception {
        // Granted before start, so the activity can read media without waiting for a permission
        // answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Registers a fresh Media under "media", the MediaStore authority, so the activity's
        // queries and deletes reach these rows.
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        // Newest first, as the query sorts them.
        media.add(1, "Morning", "Ann", 180000, "/sdcard/Music/morning.mp3");
        // Expected as "Sunset", so the 001net_ prefix must be stripped from shown titles.
        media.add(2, "001net_Sunset", "Bo", 200000, "/sdcard/Music/sunset.mp3");
        // Jingle (9999 ms) is absent from the expected list while Evening (exactly 10000 ms) is
        // present, which pins an inclusive 10000 ms minimum.
        media.add(3, "Jingle", "Cy", 9999, "/sdcard/Music/jingle.mp3");
        media.add(4, "Evening", "Di", 10000, "/sdcard/Music/evening.mp3");
        File tone = musicFile("tone.mp3", "Tone", "Lab");
        // MediaStore holds the music folder's file too (too short for its own listing): its album id is the song's.
        media.add(5, "Tone", "Lab", 9000, tone.getPath());
        // The retriever throws for this empty file and the expected list leaves it out, so one
        // unreadable file must not stop the rest from loading.
        File broken = new File(tone.getParentFile(), "broken.mp3");
        assertTrue(broken.createNewFile());
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()), new IllegalArgumentException("unreadable"));

        MainActivity activity = start();

        // After filtering, the provider returns Morning, Sunset, Evening in that order, yet Sunset
        // is expected first. The order is therefore set by the activity, not the provider.
        assertEquals(List.of("Tone / Lab", "Sunset / Bo", "Morning / Ann", "Evening / Di"), rows(activity));
        // The icon of the first song in the shared ArtworkUtils list, Tone, must equal the
        // album_id of its provider row.
        assertEquals("1", ArtworkUtils.Companion.getInstance().songs.get(0).icon);
        assertEquals(View.GONE, activity.binding.emptyScreen.getVisibility());
    }

    @Test
    public void noSongsShowEmptyScreenAndRefusalShowsNoList() {
        // Nothing is granted, so the activity is left waiting on its READ_MEDIA_AUDIO request. A
        // DENIED answer must leave the list without an adapter.
        MainActivity refused = start();
        answerAudioPermission(refused, PackageManager.PERMISSION_DENIED);
        assertNull(refused.binding.list.getAdapter());

        MainActivity granted = start();
        // Granted before answering, so any later permission check agrees with the GRANTED result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        answerAudioPermission(granted, PackageManager.PERMISSION_GRANTED);
        // No provider is registered and no music file is created in this test, so the empty screen
        // shows and the list is hidden.
        assertEquals(View.VISIBLE, granted.binding.emptyScreen.getVisibility());
        assertEquals(View.GONE, granted.binding.list.getVisibility());
    }

    @Test
    public void longPressDeletesSong() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        // Rain sits in the cache directory, outside the music folder, and is listed only through
        // its provider row with id 7.
        File rain = new File(app.getCacheDir(), "rain.mp3");
        assertTrue(rain.createNewFile());
        media.add(7, "Rain", "Eve", 200000, rain.getPath());
        File tone = musicFile("tone.mp3", "Tone", "Lab");
        MainActivity activity = start();
        assertEquals(List.of("Tone / Lab", "Rain / Eve"), rows(activity));

        delete(activity, 0);
        // Deleting the folder song must remove its file while Rain stays listed.
        assertFalse(tone.exists());
        assertEquals(List.of("Rain / Eve"), rows(activity));

        delete(activity, 0);
        // Deleting the provider song must remove both its file and its row, leaving the empty
        // screen.
        assertFalse(rain.exists());
        assertTrue(media.rows.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.emptyScreen.getVisibility());
        assertEquals(View.GONE, activity.binding.list.getVisibility());
    }

    /**
     * Creates an empty file in the external music directory and registers metadata for its path,
     * with 11000 ms above the cut-off. createNewFile must return true, so each name must be new
     * within a test.
     */
    private File musicFile(String name, String title, String artist) throws IOException {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), name);
        assertTrue(file.createNewFile());
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "11000");
        return file;
    }

    /**
     * setup() drives create, start and resume and makes the activity visible. Idling then runs the
     * main-thread work it posted, so the list is filled before the caller looks.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fails unless the last request was for READ_MEDIA_AUDIO alone. It then delivers the given
     * result and idles so the activity's reaction has run.
     */
    private void answerAudioPermission(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only attached children are read, so rows that are not laid out are missed. Each entry is
     * "title / artist", in child order.
     */
    private static List<String> rows(MainActivity activity) {
        RecyclerView list = activity.binding.list;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.item_title)).getText() + " / " + ((TextView) row.findViewById(R.id.item_artist)).getText());
        }
        return rows;
    }

    /**
     * Fails unless the confirm button reads "Delete". Idling after the click lets the removal and
     * list update run.
     */
    private static void delete(MainActivity activity, int row) {
        activity.binding.list.getChildAt(row).performLongClick();
        Button confirm = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Delete", confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

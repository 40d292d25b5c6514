package io;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** Uris of song files. */
public final class UriUtils {
    /** The MediaStore Uri of the file at path, or its file Uri when MediaStore does not hold it. */
    public static Uri toContentUri(Context context, String path) {
        String id = mediaColumn(context, path, "_id");
        return id != null ? ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id)) : Uri.fromFile(new File(path));
    }

    /** The MediaStore album id of the file at path, or null when MediaStore does not hold it. */
    public static String albumId(Context context, String path) {
        return mediaColumn(context, path, "album_id");
    }

    private static String mediaColumn(Context context, String path, String column) {
        // Matches the _data column against the full path; only an exact match counts, and the
        // first row wins.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{column}, "_data=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The column is in the projection, so the lookup always finds it.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            // A failed query is logged and treated as no match, returning null.
            e.printStackTrace();
        }
        return null;
    }
}

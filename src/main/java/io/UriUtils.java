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
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(audio, new String[]{"_id"}, "_data=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(audio, cursor.getLong(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(new File(path));
    }
}

/*
 * A view model that builds the list of local songs and publishes it through audioList. start
 * launches loadLocalAudio on the main dispatcher. loadLocalAudio clears and refills a songs list
 * shared through ArtworkUtils with MediaStore .mp3 entries, then with files found in the app's
 * music folder. It then copies that list into audioItems and posts it. Other code holding the
 * ArtworkUtils list sees it emptied and then refilled in place.
 */
package app.audio;

import kotlin.io.CloseableKt;

import io.UriUtils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.soldara.audioproject.bean.AudioLocalBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.player.ArtworkUtils;

public final class DownloadState extends ViewModel {
   public ParamsPreferences prefs;
   public final MutableLiveData<ArrayList<AudioLocalBean>> audioList = new MutableLiveData<>();
   public final MutableLiveData<Boolean> downloading = new MutableLiveData<>();
   public final MutableLiveData<Boolean> fetchResult = new MutableLiveData<>();
   public final int maxCount = 20;
   /**
    * The list instance published to observers; it is cleared and refilled on every load rather
    * than replaced.
    */
   public final ArrayList audioItems = new ArrayList();

   /**
    * Loads the local songs on the main thread, in this view model's scope.
    */
   public final void start(Context context) {
      // The main dispatcher matters because loadLocalAudio ends with LiveData.setValue, which must
      // be called on the main thread.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DownloadWorker(this, context, null));
   }

   public final void loadLocalAudio(Context context) {
      try {
         Intrinsics.checkNotNullParameter(context, "context");

         // This is the shared singleton list, not a copy, so clearing it affects every other
         // reader right away.
         ArrayList newState = ArtworkUtils.Companion.getInstance().songs;
         newState.clear();
         // From API 29 the query uses the "external" volume URI; older versions use the fixed
         // external content URI.
         Uri externalUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
         String[] projection = new String[]{"_id", "title", "artist", "duration", "_data", "album", "album_id"};
         String selection = "_data LIKE ?";
         // The leading % matches any prefix, so only paths ending in .mp3 are returned.
         String[] selectionArgs = new String[]{"%.mp3"};
         String sortOrder = "date_added DESC";
         ContentResolver contentResolver = context.getContentResolver();

         Cursor cursor = contentResolver.query(externalUri, projection, selection, selectionArgs, sortOrder);
         if(cursor != null) {
            try {
                  int idColumn = cursor.getColumnIndexOrThrow("_id");
                  int titleColumn = cursor.getColumnIndexOrThrow("title");
                  int artistColumn = cursor.getColumnIndexOrThrow("artist");
                  int durationColumn = cursor.getColumnIndexOrThrow("duration");
                  int dataColumn = cursor.getColumnIndexOrThrow("_data");
                  int albumColumn = cursor.getColumnIndexOrThrow("album");
                  int albumIdColumn = cursor.getColumnIndexOrThrow("album_id");

                  while(cursor.moveToNext()) {
                     long id = cursor.getLong(idColumn);
                     String title = cursor.getString(titleColumn);
                     String artist = cursor.getString(artistColumn);
                     long duration = cursor.getLong(durationColumn);
                     String data = cursor.getString(dataColumn);
                     String album = cursor.getString(albumColumn);
                     String albumId = cursor.getString(albumIdColumn);
                     // Durations are in milliseconds, so clips under 10 seconds are dropped.
                     if(duration >= 10000 ) {
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(...)");
                        // A null title throws here; the catch below closes the cursor and the
                        // whole load fails.
                        Intrinsics.checkNotNull(title);
                        // Titles with the "001net_" prefix are listed first, without the prefix
                        if(StringsKt.startsWith(title, "001net_", false)) {
                           // For "001net_Song_Name" the split gives ["001net", "Song", "Name"], so
                           // the title becomes "Song" and the later parts are dropped.
                           if(StringsKt.split(title, new String[]{"_"}, false, 0).size() > 1) {
                              title = (String) StringsKt.split(title, new String[]{"_"}, false, 0).get(1);
                           }

                           // The query is newest first and each prefixed row is inserted at the
                           // front, so prefixed songs end up oldest first. For a newer A and an
                           // older B, the list is [A] and then [B, A].
                           newState.add(0, new AudioLocalBean(id,title,artist,duration,data,contentUri,album,albumId));
                        }else {
                           newState.add(new AudioLocalBean(id,title,artist,duration,data,contentUri,album,albumId));
                        }
                     }
                  }

                  cursor.close();
            } catch (Throwable localThrowable) {
               // closeFinally closes the cursor and attaches any close error as suppressed to the
               // original throwable, which then propagates.
               try {
                  throw localThrowable;
               } finally {
                  CloseableKt.closeFinally(cursor, localThrowable);
               }
            }
            CloseableKt.closeFinally(cursor, null);
         }
         // getExternalFilesDir returns null when shared storage is unavailable; the empty-path
         // fallback then reaches the null/empty check on listFiles.
         File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
         String pathname;
         if(musicDir != null) {
            pathname = musicDir.getAbsolutePath();
            if(pathname == null) {
               pathname = "";
            }
         } else {
            pathname = "";
         }

         // listFiles returns null when the path is not a readable directory, which skips the scan.
         File[] files = (new File(pathname)).listFiles();
         if(files != null && files.length != 0) {
            int index = 0;
            int count = files.length;

            for(; index < count; ++index) {
               File file;
               try {
                  file = files[index];
               } catch (ArrayIndexOutOfBoundsException outOfBounds) {
                  throw new NoSuchElementException(outOfBounds.getMessage());
               }

               String filePath = file.getAbsolutePath();
               Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");
               // A fresh retriever is used for each file and released in the finally block,
               // whether the read succeeds or fails.
               MediaMetadataRetriever retriever = new MediaMetadataRetriever();

               AudioLocalBean bean;
               // A successful read leaves through break parsed with bean set; any exception leaves
               // through break failed, sets bean to null, and the file is skipped with a debug
               // log.
               parsed: {
                  failed: {
                     try {
                        retriever.setDataSource(filePath);
                        String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                        String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                        String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                        byte[] artwork = retriever.getEmbeddedPicture();
                        // Directory files all get id 0, and the album id that MediaStore holds
                        // for the path. A non-numeric duration makes parseLong throw, and the catch
                        // then skips the file.
                        bean = new AudioLocalBean(
                                0L,
                                title,
                                artist,
                                duration != null ? Long.valueOf(Long.parseLong(duration)) : null,
                                filePath,
                                UriUtils.toContentUri(context, filePath),
                                album,
                                UriUtils.albumId(context, filePath)
                        );
                     } catch (Exception readError) {
                        String content = "Error reading metadata:" + readError;
                        Intrinsics.checkNotNullParameter(content,"content");

                        Log.d("AudioLog",content);
                        break failed;
                     } finally {
                        retriever.release();
                     }

                     break parsed;
                  }

                  bean = null;
               }

               if(bean != null) {
                  // Each folder file goes ahead of every MediaStore entry, and a later file in
                  // listFiles order lands ahead of earlier ones.
                  newState.add(0, bean);
               }
            }
         }

         // audioItems always takes the new contents, so a reload that finds nothing publishes an
         // empty list.
         this.audioItems.clear();
         Iterator iterator = newState.iterator();

         while(iterator.hasNext()) {
            AudioLocalBean item = (AudioLocalBean)iterator.next();
            this.audioItems.add(item);
         }

         // Observers receive the same audioItems instance on every reload.
         this.audioList.setValue(this.audioItems);
      } catch (Throwable thrown) {
         // Rethrows without wrapping, so checked exceptions reach the coroutine unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it, e.g. the IOException of MediaMetadataRetriever.release()
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Adapts one wrapped object to many callback, loader, encoder and stream interfaces by pairing a
 * kind code with a target. Most methods cast target to the one type they need and delegate to it.
 * The caller must therefore invoke only methods whose expected type matches the stored target, or
 * the cast throws ClassCastException. dispatchMenu, handleMenuItem, createLoader and toString also
 * branch on kind. Other methods cover JSON encoding, request-body logging, stream reading and
 * copying, delayed menu tasks and parsing boxed WebVTT cues into a list.
 */
package com.facebook.ads;

import audioevents.ProviderContinuation;

import tasks.TaskRunnable;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.internal.ads.Dd;
import com.google.android.gms.internal.ads.PG;
import com.google.android.gms.internal.ads.Tn;
import com.google.android.gms.internal.ads.Xy;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.s3_2;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.ads.zE;
import com.google.common.util.concurrent.v_2;

import actionbar.ActionBarMenuCallback;
import actionbar.ToolbarMenuListener;

import engine.EngineJob;
import engine.JobListener;
import engine.ResourceListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import menu.CascadingPopup;
import menu.Menu;
import menu.MenuCallback;
import menu.PopupMenuInfo;
import menu.Request;

import adload.AdLoader;
import adload.LoadResult;

import support.HoverListener;
import support.ItemClickListener;
import support.JobParts;
import support.MenuItemClickListener;

import loader.ApiService;
import loader.AssetUriLoader;
import loader.DelegateLoader;
import loader.LoaderFactory;
import loader.ModelLoader;
import loader.MultiLoaderFactory;
import loader.Observer;
import loader.ParamKey;
import loader.SizedCache;
import loader.UriLoader;

import mediautil.ByteParser;
import mediautil.Checks;
import mediautil.ParamHolder;
import mediautil.ResultSink;

import audiorenderer.AudioRenderer;
import audiorenderer.ErrorTask;

import jsonlog.Hashing;
import jsonlog.JsonWritable;
import jsonlog.LogConfig;

import inject.Provider;

import encode.Encoder;
import encode.Options;

import subtitle.CueParser;
import subtitle.DecodedSubtitle;
import subtitle.ParseOptions;
import subtitle.TimedCues;

import text.Cue;
import text.CueBuilder;

import webvtt.CueTextParser;

import header.ByteReader;
import header.EndOfStreamException;

import manager.ManagerFragment;
import manager.SupportManagerFragment;
import manager.TreeNode;

import executor.TaskExecutor;

import pool.ObjectPool;

import encoders.JsonDataEncoder;
import encoders.JsonEncoderContext;

// One class backs many small callbacks; kind selects which behaviour applies to target.
public final class DelegatingAdapter implements AdViewParentApi, s3_2, JsonWritable, MenuCallback, Provider, HoverListener, oy, yy, ItemClickListener, LoaderFactory, ApiService, Encoder, Observer, CueParser, ByteReader, TreeNode {
   /**
    * Set once by a constructor. dispatchMenu, handleMenuItem, createLoader and toString switch on
    * it: 6, 17, 18, 27 and 28 select specific branches, and any other value falls to each switch's
    * default branch.
    */
   public final int kind;
   /**
    * Never reassigned after construction. Its runtime type must match the cast in whichever method
    * is called.
    */
   public final Object target;

   @Override
   public void u(t3_2 value) {
      ((Dd)this.target).b(value);
   }

   @Override
   public int getFormat() {
      return 2;
   }

   /**
    * Builds a fresh encoding context on every call from the encoder's object and value tables,
    * fallback and null-handling flag, so calls share no writer state. An IOException ends encoding
    * early, and the method then returns whatever text had already reached the StringWriter,
    * possibly an empty string.
    */
   public String apply(Object value) {
      StringWriter writer = new StringWriter();

      try {
         JsonDataEncoder encoder = (JsonDataEncoder)this.target;
         JsonEncoderContext context = new JsonEncoderContext(writer, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues);
         context.add(value);
         context.finish();
         context.jsonWriter.flush();
      } catch (IOException e) {
      }

      return writer.toString();
   }

   /**
    * Passes only the error's message, which may be null, wrapped in a new object, and makes the
    * call while holding the target's monitor. This serializes it with other code synchronized on
    * the same object.
    */
   @Override
   public void j(Throwable error) {
      zE callback = (sj)this.target;
      String message = error.getMessage();
      synchronized(callback) {
         callback.Z0(new Xy(message, 7));
      }
   }

   @Override
   public void c(Object result) {
      ((sj)this.target).a1((LoadResult)result);
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      AdView.access$001((AdView)this.target, configuration);
   }

   /**
    * Logs first, then reposts the error on the dispatcher's handler. When the dispatcher has no
    * handler the error is only logged.
    */
   public void onAudioSinkError(Exception error) {
      Checks.logError("MediaCodecAudioRenderer", "Audio sink error", error);
      ProviderContinuation dispatcher = ((AudioRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new ErrorTask(dispatcher, error, 1));
      }

   }

   /**
    * Writes a params object holding the body, or a digest of it, plus its raw byte length.
    * Example: a 500-byte body is below the 10000 limit and goes out in full under body. A
    * 20000-byte body gets only bodydigest, which is left out if the digest call returns null.
    * bodylength is always the unencoded byte count, not the Base64 length.
    */
   @Override
   public void writeParams(JsonWriter writer) throws IOException {
      Object config = LogConfig.current;
      writer.name("params").beginObject();
      byte[] body = (byte[])this.target;
      int length = body.length;
      // Flag 0 is Base64.DEFAULT, which wraps lines, and the digest is taken over this wrapped
      // text rather than over the raw bytes.
      String encoded = Base64.encodeToString(body, 0);
      // Small bodies are written inline, larger ones only as a digest.
      if (length < 10000) {
         writer.name("body").value(encoded);
      } else {
         String digest = Hashing.digest(encoded, "MD5");
         if (digest != null) {
            writer.name("bodydigest").value(digest);
         }
      }

      writer.name("bodylength").value(length);
      writer.endObject();
   }

   /**
    * Kind 6 toggles the action bar's overflow panel. If the toolbar's overflow menu is showing,
    * the window callback is told that panel 108 closed. Otherwise onMenuOpened is sent only when
    * onPreparePanel accepts the menu. Any other kind forwards to the menu view's own callback when
    * one is set.
    */
   @Override
   public void dispatchMenu(Menu menu) {
      switch(this.kind) {
      case 6:
         ActionBarMenuCallback callback = (ActionBarMenuCallback)this.target;
         if (callback.actionBar.toolbar.isOverflowMenuShowing()) {
            callback.windowCallback.onPanelClosed(108, menu);
         } else if (callback.windowCallback.onPreparePanel(0, null, menu)) {
            callback.windowCallback.onMenuOpened(108, menu);
         }
         break;
      default:
         MenuCallback menuCallback = ((ActionMenuView)this.target).v;
         if (menuCallback != null) {
            menuCallback.dispatchMenu(menu);
         }
      }

   }

   /**
    * Finds menu among the showing menus by identity. If it is not showing, nothing is posted.
    * Otherwise a task carrying the following entry, the item and the menu is posted 200 ms ahead
    * with menu as its token, which lets cancelPending remove it.
    */
   @Override
   public void postEntryDelayed(Menu menu, Request item) {
      CascadingPopup popup = (CascadingPopup)this.target;
      // A null token removes every pending callback and message on this handler, so at most one
      // delayed task from here is pending at a time.
      popup.handler.removeCallbacksAndMessages(null);
      ArrayList menus = popup.showingMenus;
      int size = menus.size();
      int index = 0;

      while(true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((PopupMenuInfo)menus.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index != -1) {
         // Example: with three showing menus and menu at index 2, index becomes 3, which is past
         // the end, so next is null.
         ++index;
         PopupMenuInfo next;
         if (index < menus.size()) {
            next = (PopupMenuInfo)menus.get(index);
         } else {
            next = null;
         }

         TaskRunnable task = new TaskRunnable(this, next, item, menu, 10);
         long time = SystemClock.uptimeMillis() + 200L;
         popup.handler.postAtTime(task, menu, time);
      }

   }

   /**
    * Kind 6 never consumes the click. Otherwise the menu view's listener is cast to another
    * DelegatingAdapter wrapping a Toolbar. The click counts as handled if toolbar.G.a() returns
    * true. If not, it goes through the toolbar's click listener to the window callback's
    * onMenuItemSelected. With no listener, or no click listener, the result is false.
    */
   @Override
   public boolean handleMenuItem(Menu menu, MenuItem item) {
      switch(this.kind) {
      case 6:
         return false;
      default:
         ItemClickListener listener = ((ActionMenuView)this.target).A;
         boolean handled = false;
         if (listener != null) {
            Toolbar toolbar = (Toolbar)((DelegatingAdapter)listener).target;
            if (toolbar.G.a()) {
               handled = true;
            } else {
               MenuItemClickListener clickListener = toolbar.I;
               if (clickListener != null) {
                  handled = ((ToolbarMenuListener)clickListener).actionBar.windowCallback.onMenuItemSelected(0, item);
               } else {
                  handled = false;
               }
            }

            if (handled) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Requests a BANNER ad with the loader's own config, an empty Bundle, a zero int argument and
    * nulls elsewhere, and returns the request's task converted to a future.
    */
   @Override
   public v_2 a() {
      AdLoader loader = (AdLoader)this.target;
      return (v_2)loader.createRequest(loader.adConfig, null, "BANNER", null, null, 0, null, new Bundle(), null).task.toFuture();
   }

   /**
    * Kind 18 wraps the target key in a DelegateLoader. Kind 17 builds an asset loader from the
    * target AssetManager and passes this adapter along. Any other kind returns a UriLoader that is
    * given this adapter.
    */
   @Override
   public ModelLoader createLoader(MultiLoaderFactory factory) {
      switch(this.kind) {
      case 18:
         return new DelegateLoader((ParamKey)this.target, 1);
      case 17:
         return new AssetUriLoader((AssetManager)this.target, this, 0);
      default:
         return new UriLoader(this);
      }
   }

   @Override
   public DecodedSubtitle decodeSample(int offset, int length, byte[] data) {
      // The offset argument is not used; only the adapter, data and length are passed on.
      return com.google.android.material.datepicker.f_2.b(this, data, length);
   }

   @Override
   public com.bumptech.glide.load.data.e_2 createAssetFetcher(AssetManager manager, String path) {
      return new com.bumptech.glide.load.data.k_2(manager, path, 0);
   }

   @Override
   public com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
      // Target must be a ContentResolver here, whereas createAssetFetcher uses only its arguments.
      return new com.bumptech.glide.load.data.a_2((ContentResolver)this.target, uri, 1);
   }

   /**
    * Kinds 27 and 28 append the wrapped fragment's string form. Every other kind returns Object's
    * identity string.
    */
   @Override
   public String toString() {
      switch(this.kind) {
      case 27:
         return super.toString() + "{fragment=" + (ManagerFragment)this.target + "}";
      case 28:
         return super.toString() + "{fragment=" + (SupportManagerFragment)this.target + "}";
      default:
         return super.toString();
      }
   }

   /**
    * Returns how many bytes were actually skipped, which is less than count only when the stream
    * ends first. A negative count returns 0. Example: for count 10, skip returns 6, leaving 4. The
    * next skip returns 0, so one byte is read, leaving 3. Then skip returns 0 and read hits end of
    * stream, so the result is 10 - 3 = 7.
    */
   @Override
   public long skipBytes(long count) throws IOException {
      if (count < 0L) {
         return 0L;
      } else {
         long remaining = count;
         while(remaining > 0L) {
            InputStream input = (InputStream)this.target;
            long skipped = input.skip(remaining);
            if (skipped > 0L) {
               remaining -= skipped;
               continue;
            }

            // skip() made no progress; fall back to reading a single byte.
            if (input.read() == -1) {
               break;
            }

            remaining -= 1L;
         }

         return count - remaining;
      }
   }

   /**
    * Returns the byte as an unsigned value from 0 to 255, and signals end of stream by throwing
    * EndOfStreamException instead of returning -1.
    */
   @Override
   public short readByte() throws IOException {
      int value = ((InputStream)this.target).read();
      if (value != -1) {
         return (short)value;
      } else {
         throw new EndOfStreamException();
      }
   }

   /**
    * Loops because one read may return fewer bytes than asked for. The result is below count only
    * when the stream ended partway. It throws only when the stream ends before any byte arrives. A
    * count of 0 returns 0 without reading.
    */
   @Override
   public int readFully(int count, byte[] buffer) throws IOException {
      int total = 0;

      int lastRead;
      int read;
      for(lastRead = 0; total < count; total += read) {
         read = ((InputStream)this.target).read(buffer, total, count - total);
         lastRead = read;
         if (read == -1) {
            break;
         }
      }

      if (total == 0 && lastRead == -1) {
         throw new EndOfStreamException();
      } else {
         return total;
      }
   }

   @Override
   public int readUnsignedShort() throws IOException {
      // Big-endian order: the first byte is the high one, so bytes 0x01 then 0x02 give 258.
      int high = this.readByte();
      return this.readByte() | high << 8;
   }

   /**
    * Each call builds a new job from the executors, listeners and pool held in the parts object,
    * so calls never share an instance.
    */
   @Override
   public Object buildSnapshot() {
      JobParts parts = (JobParts)this.target;
      return new EngineJob((TaskExecutor)parts.diskCacheExecutor, (TaskExecutor)parts.sourceExecutor, (TaskExecutor)parts.unlimitedExecutor, (TaskExecutor)parts.animationExecutor, (JobListener)parts.jobListener, (ResourceListener)parts.resourceListener, (ObjectPool)parts.jobPool);
   }

   /**
    * The caller must supply a target whose type agrees with the methods that will be called for
    * this kind.
    */
   public DelegatingAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Copies data to file through a 65536-byte buffer taken from the pool in target. Returns true
    * only if every chunk was written and the stream closed without an IOException. On failure it
    * logs at debug level when that level is enabled and returns false. The finally block always
    * returns the buffer to the pool.
    */
   @Override
   public boolean writeStreamToFile(Object data, File file, Options options) {
      InputStream input = (InputStream)data;
      Tn arrayPool = (Tn)this.target;
      byte[] buffer = (byte[])arrayPool.d(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;

      try {
         output = new FileOutputStream(file);

         int read;
         while((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         output.close();
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }

         arrayPool.h(buffer);
      }

      return success;
   }

   /**
    * Removes only tasks posted with menu as their token, such as those from postEntryDelayed, and
    * leaves other menus' tasks in place.
    */
   @Override
   public void cancelPending(Menu menu, Request item) {
      ((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * Reads consecutive top-level boxes from data, each an 8-byte size-and-type header followed by
    * its body. Cue boxes are opened and their children read; any other box is skipped by its size
    * minus 8. All cues are passed to output in one batch, with both time arguments set to the same
    * constant.
    */
   @Override
   public void parseWebvttCues(byte[] data, int offset, int length, ParseOptions options, ResultSink output) {
      ByteParser parser = (ByteParser)this.target;
      // Setting the limit to offset + length makes bytesLeft count only this sample, not the rest
      // of the array.
      parser.reset(offset + length, data);
      parser.setPosition(offset);
      ArrayList cues = new ArrayList();

      while(parser.bytesLeft() > 0) {
         // A trailing fragment shorter than a header fails this check rather than being read past
         // the limit.
         Checks.checkState("Incomplete Mp4Webvtt Top Level box header found.", parser.bytesLeft() >= 8);
         int boxSize = parser.readInt();
         // 'vttc' cue box
         if (parser.readInt() == 1987343459) {
            // remaining tracks the cue body left after the box's own 8-byte header. Each child
            // subtracts its header and then its payload.
            int remaining = boxSize - 8;
            CharSequence text = null;
            CueBuilder builder = null;

            while(remaining > 0) {
               Checks.checkState("Incomplete vtt cue box header found.", remaining >= 8);
               int childSize = parser.readInt();
               int childType = parser.readInt();
               remaining -= 8;
               int payloadSize = childSize - 8;
               byte[] bytes = parser.data;
               int position = parser.position;
               int sdkInt = ParamHolder.sdkInt;
               // The payload is decoded as UTF-8 straight from the parser's array before the
               // position is advanced. For a child of size 20, payloadSize is 12.
               String payload = new String(bytes, position, payloadSize, StandardCharsets.UTF_8);
               parser.skipBytes(payloadSize);
               remaining -= payloadSize;
               // 'sttg' settings box
               if (childType == 1937011815) {
                  n2_2 settings = new n2_2();
                  CueTextParser.parseSettings(payload, settings);
                  builder = settings.a();
               } else if (childType == 1885436268) {
                  // 'payl' payload box
                  text = CueTextParser.parseText(null, payload.trim(), Collections.emptyList());
               }
            }

            // A cue box without a payload child still yields a cue, with empty text.
            if (text == null) {
               text = "";
            }

            Cue cue;
            // If a settings child was seen, its builder receives the text; otherwise default
            // settings build the cue. When several settings or payload children appear, the last
            // of each wins.
            if (builder != null) {
               builder.text = text;
               cue = builder.build();
            } else {
               Pattern pattern = CueTextParser.cuePattern;
               n2_2 settings = new n2_2();
               settings.c = text;
               cue = settings.a().build();
            }

            cues.add(cue);
         } else {
            parser.skipBytes(boxSize - 8);
         }
      }

      output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
   }

   @Override
   public void reset() {
   }

   /**
    * Fixes kind 11 and builds the target from the context.
    */
   public DelegatingAdapter(Context context) {
      this.kind = 11;
      PG pg = new PG(context, 13);
      this.target = pg;
   }

   /**
    * Builds a default target for kinds 19, 22 and 24. Every other kind gets a ParamKey, so any
    * kind passed here ends with a non-null target.
    */
   public DelegatingAdapter(int kind) {
      this.kind = kind;
      switch(kind) {
      case 19:
         this.target = new SizedCache(0, 500L);
         break;
      case 22:
         this.target = new ByteParser();
         break;
      case 24:
         // The true flag gives access order, so iteration runs from least to most recently used
         // entry.
         this.target = new LinkedHashMap(0, 0.75F, true);
         break;
      default:
         this.target = new ParamKey(7);
      }

   }
}

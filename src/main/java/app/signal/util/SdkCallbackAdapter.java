/*
 * Routes callbacks from many unrelated interfaces through one adapter that holds a single target
 * object and an integer kind. Each interface method casts the target to the one type it needs,
 * such as a menu helper, a toolbar, a media codec, a latch, a signal collector or stored
 * preferences. So only the methods that match the target's actual type can run without a
 * ClassCastException. The kind is read when choosing a loader, and the int constructor uses it to
 * build its own target. Many methods just return fixed values or do nothing.
 */
package app.signal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.kF;
import com.google.android.gms.internal.ads.r7;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import adloading.AdModelLoader;
import client.ClientConfig;
import codec.InputBufferQueue;
import decoder.DecoderSupport;
import format.MimeTypeUtils;
import format.TrackFormat;
import gmsclient.ParcelableRequest;
import ipc.ParcelCodec;
import loading.AssetFetcherSource;
import loading.AssetLoader;
import loading.DataLoader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import logging.SdkLog;
import manifest.SegmentReference;
import media.MediaState;
import media.SegmentIndex;
import menu.MenuActionCallback;
import menu.MenuModel;
import menu.MenuPresenterListener;
import menu.SubMenuModel;
import messaging.CloudMessagingClient;
import messaging.CloudMessagingService;
import playback.PlaybackListener;
import reporting.EventReporter;
import services.AdServices;
import viewcompat.MenuEntryProvider;
import widget.ActionMenuHelper;
import widget.WidgetCallback;

public class SdkCallbackAdapter implements yy, MenuPresenterListener, WidgetCallback, MenuActionCallback, LoaderFactory, AssetFetcherSource, OnCompleteListener, SegmentIndex, PlaybackListener, com.google.android.gms.common.api.internal.i, InputBufferQueue {

     /**
      * Read by createLoader (4 selects the asset loader) and by the int constructor; the Context
      * constructor always sets 10.
      */
     public final int kind;
     /**
      * Shared by every method and cast to whatever type that method expects, so the constructor's
      * choice of target decides which methods are usable.
      */
     public final Object target;

     public SdkCallbackAdapter(Object target, int kind) {
          this.kind = kind;
          this.target = target;
     }

     @Override
     public boolean isReady() {
          return true;
     }

     @Override
     public long getLatency() {
          return 0L;
     }

     @Override
     public long skipTo(long position) {
          return 1L;
     }

     @Override
     public long getScale(long position, long duration) {
          return 1L;
     }

     @Override
     public void onMenuChanged(MenuModel menu, boolean closeAll) {
          // A submenu change first closes its whole root menu (passing false to close), and only
          // then is the change forwarded to the helper's callback, if one is set.
          if (menu instanceof SubMenuModel) {
               ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
          }
          MenuPresenterListener callback = ((ActionMenuHelper) this.target).callback;
          if (callback != null) {
               callback.onMenuChanged(menu, closeAll);
          }

     }

     @Override
     public long getOffset(long position) {
          return 0L;
     }

     @Override
     public void c(Object result) {
          SdkLog.debug("Initialized webview successfully for SDKCore.");
          r7 enabledFlag = u7.u9;
          // The success log always runs, but the report and the ready flag depend on the config
          // flag. Setting webViewReady is what stops further retries in j.
          if ((Boolean) ClientConfig.instance.flags.a(enabledFlag)) {
               SignalCollector collector = (SignalCollector) this.target;
               // sgi_rn reports the current attempt count without changing it; j is the method
               // that increments it.
               EventReporter.report(collector.signalReporter, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(collector.initAttempts.get())));
               collector.webViewReady.set(true);
          }

     }

     @Override
     public void setCodecParameters(Bundle bundle) {
          MediaCodec codec = (MediaCodec) this.target;
          codec.setParameters(bundle);
     }

     @Override
     public void queueSecureBuffer(int index, kF info, long timeUs, int flags) {
          MediaCodec.CryptoInfo cryptoInfo = info.i;
          MediaCodec mediaCodec = (MediaCodec) this.target;
          mediaCodec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
     }

     @Override
     public void queueBuffer(int index, int size, long timeUs, int flags) {
          MediaCodec mediaCodec = (MediaCodec) this.target;
          mediaCodec.queueInputBuffer(index, 0, size, timeUs, flags);
     }

     @Override
     public void flush() {
     }

     @Override
     public long adjustTimestamp(long position, long duration) {
          return duration;
     }

     @Override
     public void onMenuClosed(MenuModel menu) {
          Toolbar toolbar = (Toolbar) this.target;
          ActionMenuHelper helper = toolbar.a.t;
          // Menu providers are told only when no helper exists or its overflow is not showing. The
          // CopyOnWriteArrayList iterator walks a snapshot, so providers added or removed during
          // the loop cause no ConcurrentModificationException.
          if (helper == null || !helper.isOverflowShowing()) {
               Iterator<MenuEntryProvider> iterator = ((CopyOnWriteArrayList<MenuEntryProvider>) toolbar.G.menuProviders).iterator();

               while (iterator.hasNext()) {
                    androidx.fragment.app.D_2 provider = (androidx.fragment.app.D_2) iterator.next();
                    provider.a.s();
               }
          }

          // The toolbar's own listener is told in every case, after the providers.
          MenuActionCallback callback = toolbar.O;
          if (callback != null) {
               callback.onMenuClosed(menu);
          }

     }

     @Override
     public boolean onMenuPrepared(MenuModel menu) {
          ActionMenuHelper helper = (ActionMenuHelper) this.target;
          // For the helper's own menu this returns false without asking the callback. Any other
          // menu is cast to SubMenuModel, and the getClass call throws NullPointerException when
          // its item is null.
          if (menu == helper.menu) {
               return false;
          } else {
               ((SubMenuModel) menu).item.getClass();
               MenuPresenterListener callback = helper.callback;
               return callback != null ? callback.onMenuPrepared(menu) : false;
          }
     }

     @Override
     public void j(Throwable error) {
          AdServices.instance.exceptionReporter.i("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
          SignalCollector collector = (SignalCollector) this.target;
          // getMessage may be null, and that value is reported as is.
          EventReporter.report(collector.signalReporter, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(collector.initAttempts.get())));
          SdkLog.warn("Failed to initialize webview for loading SDKCore. ", error);
          r7 enabledFlag = u7.u9;
          ClientConfig config = ClientConfig.instance;
          // Retries the initialization until the configured attempt limit is reached.
          if ((Boolean) config.flags.a(enabledFlag) && !collector.webViewReady.get() && collector.initAttempts.getAndIncrement() < ((Integer) config.flags.a(u7.v9)).intValue()) {
               collector.retryWebViewInit();
          }

     }

     @Override
     public void onStatus(int status) {
     }

     @Override
     public void onReset() {
     }

     @Override
     public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
          MenuActionCallback callback = ((Toolbar) this.target).O;
          return callback != null && callback.onMenuItemClick(menu, menuItem);
     }

     @Override
     public long getCurrentOffset(long position, long duration) {
          return 0L;
     }

     @Override
     public long getLowerBound(long position, long duration) {
          // This is one above Long.MIN_VALUE. It is returned whatever the arguments are.
          return -9223372036854775807L;
     }

     @Override
     public void onComplete(Task task) {
          Object target = this.target;
          // The latch counts down on success, failure or cancellation alike, so a waiting thread
          // resumes on any outcome; the task's result is never read.
          CountDownLatch countDownLatch = (CountDownLatch) target;
          countDownLatch.countDown();
     }

     @Override
     public SegmentReference getFrame(long position) {
          // The target is returned as the segment reference for every position.
          return (SegmentReference) this.target;
     }

     @Override
     public void onChanged(int value) {
     }

     @Override
     public com.bumptech.glide.load.data.e_2 openAssetFetcher(AssetManager manager, String string) {
          // A new fetcher is built on each call, with 1 as its third argument.
          return new com.bumptech.glide.load.data.k_2(manager, string, 1);
     }

     @Override
     public DataLoader createLoader(LoaderRegistry registry) {
          switch (kind) {
               case 4:
                    // The adapter passes itself as the fetcher source, so the loader gets its
                    // fetchers from openAssetFetcher. Any kind other than 4 casts the target to
                    // a_2 instead.
                    return new AssetLoader((AssetManager) this.target, this, 0);
               default:
                    return new AdModelLoader((com.facebook.ads.a_2) this.target);
          }
     }

     @Override
     public void shutdown() {
     }

     @Override
     public void start() {
     }

     @Override
     public void setVolume(int index, float value) {
     }

     // Writes the request into a parcel and sends it as a one-way binder call.
     @Override
     public void u(final Object request, final Object bundle) {
          try {
               final CloudMessagingClient client = (CloudMessagingClient) request;
               final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) bundle;
               CloudMessagingService delegate = (CloudMessagingService) client.getService();
               final Parcel parcel = Parcel.obtain();
               // The interface token must come first in the parcel, before the data.
               parcel.writeInterfaceToken(delegate.descriptor);
               int codecVersion = ParcelCodec.version;
               ParcelableRequest value = (ParcelableRequest) this.target;
               // A leading 1 or 0 marks whether request fields follow, so the receiver can tell a
               // null request from a present one.
               if (value == null) {
                    parcel.writeInt(0);
               } else {
                    parcel.writeInt(1);
                    value.writeToParcel(parcel, 0);
               }
               try {
                    // Transaction code 1 is sent with flag 1, IBinder.FLAG_ONEWAY, so no reply
                    // parcel is used. The finally block recycles the parcel even if transact
                    // throws.
                    delegate.remote.transact(1, parcel, null, 1);
               } finally {
                    parcel.recycle();
               }

               // The task completes as soon as the call is dispatched, without waiting for the
               // remote side.
               taskCompletionSource.setResult(null);
          } catch (Throwable thrown) {
               // Any failure, including RemoteException, is rethrown unchecked, and the task
               // source is then left uncompleted by this method.
               throw sneakyThrow(thrown);
          }
     }

     public SdkCallbackAdapter(int kind) {
          this.kind = kind;
          // Kind 13 gets a MediaState, 14 an empty ArrayList, and any other value a new a_2 built
          // with 19.
          this.target = kind != 13 ? kind != 14 ? new com.facebook.ads.a_2(19) : new ArrayList() : new MediaState();
     }

     // Clears the stored state when the app data was restored from a backup.
     public SdkCallbackAdapter(Context context) {
          this.kind = 10;
          // Mode 0 is Context.MODE_PRIVATE.
          this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
          File file = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
          // Files in the no-backup directory are not restored from backup. So a missing marker
          // alongside non-empty preferences shows they came from a restore.
          if (file.exists()) {
               return;
          }
          try {
               // If createNewFile returns false, another caller made the marker first, and nothing
               // is cleared here.
               if (file.createNewFile()) {
                    boolean empty;
                    // This locks the same monitor as the synchronized clearStorage, so the
                    // emptiness check and the clear do not interleave with other calls.
                    synchronized (this) {
                         empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!empty) {
                         Log.i("FirebaseMessaging", "App restored, clearing state");
                         clearStorage();
                    }

               }
          } catch (IOException e) {
               // Level 3 is Log.DEBUG.
               if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
               }
          }

     }

     public synchronized void clearStorage() {
          ((SharedPreferences) this.target).edit().clear().commit();
     }

     public int resolveFlags(TrackFormat format) {
          String mimeType = format.mimeType;
          // A null or unsupported MIME type gives c(0, 0, 0, 0). A supported type gives c(4, 0, 0,
          // 0) when DecoderSupport accepts it and c(1, 0, 0, 0) otherwise.
          if (mimeType != null && MimeTypeUtils.isSupported(mimeType)) {
               return DecoderSupport.supportsMimeType(format.mimeType) ? com.google.android.material.datepicker.f_2.c(4, 0, 0, 0)
                         : com.google.android.material.datepicker.f_2.c(1, 0, 0, 0);
          }
          return com.google.android.material.datepicker.f_2.c(0, 0, 0, 0);
     }

     @Override
     public long getDelay(long position, long duration) {
          return 0L;
     }

     // Rethrows a checked exception without declaring it.
     private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          // The cast to T is erased at run time, so any Throwable passes through unchanged. The
          // method never returns, and its return type lets callers write throw sneakyThrow(...).
          throw (T) thrown;
     }
}

/*
 * Wraps one payload in value behind many unrelated callback and provider interfaces, with an
 * integer type tag set by whichever constructor built the holder. Each constructor fixes type and
 * fills value (a content provider client, settings cache file, thread pool, insets controller,
 * ContentInfo and so on); registerHandler can replace it later. Each interface method casts value
 * to the one kind it needs and delegates to it. A holder therefore answers only the calls that
 * match how it was built: other calls fail at the cast, or do nothing where the cast is nullable
 * and value is null.
 */
package coroutine

import analytics.EventReceiver
import app.devicestate.LogChannel
import app.devicestate.MeasurementRuntime
import app.devicestate.MeasurementService
import app.devicestate.RuntimeComponent
import boundary.BoundaryReflection
import breadcrumbs.BreadcrumbSource
import callbacks.HolderCallback
import compat.InsetsControllerImpl
import compat.QueryClient
import consent.ConsentState
import contentinfo.ContentInfoSource
import crash.BreadcrumbHandler
import crash.LogBreadcrumbTask
import crash.StreamUtils
import defaults.SettingsDefaults
import files.FileStore
import flowinternal.CheckedCollector
import futures.Completer
import futures.Resolver
import inject.ValueProvider
import loader.LoadErrorAction
import loader.Loadable
import loader.Loader
import loader.LoaderCallback
import loadstate.LoadState
import mapping.Transformer
import media.PendingLoad
import net.Message
import net.Route
import scheduling.PriorityConfig
import scheduling.SchedulerConfig
import scheduling.SchedulingFlag
import settings.Settings
import settings.SettingsTransform
import settingsv3.SettingsV3Transform
import support.TaggedSupport
import text.TextViewHelper
import threads.WorkerThreadFactory
import time.Clock
import time.ClockDefaults
import transport.Priority
import webview.WebViewFactory

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.TextView

import com.google.android.gms.internal.ads.Ij
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

class TaggedHolder
  : DataFlow, LoaderCallback,
  UserMessagingPlatform.OnConsentFormLoadFailureListener,
  ConsentInformation.OnConsentInfoUpdateSuccessListener,
  ContentInfoSource, WebViewFactory, QueryClient, ValueProvider,
  BreadcrumbSource, EventReceiver, Continuation<Any?, Any?>,
  Resolver, Transformer {

  // Set by every constructor; in this class it is read only by the Int constructor and toString.
  val type: Int

  // Payload whose meaning depends on [type].
  var value: Any? = null

  // flag is not read and value stays null, so only methods that cast value to a nullable type can
  // be called on this holder without failing.
  constructor(type: Int, flag: Boolean) {
    this.type = type
  }

  constructor(value: Any?, type: Int) {
    this.type = type
    this.value = value
  }

  // This and the other ContentInfo accessors need the holder built from a ContentInfo (type 12).
  override fun getSource2(): Int = (value as ContentInfo).source

  // Locks this holder; value must be the LinkedHashSet made by the Int constructor for type 15.
  @Synchronized
  fun removeRoute(route: Route) {
    (value as LinkedHashSet<Route>).remove(route)
  }

  // Type 13: on API 30 and above wraps the view in an InsetsControllerImpl with view set; below
  // that uses TaggedSupport instead.
  constructor (
    rootView: View
  ) {
    type = 13
    value = if (Build.VERSION.SDK_INT >= 30) {
      InsetsControllerImpl(rootView, 23).apply {
        view = rootView
      }
    } else {
      TaggedSupport(rootView, 23)
    }
  }

  override fun getClip2(): ClipData = (value as ContentInfo).clip

  // The task argument is ignored; the result, or any exception, comes from the stored Callable.
  override fun then(task: Task<Any?>): Any? = (value as Callable<*>).call()

  override fun resolve(completer: Completer): Any? {
    return (value as (Completer) -> Any?)(completer)
  }

  // Reports a form load failure to the stored dismissed listener, passing the error through as the
  // dismissal error.
  override fun onConsentFormLoadFailure(e1: FormError?) {
    (value as ConsentForm.OnConsentFormDismissedListener)
      .onConsentFormDismissed(e1)
  }

  // The error reaches the pending listener only when one is stored; Loader.DEFAULT_ACTION is
  // returned either way.
  override fun onFailure(loadable: Loadable, e: IOException, i: Int): LoadErrorAction {
    val pending = value as PendingLoad?
    if (pending != null) {
      pending.listener.onError(e)
    }
    return Loader.DEFAULT_ACTION
  }

  // The flag is cleared while holding the state's own lock, the same lock other users of
  // requestInProgress can take.
  override fun onConsentInfoUpdateSuccess() {
    val state = value as ConsentState

    synchronized(state.lock) {
      state.requestInProgress = false
    }
  }

  override fun onSkip(loadable: Loadable, l: Long, l1: Long, canceled: Boolean) {
    return
  }

  @Throws(JSONException::class)
  fun parseSettings(obj: JSONObject): Settings {
    val i = obj.getInt("settings_version")
    val b: SettingsTransform = if (i != 3) {
      Log.e("FirebaseCrashlytics",
        "Could not determine SettingsJsonTransform for settings version " + i +
            ". Using default settings values.", null
      )
      SettingsDefaults(25)
    } else {
      SettingsV3Transform(25)
    }
    return b.buildFromJson(value as SettingsDefaults, obj)
  }

  // o must be a Message; a null result from the stored Transformer becomes Optional.empty().
  override fun transform(o: Any?): Any? {
    val d1 = o as Message
    return Optional.ofNullable(
      (value as Transformer).transform(d1)
    )
  }

  // With no pending load nothing happens. Otherwise LoadState.enabled is read under
  // LoadState.LOCK: false fails the load with an IOException wrapping
  // ConcurrentModificationException, true completes it.
  override fun onProgress(loadable: Loadable, l: Long, l1: Long) {
    (value as PendingLoad?)?.let {
      val enabled =
        synchronized(LoadState.LOCK) {
          LoadState.enabled
        }

      if (!enabled) {
        it.listener.onError(IOException(ConcurrentModificationException()))
      } else {
        it.complete()
      }
    }
  }

  // Returns null when no client was acquired or the provider throws RemoteException. The selection
  // is fixed as "query = ?", so selectionArgs supplies that one placeholder.
  override fun query(
    uri: Uri,
    projection: Array<String>?,
    selectionArgs: Array<String>?,
  ): Cursor? {
    val client = (value as ContentProviderClient?) ?: return null
    return try {
      client.query(uri, projection, "query = ?", selectionArgs, null, null)
    } catch (ex: RemoteException) {
      Log.w("FontsProvider", "Unable to query the content provider", ex)
      null
    }
  }

  // Replaces value, so afterwards this holder serves onEvent; the debug line is written only when
  // DEBUG (3) logging is enabled for the tag.
  override fun registerHandler(handler: BreadcrumbHandler) {
    value = handler
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
    }
  }

  // Drops the event when no handler is registered. Otherwise it prefixes the JSON with "$A$:",
  // timestamps it with the milliseconds since core.startTime and submits a LogBreadcrumbTask to
  // the controller's worker rather than logging on the caller's thread. A JSON failure is logged
  // and the event is lost.
  override fun onEvent(s: String, bundle: Bundle) {
    val handler = value as BreadcrumbHandler?
    if (handler != null) {
      try {
        val s1 = "\$A\$:" + bundleToJsonEvent(bundle, s)
        val core = handler.core
        val l = System.currentTimeMillis() - core.startTime
        val controller = core.controller
        val task = LogBreadcrumbTask(controller, l, s1)
        controller.worker.submit(task)
      } catch (e1: JSONException) {
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
      }
    }
  }

  companion object {
    @JvmStatic
    @Throws(JSONException::class)
    fun bundleToJsonEvent(bundle: Bundle, s: String): String {
      val jsonObject = JSONObject()
      val paramsObject = JSONObject()
      for (key in bundle.keySet()) {
        paramsObject.put(key, bundle[key])
      }

      jsonObject.put("name", s)
      jsonObject.put("parameters", paramsObject)

      return jsonObject.toString()
    }
  }

  // Type 7: stores the ads object and registers a HolderCallback for this holder with the support
  // object.
  constructor(support: TaggedSupport, ads: Ij) {
    type = 7
    value = ads
    support.addCallback(HolderCallback(this, 1))
  }

  // Type 26: value is the settings cache file under rootDir that readCachedSettings reads.
  constructor(fileStore: FileStore) {
    type = 26
    value = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
  }

  // 15 gives the route set used by removeRoute, 16 the clock provider used by get, 22 a counter
  // starting at 0, and any other type an empty CopyOnWriteArrayList.
  constructor(type: Int) {
    this.type = type
    value = when (type) {
      15 -> {
        LinkedHashSet<Route>()
      }

      16 -> {
        ClockDefaults.PROVIDER
      }

      22 -> {
        AtomicInteger(0)
      }

      else -> {
        CopyOnWriteArrayList<Any?>()
      }
    }
  }

  // Also type 13, like the View constructor, but it wraps an existing controller and leaves the
  // view unset.
  constructor(insetsController: WindowInsetsController) {
    type = 13
    val controller = InsetsControllerImpl(null, 23)
    controller.insetsController = insetsController
    value = controller
  }

  constructor(view: TextView) {
    type = 29
    com.bumptech.glide.f_2.d(view, "textView cannot be null")
    value = TextViewHelper(view)
  }

  // Type 11: no core threads, no thread limit and a SynchronousQueue, so each task with no idle
  // thread free gets a new thread, and idle threads end after 60 seconds.
  constructor(threadFactory: WorkerThreadFactory) {
    type = 11
    value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
  }

  // Type 8: the client is null when no provider matches the uri; query and close both accept that.
  constructor(context: Context, uri: Uri) {
    type = 8
    value = context.contentResolver.acquireUnstableContentProviderClient(uri)
  }

  constructor(info: ContentInfo) {
    type = 12
    value = info
  }

  // Builds scheduler settings from the stored provider's clock. DEFAULT waits 30 s (30000 ms) and
  // HIGHEST 1 s, both with a one-day (86400000 ms) maximum, and VERY_LOW uses one day for both and
  // needs DEVICE_IDLE. A null clock throws NullPointerException. If Priority has more constants
  // than the three configured, e.g. four, the size check throws IllegalStateException.
  override fun get(): Any? {
    val clock = (value as ValueProvider).get() as Clock?
    val valueMap: MutableMap<Priority,
        PriorityConfig> = HashMap()
    valueMap[Priority.DEFAULT] =
      PriorityConfig(
        30000L, 86400000L, Collections.emptySet<SchedulingFlag>()
      )
    valueMap[Priority.HIGHEST] =
      PriorityConfig(
        1000L, 86400000L, Collections.emptySet<SchedulingFlag>()
      )
    valueMap[Priority.VERY_LOW] =
      PriorityConfig(
        86400000L,
        86400000L,
        Collections.unmodifiableSet(
          HashSet(
            Arrays.asList(
              SchedulingFlag.DEVICE_IDLE
            )
          )
        )
      )
    if (clock == null) {
      throw NullPointerException("missing required property: clock")
    }
    if (valueMap.keys.size < Priority.values().size) {
      throw IllegalStateException("Not all priorities have been configured")
    }

    return SchedulerConfig(clock, valueMap)
  }

  // Returns null when the file is missing or reading or parsing it throws; the error is logged,
  // and closeOrLog runs in every case, even when no stream was opened.
  fun readCachedSettings(): JSONObject? {
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
    }
    var settings: JSONObject? = null
    var stream: FileInputStream? = null
    try {
      val file = value as File
      if (!file.exists()) {
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
          Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
        }
      } else {
        val input = FileInputStream(file)
        stream = input
        settings = JSONObject(StreamUtils.readFully(input))
      }
    } catch (e: Exception) {
      Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
    } finally {
      StreamUtils.closeOrLog(stream, "Error while closing settings cache file.")
    }
    return settings
  }

  override fun getContentInfo(): ContentInfo {
    return value as ContentInfo
  }

  override fun getFlags(): Int {
    return (value as ContentInfo)
      .flags
  }

  // Releases the content provider client; when none was acquired this does nothing.
  override fun close() {
    (value as ContentProviderClient?)?.release()
  }

  override fun getSupportedFeatures(): Array<String> {
    return (value as WebViewProviderFactoryBoundaryInterface)
      .supportedFeatures
  }

  // The factory's result is cast to WebViewProviderBoundaryInterface through BoundaryReflection
  // before it is returned.
  override fun createWebView(view: WebView): WebViewProviderBoundaryInterface? {
    return BoundaryReflection.castTo(
      WebViewProviderBoundaryInterface::class
        .java,
      (value as WebViewProviderFactoryBoundaryInterface)
        .createWebView(view)
    ) as WebViewProviderBoundaryInterface?
  }

  override fun getStatics(): StaticsBoundaryInterface? {
    return BoundaryReflection.castTo(
      StaticsBoundaryInterface::class.java,
      (value as WebViewProviderFactoryBoundaryInterface).statics
    ) as StaticsBoundaryInterface?
  }

  // value must be a suspend function of a DataCollector. It receives the collector wrapped in a
  // CheckedCollector bound to the caller's coroutine context, and the wrapper is released in
  // finally even when collection throws or is cancelled.
  override suspend fun runWithTimeout(collector: DataCollector) {
    val sc = CheckedCollector(
        collector, coroutineContext
    )
    try {
      (value as suspend (DataCollector) -> Unit)
        .invoke(sc)
    } finally { sc.releaseIntercepted() }
  }

  // The channel is chosen by priority - 1: 0 verbose, 1 error, 3 debug, 4 warning, anything else
  // info. For the error and warning cases tr picks the monitor channel first, then error == false
  // picks the service channel, e.g. priority 2 with tr false and error true gives logger.error.
  // One or two args come before the tag and three come after it; any other count logs the tag
  // alone.
  fun logWithArguments(
    priority: Int,
    tag: String,
    args: List<*>,
    tr: Boolean,
    error: Boolean,
  ) {
    val component: RuntimeComponent = value as MeasurementService
    val logger = (component.runtime as MeasurementRuntime).logger
    MeasurementRuntime.checkInitialized(logger)
    val category: LogChannel = when (priority - 1) {
      0 -> logger.verbose
      1 -> if (tr) {
        logger.monitorError
      } else if (!error) {
        logger.serviceError
      } else {
        logger.error
      }
      3 -> logger.debug
      4 -> if (tr) {
        logger.monitorWarning
      } else if (!error) {
        logger.serviceWarning
      } else {
        logger.warning
      }
      else -> logger.info
    }
    when(args.size) {
      1-> category.log(args[0], tag)
      2-> category.log(args[0], args[1], tag)
      3-> category.log(tag, args[0], args[1], args[2])
      else-> category.log(tag)
    }
  }

  // Only type 12 holders print their ContentInfo; every other type uses the default Object form.
  override fun toString(): String {
    return when (type) {
      12 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
      else -> super.toString()
    }
  }
}

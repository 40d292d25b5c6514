/*
 * A single shared collector that reacts to each download result without suspending. A Success
 * records the "music_download_success" analytics event. A Failure writes its message to the debug
 * log under the AudioLog tag.
 */
package app.audio;

import analytics.AnalyticsLogger;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

import android.util.Log;

import download.DownloadResult;
import download.Failure;
import download.Success;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class IoContext implements FlowCollector {
   public static final IoContext INSTANCE = new IoContext();

   @Override
   public final Object emit(Object value, Continuation $completion) {
      // A value that is not a DownloadResult throws ClassCastException. A null value matches
      // neither branch and so throws NoWhenBranchMatchedException.
      DownloadResult result = (DownloadResult) value;
      if(result instanceof Success) {
         AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getLogger(), "music_download_success");
      } else {
         if(!(result instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
         }

         String content = "下载失败："+((Failure)result).message;
         Intrinsics.checkNotNullParameter(content,"content");

         Log.d("AudioLog",content);
      }

      return Unit.INSTANCE;
   }
}

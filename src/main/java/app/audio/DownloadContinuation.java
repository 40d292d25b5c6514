/*
 * Keeps the state of a suspended call to AudioDownloader.emit: the resume label, the last result,
 * and the locals (context, view model, iterator) that must survive a suspension. When resumed,
 * invokeSuspend stores the incoming result, sets the top bit of label to mark a resume, and calls
 * emit again with this same object.
 */
package app.audio;

import android.content.Context;

import kotlin.coroutines.Continuation;

import app.audio.download.AudioDownloader;


import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Context context;
   public DownloadState viewModel;
   public Iterator iterator;
   public final AudioDownloader function;

   public DownloadContinuation(AudioDownloader function, Continuation completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // emit receives null; the incoming $result stays in the result field.
      return this.function.emit(null, this);
   }
}

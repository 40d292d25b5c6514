/*
 * The coroutine body that start launches. It runs loadLocalAudio once with the stored view model
 * and context and then completes with Unit, with no suspension point. create copies the captured
 * view model and context into a fresh instance bound to a new completion. invoke creates that
 * instance and runs its body immediately.
 */
package app.audio;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DownloadWorker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DownloadState $viewModel;
   public final Context $appContext;

   public DownloadWorker(DownloadState viewModel,Context appContext,Continuation $completion) {
      super(2,$completion);
      this.$viewModel=viewModel;
      this.$appContext=appContext;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // If the coroutine was resumed with a failure, this rethrows it before any loading starts.
      ResultKt.throwOnFailure($result);
      this.$viewModel.loadLocalAudio(this.$appContext);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      return new DownloadWorker(this.$viewModel, this.$appContext, $completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // A new instance is used so each launch gets its own continuation; this instance only serves
      // as a template.
      DownloadWorker worker = (DownloadWorker) this.create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      worker.invokeSuspend(unit);
      return unit;
   }
}

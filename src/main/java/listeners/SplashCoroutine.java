/*
 * Runs as a suspend lambda. invoke makes a fresh copy through create and starts it, and
 * invokeSuspend switches to the main dispatcher to call the listener.
 */
package listeners;

import ads.SplashListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The splash work: when it is done, the listener is told on the main thread. */
public final class SplashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashListener listener;
    public int label;

    public SplashCoroutine(SplashListener listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // label becomes 1 once withContext has started. When the coroutine resumes after that, the
        // body is already finished and only Unit is returned. throwOnFailure above first rethrows
        // any error raised by the listener.
        if (label != 0) {
            return Unit.INSTANCE;
        }
        label = 1;
        return BuildersKt.withContext(Dispatchers.getMain(), (scope, continuation) -> {
            listener.onSplashFinished();
            return Unit.INSTANCE;
        }, this);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashCoroutine(listener, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

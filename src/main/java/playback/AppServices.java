/*
 * A suspend lambda shaped like SplashCoroutine. invoke copies it through create, and invokeSuspend
 * builds the fetch flow once and collects it. It returns whatever collect returns, so the caller
 * can suspend on it.
 */
package playback;

import app.audio.download.AudioDownloader;
import app.audio.download.FetchAudioCoroutine;

import com.soldara.audioproject.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Fetches the server's song list on the IO dispatcher and hands the result to the view model's
 * downloader (AudioDownloader mode 5), which downloads the new songs.
 */
public final class AppServices extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The song list asked of the server. */
    public static final String LIST_NAME = "music";

    public final MainActivity activity;
    public int label;

    public AppServices(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // label is set to 1 before collect, so the resumption that follows a suspended collect
        // just returns Unit.
        if (label != 0) {
            return Unit.INSTANCE;
        }
        label = 1;
        // flowOn moves only the upstream, the FetchAudioCoroutine call, onto IO. The
        // AudioDownloader collector still runs on the dispatcher of the coroutine that collects.
        Flow songs = FlowKt.flowOn(FlowKt.flow((collector, continuation) -> new FetchAudioCoroutine(LIST_NAME, activity).invoke(collector, continuation)), Dispatchers.getIO());
        return songs.collect(new AudioDownloader(activity.getViewModel(), activity, 5), this);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppServices(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppServices) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Coroutine body that reads the shared controller's current playback position and shows it on the
 * play screen, both as mm:ss text and as the progress bar value in milliseconds. It has no
 * suspension points, so each run finishes in one pass. ProgressTimerTask launches a new instance
 * on every timer tick.
 */
package app.playback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.soldara.audioproject.activity.PlayActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.binding.PlayActivityBinding;
import app.player.PlayerHolder;
import androidx.media3.common.Player;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayActivity activity;

    public ProgressUpdateCoroutine(PlayActivity playActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = playActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create builds a fresh instance bound to the same activity, so each launch runs its own
        // copy.
        ProgressUpdateCoroutine coroutine = (ProgressUpdateCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Player player = PlayerHolder.Companion.getInstance().controller;
        // With no controller, the position is 0 and is shown as "00:00".
        long position = player != null ? player.getCurrentPosition() : 0L;
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        // Using UTC keeps the local time zone offset out, so the position reads as elapsed time:
        // 125000 ms formats as "02:05". Minutes roll over after an hour, so 3725000 ms also shows
        // "02:05".
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = dateFormat.format(new Date(position));
        PlayActivityBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.positionText.setText(format);
        PlayActivityBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The bar gets the raw millisecond value, the same unit SeekListener passes back to
        // seekTo.
        binding2.progressBar.setProgress((int) position);
        return Unit.INSTANCE;
    }
}

package app.playback;

import B6.x_2;

import com.google.android.gms.internal.measurement.j1_2;
import com.soldara.audioproject.activity.PlayActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.binding.PlayActivityBinding;
import app.player.PlayerHolder;
import e6.k_2;
import j6.d_2;
import l0.W;
import r6.p_2;

/**
 * One tick of the progress display, showing the player position as text and on the bar.
 */
public final class ProgressUpdateCoroutine extends l6.g_2 implements p_2 {
    public final PlayActivity activity;

    public ProgressUpdateCoroutine(PlayActivity playActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = playActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        x_2 scope = (x_2) obj;
        ProgressUpdateCoroutine coroutine = (ProgressUpdateCoroutine) k((d_2) obj2, scope);
        k_2 unit = k_2.a;
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        return new ProgressUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object q(Object obj) {
        // Rethrows a failure carried in the resumed result before any work is done.
        j1_2.y(obj);
        W player = PlayerHolder.Companion.getInstance().controller;
        Long currentPosition = player != null ? Long.valueOf(player.getCurrentPosition()) : null;
        // With no controller the display resets to 0, shown as "00:00".
        long position = currentPosition != null ? currentPosition.longValue() : 0L;
        // Formatting in UTC prevents the local zone offset from shifting the value; for example
        // 83000 ms shows as "01:23". Minutes wrap after 59, so 3600000 ms shows as "00:00".
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = dateFormat.format(new Date(position));
        PlayActivityBinding binding = this.activity.binding;
        if (binding == null) {
            s6.g_2.k("binding");
            throw null;
        }
        binding.positionText.setText(format);
        PlayActivityBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            s6.g_2.k("binding");
            throw null;
        }
        // Assumes the bar's range is in milliseconds; the cast to int overflows past about 24.8
        // days.
        binding2.progressBar.setProgress((int) position);
        return k_2.a;
    }
}

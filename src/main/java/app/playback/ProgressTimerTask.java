package app.playback;

import B6.H_2;
import B6.z_2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.N_2;

import com.soldara.audioproject.activity.PlayActivity;

import java.util.TimerTask;

/**
 * Called on the timer's thread, so it only schedules work on the main thread and never touches
 * views itself.
 */
public final class ProgressTimerTask extends TimerTask {
    public final PlayActivity activity;

    public ProgressTimerTask(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void run() {
        PlayActivity playActivity = this.activity;
        LifecycleCoroutineScopeImpl scope = N_2.f(playActivity);
        I6.d_2 scheduler = H_2.a;
        // Runs the progress update on the main dispatcher within the activity's lifecycle scope.
        z_2.k(scope, G6.o_2.a, 0, new ProgressUpdateCoroutine(playActivity, null), 2);
    }
}

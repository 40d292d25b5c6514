/*
 * Timer task that, on each tick, launches a progress update coroutine in the play activity's
 * lifecycle scope. The timer calls run on its own background thread, so the task does no view work
 * itself.
 */
package app.playback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.soldara.audioproject.activity.PlayActivity;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final PlayActivity activity;

    public ProgressTimerTask(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public final void run() {
        PlayActivity playActivity = this.activity;
        // Because the launch is tied to this scope, which ends with the activity's lifecycle,
        // ticks that arrive after the activity is destroyed do not update its views.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(playActivity);
        // Runs the progress update on the main dispatcher within the activity's lifecycle scope.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(playActivity, null));
    }
}

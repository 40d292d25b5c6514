/*
 * Posts a single runnable to a Handler on the main looper after a delay, and records the
 * wall-clock time of the post. Every instance shares one static handler, which is created lazily
 * on the first access. Each schedule call cancels the previous post first, so a task has at most
 * one pending post of its runnable.
 */
package app.devicestate;

import android.os.Handler;

import com.google.android.gms.internal.ads.zy;
import common.Preconditions;
import threading.WorkHandler;

public abstract class DelayedTask {

    public final zy runnable;

    /**
     * The time in wall-clock milliseconds of the last post. Cancel resets it to 0, and a negative
     * delay leaves it at 0.
     */
    public volatile long startTime;
    public static volatile WorkHandler handler;
    public final AppRuntime owner;

    public DelayedTask(AppRuntime runtime) {
        Preconditions.checkNotNull(runtime);
        this.owner = runtime;
        this.runnable = new zy(this, false, runtime, 6);
    }

    public final void cancel() {
        this.startTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay acts as a plain cancel, because the cancel above has already run.
        if (delayMillis >= 0) {
            AppRuntime appRuntime = this.owner;
            appRuntime.getClock().getClass();
            this.startTime = System.currentTimeMillis();
            // Handler.postDelayed returns false when the runnable could not be queued, for example
            // when the looper is quitting. In that case the failure is only logged and startTime
            // stays set.
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                appRuntime.getLogger().error.logWithValue(delayMillis, "Failed to schedule delayed post. time");
            }
        }
    }

    public abstract void runTask();

    // Lazily creates one main-looper handler shared by all tasks.
    public final Handler getHandler() {
        WorkHandler workHandler;
        if (handler != null) {
            return handler;
        }
        // The second null check inside the lock, together with the volatile field, makes
        // concurrent first callers create only one handler.
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new WorkHandler(this.owner.getContext().getMainLooper(), 4);
            }
            workHandler = handler;
        }
        return workHandler;
    }
}

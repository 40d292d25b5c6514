/*
 * Sets up a playback component that owns a timer state, an update task and a state callback, all
 * pointing back at itself. The constructor builds these in order and then marks the component
 * ready. The main-thread work handler is created lazily by initHandler rather than at
 * construction.
 */
package app.devicestate;

import android.os.Looper;
import android.os.SystemClock;

import callbacks.StateCallback;
import handlers.WorkHandler;
import tasks.DispatchRunnable;
import timing.TimerState;

public final class PlaybackSurface extends HostComponent {
   public final TimerState clock;
   public WorkHandler handler;
   public boolean ready;
   public final StateCallback surfaceCallback;
   public final DispatchRunnable updateTask;

   public PlaybackSurface(PlaybackHost host) {
      super(host);
      TimerState state = new TimerState();
      state.owner = this;
      state.tickTask = new TickTask(state, (PlaybackHost)super.host, 0);
      // null check on the host's clock before reading the elapsed time
      ((PlaybackHost)super.host).clock.getClass();
      // Both timestamps take the same reading, so the measured elapsed time starts at zero.
      state.lastRealtime = state.startRealtime = SystemClock.elapsedRealtime();
      this.clock = state;
      this.updateTask = new DispatchRunnable(this, 27);
      this.surfaceCallback = new StateCallback(this);
      this.ready = true;
   }

   @Override
   public final boolean onInitialize() {
      return false;
   }

   /**
    * Runs the initialization check first, then creates the handler only once; later calls keep the
    * existing one.
    */
   public final void initHandler() {
      this.checkInitialized();
      WorkHandler current = this.handler;
      if (current == null) {
         this.handler = new WorkHandler(Looper.getMainLooper(), 4);
      }

   }
}

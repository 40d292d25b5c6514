/*
 * Wraps five different actions, three of them release or quit calls, as one Runnable type; mode
 * decides how target is cast and what is called.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class ReleaseRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ReleaseRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 passes a controller to MediaControllerImplBase.I, 1 releases a
        // SequencedFutureManager, 2 releases a MediaController, and 3 passes a service to
        // MediaSessionService.d. Any other mode quits a HandlerThread. A target of the wrong type
        // for its mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.I((MediaControllerImplBase) this.target);
                return;
            case 1:
                ((SequencedFutureManager) this.target).release();
                return;
            case 2:
                ((MediaController) this.target).release();
                return;
            case 3:
                MediaSessionService.d((MediaSessionService) this.target);
                return;
            default:
                ((HandlerThread) this.target).quit();
                return;
        }
    }
}

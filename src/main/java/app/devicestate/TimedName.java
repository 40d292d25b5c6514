package app.devicestate;

import android.os.SystemClock;

/**
 * Name associated with the time it was created.
 */
public final class TimedName {
    public final String name;
    public final long createdAt;

    public TimedName(Session session, final String name) {
        this.name = name;
        session.getClock();
        // Measured from boot, so wall-clock changes do not affect it.
        createdAt = SystemClock.elapsedRealtime();
    }
}

/*
 * A Runnable that reuses four untyped fields for three jobs chosen by kind. Kind 0 updates a
 * session's current screen name and screen. Kind 1 passes the timestamp, origin and two strings to
 * a ResultHolder. Any other kind builds screen_view parameters from a bundle and logs a screen
 * view through a ScreenTracker. The run method casts each field without checking, so callers must
 * pass owner, arg, value and origin objects whose types match the chosen kind, or a
 * ClassCastException follows.
 */
package app.devicestate;

import android.os.Bundle;

public final class ScreenTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object arg;
    public final Object value;
    public final Object origin;
    public final long timestamp;

    public ScreenTask(Object owner, Object arg, Object value, Object origin, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.value = value;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                SessionHolder sessionHolder = (SessionHolder) this.owner;
                String str2 = (String) this.arg;
                // A null arg means there is no screen class. The name is set and the current
                // screen cleared only when no name is set yet or the name already equals value.
                // Otherwise the session is left untouched.
                if (str2 == null) {
                    Session session = sessionHolder.session;
                    // The session's screen fields are read and written only after this check that
                    // the call is on the scheduler's worker thread.
                    session.getScheduler().checkOnWorkerThread();
                    String str3 = session.currentScreenName;
                    if (str3 == null || str3.equals(str)) {
                        session.currentScreenName = str;
                        session.currentScreen = null;
                        break;
                    }
                } else {
                    // When a class is present, a new ScreenSession made from origin, arg and
                    // timestamp replaces the current screen, whatever name was set before.
                    ScreenSession screenSession = new ScreenSession((String) this.origin, str2, this.timestamp);
                    Session session2 = sessionHolder.session;
                    session2.getScheduler().checkOnWorkerThread();
                    String str4 = session2.currentScreenName;
                    if (str4 != null) {
                        str4.equals(str);
                    }
                    session2.currentScreenName = str;
                    session2.currentScreen = screenSession;
                }
                break;
            case 1:
                Object obj = this.origin;
                long j = this.timestamp;
                ((ResultHolder) this.owner).setValue(j, obj, (String) this.arg, (String) this.value);
                break;
            default:
                Bundle bundle = (Bundle) this.arg;
                // The keys are removed from the caller's own bundle, not from a copy, so the
                // caller sees the bundle changed and the built parameters lack both keys.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ScreenTracker screenTracker = (ScreenTracker) this.owner;
                EventBuilder eventBuilder = ((MeasurementRuntime) screenTracker.runtime).eventBuilder;
                // The event builder must pass this initialization check before it builds the
                // parameters.
                MeasurementRuntime.requireInitialized(eventBuilder);
                Bundle screenViewParams = eventBuilder.buildEventParams("screen_view", bundle, null, false);
                screenTracker.logScreenView((ScreenSession) this.value, (ScreenSession) this.origin, this.timestamp, true, screenViewParams);
                break;
        }
    }
}

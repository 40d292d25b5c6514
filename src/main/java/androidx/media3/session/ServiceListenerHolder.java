/*
 * Declares a static addListener hook for MediaSessionService listeners, holding no state.
 */
package androidx.media3.session;

public abstract class ServiceListenerHolder {

    public static void addListener(MediaSessionService.Listener listener) {}
}

/*
 * Provides an AsyncCommand whose run only returns the static value
 * com.google.common.util.concurrent.s_2.b.
 */
package androidx.media3.session;

public final class U0_2 implements ConnectedControllersManager.AsyncCommand {
    @Override // androidx.media3.session.ConnectedControllersManager.AsyncCommand
    public final com.google.common.util.concurrent.v_2 run() {
        return com.google.common.util.concurrent.s_2.b;
    }
}

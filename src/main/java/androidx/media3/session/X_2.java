/*
 * Adapts one of two owner objects into a Handler.Callback by passing each Message to a static
 * method of the owner's class and returning that method's boolean as the handled flag.
 */
package androidx.media3.session;

import android.os.Handler;
import android.os.Message;

public final class X_2 implements Handler.Callback {
    // Selects which call this instance makes.
    public final int a;
    public final Object b;

    /**
     * The owner comes first and the selector second. With selector 0 the owner must be a
     * FlushCommandQueueHandler, and otherwise a ControllerCompatCallback, or handleMessage throws
     * ClassCastException.
     */
    public X_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.a) {
            case 0:
                return MediaControllerImplBase.FlushCommandQueueHandler.a((MediaControllerImplBase.FlushCommandQueueHandler) this.b, message);
            default:
                return MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.b, message);
        }
    }
}

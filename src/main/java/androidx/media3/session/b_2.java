/*
 * Packs up to five object arguments and a selector into a Runnable whose run casts them back and
 * calls one of five static helpers. The targets are a ConnectedControllersManager step, two
 * MediaLibraryServiceLegacyStub steps, a MediaNotificationManager step and SessionToken.a. The
 * fields are untyped, so each caller must put every argument in the slot its chosen case casts
 * from; a mismatch shows up only as a ClassCastException when run executes.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 implements Runnable {
    // Selects which call this instance makes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object f;
    public final Object e;

    /**
     * This constructor always sets selector 0, and it stores the record in f and the second
     * AtomicBoolean in e, which are the slots case 0 reads them from.
     */
    public b_2(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.a = 0;
        this.b = connectedControllersManager;
        this.c = asyncCommand;
        this.d = atomicBoolean;
        this.f = connectedControllerRecord;
        this.e = atomicBoolean2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ConnectedControllersManager connectedControllersManager = (ConnectedControllersManager) this.b;
                ConnectedControllersManager.AsyncCommand asyncCommand = (ConnectedControllersManager.AsyncCommand) this.c;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.d;
                ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord = (ConnectedControllersManager.ConnectedControllerRecord) this.f;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.e;
                ConnectedControllersManager.b(connectedControllersManager, asyncCommand, atomicBoolean, connectedControllerRecord, atomicBoolean2);
                return;
            // Case 1 expects arg3 to be an ArrayList, read from e, and arg4 to be the B_2 result
            // future, read from f.
            case 1:
                MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub = (MediaLibraryServiceLegacyStub) this.b;
                AtomicInteger atomicInteger = (AtomicInteger) this.c;
                B4.P_2 sourceItems = (B4.P_2) this.d;
                ArrayList list = (ArrayList) this.e;
                com.google.common.util.concurrent.B_2 resultFuture = (com.google.common.util.concurrent.B_2) this.f;
                MediaLibraryServiceLegacyStub.f(mediaLibraryServiceLegacyStub, atomicInteger, sourceItems, list, resultFuture);
                return;
            // Case 2 reads arg3 from e as LibraryParams and arg4 from f as the o0.e_2 completion.
            case 2:
                MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub2 = (MediaLibraryServiceLegacyStub) this.b;
                AtomicReference atomicReference = (AtomicReference) this.c;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.d;
                MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.e;
                o0.e_2 completion = (o0.e_2) this.f;
                MediaLibraryServiceLegacyStub.q(mediaLibraryServiceLegacyStub2, atomicReference, controllerInfo, libraryParams, completion);
                return;
            // Case 3 reads e as the Bundle and f as the MediaController, so new b_2(manager,
            // session, str, bundle, controller, 3) lines up with the call to d.
            case 3:
                MediaNotificationManager mediaNotificationManager = (MediaNotificationManager) this.b;
                MediaSession mediaSession = (MediaSession) this.c;
                String str = (String) this.d;
                Bundle bundle = (Bundle) this.e;
                MediaController mediaController = (MediaController) this.f;
                MediaNotificationManager.d(mediaNotificationManager, mediaSession, str, bundle, mediaController);
                return;
            // Selector 4, or any other unlisted value, runs SessionToken.a with the Context,
            // String, token, MediaControllerCompat and future taken from b, c, d, e and f in that
            // order.
            default:
                SessionToken.a((Context) this.b, (String) this.c, (MediaSessionCompat.Token) this.d, (MediaControllerCompat) this.e, (com.google.common.util.concurrent.B_2) this.f);
                return;
        }
    }

    /**
     * The target goes to b, arg1 to c, arg2 to d, arg3 to e and arg4 to f; the selector passed
     * last picks the case in run.
     */
    public b_2(Object target, Object arg1, Object arg2, Object arg3, Object arg4, int i) {
        this.a = i;
        this.b = target;
        this.c = arg1;
        this.d = arg2;
        this.e = arg3;
        this.f = arg4;
    }
}

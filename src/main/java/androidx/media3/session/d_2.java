/*
 * Packs four object arguments and a selector into a Runnable whose run casts them back and calls
 * one of eleven static helpers. The helpers come from ConnectedControllersManager,
 * MediaLibraryServiceLegacyStub, MediaLibrarySessionImpl, MediaNotificationManager,
 * MediaSessionLegacyStub, MediaSessionServiceLegacyStub and MediaSessionStub. The fields are plain
 * Object, so each case decides what every slot means; the same slot is read as a Bundle in one
 * case and a String in another. A wrong slot type surfaces only as a ClassCastException when run
 * executes, not at construction.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class d_2 implements Runnable {
    // Selects which call this instance makes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object e;
    public final Object d;

    /**
     * This constructor fixes selector 0 and stores the record in e and the second AtomicBoolean in
     * d, the slots case 0 reads them from.
     */
    public d_2(ConnectedControllersManager connectedControllersManager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.a = 0;
        this.b = connectedControllersManager;
        this.c = atomicBoolean;
        this.e = connectedControllerRecord;
        this.d = atomicBoolean2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With the generic constructor, arg1, arg2 and arg3 land in c, d and e; each case below
        // fixes what those slots must hold.
        switch (this.a) {
            case 0:
                ConnectedControllersManager connectedControllersManager = (ConnectedControllersManager) this.b;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.c;
                ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord = (ConnectedControllersManager.ConnectedControllerRecord) this.e;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.d;
                ConnectedControllersManager.a(connectedControllersManager, atomicBoolean, connectedControllerRecord, atomicBoolean2);
                return;
            // Case 1 takes the ControllerInfo as arg1, the Bundle as arg2 and the String as arg3,
            // matching the argument order of b.
            case 1:
                MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub = (MediaLibraryServiceLegacyStub) this.b;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.c;
                Bundle bundle = (Bundle) this.d;
                String str = (String) this.e;
                MediaLibraryServiceLegacyStub.b(mediaLibraryServiceLegacyStub, controllerInfo, bundle, str);
                return;
            // Case 2 has the same layout as case 1, but d must hold a
            // MediaBrowserServiceCompat.Result where case 1 has the Bundle.
            case 2:
                MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub2 = (MediaLibraryServiceLegacyStub) this.b;
                MediaSession.ControllerInfo controllerInfo2 = (MediaSession.ControllerInfo) this.c;
                MediaBrowserServiceCompat.Result result = (MediaBrowserServiceCompat.Result) this.d;
                String str2 = (String) this.e;
                MediaLibraryServiceLegacyStub.k(mediaLibraryServiceLegacyStub2, controllerInfo2, result, str2);
                return;
            // Case 3 takes the session in b, a v_2 future in c, the ControllerInfo in d and the
            // String in e.
            case 3:
                MediaLibrarySessionImpl mediaLibrarySessionImpl = (MediaLibrarySessionImpl) this.b;
                com.google.common.util.concurrent.v_2 future = (com.google.common.util.concurrent.v_2) this.c;
                MediaSession.ControllerInfo controllerInfo3 = (MediaSession.ControllerInfo) this.d;
                String str3 = (String) this.e;
                MediaLibrarySessionImpl.R(mediaLibrarySessionImpl, future, controllerInfo3, str3);
                return;
            // Case 4 reverses case 1's use of d and e: d is read as the String and e as the
            // Bundle.
            case 4:
                MediaNotificationManager mediaNotificationManager = (MediaNotificationManager) this.b;
                MediaController mediaController = (MediaController) this.c;
                String str4 = (String) this.d;
                Bundle bundle2 = (Bundle) this.e;
                MediaNotificationManager.g(mediaNotificationManager, mediaController, str4, bundle2);
                return;
            // Case 5 passes the v_2 future, the MediaControllerListener and the MediaSession to h
            // in slot order.
            case 5:
                MediaNotificationManager mediaNotificationManager2 = (MediaNotificationManager) this.b;
                com.google.common.util.concurrent.v_2 future2 = (com.google.common.util.concurrent.v_2) this.c;
                MediaNotificationManager.MediaControllerListener mediaControllerListener = (MediaNotificationManager.MediaControllerListener) this.d;
                MediaSession mediaSession = (MediaSession) this.e;
                MediaNotificationManager.h(mediaNotificationManager2, future2, mediaControllerListener, mediaSession);
                return;
            // Case 6 accepts any List in d, but e must be an ArrayList specifically, so another
            // List type passed as arg3 fails the cast.
            case 6:
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast controllerLegacyCbForBroadcast = (MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) this.b;
                AtomicInteger atomicInteger = (AtomicInteger) this.c;
                List list = (List) this.d;
                ArrayList list2 = (ArrayList) this.e;
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a(controllerLegacyCbForBroadcast, atomicInteger, list, list2);
                return;
            // Case 7 passes the AtomicReference, the ControllerInfo and the o0.e_2 completion to
            // MediaSessionServiceLegacyStub.a in slot order.
            case 7:
                MediaSessionServiceLegacyStub mediaSessionServiceLegacyStub = (MediaSessionServiceLegacyStub) this.b;
                AtomicReference atomicReference = (AtomicReference) this.c;
                MediaSession.ControllerInfo controllerInfo4 = (MediaSession.ControllerInfo) this.d;
                o0.e_2 completion = (o0.e_2) this.e;
                MediaSessionServiceLegacyStub.a(mediaSessionServiceLegacyStub, atomicReference, controllerInfo4, completion);
                return;
            // Case 8 passes the B_2 future, the o0.f_2 consumer and the v_2 future to X4 in slot
            // order.
            case 8:
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) this.b;
                com.google.common.util.concurrent.B_2 resultFuture = (com.google.common.util.concurrent.B_2) this.c;
                o0.f_2 consumer = (o0.f_2) this.d;
                com.google.common.util.concurrent.v_2 future3 = (com.google.common.util.concurrent.v_2) this.e;
                MediaSessionStub.X4(mediaSessionImpl, resultFuture, consumer, future3);
                return;
            // Case 9 puts the stub itself in b, followed by the ControllerInfo, the session and
            // the IMediaController.
            case 9:
                MediaSessionStub mediaSessionStub = (MediaSessionStub) this.b;
                MediaSession.ControllerInfo controllerInfo5 = (MediaSession.ControllerInfo) this.c;
                MediaSessionImpl mediaSessionImpl2 = (MediaSessionImpl) this.d;
                IMediaController iMediaController = (IMediaController) this.e;
                MediaSessionStub.z4(mediaSessionStub, controllerInfo5, mediaSessionImpl2, iMediaController);
                return;
            // Selector 10, or any other unlisted value, calls W4 with the session from b, then the
            // ControllerInfo from d before the player task from c, so slot order and call order
            // differ here; e holds the item list.
            default:
                MediaSession.ControllerInfo controllerInfo6 = (MediaSession.ControllerInfo) this.d;
                MediaSessionImpl mediaSessionImpl3 = (MediaSessionImpl) this.b;
                MediaSessionStub.W4(mediaSessionImpl3, controllerInfo6, (MediaSessionStub.MediaItemPlayerTask) this.c, (List) this.e);
                return;
        }
    }

    /**
     * The target goes to b and arg1, arg2, arg3 go to c, d, e; the selector passed last picks the
     * case in run.
     */
    public d_2(Object target, Object arg1, Object arg2, Object arg3, int i) {
        this.a = i;
        this.b = target;
        this.c = arg1;
        this.d = arg2;
        this.e = arg3;
    }
}

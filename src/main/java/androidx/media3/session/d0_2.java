/*
 * Packages one of two calls as a Runnable, and each of its two constructors fixes its own
 * selector. The legacy-controller form runs MediaControllerImplLegacy.r with a counter, two lists
 * and an int. The legacy-session form runs MediaSessionLegacyStub.w with a command, an int, remote
 * user info and a task.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class d0_2 implements Runnable {
    // Selects which call this instance makes.
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int b;

    /**
     * Sets selector 0; the trailing int is stored in b and passed to r as its last argument, so it
     * does not act as the selector.
     */
    public d0_2(MediaControllerImplLegacy mediaControllerImplLegacy, AtomicInteger atomicInteger, List list, ArrayList arrayList, int i) {
        this.a = 0;
        this.c = mediaControllerImplLegacy;
        this.d = atomicInteger;
        this.e = list;
        this.f = arrayList;
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.r((MediaControllerImplLegacy) this.c, (AtomicInteger) this.d, (List) this.e, (ArrayList) this.f, this.b);
                return;
            default:
                MediaSessionLegacyStub.w((MediaSessionLegacyStub) this.c, (SessionCommand) this.d, this.b, (MediaSessionManager.RemoteUserInfo) this.e, (MediaSessionLegacyStub.SessionTask) this.f);
                return;
        }
    }

    /**
     * Sets selector 1; the int, given third, is stored in b and reaches w in that same third
     * position.
     */
    public d0_2(MediaSessionLegacyStub mediaSessionLegacyStub, SessionCommand sessionCommand, int i, MediaSessionManager.RemoteUserInfo remoteUserInfo, MediaSessionLegacyStub.SessionTask sessionTask) {
        this.a = 1;
        this.c = mediaSessionLegacyStub;
        this.d = sessionCommand;
        this.b = i;
        this.e = remoteUserInfo;
        this.f = sessionTask;
    }
}

/*
 * Defers one of eleven MediaSessionLegacyStub actions until a ControllerInfo is supplied, binding
 * the stub now and the controller at run time. Mode, set at construction, picks the action. Values
 * 0 through 9 each name a distinct static method, and every other value, negative or 10 and above,
 * reaches MediaSessionLegacyStub.i. The instance holds no other state, so one object can be run
 * for several controllers.
 */
package androidx.media3.session;

public final class ControllerInfoTask implements MediaSessionLegacyStub.SessionTask {
    public final MediaSessionLegacyStub legacyStub;
    public final int mode;

    public ControllerInfoTask(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.mode = i;
        this.legacyStub = mediaSessionLegacyStub;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // The codes carry meaning only through this switch, so renumbering a case changes what
        // existing constructor arguments do.
        switch (this.mode) {
            case 0:
                MediaSessionLegacyStub.u(this.legacyStub, controllerInfo);
                return;
            case 1:
                MediaSessionLegacyStub.m(this.legacyStub, controllerInfo);
                return;
            case 2:
                MediaSessionLegacyStub.p(this.legacyStub, controllerInfo);
                return;
            case 3:
                MediaSessionLegacyStub.o(this.legacyStub, controllerInfo);
                return;
            case 4:
                MediaSessionLegacyStub.r(this.legacyStub, controllerInfo);
                return;
            case 5:
                MediaSessionLegacyStub.j(this.legacyStub, controllerInfo);
                return;
            case 6:
                MediaSessionLegacyStub.n(this.legacyStub, controllerInfo);
                return;
            case 7:
                MediaSessionLegacyStub.d(this.legacyStub, controllerInfo);
                return;
            case 8:
                MediaSessionLegacyStub.s(this.legacyStub, controllerInfo);
                return;
            case 9:
                MediaSessionLegacyStub.g(this.legacyStub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.i(this.legacyStub, controllerInfo);
                return;
        }
    }
}

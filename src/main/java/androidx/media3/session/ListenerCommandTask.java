/*
 * Holds three Object slots whose meaning depends on the constructor. One form stores a controller,
 * a SessionCommand and a Bundle for listener delivery; the other stores a library session, a
 * String id and LibraryParams for callback delivery. accept casts the slots to the first shape and
 * run casts them to the second, so each instance can serve only one of its two interfaces.
 */
package androidx.media3.session;

import android.os.Bundle;

public final class ListenerCommandTask implements o0.f_2, MediaSessionImpl.RemoteControllerTask {
    public final Object controller;
    public final Object command;
    public final Object extras;
    public final int mode;

    public ListenerCommandTask(int i, SessionCommand sessionCommand, Bundle bundle, MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
        this.command = sessionCommand;
        this.extras = bundle;
        this.mode = i;
    }

    @Override // o0.f_2
    public void accept(Object obj) {
        MediaController.Listener listener = (MediaController.Listener) obj;
        SessionCommand sessionCommand = (SessionCommand) this.command;
        Bundle bundle = (Bundle) this.extras;
        // Mode is not branched on here; it is forwarded to MediaControllerImplBase.T as data,
        // alongside the command and extras.
        MediaControllerImplBase.T((MediaControllerImplBase) this.controller, sessionCommand, bundle, this.mode, listener);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        int mode = this.mode;
        MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.extras;
        // Here too, mode travels as an argument to MediaLibrarySessionImpl.T, placed between the
        // id and the params.
        MediaLibrarySessionImpl.T((MediaLibrarySessionImpl) this.controller, (String) this.command, mode, libraryParams, controllerCb, i);
    }

    public ListenerCommandTask(MediaLibrarySessionImpl mediaLibrarySessionImpl, String id, int i, MediaLibraryService.LibraryParams libraryParams) {
        this.controller = mediaLibrarySessionImpl;
        this.command = id;
        this.mode = i;
        this.extras = libraryParams;
    }
}

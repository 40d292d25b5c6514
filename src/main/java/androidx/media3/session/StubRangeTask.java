/*
 * Captures a MediaSessionStub and a from/to index pair and supplies them to two player-task
 * callbacks: N4 when only the player and controller are given, and O4 when a List also arrives.
 * The pair is passed through unchanged, with no ordering or bounds check here.
 */
package androidx.media3.session;

import java.util.List;

public final class StubRangeTask implements MediaSessionStub.ControllerPlayerTask, MediaSessionStub.MediaItemPlayerTask {
    public final int fromIndex;
    public final MediaSessionStub stub;
    public final int toIndex;

    public StubRangeTask(MediaSessionStub mediaSessionStub, int fromIndex, int toIndex) {
        this.stub = mediaSessionStub;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        int fromIndex = this.fromIndex;
        int toIndex = this.toIndex;
        MediaSessionStub.N4(this.stub, fromIndex, toIndex, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        int fromIndex = this.fromIndex;
        int toIndex = this.toIndex;
        MediaSessionStub.O4(this.stub, fromIndex, toIndex, playerWrapper, controllerInfo, list);
    }
}

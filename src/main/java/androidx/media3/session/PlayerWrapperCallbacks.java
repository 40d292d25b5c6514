/*
 * Holds one int and implements four small callbacks around it. They apply the int to a
 * PlayerWrapper, notify an audio session id change, return a fixed notification id, and send a
 * repeat mode or playback state change to a controller callback. Only accept and run consult the
 * selector; invoke and getNotificationId use the value alone.
 */
package androidx.media3.session;

public final class PlayerWrapperCallbacks implements util.ListenerEvent, MediaSessionImpl.RemoteControllerTask, util.Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int selector;
    public final int value;

    public PlayerWrapperCallbacks(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override // util.Consumer
    public final void accept(Object obj) {
        // 3, 4 and 5 each have their own player operation; every other value sets the device
        // volume.
        switch (this.selector) {
            case 3:
                MediaSessionStub.setRepeatModeOnPlayer(this.value, (PlayerWrapper) obj);
                return;
            case 4:
                MediaSessionStub.seekToDefaultPositionOnPlayer(this.value, (PlayerWrapper) obj);
                return;
            case 5:
                MediaSessionStub.removeMediaItemOnPlayer(this.value, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.setDeviceVolumeOnPlayer(this.value, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // util.ListenerEvent
    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyAudioSessionIdChanged(this.value, (common.PlayerEventListener) obj);
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        // Returns whatever getFixedNotificationId gives for the stored value and this session.
        return DefaultMediaNotificationProvider.Builder.getFixedNotificationId(this.value, mediaSession);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Only selector 1 sends a repeat mode change; any other value sends a playback state
        // change. Selector 1 in accept would instead set device volume.
        if (this.selector == 1) {
            MediaSessionImpl.PlayerListener.sendRepeatModeChanged(this.value, controllerCb, i);
        } else {
            MediaSessionImpl.PlayerListener.sendPlaybackStateChanged(this.value, controllerCb, i);
        }
    }
}

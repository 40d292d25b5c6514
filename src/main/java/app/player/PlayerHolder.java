/*
 * Keeps one shared holder for a media controller, its pending future, a player listener and an
 * optional metadata callback. Companion.getInstance creates it on first use; the listener gets a
 * back-reference, so it reads controller and callback from the holder each time an event arrives.
 */
package app.player;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.media3.common.Player;

public final class PlayerHolder {
  public static volatile PlayerHolder instance;
  public final PlayerListener listener;
  public MediaController controller;
  public ListenableFuture<MediaController> controllerFuture;

  /**
   * Gives the shared instance, common to all screens.
   */
  public static final Companion Companion = new Companion();
  public MetadataListener callback;

  public PlayerHolder() {
    this.listener = new PlayerListener(this);
  }

  public boolean isPlaying() {
    Player player = controller;
    return player != null && player.isPlaying();
  }

  public static final class Companion {
    public PlayerHolder getInstance() {
      PlayerHolder holder = instance;
      // Checked again under the class lock so that two threads racing past the first check build
      // only one holder.
      if (holder == null) {
        synchronized (PlayerHolder.class) {
          holder = instance;
          if (holder == null) {
            holder = new PlayerHolder();
            instance = holder;
          }
        }
      }
      return holder;
    }
  }

}

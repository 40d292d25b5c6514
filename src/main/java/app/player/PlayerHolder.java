package app.player;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.v_2;

import l0.Player;

/**
 * Holds the media controller, its future, the listener and the UI callback for the player.
 */
public final class PlayerHolder {
  public static volatile PlayerHolder instance;
  public final PlayerListener listener;
  public MediaController controller;
  public v_2 future;

  /**
   * A shared instance with size argument 20, common to all holders.
   */
  public static final Q4.d_2 lruCache = new Q4.d_2(20);
  public MetadataListener callback;

  public PlayerHolder() {
    // The listener keeps a back reference so events can reach this holder's callback.
    this.listener = new PlayerListener(this);
  }

  /**
   * Returns false until a controller is set.
   */
  public boolean isPlaying() {
    Player player = controller;
    return player != null && player.isPlaying();
  }

}

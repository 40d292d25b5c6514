package playback;

import android.content.Intent;
import android.view.View;

import androidx.media3.common.Player;

import app.player.PlayerHolder;

import com.soldara.audioproject.activity.MainActivity;
import com.soldara.audioproject.activity.PlayActivity;

/**
 * Clicks on the main screen, chosen by kind: 0 the mini player opens the play screen on the current
 * song, 1 play/pause toggles playback, 2 the FAB reloads the song list.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 0 and 1 reloads the list, not only 2.
        switch (kind) {
            case 0:
                // No "position" extra is sent, so the play screen shows the current song instead
                // of starting one.
                activity.startActivity(new Intent(activity, PlayActivity.class));
                break;
            case 1:
                Player player = PlayerHolder.Companion.getInstance().controller;
                // While the holder has no controller yet, the button does nothing.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                break;
            default:
                activity.getViewModel().loadLocalAudio(activity);
                break;
        }
    }
}

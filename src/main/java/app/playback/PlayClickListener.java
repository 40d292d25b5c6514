package app.playback;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.session.MediaController;
import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PlaylistAdapter;
import app.binding.PlayActivityBinding;
import app.callback.PlaylistItemCallback;
import app.player.PlayerHolder;
import app.session.PlayerHolderCompanion;

import com.soldara.audioproject.R;
import com.soldara.audioproject.activity.PlayActivity;

import l0.W;

import s6.g_2;

/**
 * One click handler for the play screen, chosen by index: 0 play/pause, 1 shuffle, 2 close, any
 * other value opens the playlist.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final int index;
    public final PlayActivity activity;

    public PlayClickListener(PlayActivity playActivity, int i) {
        this.index = i;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerHolderCompanion companion = PlayerHolder.Companion;
        PlayActivity playActivity = this.activity;
        switch (this.index) {
            case 0:
                int i = PlayActivity.DEFAULT_VALUE;
                // The icon is set from the state before the toggle, so it shows the action that
                // will come next rather than the current state.
                if (companion.getInstance().isPlaying()) {
                    PlayActivityBinding binding = playActivity.binding;
                    if (binding == null) {
                        g_2.k("binding");
                        throw null;
                    }
                    // The icon changes even when no controller exists, so it can drift from the
                    // real player state.
                    binding.playButton.setImageResource(2131165441);
                    W player = companion.getInstance().controller;
                    if (player != null) {
                        player.pause();
                        break;
                    }
                } else {
                    PlayActivityBinding binding2 = playActivity.binding;
                    if (binding2 == null) {
                        g_2.k("binding");
                        throw null;
                    }
                    binding2.playButton.setImageResource(2131165440);
                    W player2 = companion.getInstance().controller;
                    if (player2 != null) {
                        player2.play();
                        break;
                    }
                }
                break;
            case 1:
                int i2 = PlayActivity.DEFAULT_VALUE;
                W player3 = companion.getInstance().controller;
                // A missing controller counts as shuffle off, so a click tries to turn it on.
                if (player3 != null && player3.getShuffleModeEnabled()) {
                    W player4 = companion.getInstance().controller;
                    if (player4 != null) {
                        player4.setShuffleModeEnabled(false);
                    }
                    PlayActivityBinding binding3 = playActivity.binding;
                    if (binding3 != null) {
                        binding3.shuffleButton.setImageResource(2131165439);
                        break;
                    } else {
                        g_2.k("binding");
                        throw null;
                    }
                } else {
                    W player5 = companion.getInstance().controller;
                    if (player5 != null) {
                        player5.setShuffleModeEnabled(true);
                    }
                    PlayActivityBinding binding4 = playActivity.binding;
                    if (binding4 != null) {
                        binding4.shuffleButton.setImageResource(2131165446);
                        break;
                    } else {
                        g_2.k("binding");
                        throw null;
                    }
                }
            case 2:
                int i3 = PlayActivity.DEFAULT_VALUE;
                playActivity.finish();
                break;
            default:
                int i4 = PlayActivity.DEFAULT_VALUE;
                playActivity.getClass();
                MediaController controller = companion.getInstance().controller;
                // The playlist opens only while a controller is connected, since the adapter is
                // built around it.
                if (controller != null) {
                    // A freshly built dialog skips the adapter refresh.
                    createDialog:
                    {
                        // The dialog and adapter are built once and kept on the activity; later
                        // clicks reuse them and only refresh the rows.
                        if (playActivity.playlistDialog == null) {
                            View inflate = playActivity.getLayoutInflater().inflate(2131427480, null, false);
                            int i5 = R.id.dialog_recycler_view;
                            // Each required child view is looked up in turn, and i5 holds the id
                            // of the one last tried so that the error names the view that is
                            // missing.
                            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.j(R.id.dialog_recycler_view, inflate);
                            if (recyclerView != null) {
                                i5 = R.id.dialog_title;
                                TextView textView = (TextView) com.bumptech.glide.c_2.j(R.id.dialog_title, inflate);
                                if (textView != null) {
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    PlaylistAdapter playlistAdapter = new PlaylistAdapter(playActivity, controller, new PlaylistItemCallback(playActivity));
                                    playActivity.playlistAdapter = playlistAdapter;
                                    recyclerView.setAdapter(playlistAdapter);
                                    Z3.k_2 bottomSheet = new Z3.k_2(playActivity, 2131887228);
                                    bottomSheet.j = true;
                                    bottomSheet.k = true;
                                    bottomSheet.p = new Z3.i(bottomSheet);
                                    bottomSheet.d().g(1);
                                    bottomSheet.n = bottomSheet.getContext().getTheme().obtainStyledAttributes(new int[]{2130903463}).getBoolean(0, false);
                                    playActivity.playlistDialog = bottomSheet;
                                    bottomSheet.setContentView(linearLayout);
                                    Z3.k_2 dialog1 = playActivity.playlistDialog;
                                    if (dialog1 != null) {
                                        // The back key does not close the sheet, but a tap outside
                                        // it does.
                                        dialog1.setCancelable(false);
                                    }
                                    Z3.k_2 dialog2 = playActivity.playlistDialog;
                                    if (dialog2 != null) {
                                        dialog2.setCanceledOnTouchOutside(true);
                                    }
                                    break createDialog;
                                }
                            }
                            // Reached only when a required view is missing from the inflated
                            // layout.
                            String resourceName = inflate.getResources().getResourceName(i5);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        E_2 adapter = playActivity.playlistAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    Dialog dialog = playActivity.playlistDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
        }
    }
}

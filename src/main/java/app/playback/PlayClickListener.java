/*
 * Click listener for the player screen, where an index fixed per button picks the action: 0
 * toggles play and pause, 1 toggles shuffle, 2 closes the screen, and any other value opens the
 * playlist sheet. The play, shuffle and playlist actions use the shared media controller held by
 * PlayerHolder. The play and shuffle actions also use the activity's view binding, which must
 * already be set because a null binding throws. The playlist sheet and its adapter are built on
 * first use and stored on the activity, so later clicks reuse them.
 */
package app.playback;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.session.MediaController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.PlaylistAdapter;
import app.binding.PlayActivityBinding;
import app.callback.PlaylistItemCallback;
import app.player.PlayerHolder;

import com.soldara.audioproject.R;
import com.soldara.audioproject.activity.PlayActivity;

import androidx.media3.common.Player;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PlayClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick and is never changed after construction.
     */
    public final int index;
    public final PlayActivity activity;

    public PlayClickListener(PlayActivity playActivity, int index) {
        this.index = index;
        this.activity = playActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerHolder.Companion companion = PlayerHolder.Companion;
        PlayActivity playActivity = this.activity;
        switch (this.index) {
            case 0:
                // The icon shows the action the next tap will perform: while playing, it becomes
                // the play arrow and the player is paused.
                if (companion.getInstance().isPlaying()) {
                    PlayActivityBinding binding = playActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon changes before the controller is checked, so it still flips when no
                    // controller is connected.
                    binding.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    Player player = companion.getInstance().controller;
                    if (player != null) {
                        player.pause();
                        break;
                    }
                } else {
                    PlayActivityBinding binding2 = playActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // When not playing, the pause icon appears and playback starts.
                    binding2.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                    Player player2 = companion.getInstance().controller;
                    if (player2 != null) {
                        player2.play();
                        break;
                    }
                }
                break;
            case 1:
                Player player3 = companion.getInstance().controller;
                // A missing controller counts as shuffle off, so the else branch runs.
                if (player3 != null && player3.getShuffleModeEnabled()) {
                    Player player4 = companion.getInstance().controller;
                    if (player4 != null) {
                        player4.setShuffleModeEnabled(false);
                    }
                    PlayActivityBinding binding3 = playActivity.binding;
                    if (binding3 != null) {
                        // The plain shuffle icon marks shuffle as off; ic_shuffle_on marks it as
                        // on.
                        binding3.shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_24);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Player player5 = companion.getInstance().controller;
                    if (player5 != null) {
                        player5.setShuffleModeEnabled(true);
                    }
                    PlayActivityBinding binding4 = playActivity.binding;
                    if (binding4 != null) {
                        binding4.shuffleButton.setImageResource(R.drawable.ic_shuffle_on);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 2:
                // Closing only finishes this activity; the shared controller is not touched here.
                playActivity.finish();
                break;
            default:
                MediaController controller = companion.getInstance().controller;
                // Without a connected controller, the click does nothing and no playlist is shown.
                if (controller != null) {
                    // A freshly built dialog skips the adapter refresh.
                    createDialog:
                    {
                        // The sheet is built only once. On later clicks, the existing adapter is
                        // told its data changed before the sheet is shown again.
                        if (playActivity.playlistDialog == null) {
                            View inflate = playActivity.getLayoutInflater().inflate(R.layout.dialog_playlist, null, false);
                            int id = R.id.dialog_recycler_view;
                            // Each required child view is looked up in turn, and id holds the id
                            // of the one last tried so that the error names the view that is
                            // missing.
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.dialog_recycler_view);
                            if (recyclerView != null) {
                                id = R.id.dialog_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialog_title);
                                if (textView != null) {
                                    // The inflated root is the layout's LinearLayout, which
                                    // becomes the sheet's content.
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    // The adapter gets the controller and a callback bound to this
                                    // activity; it is stored on the activity so later clicks can
                                    // refresh it.
                                    PlaylistAdapter playlistAdapter = new PlaylistAdapter(playActivity, controller, new PlaylistItemCallback(playActivity));
                                    playActivity.playlistAdapter = playlistAdapter;
                                    recyclerView.setAdapter(playlistAdapter);
                                    // The dialog is stored on the activity before being
                                    // configured, so the null checks that follow read it back from
                                    // there.
                                    BottomSheetDialog bottomSheet = new BottomSheetDialog(playActivity, R.style.PlaylistSheet);
                                    playActivity.playlistDialog = bottomSheet;
                                    bottomSheet.setContentView(linearLayout);
                                    BottomSheetDialog dialog1 = playActivity.playlistDialog;
                                    if (dialog1 != null) {
                                        dialog1.setCancelable(false);
                                    }
                                    BottomSheetDialog dialog2 = playActivity.playlistDialog;
                                    if (dialog2 != null) {
                                        // This makes the sheet cancelable again, so the key
                                        // listener keeps the back key from closing it.
                                        dialog2.setCanceledOnTouchOutside(true);
                                        // Returning true for the back key consumes both its
                                        // key-down and key-up events; other keys pass through.
                                        dialog2.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
                                    }
                                    break createDialog;
                                }
                            }
                            // Reached only when a required child view is missing; the resource
                            // name of id makes the message name that view. For example, it names
                            // the title view when the recycler view was found but the title was
                            // not.
                            String resourceName = inflate.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        RecyclerView.Adapter adapter = playActivity.playlistAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    Dialog dialog = playActivity.playlistDialog;
                    if (dialog != null) {
                        // The sheet is shown on every click, whether it was just built or reused.
                        dialog.show();
                    }
                }
                break;
        }
    }
}

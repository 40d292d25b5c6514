/*
 * Binds the main screen's songs to rows of item_song; the list is held by reference, not copied. A
 * tap requeues the shared song list on the controller, if one is connected, then opens
 * PlayActivity with the row's index in the "position" extra. A long press opens a confirmation
 * dialog whose Delete button hands that index to DeleteSongTask.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import app.playback.DeleteSongTask;
import app.player.PlayerHolder;

import com.soldara.audioproject.R;
import com.soldara.audioproject.activity.MainActivity;
import com.soldara.audioproject.activity.PlayActivity;
import com.soldara.audioproject.bean.AudioLocalBean;

import java.util.List;

import player.ControllerReadyListener;

/**
 * The main screen's song list: a row shows title and artist; a tap plays the song on the play
 * screen, a long press asks whether to delete it.
 */
public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    public final MainActivity activity;
    public final List<AudioLocalBean> songs;

    public SongAdapter(MainActivity activity, List<AudioLocalBean> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row's layout params apply.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AudioLocalBean song = songs.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artist);
        holder.itemView.setOnClickListener(view -> {
            // The list may have changed since the controller queued it: queue it again, so the row's position is its song.
            Player controller = PlayerHolder.Companion.getInstance().controller;
            // With no connected controller the requeue is skipped; ControllerReadyListener queues
            // the list when the controller connects.
            if (controller != null) {
                ControllerReadyListener.queueSongs(controller);
            }
            activity.startActivity(new Intent(activity, PlayActivity.class).putExtra("position", holder.getAdapterPosition()));
        });
        holder.itemView.setOnLongClickListener(view -> {
            // Captured when the long press happens, so the dialog acts on the row that was pressed
            // even if the list changes while the dialog is open.
            int index = holder.getAdapterPosition();
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.delete_song)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Delete", (dialog, which) -> new DeleteSongTask(index, activity).invoke())
                    .show();
            // Returning true consumes the long press, so the click listener does not also fire and
            // start playback.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Shared with PlaylistAdapter. Both views are looked up once per holder, so rebinding a
     * recycled row needs no findViewById.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView artist;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            artist = view.findViewById(R.id.item_artist);
        }
    }
}

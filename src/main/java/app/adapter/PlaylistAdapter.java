/*
 * Lists the media controller's current queue rather than the app's song list, so each row shows
 * the controller's item at that index. It reuses SongAdapter's row holder and layout, and passes a
 * tapped row's index to the callback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.media3.common.MediaMetadata;
import androidx.media3.session.MediaController;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.PlaylistItemCallback;

import com.soldara.audioproject.R;
import com.soldara.audioproject.activity.PlayActivity;

/** The play screen's playlist: the controller's queue; a tap plays a row. */
public final class PlaylistAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    public final PlayActivity activity;
    public final MediaController controller;
    public final PlaylistItemCallback callback;

    public PlaylistAdapter(PlayActivity activity, MediaController controller, PlaylistItemCallback callback) {
        this.activity = activity;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public SongAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(SongAdapter.Holder holder, int position) {
        // Read straight from the controller at bind time; the adapter keeps no copy of the queue.
        MediaMetadata metadata = controller.getMediaItemAt(position).mediaMetadata;
        holder.title.setText(metadata.title);
        holder.artist.setText(metadata.artist);
        // The position is read when the row is tapped, not when it is bound, so a row that has
        // moved since binding reports its current index.
        holder.itemView.setOnClickListener(view -> callback.invoke(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return controller.getMediaItemCount();
    }
}

package playback;

import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import app.adapter.SongAdapter;

import app.binding.MainActivityBinding;
import com.soldara.audioproject.activity.MainActivity;
import com.soldara.audioproject.bean.AudioLocalBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's reactions, chosen by kind: 0 back sends the app to the background, 1 shows the
 * song list (or the empty screen), 2 shows or hides the loading indicators, 3 receives the result
 * of fetching the server's song list.
 */
public final class ActivityFunction implements Function1<Object, Unit> {
    public final int kind;
    public final MainActivity activity;

    public ActivityFunction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        MainActivityBinding binding = activity.binding;
        // Kind 3 and any unknown kind only log the value.
        switch (kind) {
            case 0:
                // Moves the task back without finishing, so the activity stays alive.
                activity.moveTaskToBack(true);
                break;
            case 1:
                // The value must be a non-null ArrayList of AudioLocalBean. Any other type fails
                // this cast, and null fails at isEmpty.
                ArrayList<AudioLocalBean> songs = (ArrayList<AudioLocalBean>) value;
                binding.list.setAdapter(new SongAdapter(activity, songs));
                // Exactly one of the empty screen and the list is visible. An empty list shows the
                // empty screen.
                binding.emptyScreen.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
                binding.list.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case 2:
                // Only Boolean.TRUE shows the indicators; null and false both hide them.
                int visibility = Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE;
                binding.uiLoadingProgress.setVisibility(visibility);
                binding.loadingView.setVisibility(visibility);
                break;
            default:
                Log.d("AudioLog", "fetch result: " + value);
                break;
        }
        return Unit.INSTANCE;
    }
}

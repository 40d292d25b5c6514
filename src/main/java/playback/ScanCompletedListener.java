/*
 * A dialog click handler that opens the store listing for this app's own package, whichever button
 * was pressed.
 */
package playback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.soldara.audioproject.activity.MainActivity;

/** The update dialog's Ok: opens the app's store page. */
public final class ScanCompletedListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ScanCompletedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            // Any exception here, such as no app handling the market scheme, is printed and
            // nothing opens.
            e.printStackTrace();
        }
    }
}

package app.audio.download

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs each file that the media scanner has taken in. */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * uri is null when the scan did not succeed; it is logged as it is.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("AudioLog", "scanned $path: $uri")
    }
}

package app.audio.file

import android.content.Context
import app.audio.download.SaveAudioCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DownloadWorker {
    /** Downloads url into the music folder as albumName; emits one DownloadResult. */
    @JvmStatic
    fun download(context: Context, url: String, albumName: String): Flow<Any?> = flow {
        // A cold flow: nothing downloads until it is collected, and each collection downloads
        // again; collect off the main thread.
        SaveAudioCoroutine(url, context, albumName)(this)
    }
}

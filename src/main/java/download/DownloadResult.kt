package download

import android.net.Uri

/** The outcome of downloading one song. */
sealed class DownloadResult

/** The song was saved at uri. */
class Success(@JvmField val uri: Uri) : DownloadResult()

/** The download failed with message, the error. */
class Failure<T : Throwable>(@JvmField val message: T) : DownloadResult()

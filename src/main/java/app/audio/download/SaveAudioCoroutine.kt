/*
 * Downloads the file at url through the shared api service and stores it under the name albumName,
 * reporting the outcome as a DownloadResult. invoke emits whatever save returns, and save picks
 * one of three destinations. If external storage is mounted, the file goes in the app's own Music
 * directory. Otherwise, on Q and later it goes through MediaStore, and on older devices it goes in
 * the public Music directory, which needs the write permission and is followed by a media scan.
 */
package app.audio.download

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import download.DownloadResult
import download.Failure
import download.Success
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * albumName is used as the file name inside the chosen Music directory, not as a folder.
 */
class SaveAudioCoroutine(
    private val url: String,
    private val context: Context,
    private val albumName: String
) {

    /**
     * Every outcome, including thrown exceptions, is reported through flowCollector rather than
     * rethrown. The emit stays outside the try, so a downstream exception is not caught and
     * emitted again.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        flowCollector.emit(save())
    }

    /**
     * Each path, including early returns, yields a DownloadResult. The catch turns any Exception,
     * such as the IOException thrown for a null body, into a Failure.
     */
    private fun save(): DownloadResult {
        var inputStream: InputStream? = null
        try {
            val response = AppServices.apiService.value.download(url).execute()
            if (response.isSuccessful) {
                inputStream = response.body()?.byteStream()
                    ?: throw IOException("Response body is null")
                val state = Environment.getExternalStorageState()
                // Only MEDIA_MOUNTED counts as writable. A read-only mount, for example, falls
                // through to the MediaStore or public-directory branch.
                val externalStorageWritable = state == Environment.MEDIA_MOUNTED
                var fileUri: Uri
                if (externalStorageWritable) {
                    File(
                        context.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                        albumName
                    ).also { file ->
                        file.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                        fileUri = Uri.fromFile(file)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // A null result from saveToMediaStore returns a Failure here, so fileUri
                        // is never read unassigned at the final Success.
                        fileUri = AppServices.saveToMediaStore(context, inputStream, albumName)
                            ?: return Failure<Exception>(IOException("Failed to save to MediaStore"))
                    } else {
                        // Older devices write straight into the public Music directory
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                                albumName
                            ).apply {
                                outputStream().use { outputStream ->
                                    inputStream.copyTo(outputStream)
                                }
                                // The scan runs asynchronously and reports to
                                // ScanCompletedListener. Success is returned without waiting for
                                // the scan to finish.
                                MediaScannerConnection.scanFile(
                                    context, arrayOf(
                                        absolutePath
                                    ), null, ScanCompletedListener()
                                )
                                fileUri = Uri.fromFile(this)
                            }
                        } else {
                            return Failure<Exception>(SecurityException("WRITE_EXTERNAL_STORAGE permission not granted"))
                        }
                    }
                }
                return Success(fileUri)
            } else {
                // For example, a 404 response yields a Failure whose message is "Unsuccessful
                // response: 404".
                return Failure<Exception>(IOException("Unsuccessful response: ${response.code()}"))
            }
        } catch (e: Exception) {
            return Failure<Exception>(e)
        } finally {
            // Closing the body's stream releases the connection, on success and failure alike.
            inputStream?.close()
        }
    }
}

/*
 * Networking and storage for downloaded songs. ApiService declares the song server's endpoints,
 * AppServices builds one Retrofit client for it on first use, and saveToMediaStore writes a
 * downloaded stream into the shared Music collection.
 */
package app.audio.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.soldara.net.AudioResponseBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.InputStream

/** The song server's API. */
interface ApiService {
    @GET("songs")
    fun getAudio(@Query("name") name: String, @Query("package") packageName: String): Call<AudioResponseBean>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}

/**
 * Retrofit rejects a base URL whose path does not end in a slash, so an override through
 * song.server must keep the trailing slash.
 */
object AppServices {
    /** The song server; the system property song.server overrides it. */
    @JvmField
    val baseUrl: String = System.getProperty("song.server", "http://127.0.0.1:8080/")

    val apiService: Lazy<ApiService> = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /** Saves the song into the shared Music collection; null when MediaStore refuses it. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveToMediaStore(context: Context, inputStream: InputStream, name: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, name)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // use closes only the output stream; inputStream is not closed here and stays with the
        // caller.
        resolver.openOutputStream(uri)?.use { inputStream.copyTo(it) } ?: return null
        return uri
    }
}

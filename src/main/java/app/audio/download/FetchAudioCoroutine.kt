package app.audio.download

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import com.soldara.net.AudioResponseBean

/**
 * Requests audio metadata for name, scoped to this app's package name.
 */
class FetchAudioCoroutine(
    private val name: String,
    private val context: Context
) {
    /**
     * Emits exactly one Result; a successful response with an empty body becomes a failure, so
     * success always carries a non-null bean. The emit stays outside the try, so a downstream
     * exception is not caught and emitted again.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Result<AudioResponseBean?>>) {
        val result: Result<AudioResponseBean?> = try {
            val apiService = AppServices.apiService.value
            val response = apiService.getAudio(name, context.packageName).execute()
            if (response.isSuccessful) {
                val audioResponseBean: AudioResponseBean? = response.body()
                if (audioResponseBean != null) {
                    Result.success(audioResponseBean)
                }else {
                    Result.failure(Exception("audioResponseBean is null"))
                }
            } else {
                Result.failure(Exception("response error:${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        flowCollector.emit(result)
    }
}

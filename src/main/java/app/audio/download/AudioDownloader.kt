/*
 * One FlowCollector carries several behaviours chosen by mode: it forwards values while recording
 * a thrown error, filters values by a predicate, captures the first matching value, starts a
 * sharing target once a positive count arrives, or handles a fetched song list. For a song list it
 * posts fetch and download flags to DownloadState, marks each new song in preferences, downloads
 * new songs one by one, and stops once stored entries reach maxCount. Each mode casts target and
 * extra to its own types, so callers must pass the matching pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.audio.download

import android.content.Context
import android.util.Log
import app.audio.file.DownloadWorker
import app.audio.DownloadState
import app.audio.IoContext
import com.soldara.net.AudioResponseBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import java.io.File

// One collector shared by several flow steps; mode selects which step runs.
class AudioDownloader : FlowCollector<Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val extra: Any

    @JvmField
    val target: Any

    /**
     * Used when target is a downstream collector, passed after extra.
     */
    constructor(extra: Any, target: FlowCollector<*>, mode: Int) {
        this.mode = mode
        this.extra = extra
        this.target = target
    }

    /**
     * Takes target first and untyped, for modes where target is a predicate or a DownloadState.
     */
    constructor(target: Any, extra: Any, mode: Int) {
        this.mode = mode
        this.target = target
        this.extra = extra
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            1 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (extra as Ref.ObjectRef<Any?>).element = e
                    // The error is stored in the shared ref before rethrowing, so code holding
                    // that ref can see what failed downstream.
                    throw e
                }
            }
            2 -> {
                // A false predicate aborts the whole flow through AbortFlowException instead of
                // skipping just this value.
                if (!(extra as suspend (Any?) -> Boolean)(value)) throw AbortFlowException(this)
                (target as FlowCollector<Any?>).emit(value)
            }
            3 -> {
                // Collection ends at the first value the predicate accepts, leaving it in the ref;
                // if none matches, the ref keeps its prior element.
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // Mode 4 reads each value as a count.
            4 -> collectFrom((value as Number).toInt())
            else -> {
                val state = target as DownloadState
                (value as Result<AudioResponseBean?>).apply {
                    // A failed Result posts false and ends handling before any download.
                    exceptionOrNull()?.let {
                        Log.d("LJW", "fail:true | $it")
                        state.fetchResult.postValue(false)
                        return@apply
                    }
                    getOrNull()?.also { r ->
                        if (r.data.size <= 0) {
                            Log.d("LJW", "没有返回歌曲")
                            state.fetchResult.postValue(false)
                            return@apply
                        }
                        state.fetchResult.postValue(true)
                        Log.d("LJW", "获取网络歌曲:${r.data.size}")
                        val context = extra as Context
                        r.data.forEach {
                            val marked = state.prefs?.let { p ->
                                p.preferences.getString(it.name, "") ?: ""
                            }
                            // With no prefs, marked is null, so the song downloads but is never
                            // marked.
                            if (marked.isNullOrEmpty()) {
                                state.downloading.postValue(true)
                                state.prefs?.let { p ->
                                    val editor = p.preferences.edit()
                                    // The mark is written before the download starts, so the song
                                    // already counts toward maxCount.
                                    editor.putString(it.name, "1")
                                    editor.apply()
                                }
                                // Collecting to completion makes songs download one after another,
                                // each finishing before the local list refreshes; IoContext gets
                                // each result.
                                DownloadWorker.download(context, it.sourceUrl, File("${it.name}.mp3").name)
                                    .flowOn(Dispatchers.IO)
                                    .collect(IoContext.INSTANCE)
                                withContext(Dispatchers.Main) {
                                    state.loadLocalAudio(context)
                                }
                            }
                            // The size covers every preference entry and is checked after each
                            // song, marked or not; with maxCount 3, the loop stops once a third
                            // entry exists, skipping the remaining songs.
                            val size = state.prefs?.let { p -> p.preferences.all.size } ?: 0
                            if (size >= state.maxCount) {
                                Log.d("LJW", "下载够了，不下载了")
                                state.downloading.postValue(false)
                                return@apply
                            }
                        }
                        // Reached only when every song was handled without hitting the limit.
                        state.downloading.postValue(false)
                    }
                }
            }
        }
    }

    suspend fun collectFrom(count: Int) {
        // Zero or negative counts do nothing.
        if (count > 0) {
            val started = extra as Ref.BooleanRef
            // The BooleanRef makes START go out only once; counts 0, 1, 2 send it on 1 only.
            if (!started.element) {
                started.element = true
                (target as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }
}

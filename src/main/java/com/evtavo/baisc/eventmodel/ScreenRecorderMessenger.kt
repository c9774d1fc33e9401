/*
 * Handles recorder-screen messages by action type: GET_DATA reads videos from the media store, and
 * DELETE_DATA removes files from disk. Both paths run their work on the IO dispatcher inside
 * scopeNetLife and write results into the same message object. They pass that object to sendResult
 * whether the work finished or threw. The message serves as both request and reply, so callers
 * read list or deleteFaultCount from the object they get back.
 */
package com.evtavo.baisc.eventmodel

import android.content.Context
import android.provider.MediaStore
import android.text.format.DateUtils
import androidx.lifecycle.scopeNetLife
import androidx.media3.exoplayer.audio.n
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.entity.Video
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baseres.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenRecorderMessenger : MviDispatcher<ScreenRecorderMassage>() {

    override fun onHandle(intent: ScreenRecorderMassage) {
        super.onHandle(intent)
        when (intent.actionType) {
            ScreenRecorderMassage.ActionType.GET_DATA -> getVideo(intent)
            ScreenRecorderMassage.ActionType.DELETE_DATA -> deleteData(intent)
        }
    }

    /**
     * Deletes each file in deleteList and counts only failed deletions. Entries with a null or
     * empty path, or whose file is already gone, are skipped without being counted. For example,
     * three entries where one delete returns false leave deleteFaultCount at 1. The count adds to
     * any value already on the message.
     */
    private fun deleteData(intent: ScreenRecorderMassage) {
        scopeNetLife {
            withContext(Dispatchers.IO) {
                intent.deleteList.forEach { video ->
                    if (!(video.path.isNullOrEmpty())) {
                        val file = File(video.path!!)
                        if (file.exists()) {
                            if (!file.delete()) {
                                intent.deleteFaultCount += 1
                            }
                        }
                    }
                }
            }
            // Sent after the IO block returns, so the caller sees the final count. The catch
            // branch sends the message too, with whatever count was reached.
            sendResult(intent)
        }.catch {
            sendResult(intent)
        }
    }

    private fun getVideo(intent: ScreenRecorderMassage) {
        scopeNetLife {

            val videoList = mutableListOf<Video>()
            withContext(Dispatchers.IO) {
                // Requests all columns, sorted newest modification first, so the list follows
                // DATE_MODIFIED in descending order.
                val cursor = Utils.getApp().contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_MODIFIED + " desc"
                )

                if (cursor != null) {
                    try {
                    // Stop reading when the set of mounted SD cards changes during the scan
                    val size = SDCardUtils.getMountedSDCardPath().size
                    while (cursor.moveToNext() && size == SDCardUtils.getMountedSDCardPath().size) {
                        val id =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val title: String =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)) ?: ""
                        val album: String =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM)) ?: ""
                        val artist: String =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST)) ?: ""
                        val displayName: String =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        val mimeType: String =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                        val path: String =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        // Rows for which n.A returns false for the path are left out of the list.
                        if (!n.A(path)) {
                            continue
                        }
                        val duration: Long =
                            cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                                .toLong()
                        // Inside the loop body this size holds the file's byte count. The loop
                        // condition still compares the mount count declared before the loop.
                        val size: Long =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        val video = Video().apply {
                            this.id = id
                            this.title = title
                            this.album = album
                            this.artist = artist
                            this.displayName = displayName
                            this.mimeType = mimeType
                            this.path = path
                            this.size = size
                            // The millisecond DURATION becomes display text through
                            // formatDuration, and sizeDesc wraps the formatted byte count in a
                            // string resource.
                            this.duration = formatDuration(Utils.getApp(), duration)
                            this.sizeDesc = Utils.getApp()
                                .getString(R.string.mine_file_size, FileUtils.formatedFileSize(size))
                        }
                        videoList.add(video)
                    }
                    // Assigned only after the loop ends. If a row throws, the list stays
                    // unchanged, finally still closes the cursor, and catch still sends the
                    // message.
                    intent.list = videoList
                    } finally {
                        cursor.close()
                    }
                }
            }
            sendResult(intent)
        }.catch {
            sendResult(intent)
        }
    }

    /**
     * Drops milliseconds by integer division and places the elapsed time in the mine_video_length
     * string. For example, 125000 ms becomes 125 s, which formatElapsedTime renders as 2:05.
     */
    internal fun formatDuration(context: Context, durationMs: Long): String {
        val duration = durationMs / 1000
        return context.getString(R.string.mine_video_length, DateUtils.formatElapsedTime(duration))
    }

}

/*
 * Reads video metadata with MediaMetadataRetriever and releases the retriever in a finally block
 * on every path.
 */
package com.evtavo.thinkim.ui.helper

import android.media.MediaMetadataRetriever
import com.elvishew.xlog.XLog

object VideoHelper {


    fun getVideoDuration(path:String): Long {
        val mmr = MediaMetadataRetriever()
        return try {
            XLog.e("path $path")
            mmr.setDataSource(path)
            // Duration is in milliseconds; a missing or unparsable value throws and yields 0.
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()!!
        }catch (e:Exception){
            XLog.e("getVideoDuration $e")
            0L
        } finally {
            mmr.release()
        }
    }

    /**
     * Returns [width, height]. There is no catch, so bad paths or missing dimensions throw to the
     * caller.
     */
    fun getVideoSize(path: String): Array<Int> {
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(path)
            val w = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()!!
            val h = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()!!
            return arrayOf(w, h)
        } finally {
            metadataRetriever.release()
        }
    }
}

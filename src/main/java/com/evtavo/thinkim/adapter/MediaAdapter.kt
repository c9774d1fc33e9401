/*
 * Shows a RecyclerView list of Media entries, with each entry's type field choosing its row
 * layout. The delegate set in init returns that type, each type gets its layout, and convert fills
 * the row according to the same type. The items live in the ArrayList passed to the base adapter.
 */
package com.evtavo.thinkim.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import java.io.File

/**
 * A conversation's pictures and videos by day: a day's title row, then its media rows (the local
 * file when it exists, else the url).
 */
class MediaAdapter : BaseDelegateMultiAdapter<MediaAdapter.Media, BaseViewHolder>(ArrayList()) {

    class Media(val type: Int, val time: String, val message: ThinkRawMessage?)

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Media>() {
            override fun getItemType(data: List<Media>, position: Int): Int = data[position].type
        })
        /**
         * The !! holds because setMultiTypeDelegate just above set the delegate; only types 1 and
         * 2 get a layout here.
         */
        multiTypeDelegate!!
            .addItemType(MEDIA_CONTENT, R.layout.item_media_content_layout)
            .addItemType(MEDIA_TITLE, R.layout.item_media_title_layout)
    }

    override fun convert(holder: BaseViewHolder, item: Media) {
        when (holder.itemViewType) {
            // A title row only shows the day text, and its message is not read.
            MEDIA_TITLE -> holder.setText(R.id.tv_time, item.time)
            // Nothing is loaded when the message or its file body is null.
            MEDIA_CONTENT -> item.message?.fileBody?.let {
                val local = it.fileLocalPath
                // A non-empty path whose file is gone also falls back to fileUrl, so a deleted
                // local copy reloads from the url.
                val source = if (local.isNotEmpty() && File(local).exists()) local else it.fileUrl
                Glide.with(context).load(source).into(holder.getView<ImageView>(R.id.iv_media))
            }
        }
    }

    companion object {
        const val MEDIA_TITLE = 1
        const val MEDIA_CONTENT = 2
    }
}

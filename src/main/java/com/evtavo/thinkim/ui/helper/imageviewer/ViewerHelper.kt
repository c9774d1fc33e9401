/*
 * Opens a full-screen dialog holding a horizontal RecyclerView with one ImageView page per item,
 * scrolled to the tapped item. Each page loads with Glide, preferring the local file when it
 * exists; a tap reports the page and closes the dialog, while a long press only reports it.
 */
package com.evtavo.thinkim.ui.helper.imageviewer

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File

/**
 * The full-screen viewer of a conversation's pictures and videos: one page per item, swiped
 * sideways, opened at the tapped one; the local file is shown when it exists, else the url.
 * A tap closes it; taps and long presses are told to the callback.
 */
object ViewerHelper {

    class Builder(
        private val activity: FragmentActivity,
        private val clicked: MyData,
        private val list: List<MyData>,
        private val callback: SimpleViewerCustomizer.ClickCallback,
    ) {
        fun show() {
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val pager = RecyclerView(activity)
            pager.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // The snap helper stops each fling on a single page, so the list behaves as a pager.
            PagerSnapHelper().attachToRecyclerView(pager)
            pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = list.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val image = ImageView(parent.context)
                    image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    return object : RecyclerView.ViewHolder(image) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val fileBody = list[position].message.fileBody
                    val local = fileBody?.fileLocalPath
                    // A non-empty local path counts only if the file exists: with a missing local
                    // file the url is loaded, and with no file body the source is null.
                    val source = if (!local.isNullOrEmpty() && File(local).exists()) local else fileBody?.fileUrl
                    Glide.with(holder.itemView).load(source).into(holder.itemView as ImageView)
                    holder.itemView.setOnClickListener {
                        // The position is read at tap time, and the callback runs before the
                        // dialog closes.
                        callback.onClick(holder.bindingAdapterPosition)
                        dialog.dismiss()
                    }
                    holder.itemView.setOnLongClickListener {
                        callback.onLongClick(holder.bindingAdapterPosition)
                        // Returning true consumes the press, so no tap follows it.
                        true
                    }
                }
            }
            // indexOf compares with equals, which MyData does not override, so clicked must be the
            // same instance as the one in the list; if it is not found, -1 is raised to 0 and the
            // viewer opens at the first item.
            pager.scrollToPosition(list.indexOf(clicked).coerceAtLeast(0))
            dialog.setContentView(pager)
            dialog.show()
        }
    }

    fun provideImageViewerBuilder(
        activity: FragmentActivity,
        clicked: MyData,
        list: List<MyData>,
        callback: SimpleViewerCustomizer.ClickCallback,
    ) = Builder(activity, clicked, list, callback)
}

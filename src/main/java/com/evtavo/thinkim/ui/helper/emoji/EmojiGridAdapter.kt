package com.evtavo.thinkim.ui.helper.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtavo.thinkim.R

class EmojiGridAdapter: ArrayAdapter<Emoji> {
    val datas: List<Emoji>
    private val layoutId: Int

    constructor(context: Context, layoutId: Int, datas: List<Emoji>) : super(context, layoutId, datas) {
        this.datas = datas
        this.layoutId = layoutId
    }

    /**
     * Binds into a recycled row or a new one of the adapter's layout, looking up tv_expression
     * inside it. The icon loads as an animated GIF.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        //绘制界面
        val row = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        val view : ImageView? = row.findViewById(R.id.tv_expression)
        //设置布局显示的数据
        val emoji: Emoji? = getItem(position)
        if (view != null) {
            Glide.with(context).asGif()
                .load(emoji!!.icon)
                .apply(RequestOptions()).into(view)
        }
        return row
    }
}

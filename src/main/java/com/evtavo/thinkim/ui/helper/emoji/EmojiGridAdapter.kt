package com.evtavo.thinkim.ui.helper.emoji

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtavo.thinkim.R

class EmojiGridAdapter: ArrayAdapter<Emoji> {
    val datas: List<Emoji>

    constructor(context: Context, layoutId: Int, datas: List<Emoji>) : super(context, layoutId, datas) {
        this.datas = datas
    }

    /**
     * Binds only into a recycled row, looking up tv_expression inside it. The icon loads as an
     * animated GIF.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        //绘制界面
        var view : ImageView? = null
        if (convertView != null){
            view = convertView.findViewById(R.id.tv_expression)
        }
        //设置布局显示的数据
        val emoji: Emoji? = getItem(position)
        if (view != null) {
            Glide.with(context).asGif()
                .load(emoji!!.icon)
                .apply(RequestOptions()).into(view)
        }
        return convertView!!
    }
}

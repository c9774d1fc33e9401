/*
 * Builds a vertical stack of equal-height rows, each split into equal-width item cells inflated
 * from a layout. setHomeItem walks the per-row counts in order and takes items from the list with
 * one running index. buildItemView fills each cell with a Glide-loaded icon and a resolved string.
 * Each cell's click handler reads the listener field only when tapped, so the listener can be set
 * before or after the rows are built.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evtavo.baisc.R
import me.jessyan.autosize.utils.AutoSizeUtils

class HomeItemViewGroup @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var itemSpace = 0

    /**
     * Width 0 with weight 1 splits a row's width evenly among its items, and this one instance is
     * passed for every cell.
     */
    private val itemParams = LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1f)
    /**
     * Height 0 with weight 1 splits this view's height evenly among its rows.
     */
    private val rowParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,1f)

    private var mHomeItemClickListener:OnHomeItemClickListener ? = null

    interface OnHomeItemClickListener{
        fun onItemClick(itemData: HomeItem)
    }

    init {
        // 1dp is converted to pixels and applied as each row's right padding.
        itemSpace = AutoSizeUtils.dp2px(context, 1f)
        orientation = VERTICAL
    }

    /**
     * itemView
     */
    private fun buildItemView(homeItem: HomeItem): View{
        val itemView = inflate(context, R.layout.base_home_item_view, null)
        val ivHomeIcon = itemView.findViewById<ImageView>(R.id.iv_home_icon)
        val tvHomeName = itemView.findViewById<TextView>(R.id.tv_home_name)
        Glide.with(context).load(homeItem.drawableId).into(ivHomeIcon)
        tvHomeName.text = context.getString(homeItem.nameId)
        itemView.setOnClickListener {
            // A null listener means the tap is ignored.
            mHomeItemClickListener?.onItemClick(homeItem)
        }
        return itemView
    }

    /**
     * show data
     */
    @Throws(Exception::class)
    fun setHomeItem(homeItemList:List<HomeItem>, rowCountArray: ArrayList<Int>) {
        val originCount = rowCountArray.sum()
        // The check runs before any view is added, so a mismatch leaves the layout unchanged; for
        // example, counts [4, 3] need exactly 7 items.
        if (originCount != homeItemList.size) {
            throw Exception("Item数量与分组数量不一致")
        }
        // The index carries across rows: with [4, 3], row one takes items 0–3 and row two takes
        // items 4–6.
        var count = 0
        rowCountArray.forEach {
            val rowLayout = LinearLayout(context)
            rowLayout.orientation = HORIZONTAL
            rowLayout.layoutParams = rowParams
            rowLayout.setPadding(0, 0, itemSpace, 0)
            (0 until it).forEach { _ ->
                val homeItem = homeItemList[count]
                rowLayout.addView(buildItemView(homeItem), itemParams)
                count++
            }
            // Rows are appended after any existing children and nothing is removed, so a second
            // call adds more rows.
            addView(rowLayout)
        }

    }

    /**
     * 设置Home点击监听
     */
    fun setOnHomeItemClickListener(listener: OnHomeItemClickListener){
        this.mHomeItemClickListener = listener
    }


}

/*
 * Lists language names with a checkbox and applies the one the user taps. The checked row is the
 * index stored under "position" in the CurrentLanguage preferences. Tapping an unchecked row moves
 * that index, redraws the old row, saves both the index and the name, switches the app language
 * through MultiLanguageService using lan_type at the same index, refreshes the ThinkIM language
 * options and posts a RestartAppEvent.
 */
package com.belrelix.welderen.df51.mine.scene.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.event.RestartAppEvent
import com.belrelix.welderen.df51.mine.R
import com.evtavo.baisc.utils.lang.MultiLanguageService
import com.evtavo.thinkim.ThinkIM

/**
 * 切换语言
 */

class ChangLanguageAdapter(
    var list: MutableList<String>?,
    var activity: Activity,
    var lan_type: List<String>
) :
    BaseQuickAdapter<String, ChangLanguageAdapter.ChangLanguageViewHolder>(R.layout.item_grid_select_language,list!!) {
    val spName = "CurrentLanguage"
    val position = "position"
    val language = "language"
    /**
     * Read once when the adapter is created and defaulting to row 0 when nothing is stored; after
     * that only this field tracks the selection.
     */
    var currentPosition =
        SPUtils.getInstance(spName).getInt(position, 0)//当前语言位置
    var currentLanguage: String =
        SPUtils.getInstance(spName).getString(language, "en")//当前语言

    public override fun convert(holder: ChangLanguageViewHolder, item: String) {
        holder.tvTitle.text = item

        holder.select.isChecked = (holder.layoutPosition == currentPosition)//多选框根据索引来确定是选中还是未选中
        holder.item.setOnClickListener {
            // Tapping the row that is already checked does nothing, so the same language is never
            // applied twice in a row.
            if (!holder.select.isChecked) {
                val lastPosition = currentPosition
                currentPosition = holder.layoutPosition
                // Only the previous row is rebound, so its checkbox clears, while the tapped row
                // is checked directly instead of being rebound.
                notifyItemChanged(lastPosition)
                holder.select.isChecked = true
                saveAndChange(currentPosition,item)
            }
        }
    }
    /**
     * 保存并且切换
     */
    private fun saveAndChange(position: Int,language: String) {
        saveCurrentLanguage(position,language)
        changeLanguage(position,language)
        ThinkIM.updateLanguageOptions()
    }
    /**
     * 切换语言
     */

    @SuppressLint("SuspiciousIndentation")
    private fun changeLanguage(position: Int,language: String) {
        // lan_type must line up with the displayed list: tapping row 2 applies lan_type[2], and a
        // lan_type shorter than the list throws IndexOutOfBoundsException for the missing rows.
        MultiLanguageService.changeLanguage(context, lan_type[position])
        RestartAppEvent().post()
    }


    /**
     * 保存当前修改的语言
     */
    private fun saveCurrentLanguage(position: Int,language: String) {
        // The index is stored under the key "position" and the displayed name under "language";
        // this.position refers to the key field, not the method parameter of the same name.
        SPUtils.getInstance(spName).put(this.position, position)
        SPUtils.getInstance(spName).put(this.language, language)
    }


    class ChangLanguageViewHolder(var item: View) : BaseViewHolder(item) {
        var tvTitle: TextView = getView(R.id.tv_list_title)
        val select: CheckBox = getView(R.id.cb_list_select)
    }
}

/*
 * Binds each result row's English name into tv_name and paints selected single characters red.
 * Positions come from the comma-separated inputIndex: the first entry is an absolute index, and
 * each later entry moves the running position forward by its value plus one. Rows with no
 * inputIndex show the name unstyled.
 */
package com.belrelix.welderen.df51.home.scene.coverage.coverage

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.home.R

class MakeAdapter : BaseQuickAdapter<ModelListBean.ResultBean, BaseViewHolder>(R.layout.adapter_string) {
    private var charInt = 0
    private var oldIndex = 0
    private var mSelPos: String = ""

    fun setSelPos(selPos: String) {
        mSelPos = selPos
    }

    override fun convert(holder: BaseViewHolder, item: ModelListBean.ResultBean) {
        if (!TextUtils.isEmpty(item.inputIndex)){
            val mSpanBuilder = SpannableString(item.nameEn)
            // The field outlives one row, so it is reset here; if the first entry were empty,
            // later offsets would otherwise build on the previous row.
            oldIndex = 0
            // Each entry after the first is an offset counted from the character after the previous highlight
            for ((count, s) in item.inputIndex.split(",").withIndex()) {
                if (!TextUtils.isEmpty(s)) {
                    charInt = Integer.parseInt(s)
                    if (count > 0) {
                        // For "2,0,3" this gives positions 2, 3 and 7.
                        oldIndex += charInt + 1
                    } else {
                        oldIndex = charInt
                    }
                    val mForeColorSpan =
                        ForegroundColorSpan(Color.RED)
                    mSpanBuilder.setSpan(
                        mForeColorSpan,
                        oldIndex,
                        oldIndex + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            holder.setText(R.id.tv_name, mSpanBuilder)
        }else{
            holder.setText(R.id.tv_name, item.nameEn)
        }
    }
}

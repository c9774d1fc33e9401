/*
 * Shows each VehicleCoverageBean name in a list row and colours every matched character red when
 * the bean carries match offsets. The offsets arrive as a comma-separated string of relative
 * positions. The adapter adds them up in oldIndex while walking the string, which turns them into
 * absolute character positions for the spans.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.scene.coverage.coverage.VehicleCoverageBean

class VehicleAdapter : BaseQuickAdapter<VehicleCoverageBean, BaseViewHolder>(
    R.layout.adapter_string
) {

    private var oldIndex = 0
    private var charInt = 0
    override fun convert(holder: BaseViewHolder, item: VehicleCoverageBean) {
        holder.setText(R.id.tv_name, item.name)
        if (!TextUtils.isEmpty(item.inputIndex)) {
            val style = SpannableString(item.name)
            oldIndex = 0
            // inputIndex holds each match offset relative to the text after the previous match
            item.inputIndex.split(",").forEachIndexed { index, s ->
                if (!TextUtils.isEmpty(s)) {
                    charInt = Integer.parseInt(s)
                    // Each later entry counts from the character after the previous match, which
                    // is why 1 is added. For the name ABCD and keyword BD the string is 1,1, which
                    // gives position 1 and then 1+1+1 = 3, so B and D turn red. The empty entry
                    // after the trailing comma is skipped.
                    if (index > 0) {
                        oldIndex += charInt + 1
                    } else {
                        oldIndex = charInt
                    }
                    val foregroundColorSpan = ForegroundColorSpan(
                        Color.RED
                    )
                    style.setSpan(
                        foregroundColorSpan,
                        oldIndex,
                        oldIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            holder.setText(R.id.tv_name,style)
        } else {
            holder.setText(R.id.tv_name,item.name)
        }

    }
}

/*
 * Marks clickable ranges inside a text and applies them to a TextView. highlightText wraps the
 * text in a SpannableString and gives each HighlightInfo range a fixed colour. It also adds a
 * ClickableSpan that passes the range's fields to its clickListener. Finally it installs
 * LinkMovementMethod so taps reach those spans.
 */
package com.example.home_bbs_module.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * 高亮信息
 *
 * @property startPosition 开始位置
 * @property endPosition 结束位置
 * @property id 被点击的id
 * @property isUser 是否是用户
 * @property brandId 品牌ID
 * @property userType 用户类型
 * @property content 需要展示的字
 * @property clickListener 监听
 */
class HighlightInfo(
    val startPosition: Int,
    val endPosition: Int,
    val id: String,
    val content: String,
    val isUser: Boolean,
    val brandId: Int = 0,
    val userType: Int = 1,
    val clickListener: (id: String, content: String, isVip: Boolean, brandId: Int, userType: Int) -> Unit,
)

/**
 * Each range must lie within text with start ≤ end, or setSpan throws. Overlapping ranges each
 * receive their own colour and click spans.
 */
fun TextView.highlightText(text: String, highlightInfos: List<HighlightInfo>) {
    val spannableString = SpannableString(text)

    for (info in highlightInfos) {
        val highlightColor = Color.parseColor("#2E2E33") // 用你自己的高亮颜色

        // 设置高亮颜色
        spannableString.setSpan(ForegroundColorSpan(highlightColor), info.startPosition, info.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 创建ClickableSpan
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 在点击事件中调用点击监听器Lambda
                info.clickListener.invoke(info.id, info.content.replace("#","").replace("\n",""),info.isUser,info.brandId,info.userType)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the default link drawing from super but removes the underline.
                ds.isUnderlineText = false // 去除下划线
            }
        }

        spannableString.setSpan(clickableSpan, info.startPosition, info.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(spannableString)
    /**
     * Without this movement method, taps on the text never reach ClickableSpan.onClick.
     */
    movementMethod = LinkMovementMethod.getInstance()
}

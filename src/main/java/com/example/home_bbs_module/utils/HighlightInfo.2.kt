/*
 * Turns plain text into a SpannableString in which each HighlightInfo range is drawn in one fixed
 * dark color and made tappable, then shows it on the TextView. Tapping a range calls that entry's
 * clickListener with its id, its cleaned content, its isUser flag, its userType and its brandId.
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
 * The offsets go straight to setSpan as start inclusive and end exclusive. They must fall within
 * the text given to highlightText, or setSpan throws.
 */
data class HighlightInfo(
    val startPosition: Int, // 开始位置
    val endPosition: Int, //结束位置
    val id: String, // id
    val content: String, // 内容
    val userType: String, // 用户类型
    val brandId: String, // 品牌id
    val isUser: Boolean = false, // true： @user  false： #topic
    val clickListener: (String, String,Boolean,String,String) -> Unit // 点击事件
)

fun TextView.highlightText(text: String, highlightInfos: List<HighlightInfo>) {
    val spannableString = SpannableString(text)

    for (info in highlightInfos) {
        val highlightColor = Color.parseColor("#2E2E33") // 用你自己的高亮颜色

        // 设置高亮颜色
        spannableString.setSpan(ForegroundColorSpan(highlightColor), info.startPosition, info.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 创建ClickableSpan
        val clickableSpan = object : ClickableSpan() {
            // The content is passed with every '#' and line break removed, so "#news\n" reaches
            // the listener as "news".
            override fun onClick(widget: View) {
                // 在点击事件中调用点击监听器Lambda
                info.clickListener.invoke(info.id, info.content.replace("#","").replace("\n",""),info.isUser,info.userType,info.brandId)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super.updateDrawState turns the underline on, so it is switched off only after
                // that call.
                ds.isUnderlineText = false // 去除下划线
            }
        }

        spannableString.setSpan(clickableSpan, info.startPosition, info.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(spannableString)
    /**
     * Without LinkMovementMethod the TextView does not send touches to ClickableSpan, and onClick
     * would never run.
     */
    movementMethod = LinkMovementMethod.getInstance()
}

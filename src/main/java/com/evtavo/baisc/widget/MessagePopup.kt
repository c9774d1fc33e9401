/*
 * Builds confirm dialogs that share one look but does not show them, so callers must call show()
 * on the returned ConfirmPopupView. Every dialog uses the base_pop layout, a dimmed background
 * color, status and navigation bar handling, and a caller-chosen auto-dismiss flag. The init
 * overloads take the message as a string resource or as a plain string, and they read the title
 * and button labels from resources. By default these are a tips title, cancel on the left and
 * confirm on the right. initEx takes every text as a ready string.
 */
package com.evtavo.baisc.widget

import android.content.Context
import androidx.annotation.StringRes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.evtavo.baseres.R

class MessagePopup {

    companion object {

        /**
         * Every text comes from a resource id, so each id must resolve in the given context or
         * getString throws.
         */
        fun init(context: Context, @StringRes messageId: Int,
                 @StringRes titleId: Int = R.string.baisc_common_title_tips,
                 @StringRes leftBtnStringId: Int = R.string.baisc_common_cancel,
                 @StringRes rightBtnStringId: Int = R.string.baisc_common_confirm,
                 confirmListener: (() -> Unit)? = null,
                 cancelListener: (() -> Unit)? = null,
                 isHideCancel: Boolean = false, autoDismess: Boolean = true
        ): ConfirmPopupView {
            return XPopup.Builder(context)
                .shadowBgColor(context.resources.getColor(R.color.color_66000000))
                .hasNavigationBar(true)
                .hasStatusBar(true)
                .autoDismiss(autoDismess)
                .asConfirm(context.getString(titleId), context.getString(messageId),
                    context.getString(leftBtnStringId), context.getString(rightBtnStringId),
                    { confirmListener?.invoke() },
                    { cancelListener?.invoke() },
                    isHideCancel, com.evtavo.baisc.R.layout.base_pop)
        }


        /**
         * 消息弹窗
         * @param context Context 上下文
         * @param title String 标题
         * @param message String 消息
         * @param leftBtnString String 左边按钮字符串
         * @param rightBtnString String 右边按钮字符串
         * @param confirmListener Function0<Unit>?
         * @param cancelListener Function0<Unit>?
         * @param isHideCancel Boolean
         * @param autoDismess Boolean
         * @return ConfirmPopupView
         */
        fun initEx(context: Context, title: String?, message: String,
                 leftBtnString: String,
                 rightBtnString: String,
                 confirmListener: (() -> Unit)? = null,
                 cancelListener: (() -> Unit)? = null,
                 isHideCancel: Boolean = false, autoDismess: Boolean = true
        ): ConfirmPopupView {
            // The title may be null here, unlike in the init overloads, and every other setting
            // matches init.
            return XPopup.Builder(context)
                .shadowBgColor(context.resources.getColor(R.color.color_66000000))
                .hasNavigationBar(true)
                .hasStatusBar(true)
                .autoDismiss(autoDismess)
                .asConfirm(title, message, leftBtnString, rightBtnString,
                    { confirmListener?.invoke() },
                    { cancelListener?.invoke() },
                    isHideCancel, com.evtavo.baisc.R.layout.base_pop)
        }


        fun init(context: Context, messageString: String,
                 @StringRes titleId: Int = R.string.baisc_common_title_tips,
                 @StringRes leftBtnStringId: Int = R.string.baisc_common_cancel,
                 @StringRes rightBtnStringId: Int = R.string.baisc_common_confirm,
                 confirmListener: (() -> Unit)? = null,
                 cancelListener: (() -> Unit)? = null,
                 isHideCancel: Boolean = false, autoDismess: Boolean = true): ConfirmPopupView {

            // Differs from the other builders only by requesting focus and turning view mode off.
            // Kotlin picks this overload over the other init when the message is a String rather
            // than an Int id.
            return XPopup.Builder(context)
                .shadowBgColor(context.resources.getColor(R.color.color_66000000))
                .hasNavigationBar(true)
                .hasStatusBar(true)
                .isRequestFocus(true)
                .isViewMode(false)
                .autoDismiss(autoDismess)
                .asConfirm(context.getString(titleId), messageString, context.getString(leftBtnStringId),
                    context.getString(rightBtnStringId),
                    { confirmListener?.invoke() },
                    { cancelListener?.invoke() },
                    isHideCancel, com.evtavo.baisc.R.layout.base_pop)
        }
    }
}

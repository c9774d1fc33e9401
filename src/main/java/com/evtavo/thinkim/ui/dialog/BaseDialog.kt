/*
 * Builds dialogs through a chainable builder: the setters only record a content view and window
 * options, and create() makes a new BaseDialog and applies them.
 */
package com.evtavo.thinkim.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import android.app.Dialog
import com.evtavo.thinkim.ui.dialog.action.ResourcesAction

/**
 * A dialog built by a [Builder]: the builder holds the content view and the window settings and
 * applies them in create().
 */
open class BaseDialog(context: Context) : Dialog(context) {

    /**
     * B is the concrete builder type, so each setter can return this cast to B and a chain keeps
     * the subclass's own methods.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(private val context: Context) : ResourcesAction {
        private var contentView: View? = null
        private var animStyle = 0
        private var backgroundDimEnabled = true
        private var cancelable = true

        override fun getContext(): Context = context

        fun setContentView(@LayoutRes id: Int): B {
            // Inflating with no parent drops the layout root's own layout parameters.
            contentView = LayoutInflater.from(context).inflate(id, null)
            return this as B
        }

        fun setAnimStyle(@StyleRes id: Int): B {
            animStyle = id
            return this as B
        }

        fun setBackgroundDimEnabled(enabled: Boolean): B {
            backgroundDimEnabled = enabled
            return this as B
        }

        open fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            return this as B
        }

        /**
         * Needs setContentView(id) to have run first; before that, the !! throws.
         */
        fun <V : View> findViewById(@IdRes id: Int): V = contentView!!.findViewById(id)

        open fun create(): BaseDialog {
            val dialog = BaseDialog(context)
            contentView?.let { dialog.setContentView(it) }
            dialog.setCancelable(cancelable)
            // One flag sets both back-key cancelling and outside-touch cancelling.
            dialog.setCanceledOnTouchOutside(cancelable)
            // Window options apply only when the dialog has a window; an animStyle of 0 keeps the
            // default animation, and the dim behind is removed only when it is disabled.
            dialog.window?.let { window ->
                if (animStyle != 0) window.setWindowAnimations(animStyle)
                if (!backgroundDimEnabled) window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            return dialog
        }
    }
}

/*
 * Builds a tip dialog whose views come from one binding made at construction, so the chained
 * setters can change texts, visibility and the injected area before or after show(). Each setter
 * returns the dialog itself. Clicks on the two buttons go through ThemeDialogClickListener objects
 * built with the listener, the dialog and 0 for Yes or 1 for No. onCreate builds them with the
 * listener current at that time, and setButtonListener rebuilds them. The companion handlers
 * dismiss the dialog first and then call the listener.
 */
package com.evtavo.baseres.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.evtavo.tt.baseres.databinding.ThemeColorDialogLayoutBinding

/**
 * The themed tip dialog: a title, a text, an optional injected view and Yes/No buttons. Either
 * button dismisses the dialog, then tells the listener.
 */
class ThemeColorDialog(context: Context) : Dialog(context) {
    /**
     * Made in the property initializer, after Dialog's constructor, so the setters can reach the
     * views before onCreate runs.
     */
    private val binding = ThemeColorDialogLayoutBinding.inflate(layoutInflater)
    /**
     * The default has empty callbacks, so with no listener set the handlers only dismiss.
     */
    private var listener: ButtonListener = ButtonListener()

    open class ButtonListener {
        open fun onClickYes() {}
        open fun onClickNo() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A transparent window background lets only the layout's own background show, including
        // one given through setBackground.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Built again here with the current listener, so calling setButtonListener before or after
        // show() ends with the same listener.
        binding.yesBtn.setOnClickListener(ThemeDialogClickListener(listener, this, 0))
        binding.noBtn.setOnClickListener(ThemeDialogClickListener(listener, this, 1))
    }

    fun setTitle(title: String) = apply {
        binding.titleTv.text = title
        // An empty title hides the title view instead of leaving a blank line.
        binding.titleTv.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setContentText(text: String) = apply { binding.contentTv.text = text }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) as it stands.
     */
    fun setYesBtnVisible(visibility: Int) = apply { binding.yesBtn.visibility = visibility }

    fun setNoBtnVisible(visibility: Int) = apply { binding.noBtn.visibility = visibility }

    fun setButtonListener(listener: ButtonListener) = apply {
        this.listener = listener
        // Rebuilt because each click listener keeps the listener it was made with, and changing
        // the field alone would not reach them.
        binding.yesBtn.setOnClickListener(ThemeDialogClickListener(listener, this, 0))
        binding.noBtn.setOnClickListener(ThemeDialogClickListener(listener, this, 1))
    }

    fun setYesBtnText(@StringRes text: Int) = apply { binding.yesBtn.setText(text) }

    /** A dialog without buttons (closed by its owner), e.g. a progress ring. */
    fun setNoButton() = apply {
        binding.yesBtn.visibility = View.GONE
        binding.noBtn.visibility = View.GONE
    }

    /** Inflates [layout] into the area under the text and returns that area. */
    fun setContentInjectView(@LayoutRes layout: Int): View? {
        // Clears any earlier injection, so a second call replaces the views instead of stacking
        // them.
        binding.contentInjectView.removeAllViews()
        binding.contentInjectView.visibility = View.VISIBLE
        // With attachToRoot true, inflate returns the parent it was given, so the result is
        // contentInjectView and not the root of the layout.
        return LayoutInflater.from(context).inflate(layout, binding.contentInjectView, true)
    }

    fun setBackground(background: Drawable?) = apply { binding.contentLayout.background = background }

    /** Takes any injected view out, so that only the text shows. */
    fun removeInjectView() = apply {
        binding.contentInjectView.removeAllViews()
        binding.contentInjectView.visibility = View.GONE
        binding.descLayout.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun handleYesClick(listener: ButtonListener, dialog: ThemeColorDialog, view: View) {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog without this one still in front.
            dialog.dismiss()
            listener.onClickYes()
        }

        @JvmStatic
        fun handleNoClick(listener: ButtonListener, dialog: ThemeColorDialog, view: View) {
            dialog.dismiss()
            listener.onClickNo()
        }
    }
}

/*
 * Bottom-sheet dialog base that inflates a subclass's layout once into rootView and reuses that
 * view whenever the dialog is created again. onAttach stores the host activity, onCreate applies
 * the dialog style, onCreateDialog builds the BottomSheetDialog and wires the behavior from
 * rootView's parent, and onStart expands the sheet. Subclasses supply the layout id, the height
 * and initView, while resetView runs on every dialog creation. behavior is assigned only in
 * onCreateDialog, so onStart and close depend on that call having happened first.
 */
package com.evtavo.thinkim.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtavo.thinkim.R
import androidx.appcompat.app.AppCompatActivity

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    // Snaps the sheet back to collapsed as soon as the user starts dragging it
    private val mBottomSheetBehaviorCallback: BottomSheetCallback =
        object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * Set in onAttach by casting the attached context, so attaching to a host that is not an
     * AppCompatActivity throws ClassCastException there.
     */
    lateinit var context: AppCompatActivity
    lateinit var dialog: BottomSheetDialog

    lateinit var behavior: BottomSheetBehavior<*>

    /**
     * Inflated once and kept for the fragment's lifetime; a non-null value means initView has
     * already run on it.
     */
    var rootView: View? = null

    abstract fun getLayoutResId(): Int

    fun resetView() {}

    abstract fun getHeight(): Int

    fun setNoDrag(): Boolean {
        return false
    }

    abstract fun initView()

    /**
     * Checks isInitialized first so that calling this before onCreateDialog returns false instead
     * of throwing UninitializedPropertyAccessException.
     */
    fun isShowing(): Boolean {
        if (this::dialog.isInitialized) {
            if (dialog.isShowing) {
                return true
            }
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is an AppCompatActivity: the chat (ChatActivity) as well as the IM's BaseIMActivity screens
        this.context = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    /**
     * Detaches the kept rootView from the sheet container, since a view may have only one parent
     * and the same instance is reused on the next setContentView.
     */
    override fun onDestroy() {
        super.onDestroy()
        (rootView!!.parent as ViewGroup).removeView(rootView)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //使用BottomSheetDialog
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Only the first creation inflates and calls initView; a later creation reuses the
        // existing view and its listeners, with resetView as the hook for refreshing it.
        if (rootView == null) {
            rootView = View.inflate(context, getLayoutResId(), null)
            initView()
        }
        resetView()

        dialog.setContentView(rootView!!)
        // The sheet container is the parent the dialog gave rootView in setContentView, so this
        // lookup must come after that call.
        behavior = BottomSheetBehavior.from((rootView!!.parent as View))
        // With collapsing skipped and hiding allowed, a downward drag hides the sheet instead of
        // stopping at the peek height.
        behavior.setSkipCollapsed(true)
        behavior.setHideable(true)
        // The drag-blocking callback is attached only when setNoDrag returns true.
        if (setNoDrag()) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }
        (rootView!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
        if (dialog != null) {
            val window = dialog.window
            window!!.setWindowAnimations(R.style.BottomInOut)
        }
        // Peek height follows the laid-out root view
        rootView!!.post {
            behavior.setPeekHeight(rootView!!.height)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        //一开始就以完全展开的状态显示
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * close(true) moves the sheet to the hidden state so it slides out, while close(false)
     * dismisses at once without the sheet animation.
     */
    fun close(isAnimation: Boolean) {
        if (isAnimation) {
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        } else {
            dismiss()
        }
    }
}

/*
 * Makes a window draw edge to edge and spreads the system bar insets to registered callbacks.
 * init(window) sets up the transparent bars once, and fit(view) installs an insets listener on the
 * view. Each time that view gets insets, the four sizes are stored and pushed to every
 * FitCallback, and each callback adds them to the padding its view had when the callback was
 * created. A callback registered after the first insets gets the stored sizes at once, so
 * callbacks can be added before or after layout. Helper reaches the instance held by a
 * BaseSceneActivity.
 */
package com.belrelix.welderen.basic.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evtavo.baisc.base.core.scene.BaseSceneActivity

class ViewFitUtil {

    companion object {
        /**
         * Returning CONSUMED stops the insets from being dispatched to the view's children, so
         * only the registered callbacks apply them.
         */
        private fun applyInsets(
            util: ViewFitUtil,
            view: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            util.left = inset.left
            util.top = inset.top
            util.right = inset.right
            util.bottom = inset.bottom
            util.fits.forEach {
                it.sync(util.left, util.top, util.right, util.bottom)
            }
            // Set after the first sync so that later calls to addFitCallback know stored sizes
            // exist and sync new callbacks immediately.
            util.init = true
            return WindowInsetsCompat.CONSUMED
        }
    }

    object Helper {
        fun fitHolderHeight(holder:View?,height:Int){
            // Does nothing when the holder or its layout params are null; assigning the params
            // back makes the view request a new layout.
            holder?.layoutParams?.apply {
                this.height = height
            }?.also {
                holder.layoutParams = it
            }
        }
        fun addCallback(activity: Activity, callback: FitCallback?) {
            // Activities that are not a BaseSceneActivity are ignored without an error, in
            // removeCallback as well.
            if (activity is BaseSceneActivity) {
                activity.viewFitUtil.addFitCallback(callback)
            }
        }

        fun fit(window: Window, view: View): ViewFitUtil {
            // The empty callback is built with the view and default flags, so the fitted view
            // itself gets padding on all four sides.
            return ViewFitUtil().init(window).fit(view).addFitCallback(object : FitCallback(view) {

            })
        }

        fun removeCallback(activity: Activity, callback: FitCallback?) {
            if (activity is BaseSceneActivity) {
                activity.viewFitUtil.removeFitCallback(callback)
            }
        }
    }

    /**
     * With no view the callback pads nothing and only its callback hook is called; each flag turns
     * padding off for one side.
     */
    abstract class FitCallback(
        private val view: View? = null,
        fitLeft: Boolean = true,
        fitTop: Boolean = true,
        fitRight: Boolean = true,
        fitBottom: Boolean = true
    ) {
        var setLeft = fitLeft
        var setTop = fitTop
        var setRight = fitRight
        var setBottom = fitBottom
        /**
         * The -1 values stay only when there is no view, and sync never reads them then because it
         * skips the padding step.
         */
        private var initLeft = -1
        private var initTop = -1
        private var initRight = -1
        private var initBottom = -1

        /**
         * The padding is captured once, so repeated syncs do not add up: with paddingTop 16 and a
         * top inset of 24, every sync sets the top padding to 40.
         */
        init {
            view?.apply {
                this@FitCallback.initLeft = this.paddingLeft
                this@FitCallback.initTop = this.paddingTop
                this@FitCallback.initRight = this.paddingRight
                this@FitCallback.initBottom = this.paddingBottom
            }
        }

        internal fun sync(left: Int, top: Int, right: Int, bottom: Int) {
            view?.apply {
                setPadding(
                    if (setLeft) initLeft + left else initLeft,
                    if (setTop) initTop + top else initTop,
                    if (setRight) initRight + right else initRight,
                    if (setBottom) initBottom + bottom else initBottom
                )
            }
            // Called on every sync, whether or not a view is attached or any side is enabled.
            callback(left, top, right, bottom)
        }

        open fun callback(left: Int, top: Int, right: Int, bottom: Int) {}
    }

    private var init = false

    private val fits = mutableListOf<FitCallback>()

    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    var insertControllerCompat: WindowInsetsControllerCompat? = null
        private set

    /**
     * Guarded by the controller being null, so a second call on the same instance changes nothing.
     * Setting decor fits to false lets content draw behind the bars, and a false light status bar
     * flag asks for light-colored status bar icons.
     */
    fun init(window: Window): ViewFitUtil = apply {
        if (this.insertControllerCompat == null) {
            this.insertControllerCompat =
                WindowCompat.getInsetsController(window, window.decorView)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            insertControllerCompat?.isAppearanceLightStatusBars = false
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // draw into the display cutout too (API 28+)
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

    /**
     * Replaces any insets listener already set on this view.
     */
    fun fit(view: View): ViewFitUtil =
        apply { ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyInsets(this, v, insets) } }

    fun addFitCallback(fitCallback: FitCallback?): ViewFitUtil = apply {
        // Null and duplicate callbacks are ignored; if insets have already arrived, the new
        // callback is synced with the stored sizes before it is added.
        if (!fits.contains(fitCallback) && fitCallback != null) {
            if (init) fitCallback.sync(this.left, this.top, this.right, this.bottom)
            fits.add(fitCallback)
        }
    }

    fun removeFitCallback(fitCallback: FitCallback?): ViewFitUtil = apply {
        // Removing a callback leaves the padding it last applied on its view.
        if (fits.contains(fitCallback) && fitCallback != null) {
            fits.remove(fitCallback)
        }
    }

    /**
     * Only the callbacks are dropped; the stored sizes, the init flag and the view's insets
     * listener stay in place.
     */
    fun removeAll(): ViewFitUtil = apply { fits.clear() }
}

/*
 * Keeps the data bindings of one screen and shows only the one passed to setVisible, hiding every
 * other registered binding with GONE. Callers build it with chained setters that register loading,
 * empty and fail layouts into one list, then call setVisible with the binding to show. The two
 * loading layouts also have their animations started or stopped as they appear or disappear. A
 * second list of care bindings lets a callback learn whether the shown binding is one of them.
 * reset drops every reference so the same instance can be filled again.
 */
package com.belrelix.welderen.basic.util

import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.databinding.LayoutAutoLoadingBinding
import com.evtavo.baseres.R
import com.evtavo.baseres.databinding.LayoutPidEmptyBinding
import com.evtavo.baseres.databinding.LayoutPidFailBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding

class ELMViewBindingUtil(val baseScene: BaseScene) {

    interface CareCallback {
        fun careCallback(visible: Boolean)
    }

    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    private var autoLoadingBinding: LayoutAutoLoadingBinding? = null
    private var pidEmptyBinding: LayoutPidEmptyBinding? = null
    private var pidFailBinding: LayoutPidFailBinding? = null
    /**
     * Every binding that setVisible will show or hide; it may hold nulls and duplicates, which
     * setVisible skips or simply handles twice.
     */
    private var allDataBindings: MutableList<ViewDataBinding?> = mutableListOf()
    /**
     * Bindings checked only by membership in setVisible; being here does not register them for
     * showing or hiding.
     */
    private var careDataBindings: MutableList<ViewDataBinding?> = mutableListOf()
    private var careCallback: CareCallback? = null

    companion object {
        /**
         * Paints the holder dark grey when visible is true and transparent otherwise; a null
         * holder is ignored.
         */
        fun setNbBackgroundColor(
            nbholder: View?, resources: Resources, visible: Boolean
        ) {
            nbholder?.setBackgroundColor(
                resources.getColor(
                    if (visible) {
                        R.color.bg_color_333333
                    } else {
                        R.color.color_transparent
                    }
                )
            )
        }
    }

    /**
     * Assumes loadAnim holds an AnimationDrawable; any other drawable makes the cast throw.
     */
    private fun startAnim() {
        pidLoadingBinding?.let {
            (it.loadAnim.drawable as AnimationDrawable).start()
        }
    }

    private fun startAutoAnim() {
        autoLoadingBinding?.let {
            it.crv.startRain()
            (it.ivCar.drawable as AnimationDrawable).start()
        }
    }

    /**
     * Appends every element, nulls included, and returns this for chaining; a null array adds
     * nothing.
     */
    fun addDataBindings(dataBindings: Array<ViewDataBinding?>?): ELMViewBindingUtil {
        dataBindings?.forEach {
            allDataBindings.add(it)
        }
        return this
    }

    /**
     * Adds to the care list, which only decides the true or false passed to CareCallback.
     */
    fun careDataBindings(careDataBindings: Array<ViewDataBinding?>?): ELMViewBindingUtil {
        careDataBindings?.forEach {
            this.careDataBindings.add(it)
        }
        return this
    }

    /**
     * Call before refilling the instance, otherwise the old bindings stay in both lists and keep
     * being toggled.
     */
    fun reset(): ELMViewBindingUtil {
        pidLoadingBinding = null
        autoLoadingBinding = null
        pidEmptyBinding = null
        pidFailBinding = null
        allDataBindings.clear()
        careDataBindings.clear()
        careCallback = null
        return this
    }

    fun setAutoLoadingBinding(autoLoadingBinding: LayoutAutoLoadingBinding?): ELMViewBindingUtil {
        this.autoLoadingBinding = autoLoadingBinding
        allDataBindings.add(autoLoadingBinding)
        return this
    }

    fun setCareCallback(careCallback: CareCallback): ELMViewBindingUtil {
        this.careCallback = careCallback
        return this
    }

    /**
     * Unlike the single setters, this stores both loaders without adding them to allDataBindings,
     * so they are not shown or hidden by the loop unless registered elsewhere.
     */
    fun setPidAndAutoLoading(
        pidLoadingBinding: LayoutPidLoadingBinding?,
        autoLoadingBinding: LayoutAutoLoadingBinding?
    ): ELMViewBindingUtil {
        this.pidLoadingBinding = pidLoadingBinding
        this.autoLoadingBinding = autoLoadingBinding
        return this
    }

    fun setPidEmptyBinding(pidEmptyBinding: LayoutPidEmptyBinding?): ELMViewBindingUtil {
        this.pidEmptyBinding = pidEmptyBinding
        allDataBindings.add(pidEmptyBinding)
        return this
    }

    fun setPidFailBinding(pidFailBinding: LayoutPidFailBinding?): ELMViewBindingUtil {
        this.pidFailBinding = pidFailBinding
        allDataBindings.add(pidFailBinding)
        return this
    }

    fun setPidLoadingBinding(pidLoadingBinding: LayoutPidLoadingBinding?): ELMViewBindingUtil {
        this.pidLoadingBinding = pidLoadingBinding
        allDataBindings.add(pidLoadingBinding)
        return this
    }

    // Shows only the given binding and hides the others, starting or stopping the loading animations
    fun setVisible(vdb: ViewDataBinding?) {
        // A null binding does nothing, while a binding that was never registered hides every
        // registered one.
        vdb?.let { show ->
            baseScene.safeRunMain {
                // Runs before the loop, so the callback sees the new state before any view
                // changes.
                careCallback?.careCallback(careDataBindings.contains(show))
                allDataBindings.forEach {
                    if (it != null) {
                        // With a pid loader of 3 bindings and show being the empty layout, visible
                        // is false for all but the empty layout and stopAnim runs for the loader.
                        val visible = show == it
                        when (it) {
                            // The shown loader's branch hides the other loader's root.
                            pidLoadingBinding -> {
                                // Needed when the other loader came from setPidAndAutoLoading and
                                // is not in the list, since the loop alone would then leave it
                                // visible.
                                if (visible) autoLoadingBinding?.let { b ->
                                    setVisible(b.root, false)
                                }
                                if (visible) {
                                    startAnim()
                                } else {
                                    stopAnim()
                                }
                            }

                            autoLoadingBinding -> {
                                if (visible) pidLoadingBinding?.let { b ->
                                    setVisible(b.root, false)
                                }
                                if (visible) {
                                    startAutoAnim()
                                } else {
                                    stopAutoAnim()
                                }
                            }
                        }

                        // Applied to every registered binding after its animation step, so a shown
                        // loader has already started animating when it becomes visible.
                        setVisible(it.root, visible)
                    }
                }
            }
        }
    }

    fun stopAnim() {
        pidLoadingBinding?.let {
            (it.loadAnim.drawable as AnimationDrawable).stop()
        }
    }

    fun stopAutoAnim() {
        autoLoadingBinding?.let {
            it.crv.stopRain()
            (it.ivCar.drawable as AnimationDrawable).stop()
        }
    }

    private fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden layouts take up no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

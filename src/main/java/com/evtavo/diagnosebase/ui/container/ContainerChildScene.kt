/*
 * Base for scenes shown inside ContainerScene. Each instance stays registered with
 * ContainerBackManager from view creation to view destruction, and takes the container's toolbar
 * in initView.
 */
package com.evtavo.diagnosebase.ui.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.toolbar.bar.ITitleBarInterface

abstract class ContainerChildScene : BaseScene(), ContainerBackListener {

    var containerToolbar: ITitleBarInterface? = null
    open override fun isNeedInitClickListener(): Boolean {
        return false
    }
    override fun initView() {
        // Stays null when the parent is not a ContainerScene.
        containerToolbar = (parentScene as? ContainerScene)?.getContainerToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Registering before the view is built lets onToolbarBack ask this scene first.
        ContainerBackManager.bindListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ContainerBackManager.unbindListener(this)
    }

    /**
     * Returning true consumes the back press; false lets the container ask the next listener or
     * pop.
     */
    open override fun onKeyBack(): Boolean {
        return false
    }
}

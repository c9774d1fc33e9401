package com.evtavo.diagnosebase.ui.container

/** A scene in a container asked first when the container's toolbar back is pressed (ContainerBackManager). */
interface ContainerBackListener {
    /** True when the scene handled the back itself. */
    fun onKeyBack(): Boolean
}

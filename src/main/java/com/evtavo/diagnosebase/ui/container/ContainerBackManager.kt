/*
 * A process-wide registry of back listeners that child scenes add and remove, and that the
 * container walks on each back press.
 */
package com.evtavo.diagnosebase.ui.container

object ContainerBackManager {
    private val list = mutableListOf<ContainerBackListener>()

    fun bindListener(listener: ContainerBackListener) {
        list.add(listener)
    }

    fun unbindListener(listener: ContainerBackListener) {
        list.remove(listener)
    }

    fun getAllBackListener(): List<ContainerBackListener> {
        return list
    }
}

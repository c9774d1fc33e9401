/*
 * Lets a host expose the toolbar it owns through ITitleBarInterface.
 */
package com.evtavo.toolbar.bar

interface IToolbarContainer {
    fun getContainerToolbar(): ITitleBarInterface
}

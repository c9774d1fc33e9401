/*
 * Turns raw sensor angles into one of four rotations, 0, -90, 180 or 90, and passes each change to
 * listeners. The listener list and the last rotation live in the companion, so they are shared by
 * every instance. A newly added listener is told the current rotation at once.
 */
package com.belrelix.welderen.basic.util

import android.content.Context
import android.view.OrientationEventListener

class GOrientationEventListener(context: Context, rate: Int) : OrientationEventListener(context, rate) {

    interface OnOrientationChangeListener {
        fun onOrientationChanged(orientation: Int)
    }

    companion object {
        /**
         * Starts at 0, so listeners added before any reading are told 0.
         */
        private var lastOrientation = 0

        private val listeners = arrayListOf<OnOrientationChangeListener>()
        /**
         * Dispatch iterates this copy, so a listener may add or remove listeners during the
         * callback without changing the list being walked.
         */
        private val backupListeners = arrayListOf<OnOrientationChangeListener>()

        fun addListener(listener: OnOrientationChangeListener) {
            if (!listeners.contains(listener)) {
                // Called before the listener is stored; adding the same listener again neither
                // notifies nor stores it twice.
                listener.onOrientationChanged(lastOrientation)
                listeners.add(listener)
            }
        }

        fun removeListener(listener: OnOrientationChangeListener) {
            if (listeners.contains(listener)) {
                listeners.remove(listener)
            }
        }
    }

    override fun onOrientationChanged(orientation: Int) {
        // For example, 5 or 355 gives 0, 90 gives -90, and 45 gives -1, which is ignored. A value
        // must be within 9° of a right angle to count. ORIENTATION_UNKNOWN (-1) maps to -1
        // and is ignored.
        val temp = when (orientation) {
            OrientationEventListener.ORIENTATION_UNKNOWN -> -1
            !in 10..350 -> 0
            in 81..99 -> -90
            in 171..189 -> 180
            in 261..279 -> 90
            else -> -1
        }
        // Repeats of the current rotation and ignored angles send nothing, so listeners hear only
        // real changes.
        if (lastOrientation != temp && temp != -1) {
            lastOrientation = temp
            if (listeners.isNotEmpty()) {
                backupListeners.clear()
                backupListeners.addAll(listeners)
                backupListeners.forEach {
                    it.onOrientationChanged(lastOrientation)
                }
            }
        }
    }

}

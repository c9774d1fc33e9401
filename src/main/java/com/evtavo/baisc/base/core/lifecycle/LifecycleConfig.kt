/*
 * Holds the shared log tag used for lifecycle logging.
 */
package com.evtavo.baisc.base.core.lifecycle

object LifecycleConfig {

    const val TAG = "ThinkLifecycle"
}

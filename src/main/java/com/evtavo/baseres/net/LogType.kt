/*
 * Integer codes for log kinds: crash, custom and network.
 */
package com.evtavo.baseres.net

object LogType {
    const val LOG_CRASH = 1
    const val LOG_CUSTOM = 2
    const val LOG_NET = 3
}

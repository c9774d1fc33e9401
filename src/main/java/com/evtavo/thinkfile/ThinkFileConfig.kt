/*
 * Process-wide region flag and app name, writable only through init.
 */
package com.evtavo.thinkfile

object ThinkFileConfig {
    var isCn = false
        private set
    var appName = ""
        private set
    fun init(isCn: Boolean, appName: String) {
        this.isCn = isCn
        this.appName = appName
    }
}

package com.evtavo.baisc.api.wifi.bean

class WifiData : Comparable<WifiData> {
    var name: String? = null
    var signal = 0
    var capabilities: String? = null
    var BSSID: String? = null
    var isSaved = false
    var status = Status.NOT_CONNECTED

    enum class Status {
        NOT_CONNECTED, CONNECTING, CONNECTED, PWD_ERROR, DISABLE_WITH_KNOWN_REASON
    }

    // Order: connecting, connected, saved, password error, then by signal strength descending
    override fun compareTo(other: WifiData): Int {
        // Each status check returns at once when only one of the two entries matches, so the
        // earlier checks outrank every later one.
        if (other.status === Status.CONNECTING && status !== Status.CONNECTING) {
            return 1
        }
        if (status === Status.CONNECTING && other.status !== Status.CONNECTING) {
            return -1
        }
        if (other.status === Status.CONNECTED && status !== Status.CONNECTED) {
            return 1
        }
        if (status === Status.CONNECTED && other.status !== Status.CONNECTED) {
            return -1
        }
        if (other.isSaved && !isSaved) {
            return 1
        }
        if (isSaved && !other.isSaved) {
            return -1
        }
        if (other.status === Status.PWD_ERROR && status !== Status.PWD_ERROR) {
            return 1
        }
        if (status === Status.PWD_ERROR && other.status !== Status.PWD_ERROR) {
            return -1
        }
        // Higher signal sorts first: other.signal 80 and signal 50 give 30, so this entry follows
        // the other.
        return other.signal - signal
    }

    override fun toString(): String {
        return "WifiData(name=$name, signal=$signal, capabilities=$capabilities, BSSID=$BSSID, isSaved=$isSaved, status=$status)"
    }
}

/*
 * Mutable holder for one client release's details; every field is unset until assigned.
 */
package com.zenmeno.tpms.entity

class VersionInfo {
    var clientInfo: ClientInfo? = null

    /**
     * Inner class, so creating one needs an enclosing VersionInfo instance.
     */
    inner class ClientInfo {
        var isImportant = 0
        var name: String? = null
        var remark: String? = null
        var version: String? = null
        var size: String? = null
        var url: String? = null
    }
}

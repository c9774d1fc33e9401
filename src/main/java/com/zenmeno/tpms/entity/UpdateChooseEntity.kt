/*
 * Mutable update entry whose haveNew starts true on every instance.
 */
package com.zenmeno.tpms.entity

class UpdateChooseEntity {
    var name = ""
    var version = ""
    var haveNew = false
    /**
     * 是否有新版本
     */
    init {
        haveNew = true
    }
}

/*
 * Sorts value entries under one title into three lists: ready, not ready and unsupported.
 */
package com.belrelix.welderen.elm327.bean

class IMReadyBean(type:Int, val title:String):IMBBase(type) {
    val readys = mutableListOf<IMValueBean>()
    val notReadys = mutableListOf<IMValueBean>()
    val notSupporteds = mutableListOf<IMValueBean>()

    /**
     * Wraps the same three list objects, so items added to readys and the other lists appear here
     * without copying.
     */
    val list = mutableListOf(
        IMReadyWBean(readyType, readys),
        IMReadyWBean(notReadyType, notReadys),
        IMReadyWBean(notSupportType, notSupporteds),
    )
}

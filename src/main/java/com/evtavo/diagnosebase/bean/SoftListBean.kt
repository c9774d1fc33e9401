/*
 * Wraps the soft list, which is nullable, so callers must handle null separately from an empty
 * list.
 */
package com.evtavo.diagnosebase.bean

class SoftListBean {
    var soft: List<SoftBean>? = null
}

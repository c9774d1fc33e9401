// Stand-in for drake BRV (com.drake.brv), which no registry serves: a model that can expand into its sublist.
package com.drake.brv.item

interface ItemExpand {
    /** The position of this group in the list, set by the adapter when it expands or collapses. */
    var itemGroupPosition: Int
    var itemExpand: Boolean
    val itemSublist: List<Any?>?
}

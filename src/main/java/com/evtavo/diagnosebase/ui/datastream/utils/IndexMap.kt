/*
 * Pairs a parent index with a child index, where -1 means no child.
 */
package com.evtavo.diagnosebase.ui.datastream.utils

data class IndexMap(
    var parentIndex: Int,
    var childIndex: Int
)

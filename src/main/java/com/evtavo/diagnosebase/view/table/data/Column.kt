/*
 * A single mutable string cell value, with data-class equality and copy.
 */
package com.evtavo.diagnosebase.view.table.data

data class Column(var value: String)

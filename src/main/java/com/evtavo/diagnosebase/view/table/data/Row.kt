/*
 * A row of Column values, held in a mutable list that starts empty.
 */
package com.evtavo.diagnosebase.view.table.data

data class Row(val columns: MutableList<Column> = mutableListOf())

/*
 * Builder receiver for keyboard(): row() appends each row's key list to _rows.
 */
package com.evtavo.diagnosebase.view.widgets.keyboard

data class Keyboard(val _rows: MutableList<List<Key>>)

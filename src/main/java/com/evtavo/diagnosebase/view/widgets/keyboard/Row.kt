/*
 * Builder receiver for row(): both key() overloads append each built key to _keys.
 */
package com.evtavo.diagnosebase.view.widgets.keyboard

data class Row(val _keys: MutableList<Key>)

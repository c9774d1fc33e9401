/*
 * A single-method fun interface, so a Kotlin lambda can implement it.
 */
package com.evtavo.thinkim.ui.interfaces

import android.view.View

fun interface OnItemClickListener {
  fun onItemClick(view: View?, position: Int)
}

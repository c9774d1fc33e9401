/*
 * Declares a class that takes a Context and defines no members.
 */
package com.evtavo.diagnosebase.ui.popup

import android.content.Context

class ChooseUnitPopup (context: Context) {
}

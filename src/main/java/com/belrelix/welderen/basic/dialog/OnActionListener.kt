/*
 * Base listener whose hooks do nothing unless overridden; onOk receives the popup.
 */
package com.belrelix.welderen.basic.dialog

import com.lxj.xpopup.core.BasePopupView

abstract class OnActionListener {
    open fun onOk(v:BasePopupView) {}
    open fun onCancel() {}
}

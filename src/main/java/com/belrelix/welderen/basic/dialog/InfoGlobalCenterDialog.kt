/*
 * Centered popup showing the same info layout as the bottom variant, without any fit callback: in
 * onCreate an InfoGlobalUtil bound to the root view is reset, given the CenterDialog style, handed
 * to the caller's lambda and built, and then the window's navigation bar color is set.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

class InfoGlobalCenterDialog(context: Context, private val callback: (InfoGlobalUtil) ->Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_info_global
    }

    override fun onCreate() {
        super.onCreate()
        callback?.let {
            InfoGlobalUtil(context, rootView).run {
                reset()
                    .setObjectStyle(InfoGlobalUtil.ObjectStyle.CenterDialog)
                it(this)
                build()
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)

    }
}

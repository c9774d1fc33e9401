/*
 * Bottom sheet that shows the shared info layout, styled by an InfoGlobalUtil that the caller
 * configures through the callback. When the content is attached, a ViewFitUtil fit callback is
 * registered for the first child of the bottom container against the host activity. It is removed
 * again in onDestroy, so these two lifecycle hooks must stay paired.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

class InfoGlobalBottomDialog(context: Context,private val callback:(InfoGlobalUtil) ->Unit) : BottomPopupView(context) {
    private  var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()
        fitCallback = object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0),false,false,false,false){

        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_info_global
    }

    override fun onCreate() {
        super.onCreate()
        callback?.let {
            InfoGlobalUtil(context, rootView).run {
               reset()
                   .setObjectStyle(InfoGlobalUtil.ObjectStyle.BottomDialog)
               // Reset and the BottomDialog style are applied before the caller's lambda runs, so
               // the caller can override them; build runs last, after every setting is in place.
               it(this)
               build()
            }
        }

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)

    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

}

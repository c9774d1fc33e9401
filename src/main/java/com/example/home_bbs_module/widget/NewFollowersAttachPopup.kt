/*
 * Shows an attached menu for one follower record with follow, remove and block rows, and reports
 * the tapped row to the caller as 0, 1 or 2. The follow row's label reflects the record's isFollow
 * flag. A layout fit callback is registered when content is added and removed in onDestroy. onShow
 * picks a background depending on whether the popup opened above its anchor.
 */
package com.example.home_bbs_module.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.bean.NewFollowersBean
import com.lxj.xpopup.core.AttachPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R

@SuppressLint("ViewConstructor")
class NewFollowersAttachPopup(
    context: Context,
    var newFollowersBean: NewFollowersBean.Record,
    private val callback: ((Int) -> Unit)? = null
) : AttachPopupView(context) {

    private var fitCallback: ViewFitUtil.FitCallback? = null
    /**
     * Assigned in onCreate and read in onShow, so onShow must not run before onCreate.
     */
    lateinit var llBg: LinearLayout

    override fun addInnerContent() {
        super.addInnerContent()
        var view = attachPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view, fitBottom = false) {}
        view = attachPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view, fitBottom = false) {}
        // Only the callback held in fitCallback at this point is registered, and onDestroy removes
        // that same instance.
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_followers
    }

    override fun onCreate() {
        super.onCreate()
        llBg = findViewById(R.id.ll_new_follow_bg)
        val llFollow = findViewById<RelativeLayout>(R.id.ll_follow)
        val llRemove = findViewById<RelativeLayout>(R.id.ll_remove)
        val llBlock = findViewById<RelativeLayout>(R.id.ll_block)
        val tvFollow = findViewById<TextView>(R.id.tv_follow)
        val tvRemove = findViewById<TextView>(R.id.tv_remove)
        val tvBlock = findViewById<TextView>(R.id.tv_block)
        if (newFollowersBean.isFollow) {
            tvFollow.text = context.getString(com.evtavo.baseres.R.string.following)
        } else {
            tvFollow.text = context.getString(com.evtavo.baseres.R.string.follow)
        }
        // The callback receives 0 here, 1 for remove and 2 for block; the popup does not dismiss
        // itself.
        llFollow.setOnClickListener {
            callback?.invoke(0)
        }
        llRemove.setOnClickListener {
            callback?.invoke(1)
        }
        llBlock.setOnClickListener {
            callback?.invoke(2)
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun onShow() {
        super.onShow()
        MLog.e("weq", isShowUp.toString())
        // isShowUp is set by AttachPopupView when the popup is placed above its anchor, and each
        // direction gets its own drawable.
        if (isShowUp) {
            llBg.setBackgroundResource(R.drawable.bg_new_followers_attach1)
        } else {
            llBg.setBackgroundResource(R.drawable.bg_new_followers_attach)
        }
    }
}

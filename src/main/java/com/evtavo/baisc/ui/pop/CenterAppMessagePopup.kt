/*
 * Shows an in-app message as a centered popup whose image comes from the bean's linkUrl and whose
 * tap opens bean.innerUrl. addInnerContent registers a ViewFitUtil callback for the inflated
 * content view with the host activity, and onDestroy removes that same callback, so the two calls
 * stay paired. onCreate loads the image with rounded corners, then wires the image and the close
 * button. Each button sends a statistics event built from the base params, adds jump fields parsed
 * from innerUrl when it has the jump scheme prefix, and then dismisses the popup.
 */
package com.evtavo.baisc.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.entity.InAppMessageBean
import com.evtavo.baisc.img.glide.transformation.RoundedCornersTransformation
import com.evtavo.baisc.utils.SchemeJumpUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils

@SuppressLint("ViewConstructor")
class CenterAppMessagePopup(
    context: Context,
    val bean: InAppMessageBean
) : CenterPopupView(context) {

    /**
     * Set in addInnerContent and passed to removeCallback in onDestroy; it is kept as a field so
     * the removal gets the same instance that was added.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null

    /**
     * This is a substring test, not a suffix test: "a.gif?w=1" and "x.gif/p" both return true, so
     * a query string after the extension still takes the GIF path.
     */
    private fun isGif(url: String): Boolean {
        return url.indexOf(".gif") != -1
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The layout from getImplLayoutId becomes child 0 of centerPopupContainer only after
        // super.addInnerContent has run, so this line must come after that call.
        val view = centerPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_in_message_center
    }

    override fun onCreate() {
        super.onCreate()
        val iv = findViewById<ImageView>(R.id.iv)
        // Static URLs also request a thumbnail at 20% size, shown while the full image loads; GIF
        // URLs go through asGif so they animate. Both branches share the all-corner rounding
        // transform and full disk caching, and activity!! throws if the popup has no activity.
        run {
            (  if (!isGif(bean.linkUrl)) {    Glide.with(activity!!).load(bean.linkUrl).thumbnail(0.2f) }else {  Glide.with(activity!!).asGif().load(bean.linkUrl) })
                .transform(RoundedCornersTransformation(BaseApplication.mContext, 16, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv)

        }

        iv.setOnClickListener {
            val mInstance = StatisticsUtils.getInstance()
            val json = mInstance.getDataJsonBaseParams()
            // Jump fields are added only when innerUrl has this prefix and a non-empty type query
            // parameter; a missing innerId or newsfeedType is sent as an empty string. For
            // example, "...?type=news&innerId=7" gives jump_type "news", jump_innerId "7" and
            // newsfeedType "".
            if (bean.innerUrl.startsWith("scheme://jump.example")) {
                val uri = Uri.parse(bean.innerUrl)
                uri.getQueryParameter("type")?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val innerId = uri.getQueryParameter("innerId")
                        val newsfeedType = uri.getQueryParameter("newsfeedType")

                        json.put("jump_type", it)
                        json.put("jump_innerId", innerId ?: "")
                        json.put("newsfeedType", newsfeedType ?: "")
                        json.put("contentDetails", bean.contentDetails)

                    }
                }
            }
            // The event call happens before schemeJump and dismiss, so it is made while the popup
            // is still showing.
            mInstance.clickAndUploadNow(
                "push_open",
                json,
                StatisticsState.EXPOSURE_TYPE
            )
            SchemeJumpUtils().schemeJump(bean.innerUrl, bean.contentDetails)
            dismiss()
        }
        // Close adds the same optional jump fields as a tap, but it sends a different event name
        // and type, and it never navigates.
        findViewById<View>(R.id.iv_close).setOnClickListener {
            StatisticsUtils.getInstance().clickAndUploadNow(
                "push_open_dismiss", StatisticsUtils.getInstance().getDataJsonBaseParams().apply {
                    if (bean.innerUrl.startsWith("scheme://jump.example")) {
                        val uri = Uri.parse(bean.innerUrl)
                        uri.getQueryParameter("type")?.let {
                            if (!TextUtils.isEmpty(it)) {
                                val innerId = uri.getQueryParameter("innerId")
                                val newsfeedType = uri.getQueryParameter("newsfeedType")

                                put("jump_type", it)
                                put("jump_innerId", innerId ?: "")
                                put("newsfeedType", newsfeedType ?: "")
                                put("contentDetails", bean.contentDetails)
                            }
                        }
                    }
                }, StatisticsState.CLICK_TYPE
            )
            dismiss() }
        // Runs after both listeners are set and applies the default navigation bar color to the
        // popup's host window.
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}

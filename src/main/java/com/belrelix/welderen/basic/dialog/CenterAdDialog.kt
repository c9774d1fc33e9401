/*
 * Shows a centered popup with one rounded ad image and a close button, filled from the given
 * advertising entry. Tapping the image passes the entry's url to the optional listener and then
 * dismisses; tapping close only dismisses.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.ADBean

open class CenterAdDialog(context: Context,
                     var advertising: ADBean.Data.Advertising,
                     var onAdClickListener: OnAdClickListener? = null
                     ):
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_ad_for_home
    }

    override fun onCreate() {
        super.onCreate()
        val ivClose: ImageView = findViewById(R.id.iv_close)
        val ivAd: ImageView = findViewById(R.id.iv_ad)
        // Only the first image is used, so the entry must hold at least one; RoundedCorners(8)
        // rounds the corners with an 8-pixel radius.
        Glide.with(this.context)
            .load(advertising.img[0])
            .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
            .into(ivAd)
        // With no listener set, the tap just closes the popup.
        ivAd.setOnClickListener {
            onAdClickListener?.onAdClick(advertising.url)
            dismiss()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }


    /**
     * Receives the url of the tapped ad.
     */
    interface OnAdClickListener{
        fun onAdClick(url:String)
    }

}

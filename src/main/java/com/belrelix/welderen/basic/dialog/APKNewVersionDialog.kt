/*
 * Shows a centered popup announcing a newer app version, filling the version label and description
 * from data when created and letting the upgrade button close it and hand control to the caller's
 * callback.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.api.download.bean.APKNewVersionBean

/**
 * APK有新版本弹框
 */
open class APKNewVersionDialog(
    context: Context,
    var data: APKNewVersionBean.Data? = null,
    private val callback: (() -> Unit)? = null,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apk_new_version
    }

    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvVersionName = findViewById<TextView>(R.id.tv_version_name)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvUpgradeApk = findViewById<TextView>(R.id.tv_upgrade_apk)


        /**
         * 赋值
         */
        tvVersionName.text = "V:${data?.version}"
        // A null data or description leaves the content text empty; with null data the version
        // label reads "V:null".
        tvContent.text = data?.description

        /**
         * 升级点击事件
         */
        tvUpgradeApk.setOnClickListener {
            // With no callback the upgrade click is ignored and the dialog stays open; otherwise
            // it dismisses first and then invokes the callback.
            callback?.let {
                dismiss()
                it.invoke()
            }
        }

        /**
         * 关闭点击事件
         */
        ivClose.setOnClickListener {
            dismiss()
        }


    }


}

/*
 * Shows a bottom popup with two horizontal rows: apps able to take plain-text ACTION_SEND, found
 * by probing with a sample intent, and a tools row holding one copy-link entry. Tapping an app
 * sends shareContent straight to that app's component, while tapping the copy entry puts
 * shareContent on the clipboard and shows a toast; either way the popup then closes. A fit
 * callback registered in addInnerContent is removed in onDestroy, so the two must stay paired on
 * the same activity.
 */
package com.evtavo.baisc.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.example.home_bbs_module.bean.AppInfo
import com.example.home_bbs_module.utils.ShareUtil
import com.evtavo.baisc.utils.ToastUtil
import com.wt.mention.edit.util.ClipboardHelper

class ShareAppDialog (context: Context,shareContent: String,callback: ((Long) -> Unit)? = null) : BottomPopupView(context) {

    var shareContent: String = shareContent
    var callback: ((Long) -> Unit)? = callback

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_share
    }

    override fun onCreate() {
        super.onCreate()
        // Probe intent used only to query which apps can receive shared text
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        // This extra only shapes the query; the text actually shared is set later in push from
        // shareContent.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.app-site.example")
        // The !! throws a NullPointerException if the lookup returns null instead of a list.
        initRv(ShareUtil.getShareAppList(context,sendIntent)!!)
        initTools()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()
        var view = bottomPopupContainer.getChildAt(0)
        // The instance is kept in a field so onDestroy can remove this exact callback.
        fitCallback = object : ViewFitUtil.FitCallback(view, fitBottom = false) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }
    override fun onDestroy() {
        super.onDestroy()
        // If addInnerContent never ran, fitCallback is still null when it is passed here.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
    private fun initRv(mAppinfoList:ArrayList<AppInfo>){
        val rv = findViewById<RecyclerView>(R.id.rv)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = layoutManager
        val adapter = ShareAppDialogAdapter()
        adapter.setOnItemClickListener(::onAppItemClick)
        adapter.setList(mAppinfoList)
        rv.adapter = adapter
    }
    private fun initTools(){
        val list = ArrayList<AppInfo>()
        // The package name "isCopyLink" is a marker matched in onToolItemClick, not a real
        // package, so this entry has an empty launch class and is never used to build an intent.
        list.add(AppInfo("isCopyLink","","CopyLink",resources.getDrawable(R.drawable.ic_shar_copy_link)))
        val rv = findViewById<RecyclerView>(R.id.rv_tools)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = layoutManager
        val adapter = ShareAppDialogAdapter()
        adapter.setOnItemClickListener(::onToolItemClick)
        adapter.setList(list)
        rv.adapter = adapter
    }
    private fun onToolItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val appInfo =  adapter.data[position] as AppInfo
        // Only the copy marker is handled; any other tools entry is tapped with no effect and
        // leaves the popup open.
        if(appInfo.pkgName == "isCopyLink"){
            ClipboardHelper.getInstance(context).copyText("label", shareContent)
            ToastUtil.show(context, "Copy success")
            dismiss()
        }
    }
    private fun onAppItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val appInfo = adapter.getItem(position) as AppInfo
        push(appInfo)
    }
    private fun push(appInfo: AppInfo){
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Setting the component makes the intent explicit, so no chooser appears; if that package
        // or class is gone by the time of the tap, startActivity throws ActivityNotFoundException
        // and dismiss is not reached.
        intent.component = ComponentName(appInfo.pkgName,appInfo.launchClassName)
        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        context.startActivity(intent)
        dismiss()
    }
    override fun onDismiss() {
        super.onDismiss()
    }
}

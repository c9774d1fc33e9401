/*
 * Bottom sheet with two horizontal rows: installed apps that accept plain-text sends, and in-app
 * tools such as copy link, report, delete, permission, edit and block. Tapping an app sends
 * shareContent straight to that app and reports the share through mMessenger. Tapping a tool
 * either copies shareContent or passes a numeric action code to callback, and every handled tap
 * dismisses the sheet. The constructor flags decide which tools appear. A fit callback is
 * registered when content is added and removed in onDestroy.
 */
package com.example.home_bbs_module.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.ShareDialogAdapter
import com.example.home_bbs_module.bean.AppInfo
import com.example.home_bbs_module.message.DynamicDetailStatistics
import com.example.home_bbs_module.message.ExecuteUserTask
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.utils.ShareUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.home_bbs.R
import com.wt.mention.edit.util.ClipboardHelper

class ShareDialog(
    context: Context,
    var mMessenger:DynamicMessenger,
    var shareContent: String,
    var list: List<String>,
    var isShowDel:Boolean = false,
    var isShowBlocking:Boolean = false,
    var notSharePerson:Boolean = true,
    var isShareDiagReport:Boolean = false,
    var isCommunity:Boolean = false,
    var newsFeedId:String = "",
    var isBlocked:Boolean = false,
    var isShowEdit:Boolean = false,
    var callback: ((Long) -> Unit)? = null
) : BottomPopupView(context) {
    /**
     * Kept so onDestroy can remove the same callback instance that addInnerContent registered; it
     * stays null until then.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null

    private fun initRv(mAppinfoList: ArrayList<AppInfo>) {
        val rv = findViewById<RecyclerView>(R.id.rv)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        rv.setLayoutManager(layoutManager)
        val adapter = ShareDialogAdapter()
        // Items here come from ShareUtil and carry a real package and launch class, which push
        // uses as the explicit target.
        adapter.setOnItemClickListener { adapter, view, position ->
            val appInfo = adapter.data[position] as AppInfo
            push(appInfo)
        }
        adapter.setList(mAppinfoList)
        rv.setAdapter(adapter)
    }

    private fun initTools() {
        val toolsAppList = ArrayList<AppInfo>()
        // Tools reuse AppInfo with pkgName as an action key rather than a package; the click
        // handler below matches on these exact strings, so renaming one here must be mirrored
        // there.
        toolsAppList.add(AppInfo("isCopyLink",  "",context.resources.getString(com.evtavo.baseres.R.string.app_copy_link), resources.getDrawable(R.drawable.ic_shar_copy_link)))
        if(!isShowDel) {
            toolsAppList.add(AppInfo("isReport", "", context.resources.getString(com.evtavo.baseres.R.string.report), resources.getDrawable(R.drawable.ic_report)))
        }

        // Owner actions need all three flags; for example isShowDel=true with isCommunity=true
        // adds nothing here, and report is also absent because isShowDel is true, leaving only
        // copy link plus blocking if enabled.
        if (isShowDel && notSharePerson && !isCommunity) {
            toolsAppList.add(AppInfo("isDel", "", context.resources.getString(com.evtavo.baseres.R.string.baisc_delete), resources.getDrawable(R.drawable.ic_share_del)))
            toolsAppList.add(AppInfo("isPermisson", "", context.resources.getString(com.evtavo.baseres.R.string.app_permisson), resources.getDrawable(R.drawable.ic_share_permisson)))
            if (isShowEdit) {
                toolsAppList.add(AppInfo("isEdit", "", context.resources.getString(com.evtavo.baseres.R.string.edit), resources.getDrawable(R.drawable.ic_dynamic_edit)))
            }
        }

        // Both blocking variants share the key isBlocking; only the label and icon follow
        // isBlocked, and the click handler reads isBlocked again to choose code 5 or 3.
        if(isShowBlocking){//屏蔽
            if(!isBlocked){
                toolsAppList.add(AppInfo("isBlocking", "", context.resources.getString(com.evtavo.baseres.R.string.app_blocking), resources.getDrawable(R.drawable.ic_share_bolocking)))
            } else {
                toolsAppList.add(AppInfo("isBlocking", "", context.resources.getString(com.evtavo.baseres.R.string.app_unblock), resources.getDrawable(R.drawable.ic_unblock)))
            }
        }

        val rv_tools = findViewById<RecyclerView>(R.id.rv_tools)

        // The tool list is still built and bound when hidden; isShareDiagReport only takes the row
        // out of the layout.
        if(isShareDiagReport){
            rv_tools.visibility = View.GONE
        }else{
            rv_tools.visibility = View.VISIBLE
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        rv_tools.setLayoutManager(layoutManager)
        val adapter = ShareDialogAdapter()
        // Codes sent to callback: 0 report, 1 delete, 2 permission, 3 block, 4 edit, 5 unblock;
        // copy link is handled here and sends no code.
        adapter.setOnItemClickListener { adapter, view, position ->
            val toolsAppInfo = adapter.data[position] as AppInfo
            if (toolsAppInfo.pkgName == "isDel") {
                callback?.invoke(1)
                dismiss()
            } else if (toolsAppInfo.pkgName == "isCopyLink") {
                ClipboardHelper.getInstance(context).copyText("label", shareContent)
                ToastUtil.show(context, "Copy success")
                dismiss()
            } else if (toolsAppInfo.pkgName == "isPermisson") {
                callback?.invoke(2)
                dismiss()
            } else if (toolsAppInfo.pkgName == "isReport") {
                callback?.invoke(0)
                dismiss()
            }else if (toolsAppInfo.pkgName == "isBlocking") {
                if(isBlocked){//取消屏蔽
                    callback?.invoke(5)
                }else{
                    callback?.invoke(3)
                }
                dismiss()
            }else if (toolsAppInfo.pkgName == "isEdit") {//编辑
                callback?.invoke(4)
                dismiss()
            }
        }
        adapter.setList(toolsAppList)
        rv_tools.setAdapter(adapter)
    }

    /**
     * Targets the chosen app explicitly through ComponentName, so no system chooser appears; the
     * launch class comes from the app query in onCreate.
     */
    private fun push(appInfo: AppInfo) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setComponent(ComponentName(appInfo.pkgName, appInfo.launchClassName))
        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        context.startActivity(intent)
        // After the activity starts, a user task is sent with the id stored under user_id in
        // SPUtils and the fixed code 16.
        mMessenger.input(ExecuteUserTask(SPUtils.getInstance().getString("user_id"),"16"))
        // Statistics and callback code 5 are sent only when a feed id was supplied; the default
        // empty id skips both.
        if(newsFeedId.length>0) {
            mMessenger.input(DynamicDetailStatistics(newsFeedId))
            callback?.invoke(5)
        }
        dismiss()
    }

    override fun addInnerContent() {
        super.addInnerContent()
        val view = bottomPopupContainer.getChildAt(0)
        // Wraps the first child of the popup container so ViewFitUtil can adjust it, with all four
        // flags false.
        fitCallback = object : ViewFitUtil.FitCallback(view, false, false, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun onCreate() {
        super.onCreate()
        // This intent only serves as a query so ShareUtil can list apps that handle plain-text
        // ACTION_SEND; its text is never shared, since push sends shareContent instead.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "https://www.sample-site.example")
        // The !! throws if ShareUtil returns null, so the dialog cannot build without a list.
        val appList: ArrayList<AppInfo> = ShareUtil.getShareAppList(context, intent)!!
        initRv(appList)
        initTools()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters using the reference stored by addInnerContent.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}

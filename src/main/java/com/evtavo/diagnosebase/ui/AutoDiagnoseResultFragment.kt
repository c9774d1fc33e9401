/*
 * Shows an automatic diagnosis result and starts diagnosis for one soft package. initData reads
 * the AutoCarBean and the softPackageId from the arguments. When the vehicle software is not
 * present locally and the network is up, it requests the latest download list and turns each entry
 * into a SoftPackageBean. It then writes both values into the text view, which initView must have
 * looked up first. The start button forwards the same two values to DiagnoseCreate. A separate
 * progress dialog path drives a non-cancelable dialog from a Timer that ticks from 0 to 100 in
 * steps of 5.
 */
package com.evtavo.diagnosebase.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.navigationScene
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.NewSoftListModel
import com.evtavo.diagnosebase.bean.SoftPackageBean
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.tt.diagnosebases.R

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import com.evtavo.diagnosebase.view.ProgressDialog

class AutoDiagnoseResultFragment : BaseScene() {

    companion object {
        private const val TAG = "AutoAiDiagnoseFragment"
    }


    private var mText: TextView? = null
    private var mStartDiagnose: Button? = null
    override fun getLayoutId(): Int = R.layout.diag_fragment_auto_ai_diagnose

    override fun getSceneClassName(): String = "AutoAiDiagnoseResultFragment"

    private var mSoftPackageId: String? = null
    /**
     * Both fields are filled in initData and sent unchanged by the start button under the same
     * extra keys they were read from.
     */
    private var mAutoDiagnoseResultBean: AutoCarBean? = null

    override fun initData(arguments: Bundle?) {

        mAutoDiagnoseResultBean = arguments?.getParcelable<AutoCarBean>("AUTO_DIAGNOSE_RESULT")
        mSoftPackageId = arguments?.getString("softPackageId")

        val serialNo = SPUtils.getInstance().getString("serialNo")

        // Requires softPackageId in the arguments; `!!` throws NullPointerException if it or the
        // whole Bundle is missing.
        if (!DiagnoseUtils.checkVehicleSoftExist(
                mSoftPackageId!!
            )
        ) {
            val isConnected: Boolean = CommonUtils.isNetworkConnected(requireActivity())
            if (!isConnected) {
                ToastUtils.showLong("need to download soft, please connect network download")
                // Returning here also skips the log and text update at the end of the method, so
                // the view keeps its layout text.
                return
            }
            val languageCode = AndroidToLan.getLanguageCode()
            DiagnoseNetDataRequest(lifecycle).getLatestDownloadSoftList(
                serialNo,
                languageCode,
                mSoftPackageId
            ) { response ->
                if (response is NewSoftListModel) {
                    val data = response as NewSoftListModel?
                    if (data?.success == true) {
                        val softList: MutableList<SoftPackageBean> =
                            java.util.ArrayList()
                        val result = data.result
                        // A null or empty result leaves softList empty, so no entry is marked.
                        if (result != null && result.isNotEmpty()) {
                            val size = result.size
                            for (i in 0 until size) {
                                val bean = result[i]
                                val softPackage = SoftPackageBean()
                                softPackage.url = bean.downloadLink
                                softPackage.softId = bean.softId
                                softPackage.fileSize = bean.fileSize.toInt()
                                softPackage.softPackageID =
                                    bean.softPackageID
                                softPackage.softName = bean.softName
                                softPackage.type = bean.softType.toInt()
                                softPackage.lanId = bean.lanId
                                softPackage.versionNo = bean.versionNo
                                softPackage.versionDetailId = bean.versionDetailId
                                softPackage.freeUseEndTime = bean.freeUseEndTime
                                softPackage.softUpdateTime = bean.softUpdateTime
                                softPackage.isNewPath = bean.isNewPath
                                softList.add(softPackage)
                            }
                            if (softList.isNotEmpty()) {
                                for (item in softList) {
                                    MLog.i(TAG, "诊断软件：$item")
                                    // Only the entry whose softPackageID equals the requested id
                                    // is set to type 3; the others keep the softType from the
                                    // response.
                                    if (item.softPackageID == mSoftPackageId) {
                                        item.type = 3

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        MLog.d(TAG, "mAutoDiagnoseResultBean:$mAutoDiagnoseResultBean" + "softpackageId:$mSoftPackageId")
        // Shows the bean's toString, a newline, then the id, for example
        // "AutoCarBean(...)\nsoftpackageId:123".
        mText?.text = "$mAutoDiagnoseResultBean\nsoftpackageId:$mSoftPackageId"

    }

    override fun initView() {
        mText = findViewById(R.id.tv_auto_diagnose_result)
        mStartDiagnose = findViewById(R.id.btn_start_diagnose)
        mStartDiagnose?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("softPackageId", mSoftPackageId)
            intent.putExtra("AUTO_DIAGNOSE_RESULT", mAutoDiagnoseResultBean)
            // The parent is cast to GroupScene; the cast throws ClassCastException if this scene
            // sits under any other parent type.
            DiagnoseCreate.dealDiagnoseWithVin(parentScene as GroupScene, intent)
        }

    }


    override fun onKeyBack(): Boolean {
        // Pops this scene and returns true, so the back key counts as handled here.
        navigationScene?.pop();
        return true;
    }

    private fun showDownloadProgress() {
        // The empty skipDownLoad override makes a skip request do nothing.
        val progressDialog: ProgressDialog = object : ProgressDialog(requireActivity()) {
            override fun skipDownLoad(isskip: Boolean) {

            }
        }
        //不允许点击屏幕取消下载更新
        progressDialog.setCancelable(false)
        progressDialog.show()


        val task = DownCountTimerTask { value ->
            onDownloadProgressTick(progressDialog, value)
        }
        // The first run starts now, since Date() is the current time, and later runs follow every
        // 1000 ms on the Timer's thread. The dialog therefore reaches 100 after about 20 seconds.
        Timer().schedule(task, Date(), 1000)
    }

    private fun onDownloadProgressTick(progressDialog: ProgressDialog, value: Int) {
        MLog.d(TAG, "value:$value")
        // Ticks arrive on the Timer thread, so the dialog update is posted to the UI thread. If
        // the fragment has no activity, the tick is dropped.
        activity?.runOnUiThread { updateDownloadDialog(progressDialog, value) }
    }

    private fun updateDownloadDialog(progressDialog: ProgressDialog, value: Int) {
        progressDialog.setProgress(value)
        // Only the last tick closes the dialog, and it clears the dismiss-notice flag before
        // dismissing.
        if (value == 100) {
            progressDialog.setIsNeedNoticeWhenDismissDiaglog(false)
            progressDialog.dismiss()
        }
    }

    /**
     * Reports progress 0, 5, ... 100 to the callback, one step per run, then cancels itself.
     */
    class DownCountTimerTask(val callback: (Int) -> Unit) : TimerTask() {
        /**
         * Counts runs. Progress is start * 5, so with end 20 the last value sent is 100.
         */
        private var start = 0
        private val end = 20

        override fun run() {
            // At start 20 the callback gets 100 and start becomes 21. The next run fails this
            // check and cancels the task, so there are 21 callbacks in all.
            if (start <= end) {
                callback(start * 5)
                start++
                return
            }
            cancel()
        }
    }

}

/*
 * Shows the installed version, asks the view model for the latest release, and when a newer one is
 * reported it keeps that release's label, description and download link and relabels the download
 * button. The button downloads from the kept link, disabling itself, or checks again while no link
 * is known. Progress values rewrite the button text, and a false result restores the button so it
 * can be pressed again. The bubble view's drawing follows the activity's resume, pause and
 * destroy, and any network state change triggers a fresh check.
 */
package com.zenmeno.tpms.future.mvvm.update

import android.annotation.SuppressLint
import com.zenmeno.tpms.databinding.ActivityAppUpdateBinding
import com.evtavo.baisc.extensions.compareVersion
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setDoubleClickCheckListener
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.widget.SemicircleView
import com.evtavo.tt.baseres.R
import java.util.Locale

class AppUpdateActivity : BaseActivity<ActivityAppUpdateBinding, AppUpdateViewModel>() {
    private var progressView: SemicircleView? = null

    //应用版本号
    private val oldVersion by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName
    }

    //最新版本
    private lateinit var version: String
    //内容
    private var versionContent = ""
    //APK连接
    private var link = ""

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_app_update
    }

    @SuppressLint("SetTextI18n")
    override fun initInOnCreate() {
        setDarkStatusBar();
        //V1.0.0
        mBinding.nowVersionTv.text = String.format(
            Locale.ENGLISH, getString(R.string.now_version__), "V$oldVersion"
        )
        //检查更新
        setTitle(getString(R.string.check_update))
        // Stays the "already latest" text unless a newer release arrives, so the double-click
        // dialog has a title either way.
        version = getString(R.string.now_version_is_best_now)
        vm.appVersionData.observe(this) {
            // The view model's LiveData starts as null, so the first emission is ignored.
            if (it == null) return@observe
            // A result of zero or less counts as not newer, for example 1.2.0 against an installed
            // 1.2.0, so only a toast appears and link stays empty.
            if (compareVersion(it.version, oldVersion) <= 0) {
                ToastUtil.show(R.string.now_version_is_best_now)
            } else {
                this.version = String.format(Locale.ENGLISH,
                                            getString(R.string.app_update_version_tips), "V${it.version}")
                versionContent = it.description
                link = it.link
                mBinding.btnDownload.text = String.format(Locale.ENGLISH,
                                    getString(R.string.app_update_version_tips),
                                        "V${it.version}" + getString(R.string.update_now))
            }
        }
        //动画加载
        CommonViewAnimator.translateY(mBinding.btnDownload, true, true,false, true) {
            CommonViewAnimator.alpha(mBinding.nowVersionTv, true)
            CommonViewAnimator.alpha(mBinding.versionInfo, true)
        }

        mBinding.btnDownload.setNetworkCheckListener {
            // An empty link means no newer release has been accepted yet, so a press re-runs the
            // check instead of downloading.
            if (link.isNotEmpty()) {
                mBinding.btnDownload.isEnabled = false
                vm.downloadApk(link)
            } else {
                mBinding.btnDownload.isEnabled = true
                vm.checkVersion()
            }
        }
        mBinding.versionInfo.setDoubleClickCheckListener {
            showDialog(version, versionContent, true)
        }

        vm.result.observe(this) {
            // False arrives after a finished or failed download, returning the button to its plain
            // update label and enabling it.
            if (!it) {
                mBinding.btnDownload.text = getString(R.string.update)
                mBinding.btnDownload.isEnabled = true
            }
        }

        vm.downloadProgress.observe(this) {
            // The initial -1 and a zero reading are skipped, so the text only changes once real
            // progress exists.
            if (it > 0) {
                mBinding.btnDownload.text = String.format(
                    Locale.ENGLISH,
                    getString(R.string.downloading_hint), it
                )
            }
        }
        vm.checkVersion()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posting defers the call to the bubble view's message queue instead of running it inside
        // onDestroy.
        mBinding.bubbleView.post {
            mBinding.bubbleView.onDrawDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.bubbleView.onDrawResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.bubbleView.onDrawPause()
    }

    override fun onNetworkStateChanged() {
        vm.checkVersion()
    }
}

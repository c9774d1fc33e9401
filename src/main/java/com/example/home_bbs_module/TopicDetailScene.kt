/*
 * Shows one topic's feed by placing a DynamicScene in topic mode into the fm container, under a
 * toolbar with a share button. initArguments reads the topic name and views count before initData
 * uses them to build that child. Tapping share sends users who are not logged in to the login
 * scene and returns; otherwise it opens a share dialog whose text combines the stored account user
 * name, the topic name and the share URL. The dialog's callback opens a report web page for this
 * topic when it receives id 0.
 */
package com.example.home_bbs_module

import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.ShareDialog
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_REPORT
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutTopicDetailBinding
import com.evtavo.toolbar.bar.CommonBtn

class TopicDetailScene : MvvmScene<LayoutTopicDetailBinding>() {
    private var topicNameViewsCount: String = ""
    private var topicName: String = ""

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.layout_topic_detail)

    override fun initViewModel() {
    }

    override fun initArguments(arguments: Bundle) {
        super.initArguments(arguments)
        // A missing key makes getString return null, and Kotlin's toString on null yields the text
        // "null", so the field is never null but can hold that word.
        topicName = arguments.getString("topicName").toString()
        topicNameViewsCount = arguments.getString("topicNameViewsCount").toString()
    }

    override fun getSceneClassName(): String {
        return "TopicDetailScene"
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    companion object {

        fun newInstance(topicName: String = "", topicNameViewsCount: String = "") =
            TopicDetailScene().apply {
                arguments = Bundle().apply {
                    putString("topicName", topicName)
                    putString("topicNameViewsCount",topicNameViewsCount)
                }
            }

    }

    override fun initData() {
        super.initData()
        // The tag 1013 is what onCommonClick matches to recognise this button.
        toolbar.addRightBtns(CommonBtn(com.evtavo.baseres.R.drawable.ic_share, tag = 1013))
        // The tag "0" is the same one passed to add below, so lookup and insertion refer to the
        // same child.
        val dynamicScene = createOrReuse("0") {
            DynamicScene.newInstance(0, DynamicScene.TYPE_DYNAMIC_TOPIC, topicName, topicNameViewsCount)
        } as DynamicScene
        // The child is only added while the binding, and so the fm container, exists.
        binding?.let {
            add(R.id.fm, dynamicScene, "0")
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        when (btn.tag) {
            1013 -> {//分享
                if (!checkIsLogin()) {
                    pushScene("m.Login")
                    return
                }
                showXpopupIsDestroyOnDismiss(
                    ShareDialog(
                        requireActivity(),
                        getSceneScopeViewModel(DynamicMessenger::class.java),
                        resources.getString(
                            com.evtavo.baseres.R.string.share_topic,
                            SPUtils.getInstance()
                                .getString("account_user_name"),
                            topicName,
                            H5_SHARE_URL
                        ),
                        list = arrayListOf(),
                        callback = { id ->
                            if (id == 0L) {
                                // The topic name is URL-encoded so spaces or symbols cannot break
                                // the query, and the text is appended directly after H5_REPORT, so
                                // that constant must already end where a query parameter can
                                // follow.
                                startWebForUrl(
                                    "${H5_REPORT}reportCode=${Uri.encode(topicName)}&reportType=5",
                                    "",
                                    "Report"
                                )
                            }
                        }
                    )
                )
            }
        }
    }
}

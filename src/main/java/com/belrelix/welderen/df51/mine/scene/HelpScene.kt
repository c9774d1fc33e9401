/*
 * Builds the help-and-feedback screen: a toolbar history button, a FAQ list and a horizontal row
 * of device manuals, each list filled by its own network request started in initData. The FAQ
 * response is kept in helpFaqBean so the search box can hand it to HelpSearchScene. The search box
 * only becomes visible once that response reports code 0. Tapping a manual or FAQ entry pushes
 * X5WebScene with a title and a URL built from the item, and the feedback text and toolbar button
 * push feedback scenes.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.HelpData
import com.evtavo.baisc.entity.HelpFaqBean
import com.evtavo.baisc.entity.Manual
import com.evtavo.baisc.entity.ManualList
import com.evtavo.baisc.http.url.APP_DEVICE_LIST
import com.evtavo.baisc.http.url.DIAG_HELP_URL
import com.evtavo.baisc.http.url.THINK_H5_HOST
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.toolbar.bar.CommonBtn
import com.belrelix.welderen.df51.mine.databinding.SceneHelpBinding
import com.belrelix.welderen.df51.mine.R as MineR
import com.evtavo.thinkim.R as ThinkImR

class HelpScene : MvvmScene<SceneHelpBinding>() {

    /**
     * Last parsed FAQ response. It stays null until the FAQ request finishes and is passed as-is,
     * null included, when the search box is clicked.
     */
    var helpFaqBean: HelpFaqBean? = null
    /**
     * Both adapters are created inside initData's binding block. Requests reach them through safe
     * calls, so a result arriving while one is still null is not shown.
     */
    var deviceListAdapter: DeviceListAdapter? = null
    var faqAdapter: FaqAdapter? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(MineR.layout.scene_help)
    }

    override fun getSceneClassName(): String {
        return "HelpScene"
    }

    override fun initData() {
        super.initData()
        // Tag 1015 is the value onCommonClick checks to open the feedback history.
        toolbar.addRightBtns(CommonBtn(imageRes = R.drawable.ic_recording, tag = 1015))
        toolbar.setTitle(R.string.mine_help_and_feedback)
        //调用faq接口
        showLoading()
        scopeNetLife {
            // The host comes from a system property when one is set, otherwise from a fixed
            // default. The language code is appended so FAQs come back in the app language.
            val data = Get<String>((System.getProperty("standin.host.user") ?: "http://user.example/") + "api/get/commonList?lang=" + LangManager.getLanguage()) {}.await()
            MLog.e("weq", data.toString())
            helpFaqBean = NetRequestHelper.parseJson(data, HelpFaqBean::class.java)
            // Code 0 means success, and the data list is then asserted non-null. Any other code
            // shows the server message as a toast.
            if (helpFaqBean?.code == 0) {
                binding?.llSearch?.visibility = View.VISIBLE
                faqAdapter?.setList(helpFaqBean?.data!!)
            } else {
                showShortToast(helpFaqBean?.message.toString())
            }
        }.finally {
            hideLoading()
        }

        //取设备列表
        scopeNetLife {
            // Category 2 selects the manual list. An empty or null list leaves the device row
            // unchanged.
            val data = Get<ManualList>(APP_DEVICE_LIST) {
                param("category", 2)
            }.await()
            if (data.list != null && data.list.size > 0) {
                deviceListAdapter?.setList(data.list)
            }
        }

        binding?.let {
            it.rvFaq.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            faqAdapter =
                FaqAdapter(MineR.layout.item_faq_list)
            it.rvFaq.adapter = faqAdapter
            it.rvDevice.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            deviceListAdapter = DeviceListAdapter(MineR.layout.item_manual)
            it.rvDevice.adapter = deviceListAdapter
            deviceListAdapter?.setOnItemClickListener { adapter, view, position ->
                val device = deviceListAdapter!!.data[position]
                val h5Url = device.h5_url
                val substringAfter = if (h5Url.isNotEmpty()) {
                    h5Url.split("vueh5/online/").getOrElse(1) { "" }
                } else {
                    h5Url
                }
                logEvent("fb_manual_click")
                requireNavigationScene().push(
                    X5WebScene::class.java,
                    Bundle().apply {
                        putString(
                            "web_title",
                            getString(R.string.product_instructions)
                        )// String类型
                        putString(
                            "bundle_key_url",
                            THINK_H5_HOST + "vueh5/online/" + substringAfter
                        )// String类型
                    })
            }
            faqAdapter?.setOnItemClickListener { adapter, view, position ->
                logEvent("fb_faq_click")
                // The clicked item's id goes into the help page query together with the current
                // language.
                val item = adapter.data[position] as HelpData
                requireNavigationScene().push(
                    X5WebScene::class.java,
                    Bundle().apply {
                        putString("web_title", "FAQ")// String类型
                        putString(
                            "bundle_key_url",
                            DIAG_HELP_URL + "logintype=androidapp&from=app&id=" + item.id + "&dteailtype=faq" + "&lang=" + LangManager.getLanguage()
                        )// String类型
                    })
            }
            it.tvFeedback.setOnClickListener {
                requireNavigationScene().push(FeedbackTypeScene::class.java)
            }
            it.llSearch.setOnClickListener {
                // The search scene receives the FAQs already loaded here, or null if the FAQ
                // request has not yet produced a response.
                requireNavigationScene().push(HelpSearchScene::class.java, Bundle().apply {
                    putSerializable("helpBean", helpFaqBean)
                })
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initViewModel() {
    }


    class DeviceListAdapter(layoutResId: Int) :
        BaseQuickAdapter<Manual, BaseViewHolder>(layoutResId) {
        /**
         * Binds name and image, and Glide shows the same placeholder both while loading and when
         * loading fails.
         */
        override fun convert(holder: BaseViewHolder, item: Manual) {
            holder.setText(MineR.id.tv_name, item.product_name)
            Glide.with(context).load(item.img)
                .placeholder(ThinkImR.drawable.picture_image_placeholder)
                .error(ThinkImR.drawable.picture_image_placeholder)
                .into(holder.getView<ImageView>(MineR.id.iv_pic))
        }
    }

    class FaqAdapter(layoutResId: Int) :
        BaseQuickAdapter<HelpData, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: HelpData) {
            holder.setText(MineR.id.tv_title, item.title)
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only the button with tag 1015 is handled here. Every other toolbar click falls through
        // to the base scene.
        if (btn.tag == 1015) {
            requireNavigationScene().push(FeedBackHistoryScene::class.java)
            return
        }
        super.onCommonClick(res, btn)
    }
}

/*
 * Displays, in a three-column grid, the mall software items for the device serial number held in
 * MallExploreScene.currentSn. initData first registers the MallCommonMessenger output, then sets
 * up the adapter and its click listener, and then requests GetMallSoftware for that serial number.
 * The HotGoodsBean reply fills the adapter. A click on an item reports it as JSON through
 * StatisticsUtils and opens its H5 detail page.
 */
package com.welderen.mall.messenger

import adapter.MallSoftWareAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.welderen.mall.MallExploreScene
import com.welderen.mall.databinding.LayoutClassificationSoftwareBinding
import com.google.gson.Gson
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.EXCELLENT_PRODUCT_DETAIL_H5
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import message.GetMallSoftware
import messenger.MallCommonMessenger

class ClassificationSoftwareScene : MvvmScene<LayoutClassificationSoftwareBinding>() {
    private lateinit var mallSoftWareAdapter: MallSoftWareAdapter

    /**
     * Copied from MallExploreScene.currentSn in initData and passed to startWebForUrl on each
     * click.
     */
    private var currentSn: String = ""
    private lateinit var mallCommonMessenger: MallCommonMessenger
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.welderen.mall.R.layout.layout_classification_software)
    }

    override fun initData() {
        super.initData()
        mallCommonMessenger.output(this) { handleSetMallSoftWare(it) }
        binding?.run {
            tvSn.text = "SN:" + MallExploreScene.currentSn
            mallSoftWareAdapter = MallSoftWareAdapter(com.welderen.mall.R.layout.item_mall_software)
            rvSoftware.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            rvSoftware.adapter = mallSoftWareAdapter
            // The listener reads currentSn only when an item is tapped, so it sees the value
            // assigned after the listener is set.
            mallSoftWareAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as HotGoodsBean.Item0
                val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
                params.put("mall_-2_page2_class_click", Gson().toJson(item))
                StatisticsUtils.getInstance().clickAndUploadNow(
                    "mall_-2_page2_interaction",
                    params,
                    StatisticsState.CLICK_TYPE
                )
                // For an item with id 7 and shop_id 3, the URL becomes EXCELLENT_PRODUCT_DETAIL_H5
                // followed by goodsId=7&shop_id=3.
                startWebForUrl(
                    EXCELLENT_PRODUCT_DETAIL_H5 + "goodsId=" + item.id + "&shop_id=" + item.shop_id,
                    currentSn, getString(R.string.product_details)
                )
            }
        }
        currentSn = MallExploreScene.currentSn
        // With an empty serial number no request is sent, and the grid stays empty.
        if (currentSn.isNotEmpty()) {
            mallCommonMessenger.input(GetMallSoftware(currentSn))
        }
    }

    override fun initViewModel() {
        mallCommonMessenger = getSceneScopeViewModel(MallCommonMessenger::class.java)
    }

    override fun isShowToolbar(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    private fun handleSetMallSoftWare(mallSoftWareBean: Any) {
        (mallSoftWareBean as? HotGoodsBean)?.run {
            // A null or empty list leaves the adapter's current items in place rather than
            // clearing them.
            if (!list.isNullOrEmpty()) {
                mallSoftWareAdapter.setList(list)
            }
        }
    }

    override fun getSceneClassName(): String = "ClassificationSoftwareScene"
}

/*
 * Shows the product list of one store. The store id and name travel in the arguments Bundle built
 * by newInstance. initData sends a classification query for that id through the scene-scoped
 * CommunalMessenger. The ClassifyBean that comes back is used to build a ProductListScene and
 * attach it to the fl container.
 */
package com.example.home_bbs_module

import android.os.Bundle
import bean.ClassifyBean
import com.welderen.mall.ProductListScene
import com.example.home_bbs_module.message.QueryStoreClassify
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutCommodityBinding

class CommodityScene : MvvmScene<LayoutCommodityBinding>() {
    /**
     * Assigned in initViewModel; initData reads it, so initViewModel must have run first.
     */
    private lateinit var communalMessenger: CommunalMessenger
    private lateinit var productListScene: ProductListScene
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_commodity)
    }

    override fun getSceneClassName(): String = "CommodityScene"

    override fun initData() {
        super.initData()
        // The output handler is registered before the query is sent, so the reply has a receiver;
        // handleShowProductList ignores payloads that are not a ClassifyBean.
        communalMessenger.output(this) { handleShowProductList(it) }
        communalMessenger.input(QueryStoreClassify(arguments?.getInt("storeId").toString()))
    }

    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)

    }

    override fun isShowToolbar(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    private fun handleShowProductList(showProductList: Any) {
        (showProductList as? ClassifyBean)?.let { classifyBean ->
            productListScene = createOrReuse("0") {
                ProductListScene(
                    "",
                    true,
                    isStore = true,
                    shopId = arguments?.getInt("storeId").toString(),
                    shopName = arguments?.getString("storeName")!!,
                    classifyFinderBean = classifyBean
                )
            }
            add(R.id.fl, productListScene, "0")
        }
    }

    companion object {
        fun newInstance(storeId: Int, storeName: String = "") =CommodityScene() .apply {
            arguments = Bundle().apply {
                putInt("storeId", storeId)
                putString("storeName", storeName)
            }
        }
    }
}

/*
 * Shows instruction manuals in a three-column grid, and tapping one opens its h5_url in a web page
 * titled with the product name. The list is first filled from a JSON copy cached in SPUtils under
 * "INS_MANUAL". For logged-in users it is also fetched with category 2, and a non-empty result
 * replaces both the cache and the shown list. The adapter field is assigned only inside
 * setupAdapter, so every write to adapter.models depends on that setup having run.
 */
package com.belrelix.welderen.df51.home.scene

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.SceneInstructionManualListBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.Manual
import com.evtavo.baisc.entity.ManualList
import com.evtavo.baisc.http.url.APP_DEVICE_LIST
import com.evtavo.baisc.utils.loadImageHadCache
import com.evtavo.baisc.utils.startWebForUrl

class InstructionManualListScene : MvvmScene<SceneInstructionManualListBinding>() {
    override fun getSceneClassName(): String = "InstructionManualListScene"
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.scene_instruction_manual_list)

    /**
     * It is lateinit and set only by setupAdapter, so reading it before grid setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BindingAdapter

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.instruction_manual)
        // Cached manual list, shown before the network response arrives
        val data = SPUtils.getInstance().getString("INS_MANUAL", "")
        // Users who are not logged in see only the cached list.
        if (checkIsLogin()) {
            scopeNetLife {
                val resp = Get<ManualList>(APP_DEVICE_LIST) { addCategoryParam() }.await()
                val list = resp.list
                // A null or empty response leaves both the cache and the displayed list untouched.
                if (!list.isNullOrEmpty() && list.size > 0) {
                    // The whole response is stored, not just its list, so it can be parsed back as
                    // a ManualList.
                    val gson = Gson().toJson(resp)
                    SPUtils.getInstance().put("INS_MANUAL", gson)
                    adapter.models = list
                }
            }
        }
        binding?.rv?.grid(3)?.setup {
            setupAdapter(this, this@InstructionManualListScene)

        }
        // This runs after grid setup because it writes to adapter.models, which needs setupAdapter
        // to have assigned the adapter.
        if (!data.isNullOrEmpty()) {
            val gson = NetRequestHelper.fromJson(data, ManualList::class.java) as ManualList
            adapter.models = gson.list
        }
    }

}

/**
 * It keeps the BRV adapter in the scene's field and registers Manual as the only item type.
 */
private fun InstructionManualListScene.setupAdapter(setup: BindingAdapter, scene: InstructionManualListScene) {
    adapter = setup
    setup.addType<Manual>(R.layout.item_instruction_manual_list)
    setup.onBind {
        val model = getModel<Manual>()
        val iv = findView<ImageView>(R.id.iv)
        iv.loadImageHadCache(model.img)
        val tv = findView<TextView>(R.id.tv)
        tv.text = model.product_name
        // The listener is set again on each bind, so a recycled row opens the model it currently
        // shows.
        itemView.setOnClickListener { onManualClick(scene, model) }
    }
}


private fun InstructionManualListScene.onManualClick(scene: InstructionManualListScene, model: Manual) {
    scene.startWebForUrl(model.h5_url, title = model.product_name)
}

private fun UrlRequest.addCategoryParam() {
    param("category", 2)
}

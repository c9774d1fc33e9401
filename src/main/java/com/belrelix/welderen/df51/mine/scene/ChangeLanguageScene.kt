/*
 * Shows the selectable languages as a vertical list. When the scene's data is initialised, it
 * loads the language_list and lan_type string arrays from the shared resources. It hands both
 * arrays and the host activity to ChangLanguageAdapter, which fills the RecyclerView. The scene
 * has no view model of its own.
 */
package com.belrelix.welderen.df51.mine.scene

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutLanguageChangeBinding
import com.belrelix.welderen.df51.mine.scene.adapter.ChangLanguageAdapter
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("m.language_change")
class ChangeLanguageScene : MvvmScene<LayoutLanguageChangeBinding>() {

    /**
     * Filled from language_list in initData, and the same list is given to the adapter, so it must
     * not be read before initData runs.
     */
    private lateinit var data: MutableList<String>
    private var mAdapter: ChangLanguageAdapter? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_language_change)
    }

    override fun initViewModel() {
    }

    override fun getSceneClassName(): String {
        return "ChangeLanguageScene"
    }

    override fun initData() {
        super.initData()
        data = resources.getStringArray(com.evtavo.baisc.R.array.language_list).toMutableList()
        // activity!! throws if the scene is not attached to an activity when initData runs. The
        // lan_type array is passed next to the display list as a separate argument.
        mAdapter = ChangLanguageAdapter(
            data ,
            activity!! ,
            resources.getStringArray(com.evtavo.baisc.R.array.lan_type).toMutableList()
        )
        // The adapter is only attached when binding is non-null, so with no binding the list stays
        // empty and nothing fails.
        binding?.apply {
            rv.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
            rv.adapter = mAdapter
        }

    }
}

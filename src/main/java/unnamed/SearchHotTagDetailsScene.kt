/*
 * Hosts one child scene in R.id.fm chosen by the type argument, either a hot topic list or a hot
 * community list, and sets the toolbar title to match. newInstance stores the type in the
 * arguments bundle. initArguments reads it into the type field, and initData then picks the child.
 * If type matches neither constant, initData sets no title and adds no child.
 */
package unnamed

import android.os.Bundle
import com.example.home_bbs_module.CommunityScene
import com.example.home_bbs_module.TopicScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutFmBinding

class SearchHotTagDetailsScene : MvvmScene<LayoutFmBinding>() {
    /**
     * -1 matches neither constant, so no child is added unless initArguments sets a known type.
     */
    private var type = -1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_fm)
    }

    override fun getSceneClassName(): String = "SearchHotTagDetailsScene"

    override fun initViewModel() {
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // A missing key reads as 0, which also matches neither constant.
        type = bundle.getInt("type")
    }
    companion object {
        const val TYPE_SEARCH_HOT_TOPIC = 10001
        const val TYPE_SEARCH_HOT_COMMUNITY = 10002

        /**
         * Pass TYPE_SEARCH_HOT_TOPIC or TYPE_SEARCH_HOT_COMMUNITY, since initData handles no other
         * values.
         */
        fun newInstance(type: Int): SearchHotTagDetailsScene {
            val fragment = SearchHotTagDetailsScene()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        when (type) {
            TYPE_SEARCH_HOT_TOPIC -> {
                toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.hot_topics))
                // Both branches use the tag "0" because this scene only ever adds one child.
                val scene = createOrReuse("0") { TopicScene.newInstance(1) } as TopicScene
                add(R.id.fm, scene, "0")

            }
            TYPE_SEARCH_HOT_COMMUNITY -> {
                toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.hot_community))

                val scene = createOrReuse("0") { CommunityScene.newInstance(1, 2) } as CommunityScene
                add(R.id.fm, scene, "0")
            }
        }
    }
}

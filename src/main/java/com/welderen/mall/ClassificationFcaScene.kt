/*
 * Shows a panel with two choices. Tapping either one uploads a click statistic and posts a
 * tab-move event. It then posts an SN-list change event built from MallExploreScene.currentSn and
 * closes this scene with pop().
 */
package com.welderen.mall

import android.view.View
import com.belrelix.welderen.basic.event.mall.ChangeSnListEvent
import com.welderen.mall.databinding.LayoutClassificationFcaBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import event.MallHomeMoveTabEvent

class ClassificationFcaScene : MvvmScene<LayoutClassificationFcaBinding>() {

    override fun initViewModel() {

    }

    override fun isShowToolbar(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_classification_fca)

    /**
     * Both handlers run the same three steps in the same order: statistic, tab-move event with 2,
     * SN-list event. The two only differ in the second ChangeSnListEvent argument, 0 for llFca and
     * 1 for llFcaRenault.
     */
    override fun initData() {
        super.initData()
        binding?.apply {
            llFca.setOnClickListener {
                // The click label sent here, "FCA", is identical for both rows, so statistics
                // cannot tell the two choices apart.
                StatisticsUtils.getInstance().clickAndUploadNow(
                    "mall_-1_page2_interaction",
                    hashMapOf(
                        "mall_-1_page2_class_click" to "FCA"
                    ), StatisticsState.CLICK_TYPE
                )
                MallHomeMoveTabEvent(2).post()
                ChangeSnListEvent(MallExploreScene.currentSn, 0).post()
                // Both events are posted before the scene is popped.
                pop()
            }

            llFcaRenault.setOnClickListener {
                StatisticsUtils.getInstance().clickAndUploadNow(
                    "mall_-1_page2_interaction",
                    hashMapOf(
                        "mall_-1_page2_class_click" to "FCA"
                    ), StatisticsState.CLICK_TYPE
                )
                MallHomeMoveTabEvent(2).post()
                ChangeSnListEvent(MallExploreScene.currentSn, 1).post()
                pop()
            }
        }
    }

    override fun getSceneClassName(): String = "ClassificationFcaScene"
}

package com.belrelix.welderen.df51

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.ktx.postDelayed
import com.belrelix.welderen.hilt.TabCustomerScene

class TabCustomerSceneScrollListener(val scene: TabCustomerScene) :RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if(newState ==RecyclerView.SCROLL_STATE_IDLE){
            scene.postDelayed( {
                resetActivityHalfHide(scene)
            }, 1000)
            scene.postDelayed( {
                resetAiServiceHalfHide(scene)
            }, 1000)


        }else{
            scene.activityFx.configControl.setEnableHalfHide(true)
            scene.aiServiceFx.configControl.setEnableHalfHide(true)
        }


    }
    companion object {
        private fun resetActivityHalfHide(scene: TabCustomerScene) {
            scene.activityFx.configControl.setEnableHalfHide(false)
        }
        private fun resetAiServiceHalfHide(scene: TabCustomerScene) {
            scene.aiServiceFx.configControl.setEnableHalfHide(false)
        }

    }


}

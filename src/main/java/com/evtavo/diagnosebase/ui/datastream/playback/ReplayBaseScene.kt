/*
 * Base scene for data-stream replay pages. It holds the shared sample table and the playback
 * position, and inflates the layout a subclass names. Once the view exists it runs initView and
 * then initEvent. Subclasses override playback to redraw after the base has stored the new state.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean

/**
 *@Description : 数据流回放基类
 */
abstract class ReplayBaseScene: UserVisibleHintGroupScene() {
    var frameIndex = 0
    var isPlaying = false
    var isTranslate = false
    /**
     * Filled only through initData; subclasses read the size of its first inner list as the number
     * of items to page over.
     */
    val allDataStreamList: ArrayList<ArrayList<BasicDataStreamBean>> = ArrayList()

    var translateMap: Map<String, String> = HashMap()
        private set

    open fun initData(allData:ArrayList<ArrayList<BasicDataStreamBean>>) {
        // Clears and refills the same list instance, so an adapter already built on it sees the
        // new contents after its next rebind.
        allDataStreamList.clear()
        allDataStreamList.addAll(allData)
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflated without attaching to the container; the cast succeeds only if the layout's root
        // view is a ViewGroup.
        return layoutInflater.inflate(
            getLayoutId(),
            container,
            false
        ) as ViewGroup
    }

    open fun initView(){}

    open fun initEvent(){}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so anything it sets up already exists when initEvent runs.
        initView()
        initEvent()
    }

    open fun playback(isPlaying:Boolean,frameIndex:Int){
        this.frameIndex = frameIndex
        this.isPlaying = isPlaying
    }
}

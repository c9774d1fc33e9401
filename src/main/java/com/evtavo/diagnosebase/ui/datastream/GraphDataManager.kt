/*
 * Keeps a rolling cache of data-stream frames for a graph and pushes the whole cache, plus a
 * running count, to a listener. In non-94 mode each assignment to lastFrameData appends it at
 * once. In 94 mode a Timer appends the current lastFrameData every 250 ms, so the same frame
 * object can be added several times until it is replaced. Appends and destroy both lock the
 * instance.
 */
package com.evtavo.diagnosebase.ui.datastream

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import java.util.Timer
import java.util.TimerTask

/**
 * <p>非94类型时，每次设置最后一帧数据即派发可用于引用的帧数据；
 * <p>94推行情类型时，以250毫秒定时任务每次派发可用于引用的帧数据；
 * <p>定时任务延时为0，任务执行间隔为250毫秒
 */
class GraphDataManager(private val is94Type: Boolean) {
    companion object{
        //每帧数据最大缓存数
        const val MAX_CATCH = 240
    }

    private var graphDataChangeListener: GraphDataChangeListener? = null

    //缓存的用于图表显示所有帧数据
    val graphData: MutableList<List<BasicDataStreamBean>> = mutableListOf()

    //传递进来的最后一帧数据
    var lastFrameData: MutableList<BasicDataStreamBean> = mutableListOf()
        set(value) {
            field = value
            if (!is94Type) {
                addFrameData()
            }
        }

    private var times : Long = 0

    private var m94Timer: Timer? = null

    init {
        if (is94Type){
            m94Timer = Timer()
            Thread {
                val task = AddFrameDataTask()
                synchronized(this@GraphDataManager) {
                    m94Timer?.schedule(task, 0L, 250L)
                }
            }.start()
        }
    }

    fun setGraphDataChangeListener(listener: GraphDataChangeListener) {
        graphDataChangeListener = listener
    }

    @Synchronized
    private fun addFrameData() {
        if (lastFrameData.isNotEmpty()) {
            // Trimming before adding lets the cache settle at 241 frames: once it holds 241, one
            // frame is removed and one added on each call.
            if (graphData.size > MAX_CATCH) {
                graphData.removeAt(0)
            }
            graphData.add(lastFrameData)
            // times counts successful appends. It goes to the listener together with the live
            // cache list while the lock is held, and in 94 mode that call runs on the timer
            // thread.
            times++
            graphDataChangeListener?.refreshGraphData(graphData,times)
        }
    }

    inner class AddFrameDataTask:TimerTask(){
        override fun run() {
            addFrameData()
        }

    }

    @Synchronized
    fun destroy() {
        m94Timer?.cancel()
        m94Timer = null
        graphData.clear()
        lastFrameData.clear()
        System.gc()
    }
}

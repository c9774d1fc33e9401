/*
 * Fills a shared InfoGlobalUtil status panel with ready-made presets for a failed detection, for
 * no data and for a communication failure. Taps on the panel's clickable text are routed to the
 * help scene or the feedback scene. Each preset calls reset() first so that fields from an earlier
 * preset don't carry over, then chains its setters, calls build() and sets the root background to
 * 0. If the InfoGlobalUtil is null, the safe calls skip the whole chain.
 */
package com.belrelix.welderen.basic.util

import com.belrelix.welderen.basic.event.GoAnySceneEvent
import com.belrelix.welderen.basic.util.InfoGlobalUtil.Ids
import com.belrelix.welderen.basic.util.InfoGlobalUtil.TV4Style
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

// 只是做一些常用页面的信息配置
object InfoGeneralUtil {

    /**
     * Pops the current scene first, then posts a GoAnySceneEvent naming the feedback route; the
     * scene switch itself happens wherever that event is handled.
     */
    fun submitFeedback(baseScene: BaseScene) { // 提交反馈
        baseScene.pop()
        GoAnySceneEvent("m.FEEDBACK").post()
    }

    /**
     * Pushes the help scene from the given scene and, unlike submitFeedback, does not pop first.
     */
    private fun howToConnectDevice(baseScene: BaseScene) {
        val url = "h.HOW_TO_CONNECT"
        baseScene.pushScene(url)
    }

    fun setDetectFailedInfo(infoGlobalUtil: InfoGlobalUtil?, baseScene: BaseScene) {
        infoGlobalUtil?.reset()?.setIconImageRes(R.drawable.icon_detected_failed)
            ?.setText(Ids.tv2Id, R.string.detection_failed)
            ?.setText(Ids.tv3Id, R.string.please_check_detection_tip)
            ?.setTV4Style(TV4Style.Shapebg)
            ?.setSpannableText(
                Ids.tv4Id,
                { action -> // 检测失败
                    when (action) {
                        "0" -> {
                            // Action "0" opens the connection help; every other action value, not
                            // only "1", falls through to feedback.
                            howToConnectDevice(baseScene) // 如何连接设备
                        }
                        else -> {
                            submitFeedback(baseScene) // 提交反馈
                        }
                    }
                },
                R.string.detection_failed_tip_operation,
                arrayOf(
                    R.string.how_to_connect_device,
                    R.string.submit_feedback,
                )
            )
            ?.build()?.setBackgroundColor(Ids.root, 0)
    }

    fun setNoDataObtainInfo(infoGlobalUtil: InfoGlobalUtil?) {
        infoGlobalUtil?.reset()?.setIconImageRes(R.drawable.icon_no_data)
            ?.setText(Ids.tv2Id, R.string.no_data_obtained)
            ?.build()?.setBackgroundColor(Ids.root, 0)
    }

    fun setCommunicationFailureInfo(infoGlobalUtil: InfoGlobalUtil?, baseScene: BaseScene) {
        infoGlobalUtil?.reset()
            ?.setText(Ids.tv1Id, R.string.communication_failure_title)
            ?.setText(Ids.tv3Id, R.string.communication_failure_msg)
            ?.setText(Ids.tv4Id, "")
            ?.setTV4Style(TV4Style.Shapebg)
            ?.setSpannableText(
                Ids.tv4Id, { action ->
                    when (action) {
                        "0" -> {
                            // Only action "0" does anything here; any other value is ignored.
                            submitFeedback(baseScene) // 提交反馈
                        }
                        else -> {
                        }
                    }
                }, R.string.submit_feedback, arrayOf(R.string.submit_feedback)
            )
            ?.build()?.setBackgroundColor(Ids.root, 0)
    }

}

package com.example.home_bbs_module.messenger

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.evtavo.baselib.utils.MLog
import com.example.home_bbs_module.bean.UploadProgressBean
import com.example.home_bbs_module.message.PostDynamic
import com.example.home_bbs_module.message.PostDynamicForEdit

/**
 * 监听文件上传进度: for a post (new or edited) each callback is posted as an UploadProgressBean tagged with the draft's
 * currentTime, so it can be matched to its post; without one the progress is only logged.
 */
class UploadProgressListener private constructor(private val currentTime: Long?) : ProgressListener() {
    constructor() : this(null)
    constructor(postDynamic: PostDynamic) : this(postDynamic.saveCreateDynamicBean.currentTime)
    constructor(postDynamic: PostDynamicForEdit) : this(postDynamic.saveCreateDynamicBean.currentTime)

    override fun onProgress(p: Progress) {
        if (currentTime != null) {
            UploadProgressBean(currentTime, p.progress()).post()
            return
        }
        val curProgress = p.progress()
        val curSpeedSize: String = p.speedSize()
        val curTotalSize: String = p.totalSize()
        val curSize: String = p.currentSize()
        val curRemainingSize: String = p.remainSize()
        val curUseTime = p.useTime()
        val curRemainingTime = p.remainTime()
        // Sizes, speed and times are the library's preformatted strings. Progress is a percentage.
        val text = StringBuilder()
            .append("上传进度: ").append(curProgress).append("% ")
            .append("上传速度: ").append(curSpeedSize).append("     \n\n")
            .append("文件大小: ").append(curTotalSize)
            .append("  已上传: ").append(curSize)
            .append("  剩余大小: ").append(curRemainingSize).append("\n\n")
            .append("已使用时间: ").append(curUseTime)
            .append("  剩余时间: ").append(curRemainingTime)
        MLog.e("weq", text.toString())
    }
}

/*
 * Logs upload progress. On each callback it reads the percentage, speed, total, uploaded and
 * remaining sizes, and the elapsed and remaining time from Progress. It joins them with labels
 * into one text and logs it under tag "weq". Nothing is stored between calls.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.evtavo.connect.physics.utils.MLog

internal class UploadProgressListener : ProgressListener() {
    override fun onProgress(p: Progress) {
        val curProgress = p.progress()
        val curSpeedSize: String = p.speedSize()
        val curTotalSize: String = p.totalSize()
        val curSize: String = p.currentSize()
        val curRemainingSize: String = p.remainSize()
        val curUseTime = p.useTime()
        val curRemainingTime = p.remainTime()
        // Blank lines split the text into three groups: progress and speed, the sizes, then the
        // times.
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

package com.example.home_bbs_module.messenger

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.example.home_bbs_module.bean.UploadProgressBean
import com.example.home_bbs_module.message.PostDynamic

class UploadProgressListener(private val postDynamic: PostDynamic) : ProgressListener() {
    override fun onProgress(p: Progress) {
        // Posts one event per progress callback, tagged with the saved dynamic's currentTime.
        UploadProgressBean(
            postDynamic.saveCreateDynamicBean.currentTime,
            p.progress()
        ).post()
    }
}

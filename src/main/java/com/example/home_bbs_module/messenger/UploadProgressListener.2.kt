/*
 * Forwards each upload progress report as an UploadProgressBean keyed by the edited post's
 * currentTime, the same key new posts use.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.example.home_bbs_module.bean.UploadProgressBean
import com.example.home_bbs_module.message.PostDynamicForEdit

/**
 * 监听文件上传进度
 */
class UploadProgressListener(private val postDynamic: PostDynamicForEdit) :
    ProgressListener() {
    override fun onProgress(p: Progress) {
        UploadProgressBean(postDynamic.saveCreateDynamicBean.currentTime, p.progress()).post()
    }
}

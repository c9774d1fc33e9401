/*
 * Compresses a picked video off the main thread. When compression succeeds, it stores the output
 * path on the bean, saves a first-frame picture and posts the dynamic through the publish
 * messenger. Start and progress events go to the scene's UI through coroutine scopes, while a
 * failure only shows a toast.
 */
package com.example.home_bbs_module

import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.message.PostDynamic
import com.example.home_bbs_module.videocompressor.VideoCompress
import com.luck.picture.lib.entity.LocalMedia
import com.evtavo.baselib.utils.MLog
import kotlin.jvm.internal.Ref

/**
 * videoPath and starttime are Ref holders, so the caller and the listener callbacks share the same
 * path and start time.
 */
private suspend fun DynamicScene.compressVideoTask(localMedia: LocalMedia, videoPath: Ref.ObjectRef<String>, starttime: Ref.LongRef, bean: SaveCreateDynamicBean, saveDirPath: String, pictureFileName: String) {
    withIO {
        VideoCompress.compressVideoLow(
            localMedia.availablePath,
            videoPath.element,
            object : VideoCompress.CompressListener {
                override fun onStart() {
                    // This is set here and read in onSuccess to log the total compression time.
                    starttime.element = System.currentTimeMillis()
                    MLog.e("weq", "onStart------")

                    scope {
                        updateStart(localMedia)
                    }
                }

                override fun onSuccess() {
                    MLog.e("weq", "onSuccess------")
                    MLog.e("weq", "视频压缩总耗时:" + (System.currentTimeMillis() - starttime.element))
                    // This needs at least one mediaFile entry, and index 0 gets the compressed
                    // output path.
                    bean.mediaFile[0].compressPath = videoPath.element
                    // This runs before posting, so anything it writes into bean goes out with
                    // PostDynamic.
                    getFirstFrameAndSavePic(bean, saveDirPath, pictureFileName)

                    publishMessenger.input(PostDynamic(bean))

                }

                override fun onFail() {
                    MLog.e("weq", "onFail------")
                    // Nothing is posted on failure.
                    showShortToast("Processing failed")
                }

                override fun onProgress(percent: Float) {

                    scope {
                        updateProgress(percent)
                    }

                    MLog.e("weq", "onProgress------$percent")
                }
            })
    }
}

/*
 * Posts a video without compressing it. The picked file is moved and renamed into renamePath, the
 * path is stored on the bean and a first-frame picture is saved. Then the progress UI is reset on
 * the main thread before PostDynamic is sent.
 */
package com.example.home_bbs_module

import com.drake.net.utils.withMain
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.message.PostDynamic
import com.luck.picture.lib.entity.LocalMedia
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.roundedCornersImage
import java.io.File
import kotlin.jvm.internal.Ref

private suspend fun DynamicScene.postCompressedVideo(localMedia: LocalMedia, renamePath: String, videoFileName: String, bean: SaveCreateDynamicBean, videoPath: Ref.ObjectRef<String>, saveDirPath: String, pictureFileName: String) {
    FileUtils.moveAndRenameFile(
        requireActivity(),
        File(localMedia.availablePath),
        File(renamePath),
        videoFileName
    )
    bean.mediaFile[0].compressPath = videoPath.element
    getFirstFrameAndSavePic(bean, saveDirPath, pictureFileName)
    withMain {
        binding?.tvProgress?.text = 0.toString()
        // This reads mediaFile[1], so bean must hold at least two entries once
        // getFirstFrameAndSavePic has run.
        binding?.ivProgressBg?.roundedCornersImage(
            requireActivity(),
            bean.mediaFile[1].compressPath
        )
    }

    publishMessenger.input(PostDynamic(bean))
}

/*
 * Scans local draft files, parsing each existing one as JSON into a SaveCreateDynamicBean and
 * storing its first media file's path in scene.draftMediaPath.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.evtavo.baisc.utils.FileUtils
import java.io.File

/*
* @desc 读取本地草稿文件的媒体路径
 */
 fun readDraftMediaPath(scene: DynamicScene,dynamicDrafts: MutableList<File>?){
    dynamicDrafts?.forEachIndexed { index, file ->
        if (file.exists()){
            val readFile = FileUtils.readFile(file.absolutePath)
            val saveCreateDynamicBean = NetRequestHelper.parseJson(readFile, SaveCreateDynamicBean::class.java)
            // Later files overwrite earlier ones, so the last existing draft with media wins; a
            // null list changes nothing.
            if (saveCreateDynamicBean.mediaFile.isNotEmpty()){
                scene.draftMediaPath = saveCreateDynamicBean.mediaFile[0].availablePath
            }
        }
    }
}

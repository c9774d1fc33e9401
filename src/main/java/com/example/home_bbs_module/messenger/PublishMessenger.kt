/*
 * Receives intent objects for the dynamic-publishing screen and routes each one by type to a
 * handler that runs its network work inside scopeNetLife. Most handlers pass the work to helper
 * functions or job objects, along with this dispatcher, so that results go back through
 * sendResult. Before posting a dynamic, the handler renames any MP4 compressed file. If the post
 * fails, it saves the draft to a timestamped JSON file, reports a failed record and logs a
 * statistics event. The user-check, post and edit handlers send HideLoading in finally, so the
 * loading state is cleared on both success and failure.
 */
package com.example.home_bbs_module.messenger

import com.luck.picture.lib.entity.LocalMedia
import unnamed.MiscHelpers
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.drake.net.Post
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.bean.UploadFileBean
import com.example.home_bbs_module.message.CreateTopic
import com.example.home_bbs_module.message.GetCommunity
import com.example.home_bbs_module.message.GetTopic
import com.example.home_bbs_module.message.GetUser
import com.example.home_bbs_module.message.GetUserIntegral
import com.example.home_bbs_module.message.PostDynamic
import com.example.home_bbs_module.message.PostDynamicForEdit
import com.example.home_bbs_module.message.UploadFile
import com.example.home_bbs_module.message.UserOperationCheck
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CREATE_TOPIC_LIST
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import java.io.File

class PublishMessenger : MviDispatcher<Any>() {

    /**
     * Sends the keyword as topicName in a JSON body, passing 3 and the client builder to
     * MiscHelpers.addRetryInterceptor and using the THINK_BBS converter. The response is discarded
     * and the empty catch swallows failures, so nothing is sent back to the caller.
     */
    private fun createTopic(createTopic: CreateTopic ) {
        scopeNetLife {
            Post<Any>(BBS_CREATE_TOPIC_LIST) {
                val params = HashMap<String, Any?>()
                params["topicName"] = createTopic.keyword
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                json(params)
            }.await()
        }.catch {
            // 创建话题失败时不做处理
        }
    }

    private fun getCommunity(getCommunity: GetCommunity) {
        scopeNetLife {
            requestCommunity(this@PublishMessenger, getCommunity)
        }
    }

    private fun getTopic( getTopic: GetTopic) {
        scopeNetLife {
            requestTopic(this@PublishMessenger, getTopic)
        }
    }

    private fun getUserIntegral( getUserIntegral: GetUserIntegral) {
        scopeNetLife {
            requestIntegral(this@PublishMessenger, getUserIntegral)
        }
    }

    private fun getUserList( getUser: GetUser) {
        scopeNetLife {
            loadUserList(this@PublishMessenger, getUser)
        }
    }

    /**
     * UserOperationCheck carries no data, so no argument is forwarded. Errors go through
     * handleError, and HideLoading is sent in finally after either outcome.
     */
    private fun getUserOperationCheck() {
        scopeNetLife {
            loadUserOperationCheck(this@PublishMessenger)
        }.catch {
            handleError(it) // 调用默认的错误处理逻辑
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    /**
     * mediaFile is force-unwrapped, so a null list throws inside the scope and reaches the catch
     * branch, which then saves the draft.
     */
    private fun postDynamic(postDynamic: PostDynamic) {
        scopeNetLife {
            val mediaFile = postDynamic.saveCreateDynamicBean.mediaFile
            // Each entry whose MIME type contains video/mp4, ignoring case, has its compressed
            // file renamed to tmp.mp4 in the same folder. If the file is missing or the rename
            // fails, compressPath keeps its old value.
            for (index in mediaFile!!.indices){
                if(mediaFile[index].mimeType.lowercase().contains("video/mp4")){
                    mediaFile[index].apply {
                        compressPath = renameFileAndGetPath(compressPath, "tmp.mp4")
                    }
                }
            }
            postDynamicTask(this@PublishMessenger, postDynamic)
        }.catch { e ->
            handleError(e) // 调用默认的错误处理逻辑
            // On failure the bean is cached as a draft, and the cached paths already reflect any
            // rename above. A Record with isSuc false is then sent so the caller can tell the post
            // failed, and the statistics event records dynamics_post_status as "1".
            val item = DynamicListBean.Record()
            item.isSuc = false
            saveDraft(postDynamic.saveCreateDynamicBean)
            sendResult(item)
            val params = hashMapOf("dynamics_post_status" to "1")
            StatisticsUtils.getInstance().clickAndUploadNow("dynamic_interaction", params, StatisticsState.CLICK_TYPE)
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    /**
     * The edit job receives the coroutine scope through run(this). There is no catch here, and
     * finally still sends HideLoading.
     */
    private fun postDynamicForEdit(postDynamicForEdit: PostDynamicForEdit) {
        scopeNetLife {
            PostDynamicForEditJob(postDynamicForEdit, this@PublishMessenger).run(this)
        }.finally {
            sendResult(HideLoading(""))
        }
    }

    /**
     * Each draft is one JSON file in this folder, named by the current time in milliseconds, as in
     * <millis>.json.
     */
    private val createDynamicCachePath: String = "${PathUtils.getExternalAppFilesPath()}/dynamic_draft/"

    private fun saveDraft(saveCreateDynamicBean: SaveCreateDynamicBean) {
        val mediaFile = saveCreateDynamicBean.mediaFile
        //如果封面和视频一起上传了，以视频上传成功后返回的为准，缓存时保留视频
        if (mediaFile != null && mediaFile.size == 2) {
            var isVideoOfMP4 = false
            var indexOfCover = 0
            mediaFile.forEachIndexed { index, it ->
                if (it.mimeType.uppercase().contains("VIDEO/MP4")) {
                    mediaFile[index].realPath = it.compressPath
                    mediaFile[index].sandboxPath = it.compressPath
                    isVideoOfMP4 = true
                } else {
                    indexOfCover = index
                }
            }
            if (isVideoOfMP4) {
                (mediaFile as MutableList<LocalMedia>).removeAt(indexOfCover)
            }
        }
        // The bean is serialised after the pruning above, so the draft stores the reduced media
        // list. The folder is created if needed before the file is written.
        val content = GsonUtils.getGson().toJson(saveCreateDynamicBean)
        FileUtils.createOrExistsDir(createDynamicCachePath)
        val filePath = createDynamicCachePath + File.separator + System.currentTimeMillis() + ".json"
        com.evtavo.baisc.utils.FileUtils.saveFile(content, filePath) //保存文件
    }

    private fun uploadFiles(uploadFile: UploadFile) {
        scopeNetLife {
            UploadFilesJob(uploadFile, this@PublishMessenger).run(this)
        }
    }

    /**
     * super runs first, then the when dispatches on runtime type. An intent of any other type
     * matches no branch and gets only the super call.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
            is UploadFile -> {
                uploadFiles(intent)
            }
            is GetTopic -> {
                getTopic(intent)
            }
            is CreateTopic -> {
                createTopic(intent)
            }
            is GetUser -> {
                getUserList(intent)
            }

            is GetCommunity -> {
                getCommunity(intent)
            }
            is PostDynamic -> {
                postDynamic(intent)
            }
            is PostDynamicForEdit -> {
                postDynamicForEdit(intent)
            }
            is GetUserIntegral -> {
                getUserIntegral(intent)
            }
            is UserOperationCheck -> {
                getUserOperationCheck()
            }

        }
    }

    /**
     * 重新命名文件並返回新的文件路徑
     * @param oldFilePath: String 舊文件路徑
     * @param newFileName: String 新文件名
     * @return: String 新文件路徑
     */
    fun renameFileAndGetPath(oldFilePath: String, newFileName: String): String {
        // Only the file name changes; the file stays in its parent directory. On success it
        // returns the new absolute path, so /a/b/x.mp4 becomes /a/b/tmp.mp4. If the old file is
        // missing or renameTo returns false, the caller gets the old path back.
        val oldFile = File(oldFilePath)
        if (oldFile.exists()) {
            val parentDir = oldFile.parent // 获取旧文件的父目录路径
            val newFile = File(parentDir, newFileName)

            // 重命名文件
            val isSuccess = oldFile.renameTo(newFile)

            // 如果重命名成功，则返回新的文件名，否则返回原文件路径
            return if (isSuccess) {
                newFile.absolutePath
            } else {
                oldFilePath
            }
        } else {
            // 旧文件不存在，直接返回原文件路径
            return oldFilePath
        }
    }


}

/*
 * Sends an edited post to the BBS edit endpoint as a multipart request and passes the returned
 * record to the messenger. run starts the request in an IO async and waits for it through
 * NetDeferred. It then copies the title, content, media type and draft path from the same
 * SaveCreateDynamicBean onto the record, reports a statistics event and calls sendResult.
 * configureRequest is called through the request-builder lambda. It sets the id, timeouts, upload
 * listener and converter, adds renamed local images as "files", and adds a Gson-serialized
 * PostDynamicForEditBean as "jsonContent".
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.PostDynamicForEditBean
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.message.PostDynamicForEdit
import com.google.gson.Gson
import com.luck.picture.lib.utils.DateUtils
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_POST_DYNAMIC_EDIT
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import com.evtavo.thinkim.utils.ImageUtils

/**
 * Background job that posts a dynamic edit request.
 * The response is sent with `messenger.sendResult(bean)`.
 */
internal class PostDynamicForEditJob(
    private val postDynamic: PostDynamicForEdit,
    private val messenger: PublishMessenger,
) {

    /**
     * Returns only after the awaited record arrives, so sendResult and the statistics upload are
     * reached only once the request has produced a record.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        //发送请求
        val bbsPostDynamicEdit = BBS_POST_DYNAMIC_EDIT

        val requestBuilder = { request: BodyRequest ->
            configureRequest(request, postDynamic, messenger)
        }

        // Passing a new SupervisorJob makes it the parent of this async, so it is not a child of
        // coroutineScope's Job and its failure does not cancel the scope's other children.
        val deferred = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            postDynamicRecord(
                bbsPostDynamicEdit, null, requestBuilder
            ).await()
        }

        val bean: DynamicListBean.Record = NetDeferred(deferred).await()
        bean.title = postDynamic.saveCreateDynamicBean.strTitle
        bean.content = postDynamic.saveCreateDynamicBean.strContent
        // Uses the same rule as type in configureRequest: 2 when the first media item's mimeType
        // contains "video" (for example "video/mp4"), otherwise 1, including for an empty list;
        // mediaFile must not be null.
        bean.fileType =
            if (postDynamic.saveCreateDynamicBean.mediaFile!!.size > 0 && postDynamic.saveCreateDynamicBean.mediaFile!![0]!!.mimeType.contains(
                    "video"
                )
            ) 2 else 1

        //发送统计数据
        val statisticsMap = hashMapOf("dynamics_post_status" to "0")

        // Reports "dynamics_post_status" = "0" under "dynamic_interaction" as a click event
        // uploaded at once; this runs only after the request has returned a record.
        StatisticsUtils.getInstance()
            .clickAndUploadNow(
                "dynamic_interaction",
                statisticsMap,
                StatisticsState.CLICK_TYPE
            )

        bean.draftFilePath = postDynamic.saveCreateDynamicBean.draftFilePath
        messenger.sendResult(bean)
    }

    private companion object {
        /**
         * A 30-second connect limit, with up to five minutes each for writing the body and reading
         * the reply, in place of OkHttp's 10-second defaults.
         */
        private fun configureClient(builder: OkHttpClient.Builder) {
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(5, TimeUnit.MINUTES)
            builder.writeTimeout(5, TimeUnit.MINUTES)
        }

        /**
         * Builds the files + jsonContent POST request for `BBS_POST_DYNAMIC_EDIT`
         * from the fields of [SaveCreateDynamicBean].
         */
        private fun configureRequest(
            request: BodyRequest,
            postDynamic: PostDynamicForEdit,
            messenger: PublishMessenger,
        ) {
            request.setId(postDynamic.saveCreateDynamicBean.currentTime)
            request.setClient { configureClient(this) }
            request.addUploadListener(UploadProgressListener(postDynamic))

            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))

            val selectedFiles = ArrayList<File>()
            val selectedTopics = ArrayList<String>()
            val selectedUsers = mutableListOf<PostDynamicForEditBean.User>()

            val saveCreateDynamicBean = postDynamic.saveCreateDynamicBean
            val selectedGoodIdsFromArg = postDynamic.saveCreateDynamicBean.goodsIds

            val goodsId: MutableList<Int?> = ArrayList<Int?>()

            // Null topic or user lists become empty lists, so they serialize as [] and not as
            // null.
            for (topic in saveCreateDynamicBean.topicList.orEmpty()) {
                selectedTopics.add(topic.name)
            }
            for (user in saveCreateDynamicBean.userList.orEmpty()) {
                selectedUsers.add(PostDynamicForEditBean.User(user.id.toInt(), user.name))
            }
            val communities = saveCreateDynamicBean.communities
            val idsOfCommunitiesString = ArrayList<Int?>()

            // Null or empty communities still send an empty id list.
            if (communities != null && communities.size > 0) {
                //只提交第一个圈子
                idsOfCommunitiesString.add(communities[0].id)
            }

            val type =
                if (saveCreateDynamicBean.mediaFile!!.size > 0 && saveCreateDynamicBean.mediaFile!![0]!!.mimeType.contains(
                        "video"
                    )
                ) 2 else 1

            // Only image posts (type 1) upload files, so a video post sends no "files". Paths
            // containing "http" are skipped as already remote, so an edit that keeps only remote
            // images also sends none.
            if (saveCreateDynamicBean.mediaFile!!.size > 0 && type == 1) {
                saveCreateDynamicBean.mediaFile?.forEach { mediaFile ->
                    if (!mediaFile.path.contains("http")) {
                        // Only the bounds are read. A file that does not decode gives -1 for both.
                        val options = ImageUtils.getBitmapOptions(mediaFile.availablePath)
                        // With bounds of 1080x1920, the prefix passed in is
                        // "width=1080height=1920_CMP_"; an undecodable file gives
                        // "width=-1height=-1_CMP_".
                        val extr = DateUtils.getCreateFileName(
                            "width=" + options.outWidth + "height=" + options.outHeight + "_CMP_"
                        )
                        var mFileName = ""
                        // The suffix is taken from the first "." in the file name onward. A file
                        // name with no dot gets ".jpg".
                        val indexOf = mediaFile.availablePath.indexOf(".", mediaFile.availablePath.lastIndexOf("/") + 1)
                        // For "/sdcard/a/img.1.png", indexOf lands on the first dot after the last
                        // slash, so the suffix is ".1.png".
                        mFileName = if (indexOf != -1) {
                            val suffix = mediaFile.availablePath.substring(indexOf)
                            extr + mFileName + suffix
                        } else {
                            extr + mFileName + ".jpg"
                        }
                        // The messenger renames the file on disk, and the request carries the
                        // returned new path, not availablePath.
                        val filePath = messenger.renameFileAndGetPath(
                            mediaFile.availablePath,
                            mFileName
                        )
                        val file = File(filePath)
                        selectedFiles.add(file)
                    }
                }
            }

            // A private post is sent as 2 and a public one as 1.
            val isPrivate = if (saveCreateDynamicBean.isPrivate) 2 else 1

            // "files" is added only when at least one local image was renamed.
            if (selectedFiles.size > 0) {
                request.param("files", selectedFiles)
            }
            for (selectedGood in selectedGoodIdsFromArg ?: emptyList()) {
                goodsId.add(selectedGood.id)
            }

            // The arguments are positional, so their order must match PostDynamicForEditBean's
            // constructor.
            request.param(
                "jsonContent", Gson().toJson(
                    PostDynamicForEditBean(
                        postDynamic.id,
                        saveCreateDynamicBean.strTitle,
                        saveCreateDynamicBean.strContent,
                        selectedTopics,
                        selectedUsers,
                        saveCreateDynamicBean.classifyIds,
                        isPrivate,
                        idsOfCommunitiesString,
                        type,
                        goodsId,
                    )
                )
            )

        }
    }
}

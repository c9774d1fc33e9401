/*
 * Uploads a new dynamic post. postDynamicTask builds the request through buildPostRequest, waits
 * for the parsed result, then fills in the title, content, file type and draft path, logs a
 * statistics event and passes the result to the messenger. buildPostRequest sets the request id,
 * the timeouts, an upload progress listener and the converter, then gathers topics, users, goods,
 * one community and the media files into the request body. For picture posts, each image is
 * renamed through the messenger and the bean's paths are updated to the new name.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.bean.PostDynamicBean
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.bean.UploadProgressBean
import com.example.home_bbs_module.message.PostDynamic
import com.google.gson.Gson
import com.luck.picture.lib.utils.DateUtils
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_POST_DYNAMIC
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import com.evtavo.thinkim.utils.ImageUtils

/**
 * 在协程中发布动态，成功后上报统计并回传结果
 */
internal suspend fun CoroutineScope.postDynamicTask(
    messenger: PublishMessenger,
    dynamic: PostDynamic,
) {
    val url = BBS_POST_DYNAMIC
    val result = postDynamicRecord(url, null) {
        buildPostRequest(dynamic, messenger, this)
    }.await()
    // The result is filled in from the saved bean, so whoever receives it gets back what was
    // posted along with the parsed response.
    result.title = dynamic.saveCreateDynamicBean.strTitle
    result.content = dynamic.saveCreateDynamicBean.strContent
    // Same rule as in buildPostRequest: the rich editor gives 3, a first media file whose mime
    // type contains "video" gives 2, and anything else gives 1, including an empty media list.
    result.fileType = if (dynamic.saveCreateDynamicBean.isRichEditor) {
        3
    } else {
        //没有媒体数据时按照图文动态处理
        if (dynamic.saveCreateDynamicBean.mediaFile!!.firstOrNull()?.mimeType?.contains("video") == true) {
            2
        } else {
            1
        }
    }
    // This is reached only after await returns, so status "0" is logged only for a post whose
    // result came back.
    val data = hashMapOf("dynamics_post_status" to "0")
    StatisticsUtils.getInstance().clickAndUploadNow(
        "dynamic_interaction",
        data,
        StatisticsState.CLICK_TYPE
    )
    result.draftFilePath = dynamic.saveCreateDynamicBean.draftFilePath
    messenger.sendResult(result)
}

/**
 * 设置请求接口的参数
 */
private fun buildPostRequest(dynamic: PostDynamic, messenger: PublishMessenger, request: BodyRequest) {
    // currentTime serves as the request id and also as the key in every UploadProgressBean, which
    // ties progress events to this post.
    request.setId(dynamic.saveCreateDynamicBean.currentTime)
    request.setClient { configureHttpTimeouts(this) }
    //监听文件上传进度
    request.addUploadListener(object : ProgressListener() {
        // Runs for each progress report and posts it as an UploadProgressBean under the same
        // currentTime key.
        override fun onProgress(p: Progress) {
            UploadProgressBean(dynamic.saveCreateDynamicBean.currentTime, p.progress()).post()
        }
    })
    //设置返回的Bean类型解析器
    request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    val files = ArrayList<File>()
    val topicNames = ArrayList<String>()
    val users = ArrayList<PostDynamicBean.User>()
    val goods = ArrayList<Int>()
    val groups = ArrayList<Int>()
    val dynamicBean = dynamic.saveCreateDynamicBean
    dynamicBean.topicList?.forEach { topic ->
        topicNames.add(topic.name)
    }
    dynamicBean.userList?.forEach { user ->
        users.add(PostDynamicBean.User(user.id.toInt(), user.name))
    }
    dynamicBean.goodsIds?.forEach { goods.add(it.id) }
    // 单选
    if ((dynamicBean.communities?.size ?: 0) > 0) {
        // Only the first selected community is sent. The list items must be
        // SelectCommunityBean.Record, or the cast throws.
        groups.add((dynamicBean.communities!![0] as SelectCommunityBean.Record).id)
    }
    //1是图文动态 2是纯视频动态 3是纯富文本动态
    val fileType = if (dynamicBean.isRichEditor) {
        3
    } else {
        //如果当前没有媒体数据也按照图文动态发送
        if (dynamicBean.mediaFile?.size!! > 0) {
            if (dynamicBean.mediaFile?.get(0)!!.mimeType.contains("video")) {
                2
            } else {
                1
            }
        } else {
            1
        }
    }
    //判断是否为图片
    if (fileType == 1) {
        dynamicBean.mediaFile?.let { mediaFiles ->
            mediaFiles.forEach { mediaFile ->
                val options = ImageUtils.getBitmapOptions(mediaFile.availablePath)
                // Keeps the source extension: "/sdcard/a/img.png" gives ".png", and a path with no
                // dot keeps ".jpg".
                var extensionFile = ".jpg"
                val originAbsolutePath = mediaFile.availablePath
                val lastIndexOf = originAbsolutePath.lastIndexOf(".")
                if (lastIndexOf != -1) {
                    extensionFile =
                        originAbsolutePath.substring(lastIndexOf, originAbsolutePath.length)
                }
                // The new name holds the image's decoded width and height from getBitmapOptions
                // plus a _CMP_ marker. The messenger returns the resulting path, and that path is
                // what gets uploaded.
                val compressFilePath = messenger.renameFileAndGetPath(
                    mediaFile.availablePath,
                    DateUtils.getCreateFileName("width=${options.outWidth}height=${options.outHeight}_CMP_") + extensionFile
                )
                files.add(File(compressFilePath))
                // The bean takes the new name, so a draft saved after a failed post still finds the picture.
                mediaFile.path = compressFilePath
                mediaFile.compressPath = compressFilePath
            }
        }
    } else {
        // Video and rich-text posts upload each compressPath as it stands, without renaming.
        dynamicBean.mediaFile?.let { mediaFiles ->
            mediaFiles.forEach { mediaFile ->
                files.add(File(mediaFile.compressPath))
            }
        }
    }
    // Private posts are sent with visibility 2, and all others with 1.
    val visibility = run {
        if (dynamicBean.isPrivate) {
            2
        } else {
            1
        }
    }

    // Files go as the "files" parameter. Every other field is packed into one JSON string under
    // "jsonContent".
    request.param("files", files)
    request.param(
        "jsonContent", Gson().toJson(
            PostDynamicBean(
                dynamicBean.strTitle,
                dynamicBean.strContent,
                topicNames,
                users,
                dynamicBean.classifyIds,
                visibility,
                groups,
                fileType,
                goods
            )
        )
    )
}

/**
 * http通道层设置OkHttpClient
 */
private fun configureHttpTimeouts(builder: OkHttpClient.Builder) {
    //链接超时30秒
    builder.connectTimeout(30, TimeUnit.SECONDS)
    //设置读取超时5分钟
    builder.readTimeout(5, TimeUnit.MINUTES)
    //设置写入超时5分钟
    builder.writeTimeout(5, TimeUnit.MINUTES)
}

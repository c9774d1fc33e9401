/*
 * Wraps the media or file part of a chat message, keyed by a local message id and conversation id,
 * and reads its details from markers in the content string such as img[...], file(...),
 * voice(...), mp4(...), [size:...] and [length:...]. Companion functions classify raw content into
 * a MessageType, while instance properties derive URL, local path, name and size from the same
 * markers, preferring an attached File. downloadToLocal maps the URL's last path segment into
 * ThinkIMConstants.FILE_PATH and either reports the existing copy or downloads it, answering
 * through a weakly held FileCallback. startUpload sends the attached file through FileHelper and
 * reports progress and failure to ThinkListenerManager.
 */
package com.evtavo.thinkim.core.im.chat

import android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileUtils
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkIMConstants
import com.evtavo.thinkim.core.im.helper.DownHelper
import com.evtavo.thinkim.core.im.helper.FileHelper
import com.evtavo.thinkim.core.im.listener.DownListener
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import java.io.File
import java.lang.ref.WeakReference

class FileBody(
    /**
     * 消息Id
     */
    private val localId: Long,
    /**
     * 会话id
     */
    private val conversationId: String
) {
    /**
     * Held weakly, so every notification is silently skipped once the callback's owner is
     * collected or before setFileCallback runs.
     */
    var callback: WeakReference<FileCallback?>? = null

    /**
     * 上传状态
     */
    private var uploadStats: UploadStatus = UPLOAD_PROGRESS

    /**
     * 本地imgUrl
     */
    var localImagePath: String? = null

    /**
     * 文件对象
     */
    var file: File? = null

    /**
     * 文件内容
     */
    var content: String? = null

    /**
     * 语音时长
     */
    var duration = 0

    constructor(localId: Long, conversationId: String, content: String?) : this(localId, conversationId) {
        if (content != null) {
            this.content = content
        }
    }

    /**
     * Also seeds localImagePath from the file's absolute path; setFileCallback sets it again when
     * the file exists.
     */
    constructor(file: File, localId: Long, content: String, conversationId: String) : this(localId, conversationId, content) {
        this.file = file
        this.localImagePath = this.file?.absolutePath
    }

    companion object {

        /**
         * True when the first capture group took part in the match; with the lazy (.*?) patterns
         * used here an empty marker such as img[] still counts.
         */
        private fun find(content: String, regex: String): Boolean {
            val matchResult = Regex(regex).find(content)
            if (matchResult != null) {
                return matchResult.groups[1]?.value != null
            }
            return false
        }

        /**
         * Gives "0" when nothing matches, so numeric callers default to zero.
         */
        private fun findValue(content: String, regex: String): String {
            val matchResult = Regex(regex).find(content)
            return if (matchResult != null) {
                matchResult.groups[1]?.value ?: return "0"
            } else {
                "0"
            }
        }

        /**
         * 查询语音时长
         */
        fun findDuration(content: String): Int {
            // For content containing [length:12] this returns 12, and 0 without the marker; a
            // non-numeric value such as [length:abc] makes toInt throw NumberFormatException.
            return findValue(content, "\\[length:(.*?)]").toInt()
        }

        /**
         * 查找文件
         */
        fun findFile(content: String): Boolean {
            return find(content, "file\\((.*?)\\)")
        }

        /**
         * 查找图片
         */
        fun findImg(content: String): Boolean {
            return find(content, "img\\[(.*?)]")
        }

        /**
         * 加好友
         */
        fun findInvite(content: String): Boolean {
            return find(content, "praise\\[(.*?)]")
        }

        /**
         * 查询视频
         */
        fun findVideo(content: String): Boolean {
            return find(content, "mp4\\((.*?)\\)")
        }

        /**
         * 查找语音
         */
        fun findVoice(content: String): Boolean {
            return find(content, "voice\\((.*?)\\)")
        }

        /**
         * 查询消息类型
         */
        fun getMessageType(content: String): MessageType {
            // Markers are tested in the order video, voice, image, invite, file, so content
            // holding both mp4(...) and img[...] is VIDEO.
            return when {
                findVideo(content) -> {
                    VIDEO

                }
                findVoice(content) -> {
                    VOICE
                }
                findImg(content) -> {
                    IMG
                }
                findInvite(content) -> {
                    INVITE
                }
                findFile(content) -> {
                    FILE
                }
                else -> {
                    // With no marker the content is treated as a path; inJustDecodeBounds reads
                    // only the image header, so outWidth is positive only for a decodable image
                    // and no pixels are allocated.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(content, options)
                    XLog.e("options.outWidth ${options.outWidth}")
                    if (options.outWidth > 0) {
                        IMG
                    } else {
                        // An existing path that is not a decodable image becomes FILE; anything
                        // else, including ordinary chat text, is TXT.
                        val isFile = FileUtils.isFileExists(content)
                        if (isFile) {
                            FILE
                        } else {
                            TXT
                        }
                    }
                }
            }
        }

    }

    /**
     * 查询文件的Url
     */
    private fun findFileUrl(content: String): MatchResult? {
        // All four patterns run on each call; precedence here is image, file, voice, then video,
        // unlike the order used in getMessageType.
        val matchResultImg = Regex("img\\[(.*?)]").find(content)
        val matchResultFile = Regex("file\\((.*?)\\)").find(content)
        val matchResultVoice = Regex("voice\\((.*?)\\)").find(content)
        val matchResultMp4 = Regex("mp4\\((.*?)\\)").find(content)
        return when {
            matchResultImg != null -> matchResultImg
            matchResultFile != null -> matchResultFile
            matchResultVoice != null -> matchResultVoice
            matchResultMp4 != null -> matchResultMp4
            else -> null
        }
    }

    /**
     * 本地已有文件就直接回调,不然就下载文件
     */

    fun downloadToLocal() {
        // Both stay empty when content has no marker, in which case nothing happens and no
        // callback fires.
        var serverUrl = ""
        var localPath = ""
        findFileUrl(content ?: "")?.let { result ->
            result.groups[1]?.value?.let {
                serverUrl = it
            }
            // The local name is the URL's last path segment, e.g. a/b/c.jpg gives c.jpg; a value
            // without any slash is used whole because lastIndexOf returns -1.
            val fileName = serverUrl.substring(serverUrl.lastIndexOf("/") + 1, serverUrl.length)
            localPath = "${ThinkIMConstants.FILE_PATH}${File.separator}${fileName}"
            // An existing copy under FILE_PATH skips the download and goes straight to onLocal;
            // different URLs ending in the same name share one local file.
            if (!FileUtils.isFileExists(localPath)) {
                DownHelper.downloadFile(serverUrl, localPath, object : DownListener {
                    override fun onComplete() {
                        val file = FileUtils.getFileByPath(localPath)
                        XLog.e("onComplete  ${localPath}  ${file.exists()}  ${serverUrl} ${callback}")
                        // Success reports the local path together with the server URL it was
                        // fetched from.
                        callback?.get()?.apply {
                            onSuccess(localPath, serverUrl)
                        }
                    }

                    // The throwable is dropped; receivers only learn that the download failed.
                    override fun onError(e: Throwable?) {
                        callback?.get()?.apply {
                            onFail()
                        }
                    }
                })
                // Returning here keeps onLocal from also firing for a file that was missing when
                // checked.
                return
            }
            callback?.get()?.apply {
                onLocal(File(localPath))
            }
        }
    }


    /**
     * 根据content查询url
     */
    fun getServerUrl(content: String): String {
        // Same lookup as fileUrl but on a caller-supplied string; empty when no marker is found.
        return findFileUrl(content)?.groups?.get(1)?.value ?: ""
    }

    /**
     * 查询文件的Url
     */

    val fileUrl: String get() {
        return findFileUrl(content ?: "")?.groups?.get(1)?.value ?: ""
    }

    /**
     * 查询文件的本地路径
     */
    val fileLocalPath: String get() {
        // Preference is the attached File's path, then the copy under FILE_PATH named after the
        // URL's last segment, else the raw marker value; content must be non-null even when a file
        // is attached, otherwise this is empty.
        var path: String? = null
        content?.let { content ->
            if (file != null) {
                path = file?.absolutePath
            } else {
                findFileUrl(content)?.let { result ->
                    path = result.groups[1]?.value
                    path?.let {
                        // Builds the same FILE_PATH location that downloadToLocal writes to, so a
                        // finished download is found here.
                        val localPath = "/" + it.substring(it.lastIndexOf("/") + 1, it.length)
                        val fileFullPath = "${ThinkIMConstants.FILE_PATH}${localPath}"
                        if (FileUtils.isFileExists(fileFullPath)) {
                            path = fileFullPath
                        }
                    }
                }
            }
            path?.let {
                return it
            }
        }
        return ""
    }

    /**
     * 查询文件的名称
     */
    val fileName: String get() {
        var fileName: String? = null
        content?.let { content ->
            return if (findFileUrl(content) != null) {
                // Takes the first square-bracket group anywhere in content, e.g. img[a/b.jpg]
                // yields a/b.jpg; the attached file's name is used only when no such group exists.
                val regex = Regex("\\[(.*?)]")
                val matchResult = regex.find(content)
                matchResult?.let { result ->
                    fileName = result.groups[1]?.value
                }
                fileName ?: file?.name ?: ""
            } else {
                file?.name ?: ""
            }
        }
        // Reached only when content is null, where fileName is still null, so an attached file's
        // name is not returned.
        return fileName ?: ""
    }

    /**
     * 查询文件的大小
     */
    val fileSize: Long get() {
        // Order is the attached file's length, then a [size:N] marker, then the length of the
        // cached copy under FILE_PATH, else 0; all of these need non-null content.
        content?.let { content ->
            if (file != null) {
                return file?.length() ?: 0L
            }
            val regex = Regex("\\[size:(.*?)]")
            val matchResult = regex.find(content)
            matchResult?.let { result ->
                XLog.e("${result.groups[1]?.value} ${result.groups[0]?.value}")
                val size = result.groups[1]?.value
                if (size != null) {
                    // A non-numeric value such as [size:abc] makes toLong throw.
                    return size.toLong()
                }
            } ?: findFileUrl(content)?.let { result ->
                result.groups[1]?.value?.let {
                    // This cache lookup runs only when no [size:...] marker matched at all.
                    val localPath = "/" + it.substring(it.lastIndexOf("/") + 1, it.length)
                    val fileFullPath = "${ThinkIMConstants.FILE_PATH}${localPath}"
                    if (FileUtils.isFileExists(fileFullPath)) {
                        val file = File(fileFullPath)
                        return file.length()
                    }
                }
            }
        }
        return 0L
    }

    fun setFileCallback(fileCallback: FileCallback?) {
        // The caller must keep its own strong reference, since only a WeakReference is stored
        // here.
        callback = WeakReference(fileCallback)
        // Registering fires onLocal at once when the attached file exists; otherwise nothing fires
        // until downloadToLocal runs.
        if (file?.exists() == true) {
            localImagePath = file?.absolutePath
            callback?.get()?.apply {
                onLocal(file)
            }
        }
    }

    /**
     * Does nothing when no file is attached.
     */
    fun startUpload(success: ((url: String, path: String) -> Unit), error: (file: File) -> Unit) {
        /**
         * 开始上传信息
         */
        file?.let { openFile ->

            /**
             * 开始上待上传的消息
             */
            ThinkListenerManager.instance.handleProgress(localId)
            // On success the caller's lambda runs before uploadStats becomes UPLOAD_SUCCESS; on
            // failure ThinkListenerManager is told first, then the error lambda receives the file.
            FileHelper.uploadFile(openFile, { url, uploadPath ->
                success.invoke(url, uploadPath)
                uploadStats = UPLOAD_SUCCESS
            }, {
                ThinkListenerManager.instance.handleFail(localId, conversationId)
                uploadStats =
                    UPLOAD_FAIL
                file?.let { error.invoke(it) }
            })
        }
    }


    /**
     * Simply delegates to downloadToLocal, so an existing local copy is reported without
     * downloading again.
     */
    fun updateImage() {
        downloadToLocal()

    }


    /**
     * Receivers get onLocal for a file already on disk, or onSuccess or onFail after a download
     * attempt.
     */
    interface FileCallback {
        /**
         * 本地路径
         */
        fun onLocal(file: File?)

        /**
         * 下载失败
         */
        fun onFail()

        /**
         * 下载成功
         */
        fun onSuccess(absolutePath: String, url: String)
    }
}

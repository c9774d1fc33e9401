/*
 * Handles PhotoAlbumMessage intents. onHandle sends each one, by action type, to one of three
 * jobs: load the device image list, delete the selected files, or zip the selected files. Each job
 * starts a coroutine and does its file or MediaStore work on Dispatchers.IO. It then writes its
 * output back into the same message object and returns it with sendResult. One message therefore
 * carries both the request (selectList) and the reply (mediaPhotoList, deleteFaultCount,
 * zipImgPath).
 */
package com.evtavo.baisc.eventmodel

import android.annotation.SuppressLint
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.ZipFileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 相册数据管理器
 */
class PhotoAlbumMessenger : MviDispatcher<PhotoAlbumMessage>() {

    /**
     * 删除数据
     *
     * @param intent
     */
    private fun deleteData(intent: PhotoAlbumMessage) {
        // If anything inside throws, the catch block adds one to deleteFaultCount and still sends
        // the message back, so the caller gets a reply either way.
        scopeNetLife {
            val selectList = intent.selectList
            withContext(Dispatchers.IO) {
                selectList.forEach { photo ->
                    if (!photo.filePath.isNullOrEmpty()) {
                        val file = File(photo.filePath!!)
                        if (file.exists()) {
                            // Only a successful delete removes the MediaStore row. A failed delete
                            // is counted. Paths that are empty or point to missing files are
                            // skipped and not counted.
                            if (file.delete()) {
                                refreshMedia(photo.filePath!!)
                            } else {
                                intent.deleteFaultCount++
                            }
                        }
                    }
                }
            }
            // Runs after withContext returns, so all deletions have finished before the result is
            // sent.
            sendResult(intent)
        }.catch {
            intent.deleteFaultCount++
            sendResult(intent)

        }
    }

    /**
     * 删除媒体库
     *
     * @param filePath
     */
    private fun refreshMedia(filePath: String) {
        val mediaFile = File(filePath)
        val resolver = Utils.getApp().contentResolver

        // 删除指定文件路径数据库数据，直接移除出媒体库
        resolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.DATA + "=?",
            arrayOf(filePath) //删除截图图片路径信息
        )
    }


    /**
     * 压缩图片
     *
     * @param intent
     */
    private fun zipImaFile(intent: PhotoAlbumMessage) {
        scopeNetLife {
            val resFileList = arrayListOf<File>()
            // The archive name is the same on every call, so each zip request writes to the same
            // path under the temp directory.
            val zipPath = PathUtils.getTempPath() + "/" + ("SCREENSHOT_"+".zip")
            withContext(Dispatchers.IO) {
                intent.selectList.forEach {
                    val file = File(it.filePath)
                    // Selected files that no longer exist are left out of the archive instead of
                    // stopping the whole zip.
                    if (file.exists()) {
                        resFileList.add(file)
                    }

                }
                ZipFileUtils.zipFiles(resFileList, File(zipPath))
            }
            intent.zipImgPath = zipPath
            sendResult(intent)
        }
    }

    /**
     * 从手机相册获取图片
     *
     * @param intent
     */
    @SuppressLint("Range")
    fun getMediaPhotoListByAll(intent: PhotoAlbumMessage) {
        scopeLife {
            var mediaPhotoList = arrayListOf<MediaPhoto>()
            val columns = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE
            )
            // Sorts newest first by DATE_ADDED, so order 0 is the most recently added kept image.
            val sortOrder = MediaStore.Images.Media.DATE_ADDED + " desc"
            withContext(Dispatchers.IO) {
                val cursor: Cursor? = Utils.getApp().contentResolver
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, sortOrder)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // i goes up only when a photo is kept, so order values stay contiguous.
                        // For example, if the second row is filtered out, the third row gets order
                        // 1.
                        var i = 0
                        do {
                            val photo = MediaPhoto()
                            photo.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                            photo.filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                            photo.createTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                            photo.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                            photo.order = i

                            photo.filePath?.let {
                                // Rows are dropped if their path contains either substring or if
                                // the file is missing on disk.
                                if (!it.contains("renvenix") && !photo.filePath!!.contains("EvtaVo")) {
                                    if (FileUtils.isFileExists(photo.filePath)) {
                                        mediaPhotoList.add(photo)
                                        i++
                                    }
                                }
                            }
                        } while (cursor.moveToNext())

                        // Set only when the cursor has at least one row. Otherwise the message
                        // keeps whatever mediaPhotoList it already held, and sendResult still
                        // runs.
                        intent.mediaPhotoList =  mediaPhotoList
                    }
                }
                // Closed inside the IO block once iteration ends, including when the query
                // returned no rows.
                cursor?.close()
            }
            sendResult(intent)
        }
    }


    override fun onHandle(intent: PhotoAlbumMessage) {
        // The base handling runs first, before the action-specific job is started.
        super.onHandle(intent)
        when (intent.actionType) {
            // 获取全部数据
            PhotoAlbumMessage.ActionType.GET_DATA -> {
                getMediaPhotoListByAll(intent)
            }
            // 删除选中数据
            PhotoAlbumMessage.ActionType.DELETE_DATA -> {
                deleteData(intent)
            }

            PhotoAlbumMessage.ActionType.ZIP_IMG -> {
                zipImaFile(intent)
            }
        }
    }
}

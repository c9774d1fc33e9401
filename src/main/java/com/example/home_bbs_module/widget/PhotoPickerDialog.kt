/*
 * Shows a bottom popup listing media sources and hands the chosen media, with its width, height
 * and duration filled in, to `callback`. `onCreate` loads the option labels, with or without video
 * entries, and `initRv` binds them to a list whose clicks go to `onItemClick`. Each option starts
 * a `GalleryPickerHelper` picker whose result passes through `getMediaWidthAndHeight` before
 * `callback` receives it. The camera photo option first asks for the camera permission in
 * `checkCameraPermission`. The fit callback is registered in `addInnerContent` and removed in
 * `onDestroy`.
 */
package com.example.home_bbs_module.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.DialogCommonListAdapter
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.MediaUtils
import com.lxj.xpopup.core.BottomPopupView
import com.bramerel.picker.GalleryPickerHelper
import com.bramerel.picker.MediaData
import com.bramerel.picker.MediaType
import com.bramerel.picker.callback.MediaResultCallback
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.home_bbs.R

/**
 * `maxItems` and `isCrop` only reach the image album picker, and `videoSize` only reaches the
 * video picker as its maximum size. A null `callback` turns every item click into a no-op.
 */
class PhotoPickerDialog(
    var context: Activity,
    var maxItems: Int = 1,
    var hasVideo: Boolean = false,
    var isCrop: Boolean = false,
    var videoSize: Int = 300,
    var callback:  ((List<MediaData>) -> Unit)? = null
) : BottomPopupView(context) {
    /**
     * Holds the option labels, replaced in `onCreate` before `initRv` binds them. Their order is
     * what the positions in `onItemClick` refer to.
     */
    var list: List<String> = mutableListOf()

    private var fitCallback: ViewFitUtil.FitCallback? = null

    private fun initRv() {
        val rv = findViewById<RecyclerView>(R.id.rv)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter is built with the media selection string as an extra argument next to the
        // row layout.
        val adapter =
            DialogCommonListAdapter(R.layout.item_common_list, context.getString(com.evtavo.baseres.R.string.media_selection))
        // Every row click is routed to `onItemClick` with the clicked position.
        adapter.setOnItemClickListener(this@PhotoPickerDialog::onItemClick)
        adapter.setList(list)
        rv.adapter = adapter
    }

    /**
     * Starts camera capture without the crop or item count settings. An empty result is ignored,
     * so `callback` is not called.
     */
    private fun takePhoto(callback:  ((List<MediaData>) -> Unit)?) {
        GalleryPickerHelper.newInstance()
            .launchMediaPicker(
                context, MediaType.CAMERA,
                object : MediaResultCallback {
                    override fun onMediaResult(mediaFiles: List<MediaData>) {
                        if (mediaFiles.isNotEmpty()) {
                            callback?.invoke(getMediaWidthAndHeight(mediaFiles))
                        }
                    }
                })
    }

    /**
     * 为弹窗内容 View 注册 ViewFitUtil 适配回调
     */
    override fun addInnerContent() {
        super.addInnerContent()
        // This is the first child of the popup container, or null if it has no children. The fit
        // callback is built around it.
        val container: View? = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(container, fitBottom = false) {}

        // Registered against the host activity. `onDestroy` removes the same reference, so
        // `fitCallback` must not be reassigned in between.
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_list
    }

    override fun onCreate() {
        super.onCreate()
        // The cast throws a `ClassCastException` if the activity passed in is not a
        // `BaseSceneActivity`.
        context = context as BaseSceneActivity
        // The video array must list album, video, camera photo and video capture in that order.
        // The plain array must list album, then camera, because `onItemClick` maps positions 0 to
        // 3 and 0 to 1 onto these actions.
        if (hasVideo) {
            list = (context as BaseSceneActivity).resources
                .getStringArray(com.evtavo.baseres.R.array.media_selection_list_had_video).toMutableList()
        } else {
            list = (context as BaseSceneActivity).resources
                .getStringArray(com.evtavo.baseres.R.array.media_selection_list).toMutableList()
        }
        // Runs after `list` is set, so the adapter receives the labels chosen above.
        initRv()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_title).text =
            context.getString(com.evtavo.baseres.R.string.media_selection)
        // Applies the default navigation bar colour to the popup's host window.
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }


    /**
     * 相机权限
     */
    fun checkCameraPermission() {
        // Requests the runtime camera permission. `takePhoto` runs only when every requested
        // permission is granted, and a denial does nothing.
        XXPermissions.with(context)
            .permission("android.permission.CAMERA")
            .request { _, allGranted ->
                if (allGranted) {
                    takePhoto(callback)
                }
            }
    }

    /**
     * Updates each `MediaData` in place and returns the same list. Entries whose mime type counts
     * as video get their size and duration from the video file. All others are read as images with
     * duration 0.
     */
    fun getMediaWidthAndHeight(medias: List<MediaData>) :  List<MediaData> {
        medias.forEach { media ->
            if (PictureMimeType.isHasVideo(media.mimeType.toString())) {
                MediaUtils.getVideoSize(context, media.filePath).apply {
                    media.width = this.width
                    media.heigh = this.height
                    media.duration = this.duration
                }
            }else{
                MediaUtils.getImageSize(context,media.filePath).apply {
                    media.width = this.width
                    media.heigh = this.height
                    media.duration = 0
                }
            }

        }
        return medias
    }

    override fun onDismiss() {
        super.onDismiss()
     }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
     }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returning here also skips `dismiss`, so with no callback the popup stays open and no
        // picker starts.
        if (callback == null) return
        // With video: 0 opens the image album, 1 the video picker limited by `videoSize`, 2 the
        // camera after the permission check, and 3 video capture. Any other position only
        // dismisses.
        if (hasVideo) {
            when (position) {
                0 -> {
                    //相册
                    GalleryPickerHelper.newInstance().isCrop(isCrop)
                        .maxItems(maxItems)
                        .launchMediaPicker(
                            context,
                            MediaType.IMAGE, object : MediaResultCallback {
                                override fun onMediaResult(mediaFiles: List<MediaData>) {
                                    if (mediaFiles.isNotEmpty()) {
                                        callback?.invoke(getMediaWidthAndHeight(mediaFiles))
                                    }
                                }
                            }
                        )
                }

                1 -> {
                    //视频
                    GalleryPickerHelper.newInstance().maxVideoSize(videoSize).launchMediaPicker(
                        context,
                        MediaType.VIDEO, object : MediaResultCallback {
                            override fun onMediaResult(mediaFiles: List<MediaData>) {
                                if (mediaFiles.isNotEmpty()) {
                                    callback?.invoke(getMediaWidthAndHeight(mediaFiles))
                                }
                            }
                        }
                    )
                }

                2 -> {
                    checkCameraPermission()
                }

                3 -> {
                    GalleryPickerHelper.newInstance().launchMediaPicker(
                        context,
                        MediaType.CAPTURE_VIDEO, object : MediaResultCallback {
                            override fun onMediaResult(mediaFiles: List<MediaData>) {
                                if (mediaFiles.isNotEmpty()) {
                                    callback?.invoke(getMediaWidthAndHeight(mediaFiles))
                                }
                            }
                        }
                    )
                }
            }
            // The popup closes right after the picker is launched. Results arrive later through
            // the anonymous callbacks, which still read this dialog's `callback` field.
            dismiss()
            return
        }

        // Without video, 0 opens the image album and 1 the camera after the permission check.
        when (position) {
            0 -> {
                //相册
                GalleryPickerHelper.newInstance().isCrop(isCrop)
                    .maxItems(maxItems)
                    .launchMediaPicker(
                        context,
                        MediaType.IMAGE, object : MediaResultCallback {
                            override fun onMediaResult(mediaFiles: List<MediaData>) {
                                if (mediaFiles.isNotEmpty()) {
                                    callback?.invoke(getMediaWidthAndHeight(mediaFiles))
                                }
                            }
                        }
                    )
            }

            1 -> {
                checkCameraPermission()
            }
        }
        dismiss()
    }

}

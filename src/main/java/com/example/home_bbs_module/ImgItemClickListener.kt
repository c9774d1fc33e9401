package com.example.home_bbs_module

import android.content.Context
import android.view.View
import com.example.home_bbs_module.adapter.GridImageAdapter
import com.example.home_bbs_module.widget.PhotoPickerDialog
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

/**
 * The media grid of the publish screens: the add cell opens the photo picker for what is left of the scene's
 * maxSelectNum (a video only while the grid is empty) and the picked media join the grid; a tapped item opens the
 * preview, where it can be deleted.
 */
class ImgItemClickListener private constructor(
    private val scene: BaseScene,
    private val adapter: () -> GridImageAdapter,
    private val maxSelectNum: () -> Int
) : GridImageAdapter.OnItemClickListener {

    constructor(scene: PublishScene) : this(scene, { scene.mediaAdapter }, { scene.maxSelectNum })

    constructor(scene: PublishForEditeScene) : this(scene, { scene.mediaAdapter }, { scene.maxSelectNum })

    override fun openPicture() {
        val mediaAdapter = adapter()
        scene.showXpopup(PhotoPickerDialog(scene.requireActivity(), maxSelectNum() - mediaAdapter.data.size,
            hasVideo = mediaAdapter.data.isEmpty()) { picked ->
            mediaAdapter.addData(picked.map {
                LocalMedia().apply {
                    mimeType = it.mimeType.toString()
                    realPath = it.filePath
                    path = it.filePath
                    compressPath = it.filePath
                    width = it.width
                    height = it.heigh
                    duration = it.duration
                }
            })
        })
    }

    override fun onItemClick(v: View, position: Int) {
        val mediaAdapter = adapter()
        PictureSelector.create(scene.requireActivity())
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    mediaAdapter.remove(position)
                    mediaAdapter.notifyItemRemoved(position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean = false
            })
            .startActivityPreview(position, true, ArrayList(mediaAdapter.data))
    }
}

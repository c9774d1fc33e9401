/*
 * Preview callbacks that opt out: both long-press download variants return false, and deleting a
 * previewed item does nothing.
 */
package com.example.home_bbs_module

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class PreviewImgEventListener : OnExternalPreviewEventListener {

    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }

    override fun onPreviewDelete(position: Int) {

    }

    fun onLongPressDownload(media: LocalMedia?): Boolean {
        return false
    }

}

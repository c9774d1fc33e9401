/*
 * Builds image URLs for a numeric storage id and loads images into an ImageView with Glide, from
 * local file paths, File objects or URL strings.
 */
package com.evtavo.baisc.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evtavo.baisc.R
import java.io.File
import java.util.Locale

// 图片分辨率 100%
const val IMAGE_100_ZIP = 100

// 图片分辨率 70%
const val IMAGE_70_ZIP = 70

const val IMAGE_PATH_V2 = "api/v2/files/%s?w=%d&h=%d&q=%d"
const val IMAGE_PATH_V2_ORIGIN = "api/v2/files/%s"
fun imagePathConvertV2(storage: Int, w: Int, h: Int, part: Int): String {
    // Only part exactly 100 gives the plain file URL with no size or quality. Any other part is
    // raised to at least 40 and is not capped above. For example, storage 5, w 200, h 100, part 20
    // gives api/v2/files/5?w=200&h=100&q=40 after the base.
    return if (part == IMAGE_100_ZIP) {
        String.format(Locale.getDefault(), "https://files.example/" + IMAGE_PATH_V2_ORIGIN, storage)
    } else {
        // 最低质量 40
        val quality = if (part < 40) {
            40
        } else {
            part
        }
        String.format(Locale.ROOT, "https://files.example/" + IMAGE_PATH_V2, storage, w, h, quality)
    }

    
}

// 加载本地图片
fun ImageView.loadLocal(path: String, imageSize: Int) {
    // Crops to an imageSize square, shows a tenth-size thumbnail first, and uses white as both
    // placeholder and error image.
    Glide.with(context).load(File(path)).centerCrop().dontAnimate().thumbnail(0.1f)
        .override(imageSize, imageSize).placeholder(R.color.white).error(R.color.white).into(this)
}

fun ImageView.loadLocal(path: String, imageWidth: Int,imageHeight: Int) {
    Glide.with(context).load(File(path)).centerCrop().dontAnimate().thumbnail(0.1f)
        .override(imageWidth, imageHeight).placeholder(R.color.white).error(R.color.white).into(this)
}



/**
 * Loads the file as is, with no resizing, placeholder or error image.
 */
fun ImageView.loadNormal(path: String) {
    Glide.with(context).load(File(path)).into(this)
}

fun ImageView.loadNormal(file: File) {
    Glide.with(context).load(file).into(this)
}

fun ImageView.loadNormalByUrl(url: String) {
    Glide.with(context).load(url).into(this)
}

/**
 * defaultRes is shown while loading and again if the load fails.
 */
fun ImageView.loadNormalByUrl(url: String,defaultRes:Int) {
    Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(this)
}

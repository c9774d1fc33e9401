/*
 * Extension functions on ImageView that load either a URL string or a Drawable through Glide,
 * reusing the view's own dimensions as the target. The variants differ only in how the image is
 * shaped: a circle crop, no transform with full disk caching, or a center crop with rounded
 * corners. Rounded-corner radii are given in dp and converted to pixels with AutoSizeUtils before
 * Glide sees them.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evtavo.baseres.R
import me.jessyan.autosize.utils.AutoSizeUtils

//正常圆形图片
fun ImageView.loadCircleImage(
    url: String, defPic: Int = R.drawable.icon_def_user
) {
    // The single defPic covers three cases: shown while loading, when the model is null, and when
    // the load fails.
    val options: RequestOptions = RequestOptions().transform(CircleCrop())
        .placeholder(defPic).fallback(defPic).error(defPic)
    Glide.with(this).load(url).apply(options).into(this)
}

//正常方形图片
fun ImageView.loadImageHadCache(
    url: String, defPic: Int = R.drawable.ic_def_pic
) {
    val options: RequestOptions = RequestOptions()
        .placeholder(defPic).fallback(defPic).error(defPic)
    // DiskCacheStrategy.ALL stores both the downloaded source and the decoded result on disk.
    Glide.with(this).load(url).apply(options)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
//圆角图片
fun ImageView.roundedCornersImage(context: Context,url: String,radius: Int = 6) {
    // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image; a
    // radius of 6 dp at density 2 becomes 12 px.
    Glide.with(this).load(url)
        .transform(CenterCrop(), RoundedCorners(AutoSizeUtils.dp2px(context,radius.toFloat())))
        .into(this)
}
fun ImageView.roundedCornersImage(url: String,radius: Int = 6){
    Glide.with(this).load(url)
        .transform(CenterCrop(), RoundedCorners(AutoSizeUtils.dp2px(this.context,radius.toFloat())))
        .into(this)
}
//**********************************本地图片******************************************

//正常圆形图片
fun ImageView.loadCircleImage(
    url: Drawable, defPic: Int = R.drawable.icon_def_user
) {
    val options: RequestOptions = RequestOptions().transform(CircleCrop())
        .placeholder(defPic).fallback(defPic).error(defPic)
    Glide.with(this).load(url).apply(options).into(this)
}

//正常方形图片
fun ImageView.loadImageHadCache(
    url: Drawable, defPic: Int = R.drawable.ic_def_pic
) {
    val options: RequestOptions = RequestOptions()
        .placeholder(defPic).fallback(defPic).error(defPic)
    Glide.with(this).load(url).apply(options)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
//圆角图片
fun ImageView.roundedCornersImage(url: Drawable,radius: Int = 6){
    // Passing the context instead of the view ties the request to that context's lifecycle rather
    // than to the view.
    Glide.with(this.context).load(url)
        .transform(CenterCrop(), RoundedCorners(AutoSizeUtils.dp2px(this.context,radius.toFloat())))
        .into(this)
}
fun ImageView.roundedCornersImage(
    url: String,
    defPic: Int = R.drawable.ic_def_pic,radius: Int = 6) {
    val options: RequestOptions = RequestOptions().transform(CircleCrop())
        .placeholder(defPic).fallback(defPic).error(defPic)
    // Placeholder, fallback and error images come from options, and the corner radius is converted
    // from dp like the other overloads.
    Glide.with(this.context).load(url)
        .apply(options)
        .transform(RoundedCorners(AutoSizeUtils.dp2px(this.context,radius.toFloat()))).into(this)
}

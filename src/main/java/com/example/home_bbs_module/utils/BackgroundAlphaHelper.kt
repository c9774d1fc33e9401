/*
 * Cross-fades a View's background in two phases: updateBackgroundAlpha is called repeatedly with
 * rising progress, then commitFinalBackground is called once at the end. The first update wraps a
 * copy of the current background and the new drawable in a two-layer LayerDrawable tagged with
 * platform ids. Later updates recognise that stack by its layer count and first id, and only
 * change the two alphas. Committing replaces the stack with its top layer.
 */
package com.example.home_bbs_module.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View

// 背景透明度更新逻辑
object BackgroundAlphaHelper {

    /**
     * 一阶段：将透明度平滑切换到新背景。
     * @param view 目标 View
     * @param newDrawable 新背景 Drawable
     * @param progress 切换进度，不超过 1.0f
     */
    fun updateBackgroundAlpha(view: View, newDrawable: Drawable, progress: Float) {
        // 限制进度不超过 1.0f
        val validProgress = progress.coerceAtMost(1.0f)

        val currentBackground = view.background

        // 检查是否已经设置过 LayerDrawable
        if (currentBackground is LayerDrawable &&
            currentBackground.numberOfLayers == 2 &&
            currentBackground.getId(0) == android.R.id.background) {

            // 已经动画，直接更新透明度
            updateLayerAlpha(currentBackground, validProgress)
        } else {
            // 首次动画，初始化 LayerDrawable
            val baseDrawable = currentBackground?.constantState?.newDrawable()?.mutate() ?: ColorDrawable()
            // mutate gives this drawable its own state, so the alpha changes below do not leak
            // into other drawables loaded from the same resource.
            val progressDrawable = newDrawable.mutate()
            val layerDrawable = LayerDrawable(arrayOf(baseDrawable, progressDrawable)).apply {
                // The id on layer 0 is what the check above uses to recognise this stack on later
                // calls, so later calls skip rebuilding it.
                setId(0, android.R.id.background)
                setId(1, android.R.id.progress)
            }

            updateLayerAlpha(layerDrawable, validProgress)
            view.background = layerDrawable
        }
    }

    /**
     * 更新背景图层透明度
     * @param layerDrawable 图层Drawable
     * @param progress 进度
     */
    private fun updateLayerAlpha(layerDrawable: LayerDrawable, progress: Float) {
        // The two alphas are complementary. For example, progress 0.25 gives the old layer (0.75 ×
        // 255).toInt() = 191 and the new layer 63.
        val baseAlpha = ((1 - progress) * 255).toInt()
        val progressAlpha = (progress * 255).toInt()
        layerDrawable.getDrawable(0).alpha = baseAlpha
        layerDrawable.getDrawable(1).alpha = progressAlpha
        layerDrawable.invalidateSelf()  // 强制重新绘制
    }

    /**
     * 二阶段：最终提交背景，消除透明图层并保留最新背景。
     */
    fun commitFinalBackground(view: View) {
        val currentBackground = view.background
        // Any two-layer LayerDrawable qualifies here. The top layer keeps whatever alpha the last
        // update gave it, which is 255 only if that update used progress 1.
        if (currentBackground is LayerDrawable && currentBackground.numberOfLayers == 2) {
            // 取出新背景所在的图层
            val newDrawable = currentBackground.getDrawable(1)
            view.background = newDrawable
        }
    }
}

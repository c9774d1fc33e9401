/*
 * Tracks which attached ImageView currently shows which photo id, so an image viewer can find the
 * source view for a photo. Views join the map only while attached and are removed when they
 * detach.
 */
package com.evtavo.thinkim.ui.helper.imageviewer

import android.widget.ImageView

import java.util.HashMap

internal object ViewerTransitionHelper {
  internal val transition = HashMap<ImageView, Long>()

  /**
   * Scans every entry; if several views hold the same id, the one returned depends on HashMap
   * iteration order.
   */
  fun provide(photoId: Long): ImageView? {
    transition.keys.forEach {
      transition[it]?.apply {
        if (photoId == this) {
          return it
        }
      }
    }
    return null
  }

  fun put(photoId: Long, imageView: ImageView) {
    // Detached views are never recorded.
    if (!imageView.isAttachedToWindow) return
    imageView.addOnAttachStateChangeListener(object:android.view.View.OnAttachStateChangeListener{
      override fun onViewAttachedToWindow(v: android.view.View) {
        transition[imageView] = photoId
      }

      override fun onViewDetachedFromWindow(v: android.view.View) {
        // Dropping the entry on detach keeps views that are off the window out of the map.
        transition.remove(imageView)
        imageView.removeOnAttachStateChangeListener(this)
      }

    })
    transition[imageView] = photoId
  }
}

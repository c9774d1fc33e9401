/*
 * Returns ViewerTransitionHelper's ImageView for a key, or null, as the viewer's transition view.
 */
package com.evtavo.thinkim.ui.helper.imageviewer

import android.widget.ImageView

import com.github.iielse.imageviewer.core.Transformer

internal class SimpleTransformer : Transformer {
    override fun getView(key: Long): ImageView? {
        return ViewerTransitionHelper.provide(key)
    }
}

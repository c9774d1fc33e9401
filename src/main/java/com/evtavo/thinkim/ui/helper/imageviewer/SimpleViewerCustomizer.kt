package com.evtavo.thinkim.ui.helper.imageviewer

/** The viewer's page taps, told to its owner by page position. */
class SimpleViewerCustomizer {
    interface ClickCallback {
        fun onClick(position: Int)
        fun onLongClick(position: Int)
    }
}

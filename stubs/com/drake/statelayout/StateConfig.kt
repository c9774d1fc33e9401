// Stand-in for drake StateLayout (com.drake.statelayout), which no registry serves: defaults of every StateLayout.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes @JvmStatic var emptyLayout: Int = View.NO_ID
    @LayoutRes @JvmStatic var errorLayout: Int = View.NO_ID
    @LayoutRes @JvmStatic var loadingLayout: Int = View.NO_ID

    /** Views of these ids in the empty and error layouts start loading again when clicked. */
    internal var retryIds: IntArray? = null
    internal var onEmpty: (View.(Any?) -> Unit)? = null
    internal var onError: (View.(Any?) -> Unit)? = null
    internal var onLoading: (View.(Any?) -> Unit)? = null
    internal var onContent: (View.(Any?) -> Unit)? = null

    @JvmStatic
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }

    @JvmStatic
    fun onEmpty(block: View.(Any?) -> Unit) {
        onEmpty = block
    }

    @JvmStatic
    fun onError(block: View.(Any?) -> Unit) {
        onError = block
    }

    @JvmStatic
    fun onLoading(block: View.(Any?) -> Unit) {
        onLoading = block
    }

    @JvmStatic
    fun onContent(block: View.(Any?) -> Unit) {
        onContent = block
    }
}

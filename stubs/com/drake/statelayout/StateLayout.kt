// Stand-in for drake StateLayout (com.drake.statelayout), which no registry serves: a FrameLayout that shows its
// content or a loading, empty or error layout in its place. As the library's default handler does, the content or state
// view not shown is taken out of the layout and the shown one put back (a ViewPager out of the window adds no pages);
// other children are only hidden.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val views = HashMap<Status, View>()
    private var content: View? = null
    private var retryIds: IntArray? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onContent: (View.(Any?) -> Unit)? = null
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    var status: Status = Status.CONTENT
        private set

    /** True once showContent ran. */
    var loaded = false
        private set

    @LayoutRes @set:JvmName("assignEmptyLayout")
    var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayout else field
        set(value) {
            if (field != value) views.remove(Status.EMPTY)?.let { removeView(it) }
            field = value
        }

    @LayoutRes @set:JvmName("assignErrorLayout")
    var errorLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayout else field
        set(value) {
            if (field != value) views.remove(Status.ERROR)?.let { removeView(it) }
            field = value
        }

    @LayoutRes @set:JvmName("assignLoadingLayout")
    var loadingLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayout else field
        set(value) {
            if (field != value) views.remove(Status.LOADING)?.let { removeView(it) }
            field = value
        }

    fun setEmptyLayout(@LayoutRes layout: Int) { emptyLayout = layout }
    fun setErrorLayout(@LayoutRes layout: Int) { errorLayout = layout }
    fun setLoadingLayout(@LayoutRes layout: Int) { loadingLayout = layout }

    fun setRetryIds(@IdRes vararg ids: Int) = apply { retryIds = ids }

    fun onEmpty(block: View.(Any?) -> Unit) = apply { onEmpty = block }
    fun onError(block: View.(Any?) -> Unit) = apply { onError = block }
    fun onLoading(block: View.(Any?) -> Unit) = apply { onLoading = block }
    fun onContent(block: View.(Any?) -> Unit) = apply { onContent = block }

    /** Called by showLoading (unless refresh is false) to load the content. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { onRefresh = block }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) content = getChildAt(0)
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        loaded = true
        show(Status.CONTENT, tag)
    }

    /** Loads again: showLoading with its onRefresh. */
    fun refresh() = showLoading()

    private fun show(status: Status, tag: Any?) {
        if (content == null && childCount > 0 && views.isEmpty()) content = getChildAt(0)
        this.status = status
        val shown = if (status == Status.CONTENT) content else stateView(status)
        if (shown != null) {
            (views.values + listOfNotNull(content)).forEach { if (it !== shown && it.parent === this) removeView(it) }
            if (shown.parent == null) addView(shown, if (shown === content) 0 else childCount)
        }
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i) === shown) View.VISIBLE else View.GONE
        shown ?: return
        when (status) {
            Status.EMPTY -> onEmpty ?: StateConfig.onEmpty
            Status.ERROR -> onError ?: StateConfig.onError
            Status.LOADING -> onLoading ?: StateConfig.onLoading
            Status.CONTENT -> onContent ?: StateConfig.onContent
        }?.invoke(shown, tag)
    }

    private fun stateView(status: Status): View? {
        views[status]?.let { return it }
        val layout = when (status) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.LOADING -> loadingLayout
            Status.CONTENT -> View.NO_ID
        }
        // When no layout is set for the state, this stub gives null, and show then only hides the
        // other children. The library's StateLayout instead throws Resources.NotFoundException
        // naming the layout that is missing.
        if (layout == View.NO_ID) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        views[status] = view
        if (status == Status.EMPTY || status == Status.ERROR) {
            (retryIds ?: StateConfig.retryIds)?.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        return view
    }
}

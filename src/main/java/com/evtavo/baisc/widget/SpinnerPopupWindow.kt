/*
 * A reusable drop-down list shown in a PopupWindow. A constructor inflates, once, a layout that
 * holds a ListView with id listview. Each show variant then gives that list a new adapter, sizes
 * it and places the popup below the anchor view, or above it when too little screen is left. List
 * item clicks go to onItemClickListener and then close the popup, while show3 rows report to
 * OnCustomItemClickListener instead. The size fields are shared across calls, and some variants
 * overwrite defaultHeight, so a later call sees the height left by an earlier one; most variants
 * also replace the popup's dismiss listener with one that forwards to mOnDismissListener.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow

import com.blankj.utilcode.util.ConvertUtils
import com.evtavo.baisc.R

class SpinnerPopupWindow {
    /**
     * List height in pixels passed to LayoutParams; starts at 200 and is rewritten by show(view,
     * list) from the measured row height and by the flag-based show from fixed 35 px rows.
     */
    private var defaultHeight = 200
    /**
     * List width in pixels; the flag-based show compares it (plus any isSnList bump) with 200 to
     * tell a caller-set width from the default.
     */
    private var defaultWidth = 200
    /**
     * Only read in the flag-based show, as part of the vertical drop-down offset used when
     * isSnList is passed.
     */
    private var textviewHeight = 40
    /**
     * Called before the popup is dismissed, so the popup is still showing while this listener
     * runs.
     */
    var onItemClickListener: AdapterView.OnItemClickListener? = null
    var listview: ListView? = null
    /**
     * Only reached from show3 rows, which set their own click listener on each row view.
     */
    internal var onCustomItemClickListener: OnCustomItemClickListener? = null
    private lateinit var mContext: Context
    private var popupWindow: PopupWindow? = null
    /**
     * Read when the dismiss happens rather than captured, so setting it any time before the popup
     * closes is enough.
     */
    private var mOnDismissListener: PopupWindow.OnDismissListener? = null

    /**
     * Focus listener that show(view, list) adds to the anchor's view tree; kept here so whichever
     * path runs first can remove it and set it to null.
     */
    private var listener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    /**
     * The inflated layout must contain a ListView with id listview, or the !! on the next use
     * throws.
     */
    constructor(context: Context) {
        defaultHeight = 200
        defaultWidth = 200
        textviewHeight = 40
        mContext = context

        // Inflating with a null root means the root's own layout params are not applied; the popup
        // itself is sized WRAP_CONTENT.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.base_layout_dialog_spinner, null)
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        listview = view.findViewById<ListView>(R.id.listview)
        listview!!.setOnItemClickListener { parent, itemView, position, id ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(parent, itemView, position, id)
            }
            dismissPopupWindow()
        }
        popupWindow!!.isFocusable = true
        popupWindow!!.isTouchable = true
        popupWindow!!.isOutsideTouchable = true
        // An empty background drawable is set together with isOutsideTouchable so that touches
        // outside the popup can dismiss it.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable(context.getResources(), null as Bitmap?))
        // Default dismiss forwarding; show, show2, show3 and the flag-based show replace this
        // listener.
        popupWindow!!.setOnDismissListener { mOnDismissListener?.onDismiss() }
    }

    /**
     * Same wiring as the other constructor, but with a caller-chosen layout that still needs a
     * ListView with id listview.
     */
    constructor(context: Context, layoutViewId: Int) {
        defaultHeight = 200
        defaultWidth = 200
        textviewHeight = 40
        mContext = context

        val view: View =
            LayoutInflater.from(context).inflate(layoutViewId, null)
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        listview = view.findViewById<ListView>(R.id.listview)
        listview!!.setOnItemClickListener { parent, itemView, position, id ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(parent, itemView, position, id)
            }
            dismissPopupWindow()
        }
        popupWindow!!.isFocusable = true
        popupWindow!!.isTouchable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable(context.getResources(), null as Bitmap?))
        popupWindow!!.setOnDismissListener { mOnDismissListener?.onDismiss() }
    }

    /**
     * Dismissing a showing popup fires its dismiss listener, which forwards to mOnDismissListener;
     * when nothing is showing, the callback is invoked directly, so the caller is told in both
     * cases.
     */
    fun dismissPopupWindow() {
        if (popupWindow != null && popupWindow!!.isShowing()) {
            popupWindow!!.dismiss()
        } else if (mOnDismissListener != null) {
            mOnDismissListener!!.onDismiss()
        }
    }

    /**
     * The adapter set by the latest show call, or null before any show or if no list view was
     * found.
     */
    val listAdapter: ListAdapter?
        get() {
            var adapter: ListAdapter?
            if (listview != null) {
                adapter = listview!!.getAdapter()
                if (adapter != null) {
                    return adapter
                } else {
                    adapter = null
                }
            } else {
                adapter = null
            }
            return adapter
        }

    /**
     * Takes effect only at the next show call, and show(view, list) and the flag-based show may
     * overwrite it there.
     */
    fun getListViewHeigth(): Int {
        return defaultHeight
    }

    fun setListViewHeigth(heightPixels: Int) {
        defaultHeight = heightPixels
    }

    fun getListViewWidth(): Int {
        return defaultWidth
    }

    fun setListViewWidth(widthPixels: Int) {
        defaultWidth = widthPixels
    }

    /**
     * Read and cleared by the focus and dismiss closures in show(view, list) so the focus listener
     * is removed at most once.
     */
    fun getListener(): ViewTreeObserver.OnGlobalFocusChangeListener? {
        return listener
    }

    fun setListener(listener: ViewTreeObserver.OnGlobalFocusChangeListener?) {
        this.listener = listener
    }

    val isShowing: Boolean
        get() {
            return if (popupWindow != null && popupWindow!!.isShowing()) true else false
        }

    /**
     * Does nothing when no popup exists.
     */
    fun setElevation(elevation: Float) {
        if (popupWindow != null) {
            popupWindow!!.setElevation(elevation)
        }
    }

    fun setOnCustomClickListener(listener: OnCustomItemClickListener) {
        this.onCustomItemClickListener = listener
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        this.mOnDismissListener = onDismissListener
    }

    /**
     * Only turns persistent scroll bars on; passing false leaves the earlier setting unchanged.
     */
    fun setShowScrollBar(show: Boolean) {
        if (show && listview != null) {
            listview!!.setScrollBarFadeDuration(0)
            listview!!.setScrollbarFadingEnabled(false)
        }
    }

    /**
     * The argument is stored as textviewHeight and used only by the flag-based show.
     */
    fun setTextViewHeight(widthPixels: Int) {
        textviewHeight = widthPixels
    }

    /**
     * Any focus change in the anchor's window closes the popup, because a global focus listener is
     * added before showing.
     */
    fun show(view: View?, list: List<String>?) {
        if (view != null && list != null) {
            // dismissPopupWindow runs first; if the popup was showing, its dismiss listener
            // already removed this focus listener and set it to null, so the branch below is
            // skipped.
            listener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? ->
                dismissPopupWindow()
                if (getListener() != null) {
                    view.getViewTreeObserver().removeOnGlobalFocusChangeListener(getListener())
                    setListener(null)
                }
            }
            view.getViewTreeObserver().addOnGlobalFocusChangeListener(listener)
            // Replaces the constructor's dismiss listener so that closing by any path also
            // detaches the focus listener from the anchor.
            popupWindow!!.setOnDismissListener {
                if (getListener() != null) {
                    view.getViewTreeObserver().removeOnGlobalFocusChangeListener(getListener())
                    setListener(null)
                }
                if (mOnDismissListener != null) {
                    mOnDismissListener!!.onDismiss()
                }
            }
            listview!!.setAdapter(
                ArrayAdapter(
                    mContext,
                    R.layout.diag_item_simple_spinner,
                    list
                ) as ListAdapter
            )

            // The first row is measured with unspecified size (measure(0, 0)). With 48 px rows,
            // two items give 48*2+1 = 97 and five give 48*3+2 = 146, so at most three rows are
            // visible. An empty list or a zero height keeps the previous defaultHeight.
            if (listview!!.adapter != null && listview!!.adapter.count > 0) {
                val itemView = listview!!.adapter.getView(0, null, listview)
                itemView.measure(0, 0)
                val weightSum = itemView.measuredHeight
                if (weightSum > 0) if (list.size < 3 && list.size > 0) defaultHeight =
                    weightSum * list.size + list.size - 1 else if (list.size >= 3) defaultHeight =
                    weightSum * 3 + 2
            }

            // LinearLayout params assume the list's parent in the inflated layout is a
            // LinearLayout.
            val layoutParams = LinearLayout.LayoutParams(defaultWidth, defaultHeight)
            listview!!.setLayoutParams(layoutParams)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Space below the anchor's top is compared with the height plus 50 px. With a 1920 px
            // screen, the anchor at y 1800 and a height of 146, 120 < 196, so the popup is placed
            // above at y 1654.
            if (mContext.getResources().getDisplayMetrics().heightPixels - location[1] < defaultHeight + 50) {
                popupWindow!!.showAtLocation(
                    view,
                    Gravity.TOP,
                    0,
                    location[1] - defaultHeight
                )
            } else {
                popupWindow!!.showAsDropDown(view)
            }
        }
    }

    /**
     * Height wraps the content here, so the number of visible rows is not capped; rows use the
     * caller's layout.
     */
    fun show2(view: View?, list: List<String>?, gravity: Int, layoutViewId: Int) {
        if (view != null && list != null) {
            listview!!.setAdapter(
                ArrayAdapter(
                    mContext,
                    layoutViewId,
                    list
                ) as ListAdapter?
            )
            popupWindow!!.setOnDismissListener {
                if (mOnDismissListener != null) {
                    mOnDismissListener!!.onDismiss()
                }
            }
            if (listview!!.adapter != null && listview!!.adapter.count > 0) {
                listview!!.adapter.getView(0, null, listview).measure(0, 0)
            }
            val lp = LinearLayout.LayoutParams(defaultWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            listview!!.setLayoutParams(lp)
            popupWindow!!.showAsDropDown(view)
        }

    }

    /**
     * checkPosition selects the single row whose checkbox is ticked; a value outside 0 until
     * list.size ticks none. The row layout must contain ctv_check and cb_check.
     */
    fun show3(context: Context, view: View?, list: List<String>?, checkPosition: Int, layoutViewId: Int) {
        if (view != null && list != null) {
            listview!!.setAdapter(object : BaseAdapter() {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getItem(position: Int): String? {
                    return list.get(position)
                }

                override fun getItemId(position: Int): Long {
                    // Every row reports the same id, 0.
                    return 0
                }

                // A new row is inflated on every call; convertView is not reused.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                    val view = android.view.View.inflate(
                        context,
                        layoutViewId,
                        null
                    )
                    // The row handles its own clicks, so onCustomItemClickListener is told and the
                    // popup stays open unless that listener dismisses it.
                    view.setOnClickListener(View.OnClickListener {
                        if (onCustomItemClickListener != null) {
                            onCustomItemClickListener!!.onItemClickListener(view, position)
                        }
                    })
                    val ctv_check = view.findViewById<CheckedTextView>(R.id.ctv_check)
                    val cb_check =
                        view.findViewById<CheckBox>(R.id.cb_check)
                    cb_check.isChecked = position == checkPosition
                    ctv_check.setText(list.get(position))
                    return view
                }
            } as ListAdapter?)
            popupWindow!!.setOnDismissListener {
                if (mOnDismissListener != null) {
                    mOnDismissListener!!.onDismiss()
                }
            }
            val lp = LinearLayout.LayoutParams(defaultWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            listview!!.setLayoutParams(lp)
            popupWindow!!.showAsDropDown(view)
        }
    }

    /**
     * The dismiss listener is not replaced, so whichever one was last set stays in effect;
     * defaultHeight is used as it stands.
     */
    fun show_For_diagnose(view: View?, list: List<String>?, gravity: Int) {
        if (view != null && list != null) {
            listview!!.setAdapter(
                ArrayAdapter(
                    mContext,
                    R.layout.diag_item_simple_spinner,
                    list
                ) as ListAdapter?
            )
            val lp = LinearLayout.LayoutParams(defaultWidth, defaultHeight)
            listview!!.setLayoutParams(lp)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Here the threshold includes the anchor's measured height plus 10 px, and a flipped
            // popup uses the caller's gravity and the anchor's x.
            if (mContext.getResources().getDisplayMetrics().heightPixels -
                location[1] < defaultHeight + view.getMeasuredHeight() + 10
            ) {
                popupWindow!!.showAtLocation(
                    view,
                    gravity,
                    location[0],
                    location[1] - defaultHeight
                )
            } else {
                popupWindow!!.showAsDropDown(view)
            }
        }
    }

    /**
     * Always placed with showAtLocation: above the anchor when space is short, otherwise at the
     * anchor's bottom edge (y plus height).
     */
    fun show_For_diagnose_SubItem(view: View?, list: List<String>?, gravity: Int) {
        if (view != null && list != null) {
            listview!!.setAdapter(
                ArrayAdapter(
                    mContext,
                    R.layout.diag_item_simple_spinner,
                    list
                ) as ListAdapter?
            )
            val lp = LinearLayout.LayoutParams(defaultWidth, defaultHeight)
            listview!!.setLayoutParams(lp)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            if (mContext.getResources().getDisplayMetrics().heightPixels -
                location[1] < defaultHeight + view.getMeasuredHeight() + 10
            ) {
                popupWindow!!.showAtLocation(
                    view,
                    gravity,
                    location[0],
                    location[1] - defaultHeight
                )
            } else {
                popupWindow!!.showAtLocation(
                    view,
                    gravity,
                    location[0],
                    location[1] + view.getHeight()
                )
            }
        }
    }

    /**
     * Forwards with flag 0, which builds the standard string adapter.
     */
    fun show(view: View?, list: List<String>?, gravity: Int, vararg isSnList: Boolean) {
        show(view, list, gravity, 0, *isSnList)
    }

    /**
     * Flags 0 and 1 build the same adapter; any other flag keeps the list's previous adapter.
     * Every row is measured to find the widest one.
     */
    fun show(view: View?, list: List<String>?, gravity: Int, flag: Int, vararg isSnList: Boolean) {
        if (view != null && list != null) {
            if (flag == 0) {
                listview!!.setAdapter(
                    ArrayAdapter(
                        mContext,
                        R.layout.diag_item_simple_spinner,
                        list
                    ) as ListAdapter?
                )
            } else if (flag == 1) {
                listview!!.setAdapter(
                    ArrayAdapter(
                        mContext,
                        R.layout.diag_item_simple_spinner,
                        list
                    ) as ListAdapter?
                )
            }
            popupWindow!!.setOnDismissListener {
                if (mOnDismissListener != null) {
                    mOnDismissListener!!.onDismiss()
                }
            }
            var maxWidth = 0
            var heightPaddding = 0
            var weightSum = 0
            var itemView: View? = null
            // After the loop, itemView holds the last row, or null for an empty list, which picks
            // the width below.
            if (listview!!.adapter != null) {
                val count = listview!!.adapter.count
                for (i in 0..<count) {
                    itemView = listview!!.adapter.getView(i, null, listview)
                    itemView.measure(0, 0)
                    if (itemView.measuredWidth > maxWidth) {
                        maxWidth = itemView.measuredWidth
                    }
                }
                // These rows are a fixed 35 px, not measured. Two items give 35*2+1 = 71, and
                // three or more give 3*35+2 = 107. weightSum (70) is used only in the drop-down
                // offset below.
                weightSum = 70
                defaultHeight = 70
                heightPaddding = 35
                if (list.size < 3 && list.size > 0) defaultHeight =
                    heightPaddding * list.size + list.size - 1 else if (list.size >= 3) defaultHeight =
                    3 * heightPaddding + 2
            }

            var popupWidth = defaultWidth
            if (isSnList.size > 0) {
                // popupWidth is a local copy, so 40 is added once for each call that passes isSnList.
                // After that it is no longer 200, so it overrides the measured width.
                popupWidth = defaultWidth + 40
            }

            // a width set by the caller (anything but the default 200) wins over the measured one
            maxWidth = if (itemView == null) {
                popupWidth
            } else if (popupWidth != 200) {
                popupWidth
            } else {
                maxWidth
            }
            val lp = LinearLayout.LayoutParams(maxWidth, defaultHeight)
            listview!!.setLayoutParams(lp)
            // Scroll bars and fast scrolling are disabled only while the width is still the
            // default 200.
            if (popupWidth == 200) {
                listview!!.setVerticalScrollBarEnabled(false)
                listview!!.setFastScrollEnabled(false)
            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // A (0, 0) screen position is taken to mean the anchor is not laid out yet; nothing is
            // shown, although the adapter and size were already changed.
            if (location[0] == 0 && location[1] == 0) {
                return
            } else if (this.mContext.getResources().getDisplayMetrics().heightPixels  -
                location[1]  -
                heightPaddding < defaultHeight
            ) {
                // The flip test subtracts the 35 px row height from the space below the anchor's
                // top: with a 1920 px screen, the anchor at y 1800 and 107 px, 85 < 107 gives y
                // 1693.
                popupWindow!!.showAtLocation(
                    view,
                    gravity,
                    location[0],
                    location[1] - defaultHeight
                )
            } else if (isSnList.size > 0) {
                // The offset y is -weightSum + textviewHeight - dp2px(10). At density 2 that is
                // -70 + 40 - 20 = -50, so the popup is drawn 50 px higher, 20 px to the left.
                popupWindow!!.showAsDropDown(
                    view,
                    -20,
                    -weightSum + textviewHeight - ConvertUtils.dp2px(10f)
                )
            } else {
                popupWindow!!.showAsDropDown(view)
            }
        }
    }

    /**
     * Receives the inflated row view and its position from show3 rows.
     */
    interface OnCustomItemClickListener {
        fun onItemClickListener(itemView: View, position: Int)
    }
}

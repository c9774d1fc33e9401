/*
 * Turns taps on rectangles drawn by a vehicle item decoration into tire-click callbacks, without
 * handling scrolling itself. The touch listener stores the ACTION_DOWN position, and on ACTION_UP
 * ignores any gesture that moved 2 px or more on either axis. It then hit-tests the up point
 * against the touch list of the first VehicleUiDecoration or VehicleUiDecorationUsb found. A hit
 * calls onTireClickedListener and intercepts the event, unless TpmsUtil says the tire-info UI
 * should show; in that case the tap is left to the children.
 */
package com.zenmeno.tpms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.usb.VehicleUiDecorationUsb
import com.zenmeno.tpms.util.TpmsUtil

class TireRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RecyclerView(context, attrs, defStyleAttr) {

    init {
        addOnItemTouchListener(object : OnItemTouchListener {
            // Returns true only for a hit tap that was handled. Every other event returns false,
            // so normal scrolling and item clicks go on.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Coordinates are relative to this view, the same space the decoration
                        // rectangles are checked in.
                        movedOffsetX = e.x
                        movedOffsetY = e.y
                    }
                    MotionEvent.ACTION_UP -> {
                        //如果手指位移了，则当作是滑动，不触发事件
                        val up_y = e.y
                        val up_x = e.x
                        // For a down at (100, 50), an up at (101.5, 50) moves 1.5 and counts as a
                        // tap, while an up at (102, 50) moves 2 and is ignored.
                        if (Math.abs(up_x - movedOffsetX) >= 2 || Math.abs(up_y - movedOffsetY) >= 2) {
                            return false
                        }
                        // Only the first matching decoration is checked: the return false after
                        // its list ends the loop, so later decorations are never tested.
                        for(i in 0 until itemDecorationCount) {
                            val decoration = this@TireRecyclerView.getItemDecorationAt(i)
                            if (decoration is VehicleUiDecoration) {
                                decoration.touchList.forEach { t ->
                                    val decorationTouchEntity = t.first
                                    val data = t.second
                                    // Bounds are inclusive, and the first touchList entry
                                    // containing the point wins.
                                    if (up_x >= decorationTouchEntity.startX && up_x <= decorationTouchEntity.endX && up_y >= decorationTouchEntity.startY && up_y <= decorationTouchEntity.endY) {
                                        // When needShowTireInfoUi is true, the listener is skipped
                                        // and false lets the tap reach the child views.
                                        if (!TpmsUtil.getInstance().needShowTireInfoUi(data)) {
                                            onTireClickedListener?.invoke(data)
                                        } else {
                                            return false
                                        }
                                        // true is returned even when onTireClickedListener is
                                        // null, so a hit is consumed without any callback.
                                        return true
                                    }
                                }
                                return false
                            }

                            if (decoration is VehicleUiDecorationUsb) {
                                decoration.touchList.forEach { t ->
                                    val decorationTouchEntity = t.first
                                    val data = t.second
                                    if (up_x >= decorationTouchEntity.startX && up_x <= decorationTouchEntity.endX && up_y >= decorationTouchEntity.startY && up_y <= decorationTouchEntity.endY) {
                                        if (!TpmsUtil.getInstance().needShowTireInfoUi(data)) {
                                            onTireClickedListener?.invoke(data)
                                        } else {
                                            return false
                                        }
                                        return true
                                    }
                                }
                                return false
                            }
                        }

                    }
                }
                return false
            }

            // Left empty: clicks are decided entirely in onInterceptTouchEvent on ACTION_UP.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

        })
    }

    /**
     * Set by the host screen and called with the ActivateResult paired with the tapped rectangle.
     */
    var onTireClickedListener: ((data: ActivateResult) -> Unit)? = null

    /**
     * Updated on each ACTION_DOWN and compared against the ACTION_UP position to tell taps from
     * drags.
     */
    private var movedOffsetX = 0f
    private var movedOffsetY = 0f
}

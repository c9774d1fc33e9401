/*
 * Spaces the cells of a RecyclerView grid backed by ActivateAndProgrammeAdapterUsb, and paints one
 * vehicle background picture beneath them with a tire image for each entry of the adapter's
 * uiList. getItemOffsets gives the cells their margins. onDraw relies on that same spacing, two
 * uiSpaceMiddle per gap, when it sizes the background and moves its top up over rows scrolled out
 * of view. The entry count (4, 5 or 6) picks the background resource and the fractions that place
 * each tire; any other count draws nothing. Bitmaps are decoded and scaled the first time they are
 * needed and then reused, and each full draw rebuilds touchList, which pairs each tire's on-screen
 * rectangle with its ActivateResult.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.DecorationTouchEntity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.tt.baseres.R
import kotlin.math.ceil

/**
 * With any adapter other than ActivateAndProgrammeAdapterUsb it adds no offsets and draws nothing;
 * onDraw also draws nothing unless the layout manager is a GridLayoutManager.
 */
class VehicleUiDecorationUsb : RecyclerView.ItemDecoration() {

    /**
     * Plain paint used for every bitmap draw; nothing in the class changes it after construction.
     */
    private val uiPaint = Paint()

    /**
     * Shared by every tire label. Its textSize is set just before each measurement, because
     * getTextBounds reads the paint's current size.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        color = Color.WHITE
    }

    // uiList背景图片
    private var uiBgBitmap: Bitmap? = null

    //left 轮胎ui图片：未选中
    private var tireLeftUnselectBitmap: Bitmap? = null

    //left 轮胎ui图片：选中
    private var tireLeftSelectBitmap: Bitmap? = null

    //right 轮胎ui图片：未选中
    private var tireRightUnselectBitmap: Bitmap? = null

    //right 轮胎ui图片：选中
    private var tireRightSelectBitmap: Bitmap? = null

    // 底盘中间图片：未选中
    private var tireLastUnselectBitmap: Bitmap? = null

    // 底盘中间图片：选中
    private var tireLastSelectBitmap: Bitmap? = null

    /**
     * Rebuilt on each full draw of a 4, 5 or 6 entry layout: it is cleared, then one pair is added
     * per entry in uiList order. Each pair holds the tire's rectangle in RecyclerView pixels
     * (startX..endX, startY..endY) and the ActivateResult it shows, so a touch point can be
     * matched to an entry. If a draw stops before the tire loop, for example after the UI rows
     * scroll off, the list keeps the pairs from the last full draw.
     */
    val touchList = arrayListOf<Pair<DecorationTouchEntity, ActivateResult>>()

    /**
     * Pixel sizes, converted from dp once when the decoration is created: 34dp and 3.5dp through
     * SystemUtil.dp2px, the others from DpConstant.
     */
    private var dp20 = DpConstant.dp20InPx
    private var dp34 = SystemUtil.dp2px(34f)
    private var dp15 = DpConstant.dp15InPx
    private var dp6 = DpConstant.dp6InPx
    private var dp3_5 = SystemUtil.dp2px(3.5f)

    /**
     * Half the gap between neighbouring cells. Each cell adds it on its facing side, so two cells
     * sit 2 × uiSpaceMiddle apart, and onDraw adds that gap back for every row and column it
     * spans.
     */
    private var uiSpaceMiddle = dp3_5
    /**
     * The top margin is applied only to the first row of ITEM_UI cells; uiMarginBottom and
     * uiMarginRight copy the top and left values at construction.
     */
    private var uiMarginTop = dp15
    private var uiMarginBottom = uiMarginTop
    private var uiMarginLeft = dp34
    private var uiMarginRight = uiMarginLeft

    /**
     * Sets each cell's spacing from its view type. ITEM_UI_5 cells get the outer left and right
     * margins and half a gap above and below. ITEM_UI cells are placed in two columns by position
     * parity. Any other type, or any other adapter, leaves outRect unchanged.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Uses the layout position, so the parity and first-row tests follow where the cell is
        // actually placed.
        val position = parent.getChildLayoutPosition(view)
        if (parent.adapter != null && parent.adapter is ActivateAndProgrammeAdapterUsb) {
            val activateAndProgrammeAdapterUsb = parent.adapter as ActivateAndProgrammeAdapterUsb
            val viewItemType = activateAndProgrammeAdapterUsb.getItemViewType(position)

            // The return ends the method here, so the ITEM_UI rules below never apply to this
            // type.
            if (viewItemType == activateAndProgrammeAdapterUsb.ITEM_UI_5) {
                outRect.left = uiMarginLeft
                outRect.right = uiMarginRight

                outRect.top = uiSpaceMiddle
                outRect.bottom = uiSpaceMiddle

                return
            }

            if (viewItemType == activateAndProgrammeAdapterUsb.ITEM_UI) {
                // Even positions are the left column: outer margin on the left and half a gap
                // toward the right neighbour; odd positions mirror this. The rule holds only while
                // ITEM_UI cells start at position 0 and fill two per row.
                if (position % 2 == 0) {
                    outRect.left = uiMarginLeft
                    outRect.right = uiSpaceMiddle
                } else {
                    outRect.left = uiSpaceMiddle
                    outRect.right = uiMarginRight
                }

                // Positions 0 and 1 form the first row and get the top margin. Later rows get half
                // a gap, which adds to the bottom half-gap of the row above to make 2 ×
                // uiSpaceMiddle; with a 4 px half-gap, cell 2 sits 8 px below cell 0.
                if (position < 2) {
                    outRect.top = uiMarginTop
                } else {
                    outRect.top = uiSpaceMiddle
                }

                outRect.bottom = uiSpaceMiddle
            }
        }
    }

    /**
     * Runs before the children are drawn, so the background and tires appear beneath the cells. It
     * anchors the picture to the first attached child and turns the number of scrolled-off rows
     * into how far the picture's top lies above that child.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        parent.adapter?.let {
            if (it is ActivateAndProgrammeAdapterUsb) {
                val context = parent.context

                // Number of grid positions taken by UI cells. It bounds the visible-range check
                // and gives the row count used for the background height.
                val uiListCount = it.getUiListCount()

                // Only uiPosition 0 passes the check below, so the body runs at most once per
                // draw, and not at all when uiListCount is 0.
                for (uiPosition in 0 until uiListCount) {
                    if (uiPosition != 0) continue

                    val layoutManager = parent.layoutManager ?: continue

                    if (layoutManager is GridLayoutManager) {
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                        // Once the first visible position is past the UI cells, the picture has
                        // scrolled fully away and nothing is drawn.
                        if (firstVisiblePosition >= uiListCount) continue

                        val spanCount = layoutManager.spanCount
                        // spanSize here is the number of tire entries, not a grid span; it selects
                        // the 6, 5 or 4 layout below.
                        val spanSize = it.uiList.size

                        // 顶部是否移动行数
                        val scrollTopCount = ceil((firstVisiblePosition + 1).toDouble() / spanCount).toInt() - 1
                        // scrollTopCount above is the row index of the first visible item. With
                        // spanCount 2, position 0 gives ceil(0.5) − 1 = 0, position 3 gives
                        // ceil(2) − 1 = 1, and position 4 gives ceil(2.5) − 1 = 2. middleItemCount
                        // is the number of rows the UI cells fill; 6 cells in 2 columns give 3.
                        val middleItemCount = ceil(uiListCount.toDouble() / spanCount).toInt()

                        // The first attached child supplies the reference cell width and height
                        // and, through its left and top, the anchor for the picture. The
                        // arithmetic below treats every UI cell as this size.
                        val firstView = layoutManager.getChildAt(0)
                        if (firstView == null) continue

                        // Only entry counts 6, 5 and 4 draw; any other count leaves both the
                        // canvas and touchList untouched.
                        when (spanSize) {
                            6 -> {
                                // This is the part of the first cell that lies above the picture:
                                // for a 182 px cell, 182 − 157.5 = 24.5 px. The top is pushed down
                                // by this amount only while the first row is still at least partly
                                // visible.
                                val topBgOffsetHeight = firstView.height - (firstView.height * 157.5f / 182)

                                // 顶部背景图偏移量
                                val bgOffsetHeight = if (scrollTopCount <= 0) topBgOffsetHeight else 0f

                                // Decoded and scaled only while null, so the first draw fixes this
                                // bitmap's size and resource for the rest of the decoration's
                                // life, even if the cell size or entry count changes later.
                                if (uiBgBitmap == null) {
                                    // The two outer columns each contribute 121/150 of a cell,
                                    // inner columns a full cell, plus 2 × uiSpaceMiddle per gap.
                                    // For 150 px cells, 2 columns and a 4 px half-gap: 121 + 121 +
                                    // 0 + 8 = 250 px.
                                    val bitmapWidth = firstView.width * 121f / 150 + firstView.width * 121f / 150 +
                                            (spanCount - 2) * firstView.width +
                                            uiSpaceMiddle * (spanCount - 1) * 2

                                    // Height follows the same pattern: 157.5/182 of a cell for the
                                    // first row and 151/182 for the last, full cells in between,
                                    // and 2 × uiSpaceMiddle per gap. For 182 px cells in 3 rows:
                                    // 157.5 + 151 + 182 + 16 = 506.5, truncated to 506.
                                    val bitmapHeight = firstView.height * 157.5f / 182 + firstView.height * 151f / 182 +
                                            (middleItemCount - 2) * firstView.height +
                                            (middleItemCount - 1) * uiSpaceMiddle * 2

                                    uiBgBitmap = CommonUtils.imageScale(
                                        BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_6),
                                        bitmapWidth.toInt(), bitmapHeight.toInt()
                                    )
                                }

                                // 背景图的调整高度
                                val bgScrollAdjustHeight = if (scrollTopCount <= 0) 0f else (firstView.height * 157.5f / 182)

                                // 壁纸背景的坐标点:排除行数占用的高度、行数上下占用的距离
                                val startX = firstView.left.toFloat() + firstView.width - (firstView.width * 121f / 150)
                                // startX above places the picture 29/150 of a cell inside the
                                // first column (29 px for a 150 px cell). startY moves up from the
                                // first child's top over the rows scrolled away: 157.5/182 of a
                                // cell for the first row, a full cell for each further row, and 2
                                // × uiSpaceMiddle per row. With 182 px cells and a 4 px half-gap,
                                // scrollTopCount 0 gives top + 24.5, 1 gives top − 165.5, and 2
                                // gives top − 355.5.
                                val startY = firstView.top + bgOffsetHeight -
                                        (bgScrollAdjustHeight +
                                                (if ((scrollTopCount - 1) * firstView.height < 0) 0 else (scrollTopCount - 1) * firstView.height) +
                                                scrollTopCount * (uiSpaceMiddle * 2))

                                // drawBitmap returns Unit, so the elvis branch runs only when no
                                // background bitmap is held, and then the tires are skipped.
                                uiBgBitmap?.let { bitmap ->
                                    canvas.drawBitmap(bitmap, startX, startY, uiPaint)
                                } ?: continue

                                // 轮胎的基本宽高信息
                                val tireBaseWidth = uiBgBitmap!!.width * 43 / 249

                                // Tire size as a share of the background. For a 250 × 506 picture,
                                // width is 250 × 43 / 249 = 43 px by integer division, and height
                                // is 506 × 80 / 507 = 79.8, truncated to 79.
                                val tireBaseHeight = (uiBgBitmap!!.height * 80f / 507).toInt()

                                // 加载左边轮胎未选中图片
                                if (tireLeftUnselectBitmap == null) {
                                    // The four wheel bitmaps are fields shared by all three
                                    // layouts and are scaled only while null, so whichever layout
                                    // draws first sets their size for the others.
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect)
                                    tireLeftUnselectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载左边轮胎选中图片
                                if (tireLeftSelectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select)
                                    tireLeftSelectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载右边未选中轮胎图片
                                if (tireRightUnselectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect)
                                    tireRightUnselectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载右边选中轮胎图片
                                if (tireRightSelectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select)
                                    tireRightSelectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // Cleared just before the loop, so the list ends up with exactly
                                // one pair per entry of this draw.
                                touchList.clear()

                                // 画轮胎
                                for (i in 0 until spanSize) {
                                    // With spanCount 2, indices 0..5 fall in rows 0, 0, 1, 1, 2,
                                    // 2, and odd indices are the right-hand wheels. The row picks
                                    // a fixed fraction of the background height for the wheel's
                                    // top; any row past 1 uses the third fraction.
                                    val row = i / spanCount
                                    // Every uiList element must be an ActivateResult, or this cast
                                    // throws.
                                    val activateResult = it.uiList[i] as ActivateResult

                                    val isRight = i % 2 == 1
                                    val rowTop = when (row) {
                                        0 -> uiBgBitmap!!.height * 36.5f / 507
                                        1 -> uiBgBitmap!!.height * 306.5f / 507
                                        else -> uiBgBitmap!!.height * 405f / 507
                                    }

                                    val tireTop = startY + rowTop
                                    // Left and right wheels sit at fixed fractions of the
                                    // background width from its left edge: 18.5 px and 187.5 px
                                    // for a picture 249 px wide.
                                    val tireStart = startX + if (isRight) {
                                        uiBgBitmap!!.width * 187.5f / 249
                                    } else {
                                        uiBgBitmap!!.width * 18.5f / 249
                                    }

                                    // Side and isSelected choose one of four pre-scaled bitmaps;
                                    // the !! relies on all four having been loaded above.
                                    val tireBitmap = if (isRight) {
                                        //判断选中
                                        if (activateResult.isSelected) {
                                            tireRightSelectBitmap!!
                                        } else {
                                            tireRightUnselectBitmap!!
                                        }
                                    } else {
                                        //判断选中
                                        if (activateResult.isSelected) {
                                            tireLeftSelectBitmap!!
                                        } else {
                                            tireLeftUnselectBitmap!!
                                        }
                                    }

                                    canvas.drawBitmap(
                                        tireBitmap,
                                        tireStart,
                                        tireTop, uiPaint
                                    )

                                    // 轮胎的圈圈 和轮胎名字
                                    if (activateResult.isSelected) {
                                        // Set before measuring, because getTextBounds uses the
                                        // paint's current size; this layout uses 11sp, while the 5
                                        // and 4 layouts use 12sp.
                                        textPaint.textSize = CommonUtils.sp2px(11f).toFloat()
                                        val tireDesStr = activateResult.positionTitle

                                        val textRect = Rect()
                                        textPaint.getTextBounds(tireDesStr, 0, tireDesStr.length, textRect)

                                        // Preferred inset of the label from the wheel image's near
                                        // edge (left edge for left wheels, right edge for right
                                        // wheels) is 2/43 of the wheel width, or 2 px for a 43 px
                                        // wheel. When the free space beside the text is smaller
                                        // than that, the inset shrinks to the free space, and to 0
                                        // when the text is wider than the wheel.
                                        val tireTextOffsetStart = tireRightUnselectBitmap!!.width * 2f / 43

                                        val textWidth = textRect.right - textRect.left
                                        val unselectWidth = tireRightUnselectBitmap!!.width - textWidth
                                        var tireSuitTextStart =
                                            if (unselectWidth.toFloat() < tireTextOffsetStart) {
                                                if (unselectWidth < 0) {
                                                    0.00f
                                                } else {
                                                    unselectWidth.toFloat()
                                                }
                                            } else {
                                                tireTextOffsetStart
                                            }

                                        // For right wheels the inset is mirrored, so the text ends
                                        // that far from the right edge. For a 43 px wheel and 30
                                        // px text the inset is 2, so a left label starts at x + 2
                                        // and a right label at x + 43 − 2 − 30 = x + 11.
                                        if (isRight) {
                                            tireSuitTextStart = tireRightUnselectBitmap!!.width - tireSuitTextStart - textWidth
                                        }

                                        val textLeft = tireStart + tireSuitTextStart
                                        // The baseline sits half the text height below the wheel's
                                        // vertical centre, which roughly centres the glyphs; both
                                        // halves use integer division.
                                        val texTop =
                                            tireTop + (tireRightUnselectBitmap!!.height / 2) +
                                                    ((textRect.bottom - textRect.top) / 2)

                                        canvas.drawText(tireDesStr, textLeft, texTop, textPaint)
                                    }

                                    // The hit rectangle uses the right selected bitmap's size for
                                    // every wheel, because all four wheel bitmaps are requested at
                                    // the same base size.
                                    touchList.add(Pair(
                                        DecorationTouchEntity().apply {
                                            this.startX = tireStart
                                            this.endX = tireStart + tireRightSelectBitmap!!.width
                                            this.startY = tireTop
                                            this.endY = tireTop + tireRightSelectBitmap!!.height
                                        }, activateResult
                                    ))
                                }
                            }

                            5 -> {
                                // Same scheme as the 6-entry layout, with this picture's
                                // fractions: for a 276 px cell, 276 − 248.5 = 27.5 px lies above
                                // the picture while the first row is visible.
                                val topBgOffsetHeight = firstView.height - (firstView.height * 248.5f / 276)

                                // 顶部背景图偏移量
                                val bgOffsetHeight = if (scrollTopCount <= 0) topBgOffsetHeight else 0f

                                if (uiBgBitmap == null) {
                                    // Outer columns take 126/150 of a cell each: for 150 px cells,
                                    // 2 columns and a 4 px half-gap, 126 + 126 + 8 = 260 px.
                                    val bitmapWidth = firstView.width * 126f / 150 + firstView.width * 126f / 150 +
                                            (spanCount - 2) * firstView.width +
                                            uiSpaceMiddle * (spanCount - 1) * 2

                                    // Five entries over 2 columns make 3 rows; for 276 px cells:
                                    // 248.5 + 238.5 + 276 + 16 = 779 px.
                                    val bitmapHeight = firstView.height * 248.5f / 276 + firstView.height * 238.5f / 276 +
                                            (middleItemCount - 2) * firstView.height +
                                            (middleItemCount - 1) * uiSpaceMiddle * 2

                                    uiBgBitmap = CommonUtils.imageScale(
                                        BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_5),
                                        bitmapWidth.toInt(), bitmapHeight.toInt()
                                    )
                                }

                                // 背景图的调整高度
                                val bgScrollAdjustHeight = if (scrollTopCount <= 0) 0f else (firstView.height * 248.5f / 276)

                                // 壁纸背景的坐标点:排除行数占用的高度、行数上下占用的距离
                                val startX = firstView.left.toFloat() + firstView.width - (firstView.width * 126f / 150)
                                // startX lies 24/150 of a cell inside the first column. With 276
                                // px cells and a 4 px half-gap, scrollTopCount 1 puts the
                                // picture's top 248.5 + 8 = 256.5 px above the first child's top.
                                val startY = firstView.top + bgOffsetHeight -
                                        (bgScrollAdjustHeight +
                                                (if ((scrollTopCount - 1) * firstView.height < 0) 0 else (scrollTopCount - 1) * firstView.height) +
                                                scrollTopCount * (uiSpaceMiddle * 2))

                                uiBgBitmap?.let { bitmap ->
                                    canvas.drawBitmap(bitmap, startX, startY, uiPaint)
                                } ?: continue

                                // 轮胎的基本宽高信息
                                val tireBaseWidth = uiBgBitmap!!.width * 43 / 260

                                // Integer arithmetic on the background size: a 260 × 779 picture
                                // gives wheels 260 × 43 / 260 = 43 px wide and 779 × 75 / 468 =
                                // 124 px tall.
                                val tireBaseHeight = uiBgBitmap!!.height * 75 / 468

                                // 加载左边轮胎未选中图片
                                if (tireLeftUnselectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect)
                                    tireLeftUnselectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载左边轮胎选中图片
                                if (tireLeftSelectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select)
                                    tireLeftSelectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载右边未选中轮胎图片
                                if (tireRightUnselectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect)
                                    tireRightUnselectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载右边选中轮胎图片
                                if (tireRightSelectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select)
                                    tireRightSelectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载底盘未选中图片
                                if (tireLastUnselectBitmap == null) {
                                    // The chassis image is sized from the cell, not from the
                                    // background: a 150 × 276 cell gives 79.5 truncated to 79 px
                                    // wide and 276 × 59 / 276 = 59 px tall.
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_last_unselect)
                                    tireLastUnselectBitmap = CommonUtils.imageScale(
                                        bitmap,
                                        (firstView.width * 79.5 / 150).toInt(),
                                        (firstView.height * 59 / 276)
                                    )
                                }

                                // 加载底盘选中图片
                                if (tireLastSelectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_last_select)
                                    tireLastSelectBitmap = CommonUtils.imageScale(
                                        bitmap,
                                        (firstView.width * 79.5 / 150).toInt(),
                                        (firstView.height * 59 / 276)
                                    )
                                }

                                // Cleared before the loop, so this layout leaves five pairs, the
                                // chassis last.
                                touchList.clear()

                                // 画轮胎
                                for (i in 0 until spanSize) {
                                    // Index 4 is treated as the chassis, with its own position and
                                    // bitmap; indices 0..3 are wheels in two rows, with odd
                                    // indices on the right. The test looks only at the index, so
                                    // the fifth entry must be the chassis.
                                    val row = i / spanCount
                                    val activateResult = it.uiList[i] as ActivateResult

                                    val isRight = i % 2 == 1
                                    val isLast = i == 4

                                    // Row 0 uses a fraction of the background height. Later rows
                                    // start below the first cell's share of the picture plus one 2
                                    // × uiSpaceMiddle gap, then add a fraction of the background
                                    // height. For a 276 px cell, a 4 px half-gap and a 779 px
                                    // picture: 248.5 + 8 + 124 = 380.5, with the last term by
                                    // integer division.
                                    val rowTop = if (row == 0) {
                                        uiBgBitmap!!.height * 51.5f / 494
                                    } else {
                                        firstView.height * 248.5f / 276 + uiSpaceMiddle * 2 + uiBgBitmap!!.height * 79 / 494
                                    }

                                    val tireTop = if (isLast) {
                                        startY + uiBgBitmap!!.height * 415f / 494
                                    } else {
                                        startY + rowTop
                                    }

                                    // The chassis sits at 95/260 of the picture width. Wheels sit
                                    // at 24/260 or 193/260 in row 0 and at 20/260 or 197/260 in
                                    // the row below, so the second row is slightly further out.
                                    val tireStart = if (isLast) {
                                        startX + uiBgBitmap!!.width * 95f / 260
                                    } else {
                                        startX + (
                                                if (isRight) {
                                                    uiBgBitmap!!.width * if (row == 0) 193f else 197f
                                                } else {
                                                    uiBgBitmap!!.width * if (row == 0) 24f else 20f
                                                }) / 260
                                    }

                                    val tireBitmap = if (isLast) {
                                        // 底盘
                                        if (activateResult.isSelected) {
                                            tireLastSelectBitmap!!
                                        } else {
                                            tireLastUnselectBitmap!!
                                        }
                                    } else {
                                        if (isRight) {
                                            // 右轮
                                            if (activateResult.isSelected) {
                                                tireRightSelectBitmap!!
                                            } else {
                                                tireRightUnselectBitmap!!
                                            }
                                        } else {
                                            //左
                                            if (activateResult.isSelected) {
                                                tireLeftSelectBitmap!!
                                            } else {
                                                tireLeftUnselectBitmap!!
                                            }
                                        }
                                    }

                                    canvas.drawBitmap(tireBitmap, tireStart, tireTop, uiPaint)

                                    // 轮胎的圈圈 和轮胎名字
                                    if (activateResult.isSelected) {
                                        // 12sp in this layout, set before measuring for the same
                                        // reason as in the 6-entry layout.
                                        textPaint.textSize = CommonUtils.sp2px(12f).toFloat()

                                        val tireDesStr = activateResult.positionTitle

                                        val textRect = Rect()
                                        textPaint.getTextBounds(tireDesStr, 0, tireDesStr.length, textRect)

                                        val textWidth = textRect.right - textRect.left

                                        if (isLast) {
                                            // The chassis label is centred horizontally: for a 79
                                            // px chassis and 30 px text, 39 − 15 = 24 px from its
                                            // left edge, both halves by integer division. It is
                                            // centred vertically in the same way as the wheel
                                            // labels.
                                            val leftMargin = (tireLastUnselectBitmap!!.width / 2) - (textWidth / 2)

                                            canvas.drawText(
                                                tireDesStr, tireStart + leftMargin, tireTop +
                                                        (tireLastUnselectBitmap!!.height / 2) +
                                                        ((textRect.bottom - textRect.top) / 2), textPaint
                                            )

                                        } else {
                                            // Wheel labels follow the inset rule of the 6-entry
                                            // layout.
                                            val tireTextOffsetStart = tireRightUnselectBitmap!!.width * 2f / 43

                                            val unselectWidth = tireRightUnselectBitmap!!.width - textWidth
                                            var tireSuitTextStart =
                                                if (unselectWidth.toFloat() < tireTextOffsetStart) {
                                                    if (unselectWidth < 0) {
                                                        0.00f
                                                    } else {
                                                        unselectWidth.toFloat()
                                                    }
                                                } else {
                                                    tireTextOffsetStart
                                                }

                                            if (isRight) {
                                                tireSuitTextStart = tireRightUnselectBitmap!!.width - tireSuitTextStart - textWidth
                                            }

                                            val textLeft = tireStart + tireSuitTextStart
                                            val texTop =
                                                tireTop + (tireRightUnselectBitmap!!.height / 2) +
                                                        ((textRect.bottom - textRect.top) / 2)

                                            canvas.drawText(tireDesStr, textLeft, texTop, textPaint)
                                        }
                                    }

                                    // The chassis hit rectangle uses the chassis unselected
                                    // bitmap's size; wheel rectangles use the shared wheel size.
                                    touchList.add(
                                        Pair(
                                            DecorationTouchEntity().apply {
                                                this.startX = tireStart
                                                this.endX = tireStart + if (isLast) {
                                                    tireLastUnselectBitmap!!.width
                                                } else {
                                                    tireRightSelectBitmap!!.width
                                                }
                                                this.startY = tireTop
                                                this.endY = tireTop + if (isLast) {
                                                    tireLastUnselectBitmap!!.height
                                                } else {
                                                    tireRightSelectBitmap!!.height
                                                }
                                            }, activateResult
                                        )
                                    )
                                }
                            }

                            4 -> {
                                // Four-entry layout with two rows of two wheels: for a 276 px
                                // cell, 276 − 223.5 = 52.5 px lies above the picture while the
                                // first row is visible.
                                val topBgOffsetHeight = firstView.height - (firstView.height * 223.5f / 276)

                                // 顶部背景图偏移量
                                val bgOffsetHeight = if (scrollTopCount <= 0) topBgOffsetHeight else 0f

                                if (uiBgBitmap == null) {
                                    // Outer columns take 126.5/150 of a cell: for 150 px cells, 2
                                    // columns and a 4 px half-gap, 126.5 + 126.5 + 8 = 261 px.
                                    val bitmapWidth = firstView.width * 126.5f / 150 + firstView.width * 126.5 / 150 +
                                            (spanCount - 2) * firstView.width +
                                            uiSpaceMiddle * (spanCount - 1) * 2

                                    // Two rows give 223.5 + 237.5 + 0 + 8 = 469 px for 276 px
                                    // cells; no full middle row is added.
                                    val bitmapHeight = firstView.height * 223.5f / 276 + firstView.height * 237.5f / 276 +
                                            firstView.height * (middleItemCount - 2) +
                                            (middleItemCount - 1) * uiSpaceMiddle * 2

                                    uiBgBitmap = CommonUtils.imageScale(
                                        BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_4),
                                        bitmapWidth.toInt(), bitmapHeight.toInt()
                                    )
                                }

                                // 背景图的调整高度
                                val bgScrollAdjustHeight = if (scrollTopCount <= 0) 0f else (firstView.height * 223.5f / 276)

                                // 壁纸背景的坐标点:排除行数占用的高度、行数上下占用的距离
                                val startX = firstView.left.toFloat() + firstView.width - (firstView.width * 126.5f / 150)
                                // startX lies 23.5/150 of a cell inside the first column. With 276
                                // px cells and a 4 px half-gap, scrollTopCount 1 puts the
                                // picture's top 223.5 + 8 = 231.5 px above the first child's top.
                                val startY = firstView.top + bgOffsetHeight -
                                        (bgScrollAdjustHeight +
                                                (if ((scrollTopCount - 1) * firstView.height < 0) 0 else (scrollTopCount - 1) * firstView.height) +
                                                scrollTopCount * (uiSpaceMiddle * 2))

                                uiBgBitmap?.let { bitmap ->
                                    canvas.drawBitmap(bitmap, startX, startY, uiPaint)
                                } ?: continue

                                // 轮胎的基本宽高信息
                                val tireBaseWidth = uiBgBitmap!!.width * 43 / 260

                                // For the picture above, wheels measure 261 × 43 / 260 = 43 px by
                                // 469 × 80 / 468 = 80 px, both by integer division.
                                val tireBaseHeight = uiBgBitmap!!.height * 80 / 468

                                // 加载左边轮胎未选中图片
                                if (tireLeftUnselectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect)
                                    tireLeftUnselectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载左边轮胎选中图片
                                if (tireLeftSelectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select)
                                    tireLeftSelectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载右边未选中轮胎图片
                                if (tireRightUnselectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect)
                                    tireRightUnselectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // 加载右边选中轮胎图片
                                if (tireRightSelectBitmap == null) {
                                    val bitmap =
                                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select)
                                    tireRightSelectBitmap = CommonUtils.imageScale(bitmap, tireBaseWidth, tireBaseHeight)
                                }

                                // Cleared before the loop, so this layout leaves four pairs.
                                touchList.clear()

                                // 画轮胎
                                for (i in 0 until spanSize) {
                                    // Rows 0 and 1 use fixed fractions of the background height:
                                    // for a 469 px picture, about 51.6 px and 334.7 px from its
                                    // top.
                                    val row = i / spanCount
                                    val activateResult = it.uiList[i] as ActivateResult

                                    val isRight = i % 2 == 1
                                    val rowTop = if (row == 0) uiBgBitmap!!.height * 51.5f / 468 else uiBgBitmap!!.height * 334f / 468

                                    val tireTop = startY + rowTop
                                    // Same column fractions as the wheels of the five-entry
                                    // layout.
                                    val tireStart = startX + if (isRight) {
                                        uiBgBitmap!!.width * (if (row == 0) 193f else 197f) / 260
                                    } else {
                                        uiBgBitmap!!.width * (if (row == 0) 24f else 20f) / 260
                                    }

                                    val tireBitmap = if (isRight) {
                                        //判断选中
                                        if (activateResult.isSelected) {
                                            tireRightSelectBitmap!!
                                        } else {
                                            tireRightUnselectBitmap!!
                                        }
                                    } else {
                                        //判断选中
                                        if (activateResult.isSelected) {
                                            tireLeftSelectBitmap!!
                                        } else {
                                            tireLeftUnselectBitmap!!
                                        }
                                    }

                                    canvas.drawBitmap(
                                        tireBitmap,
                                        tireStart,
                                        tireTop, uiPaint
                                    )

                                    // 轮胎的圈圈 和轮胎名字
                                    if (activateResult.isSelected) {
                                        // 12sp, set before measuring so getTextBounds uses it.
                                        textPaint.textSize = CommonUtils.sp2px(12f).toFloat()
                                        val tireDesStr = activateResult.positionTitle

                                        val textRect = Rect()
                                        textPaint.getTextBounds(tireDesStr, 0, tireDesStr.length, textRect)

                                        // Label inset as in the 6-entry layout; for a 43 px wheel
                                        // the preferred inset is 2 px.
                                        val tireTextOffsetStart = tireRightUnselectBitmap!!.width * 2f / 43

                                        val textWidth = textRect.right - textRect.left
                                        val unselectWidth = tireRightUnselectBitmap!!.width - textWidth
                                        var tireSuitTextStart =
                                            if (unselectWidth.toFloat() < tireTextOffsetStart) {
                                                if (unselectWidth < 0) {
                                                    0.00f
                                                } else {
                                                    unselectWidth.toFloat()
                                                }
                                            } else {
                                                tireTextOffsetStart
                                            }

                                        if (isRight) {
                                            tireSuitTextStart = tireRightUnselectBitmap!!.width - tireSuitTextStart - textWidth
                                        }

                                        val textLeft = tireStart + tireSuitTextStart
                                        val texTop =
                                            tireTop + (tireRightUnselectBitmap!!.height / 2) +
                                                    ((textRect.bottom - textRect.top) / 2)

                                        canvas.drawText(tireDesStr, textLeft, texTop, textPaint)
                                    }

                                    // The hit rectangle uses the shared wheel bitmap size for both
                                    // left and right wheels.
                                    touchList.add(Pair(
                                        DecorationTouchEntity().apply {
                                            this.startX = tireStart
                                            this.endX = tireStart + tireRightSelectBitmap!!.width
                                            this.startY = tireTop
                                            this.endY = tireTop + tireRightSelectBitmap!!.height
                                        }, activateResult
                                    ))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Draws a vehicle diagram behind the first grid items of an ActivateAndProgrammeAdapter list and
 * sets the spacing of those items. getItemOffsets gives each vehicle cell fixed outer margins and
 * half of the inner gap. onDraw uses the same values to size and place one background bitmap
 * across the cells, then draws a tire icon on it for each entry in adapter.uiList. The background
 * and tire coordinates used depend on whether uiList holds 4, 5 or 6 entries. Bitmaps are decoded
 * and scaled on the first draw and then kept in fields, and every drawn frame rebuilds touchList
 * with the screen rectangle of each tire.
 */
package com.zenmeno.tpms.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.adapter.ActivateAndProgrammeAdapter
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.DecorationTouchEntity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.tt.baseres.R
import kotlin.math.ceil

/**
 * 车辆ui绘制规范
 */
class VehicleUiDecoration : RecyclerView.ItemDecoration() {
    /**
     * Paint with default settings, used for the background and tire bitmaps.
     */
    private val uiPaint = Paint()
    /**
     * Shared by every tire label. Its text size is set right before each label is measured,
     * because getTextBounds depends on it: 12sp for the 4 and 5 tire layouts, 11sp for 6.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.isFakeBoldText = true // 设置是否为加粗字体
        this.color = Color.WHITE
    }
    /**
     * Hit areas of the tires from the last onDraw, each paired with the ActivateResult it shows,
     * in the canvas coordinates of that draw. It is cleared and refilled only inside a drawn
     * vehicle case. When nothing is drawn (other tire count, vehicle rows scrolled out, no child,
     * no background), it keeps the previous entries.
     */
    val touchList = arrayListOf<Pair<DecorationTouchEntity, ActivateResult>>()
    /**
     * Side tire images are created together on first use, scaled from the background, then reused.
     * Because the null checks skip them afterwards, their size stays the one computed on that
     * first draw, even if the cells or the tire count later change.
     */
    private var tireLeftUnselectBitmap: Bitmap?=null
    private var tireLeftSelectBitmap: Bitmap?=null
    private var tireRightUnselectBitmap: Bitmap?=null
    private var tireRightSelectBitmap: Bitmap?=null

    /**
     * Images for the fifth tire, used only in the 5-tire layout; unlike the side tires they are
     * scaled from the cell size, not from the background.
     */
    private var tireLastUnselectBitmap: Bitmap?=null
    private var tireLastSelectBitmap: Bitmap?=null

    /**
     * Scaled vehicle background shared by the 4, 5 and 6 tire cases: whichever case draws first
     * fixes both the image and its size for the life of this decoration.
     */
    private var uiBgBitmap: Bitmap?=null

    /**
     * Pixel sizes read once when the decoration is constructed and never recomputed.
     */
    private var dp20 = DpConstant.dp20InPx
    private var dp34 = SystemUtil.dp2px(34f)
    private var dp15 = DpConstant.dp15InPx
    private var dp6 = DpConstant.dp6InPx
    private var dp3_5 = SystemUtil.dp2px(3.5f)

    /**
     * Half the gap between neighbouring vehicle cells. Adjacent cells each contribute this value,
     * so columns and rows end up 2 * uiSpaceMiddle apart, which is why onDraw multiplies it by
     * two.
     */
    private var uiSpaceMiddle = dp3_5
    private var uiMarginTop = dp15
    private var uiMarginBottom = uiMarginTop
    /**
     * Outer side margins; each vehicle column gets one on its outer edge.
     */
    private var uiMarginLeft = dp34
    private var uiMarginRight = uiMarginLeft
    /**
     * Adds spacing only for items of an ActivateAndProgrammeAdapter whose view type is ITEM_UI_5
     * or ITEM_UI; other types or adapters leave outRect unchanged. For ITEM_UI the column comes
     * from the parity of the layout position, which matches the grid only with two spans. Example
     * with 2 spans: position 0 gets left 34dp, right 3.5dp, top 15dp, bottom 3.5dp. Position 3
     * gets left 3.5dp, right 34dp, top 3.5dp, bottom 3.5dp.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Layout position, not adapter position, so the parity and first-row checks follow where
        // the item sits in the current layout.
        val childAdapterPosition = parent.getChildLayoutPosition(view)

        if (parent.adapter is ActivateAndProgrammeAdapter) {
            val adapter = parent.adapter as ActivateAndProgrammeAdapter
            when(adapter.getItemViewType(childAdapterPosition)){
                adapter.ITEM_UI_5->{
                    outRect.left = uiMarginLeft
                    outRect.right = uiMarginRight
                    outRect.top = uiSpaceMiddle
                    outRect.bottom = uiSpaceMiddle
                }
                adapter.ITEM_UI->{
                    // Even positions get the outer margin on the left, odd ones on the right, so
                    // the half gaps meet between the two columns.
                    when(childAdapterPosition%2){
                        0->{
                            //左
                            outRect.left = uiMarginLeft
                            outRect.right = uiSpaceMiddle
                        }
                        else->{
                            //右
                            outRect.left = uiSpaceMiddle
                            outRect.right = uiMarginRight
                        }
                    }
                    when{
                        // Only the first two positions form the top row, so only they get the
                        // outer top margin instead of the half gap.
                        childAdapterPosition < 2->{
                            outRect.top = uiMarginTop
                        }
                        else->{
                            outRect.top = uiSpaceMiddle
                        }
                    }
                    // The bottom is always the half gap; together with the next row's top half
                    // gap, rows are 2 * uiSpaceMiddle apart, as the height formulas in onDraw
                    // assume.
                    outRect.bottom = uiSpaceMiddle
                }
            }
        }
    }

    /**
     * Decorations drawn here appear beneath the item views. Only the position 0 branch of the loop
     * does work, so the vehicle is drawn at most once per call. Nothing is drawn unless the
     * adapter is an ActivateAndProgrammeAdapter, the layout manager is a GridLayoutManager, the
     * vehicle items are still within the visible range, a child is attached, and uiList has 4, 5
     * or 6 entries.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.adapter is ActivateAndProgrammeAdapter) {
            val context = parent.context
            val adapter = parent.adapter as ActivateAndProgrammeAdapter
            // uiListCount drives the visibility test and the row count; the tire count used to
            // pick a layout comes from uiList.size instead.
            val uiListCount = adapter.uiListCount
            for(position in 0 until uiListCount) {
                when (position) {
                    0 -> {
                        val layout = parent.layoutManager
                        // The row math below needs the span count, so any other layout manager
                        // draws nothing.
                        if (layout is GridLayoutManager){
                            //获取第一个显示项的位置
                            val firstVisiblePosition = layout.findFirstVisibleItemPosition()
                            //仅当车辆ui项仍在可见范围内时绘制
                            if(firstVisiblePosition<uiListCount) {
                                val spanCount = layout.spanCount //得到GridLayoutManager的列数
                                // Number of tires. It picks the background layout and bounds the
                                // tire loop.
                                val count = adapter.uiList.size
                                // Rows the vehicle cells occupy, rounded up: with 2 spans, 4 items
                                // give 2 rows, 5 and 6 give 3.
                                val maxRow = ceil(uiListCount / spanCount.toDouble()).toInt()
                                // 1-based row of the first visible item: with 2 spans, position 0
                                // or 1 gives row 1 and position 2 gives row 2. normolRow below is
                                // the same row counted from 0, the number of vehicle rows above
                                // the first visible one.
                                val firstRow = ceil((firstVisiblePosition + 1) / spanCount.toDouble()).toInt()
                                val normolRow = firstRow-1
                                // Its left, top, width and height anchor every coordinate below,
                                // and every proportion is a fraction of its width or height.
                                val firstViewHolder = layout.getChildAt(0) //获取可见界面第一个位置的 View
                                if (firstViewHolder != null) {
                                    val left: Float
                                    val right: Float
                                    val top: Float
                                    val bottom: Float
                                    // Extra offset used only while the top row is on screen; it is
                                    // read by the topStart computed inside each case.
                                    var topStart = 0f
                                    // The tire count selects the background image and its
                                    // proportions; any other count draws nothing and leaves
                                    // touchList as it was.
                                    when (count) {
                                        4 -> {
                                            // How far the background reaches into the outer column
                                            // cells and into the top and bottom row cells, as
                                            // fractions of one cell. Example with a 150 x 276 px
                                            // cell: left and right are 126.5 px, top 223.5 px,
                                            // bottom 237.5 px.
                                            left = firstViewHolder.width * 126.5f / 150f
                                            right = firstViewHolder.width * 126.5f / 150f
                                            top = firstViewHolder.height * 223.5f / 276f
                                            bottom = firstViewHolder.height * 237.5f / 276f
                                            // With the top row showing, the background starts
                                            // `top` pixels above the first child's bottom edge;
                                            // for later rows the next topStart subtracts the rows
                                            // above instead.
                                            if (normolRow <= 0){
                                                topStart = firstViewHolder.height*1f - top
                                            }
                                            if (uiBgBitmap == null){
                                                // Example with spanCount 2, maxRow 2, a 150 x 276
                                                // cell and uiSpaceMiddle 7 px: width 126.5 + 126.5 +
                                                // 0 + 14 = 267, height 223.5 + 237.5 + 0 + 14 = 475.
                                                uiBgBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_4),
                                                    (left+right+(spanCount -2)*firstViewHolder.width + 2*uiSpaceMiddle*(spanCount -1)).toInt(),//宽度：两侧固定宽度加中间列宽及列间空隙
                                                    (top+bottom+(maxRow-2)*firstViewHolder.height + 2*(maxRow-1)*uiSpaceMiddle).toInt())//高度：上下固定高度加中间行高及行间空隙
                                            }
                                            // Background left edge: `left` pixels before the right
                                            // edge of the first child, so it reaches `left` into
                                            // that cell.
                                            val leftStart = firstViewHolder.left.toFloat()+ firstViewHolder.width - left
                                            // The topStart on the right is the outer one. Trace:
                                            // normolRow 0 gives child.top + height - top.
                                            // normolRow 1 gives child.top - 2 * uiSpaceMiddle -
                                            // top, the first row's bottom minus top. normolRow 2
                                            // gives child.top - height - 4 * uiSpaceMiddle - top.
                                            // Each result lands at the same spot relative to the
                                            // first row, so the image scrolls with the cells.
                                            val topStart = firstViewHolder.top + topStart - (if(normolRow>0)top else 0f) -(if(firstRow-2>0)firstRow-2 else 0)*firstViewHolder.height - normolRow*uiSpaceMiddle*2
                                            // If the scaled background is null, no tire is drawn
                                            // and touchList is left as it was.
                                            uiBgBitmap?.let { bitmap ->
                                                //车辆背景绘制
                                                c.drawBitmap(bitmap, leftStart, topStart, uiPaint)
                                                //轮胎绘制
                                                val unselectWidth = bitmap.width * 43 /260
                                                // Side tire size is 43/260 of the background width
                                                // and 80/468 of its height, with integer division; a
                                                // 267 x 475 background gives 44 x 81 px.
                                                val unselectHeight = bitmap.height * 80 /468
                                                if (tireLeftUnselectBitmap == null) {
                                                    tireLeftUnselectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect), unselectWidth, unselectHeight)
                                                }
                                                if (tireLeftSelectBitmap == null) {
                                                    tireLeftSelectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select), unselectWidth, unselectHeight)
                                                }
                                                if (tireRightUnselectBitmap == null) {
                                                    tireRightUnselectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect), unselectWidth, unselectHeight)
                                                }
                                                if (tireRightSelectBitmap == null) {
                                                    tireRightSelectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select), unselectWidth, unselectHeight)
                                                }
                                                // Emptied right before the loop so it ends with
                                                // exactly one entry per tire drawn in this call.
                                                touchList.clear()
                                                for (position in 0 until  count){
                                                    // Row in grid order; the coordinate tables below
                                                    // only tell row 0 apart from the rest.
                                                    val rowPosition = position/spanCount
                                                    // The cast throws ClassCastException if an entry is
                                                    // not an ActivateResult.
                                                    val tireData = adapter.uiList[position] as ActivateResult
                                                    // Even indexes are left-side tires and odd ones
                                                    // right-side, matching the two columns.
                                                    val rightBitmap = if (position%2==0)false else true
                                                    // Tire top relative to the background top. With a
                                                    // 475 px background, row 0 sits 52.3 px and later
                                                    // rows 339.0 px below topStart.
                                                    val positionY = topStart +when(rowPosition){
                                                        0->  bitmap.height*51.5f/468f
                                                        else->bitmap.height*334f/468f
                                                    }.toFloat()
                                                    // From here on `position` is the tire's left x,
                                                    // shadowing the loop index. Right tires sit at
                                                    // 193/260 or 197/260 of the background width, left
                                                    // tires at 24/260 or 20/260. With width 267, a right
                                                    // tire in row 0 is at leftStart + 198.2.
                                                    val position = if (rightBitmap){
                                                        when(rowPosition){
                                                            0->  leftStart + bitmap.width * 193f / 260
                                                            else-> leftStart + bitmap.width *197f / 260
                                                        }
                                                    }else{
                                                        when (rowPosition) {
                                                            0 -> leftStart + bitmap.width * 24f / 260
                                                            else -> leftStart + bitmap.width * 20f / 260
                                                        }
                                                    }
                                                    // true picks the selected image; false and null both
                                                    // fall to the unselected one.
                                                    val selectBitmap = when(tireData.isSelected){
                                                        true ->if (rightBitmap)tireRightSelectBitmap!! else tireLeftSelectBitmap!!
                                                        else->if(rightBitmap)tireRightUnselectBitmap!! else tireLeftUnselectBitmap!!
                                                    }
                                                    //先绘制轮胎
                                                    c.drawBitmap(selectBitmap, position, positionY, uiPaint)
                                                    // Only selected tires get a label. The !! throws if
                                                    // isSelected is null, after the tire image has
                                                    // already been drawn.
                                                    if (tireData.isSelected!!){
                                                        //绘制后续字体
                                                        textPaint.textSize = CommonUtils.sp2px(12f).toFloat()// 设置轮胎的文本字体大小
                                                        val text = tireData.positionTitle // 要绘制的文本
                                                        val textBound = Rect()// 存储文本边界的矩形
                                                        textPaint.getTextBounds(text, 0, text.length, textBound)
                                                        // Inset between label and tire edge, 2/43 of the
                                                        // tire width; a 44 px tire gives about 2.05 px.
                                                        val contentWidth = tireRightUnselectBitmap!!.width*1f*2/43//保留的间隔
                                                        val textRealWidth = textBound.right-textBound.left
                                                        // Takes the smaller of the spare width and the
                                                        // inset, or 0 when the text is wider than the tire.
                                                        // With a 44 px tire: 30 px of text leaves 14, so
                                                        // 2.05 is used; 43 px leaves 1, so 1 is used; 50 px
                                                        // gives 0.
                                                        val reduceWidth = when (val result = tireRightUnselectBitmap!!.width-textRealWidth){
                                                            in 0..Int.MAX_VALUE->{if(result< contentWidth)result.toFloat() else contentWidth}
                                                            else->{0f}
                                                        }
                                                        // Right tires align the label to their right edge
                                                        // minus the inset, left tires to their left edge
                                                        // plus it. The right tire's width serves both sides
                                                        // because all four side images are scaled to one
                                                        // size.
                                                        val realLeftStartLocation = if (rightBitmap){
                                                            position + tireRightUnselectBitmap!!.width - reduceWidth - textRealWidth
                                                        }else{
                                                            position + reduceWidth
                                                        }
                                                        // Integer arithmetic. drawText takes a baseline, so
                                                        // the baseline sits half the text height below the
                                                        // tire's middle. Example: an 81 px tire and 12 px
                                                        // tall text bounds give 40 + 6 = 46.
                                                        val rightTextBottom = tireRightUnselectBitmap!!.height/2 + (textBound.bottom-textBound.top)/2//bitmap高度的 0.5 在加上 底部需要偏移的字符串高度一半
                                                        c.drawText(text, realLeftStartLocation, positionY+ rightTextBottom, textPaint)// 绘制文本，传入画布、文本、位置和画笔
                                                    }
                                                    // The hit rectangle equals the drawn tire bounds;
                                                    // the right selected size fits every side tire since
                                                    // all side images share one size.
                                                    touchList.add(Pair(DecorationTouchEntity().apply {
                                                        startX = position
                                                        endX = position + tireRightSelectBitmap!!.width
                                                        startY = positionY
                                                        endY = positionY + tireRightSelectBitmap!!.height
                                                    },tireData))
                                                }
                                            }
                                        }
                                        5 -> {
                                            // Proportions for the 5-tire image. With maxRow 3 the
                                            // background also spans one full middle row. Example
                                            // with a 150 x 276 cell, 7 px gap and 2 spans: 126 +
                                            // 126 + 14 = 266 px wide, 248.5 + 238.5 + 276 + 28 =
                                            // 791 px high.
                                            left = firstViewHolder.width * 126f / 150f
                                            right = firstViewHolder.width * 126f / 150f
                                            top = firstViewHolder.height * 248.5f / 276f
                                            bottom = firstViewHolder.height * 238.5f / 276f
                                            if (normolRow <= 0){
                                                topStart = firstViewHolder.height*1f - top
                                            }
                                            if (uiBgBitmap == null){
                                                uiBgBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_5),
                                                    (left+right+(spanCount -2)*firstViewHolder.width + 2*uiSpaceMiddle*(spanCount -1)).toInt(),//宽度：两侧固定宽度加中间列宽及列间空隙
                                                    (top+bottom+(maxRow-2)*firstViewHolder.height + 2*(maxRow-1)*uiSpaceMiddle).toInt())//高度：上下固定高度加中间行高及行间空隙
                                            }
                                            val leftStart = firstViewHolder.left.toFloat()+ firstViewHolder.width - left
                                            val topStart = firstViewHolder.top + topStart - (if(normolRow>0)top else 0f) -(if(firstRow-2>0)firstRow-2 else 0)*firstViewHolder.height - normolRow*uiSpaceMiddle*2
                                            uiBgBitmap?.let { bitmap ->
                                                //车辆背景绘制
                                                c.drawBitmap(bitmap, leftStart, topStart, uiPaint)
                                                //轮胎绘制
                                                val unselectWidth = bitmap.width * 43 /260
                                                // Side tires here take 75/468 of the background
                                                // height instead of 80/468.
                                                val unselectHeight = bitmap.height * 75 /468
                                                if (tireLeftUnselectBitmap == null) {
                                                    tireLeftUnselectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect), unselectWidth, unselectHeight)
                                                }
                                                if (tireLeftSelectBitmap == null) {
                                                    tireLeftSelectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select), unselectWidth, unselectHeight)
                                                }
                                                if (tireRightUnselectBitmap == null) {
                                                    tireRightUnselectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect), unselectWidth, unselectHeight)
                                                }
                                                if (tireRightSelectBitmap == null) {
                                                    tireRightSelectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select), unselectWidth, unselectHeight)
                                                }
                                                //最后一个轮胎绘制
                                                if (tireLastUnselectBitmap == null){
                                                    // The fifth tire is sized from the cell instead of
                                                    // the background: 79.5/150 of its width and 59/276
                                                    // of its height, so a 150 x 276 cell gives 79 x 59
                                                    // px.
                                                    tireLastUnselectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_last_unselect), (firstViewHolder.width * 79.5/150).toInt(), firstViewHolder.height * 59/276)
                                                }
                                                if (tireLastSelectBitmap == null){
                                                    tireLastSelectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_last_select), (firstViewHolder.width * 79.5/150).toInt(), firstViewHolder.height * 59/276)
                                                }
                                                touchList.clear()
                                                for (position in 0 until  count){
                                                    val rowPosition = position/spanCount
                                                    val tireData = adapter.uiList[position] as ActivateResult
                                                    val rightBitmap = if (position%2==0)false else true
                                                    // Index 4, the fifth entry, gets its own image,
                                                    // position and label rule; indexes 0 to 3 follow the
                                                    // side-tire rules.
                                                    val positlastFlat = position ==4
                                                    // The fifth tire sits at 415/494 of the background
                                                    // height and row 0 at 51.5/494. Later rows are
                                                    // placed at two half gaps plus `top` plus 79/494 of
                                                    // the height, the last term in integer division.
                                                    // Example with height 791: row 0 at 82.5, row 1 at
                                                    // 14 + 248.5 + 126 = 388.5, fifth tire at 664.5
                                                    // below topStart.
                                                    val positionY = if (positlastFlat) topStart+bitmap.height*415f/494f else topStart+ when(rowPosition){
                                                        0->  bitmap.height*51.5f/494f
                                                        else->uiSpaceMiddle*2+top+ bitmap.height * 79/ 494
                                                    }.toFloat()
                                                    // Fifth tire left edge at 95/260 of the background
                                                    // width; side tires use the same x ratios as the
                                                    // 4-tire case.
                                                    val position = if (positlastFlat) leftStart+bitmap.width*95f/260f else if (rightBitmap){
                                                        when(rowPosition){
                                                            0->  leftStart + bitmap.width * 193f / 260
                                                            else-> leftStart + bitmap.width *197f / 260
                                                        }
                                                    }else{
                                                        when(rowPosition){
                                                            0-> leftStart + bitmap.width * 24f / 260
                                                            else-> leftStart + bitmap.width * 20f / 260
                                                        }
                                                    }
                                                    val selectBitmap = when(tireData.isSelected){
                                                        true ->if (positlastFlat)tireLastSelectBitmap!! else if (rightBitmap)tireRightSelectBitmap!! else tireLeftSelectBitmap!!
                                                        else->if (positlastFlat)tireLastUnselectBitmap!! else if(rightBitmap)tireRightUnselectBitmap!! else tireLeftUnselectBitmap!!
                                                    }
                                                    //先绘制轮胎
                                                    c.drawBitmap(selectBitmap, position, positionY, uiPaint)
                                                    if (tireData.isSelected!!){
                                                        //绘制后续字体
                                                        textPaint.textSize = CommonUtils.sp2px(12f).toFloat()// 设置轮胎的文本字体大小
                                                        val text = tireData.positionTitle // 要绘制的文本
                                                        val textBound = Rect()// 存储文本边界的矩形
                                                        textPaint.getTextBounds(text, 0, text.length, textBound)
                                                        val textRealWidth = textBound.right-textBound.left
                                                        // The fifth tire's label is centred in its image
                                                        // both ways, with integer halves; side labels use
                                                        // the edge inset instead.
                                                        if (positlastFlat){
                                                            // Example: a 79 px wide image and 30 px of text
                                                            // start 39 - 15 = 24 px in.
                                                            val startX = position + tireLastUnselectBitmap!!.width/2- textRealWidth/2
                                                            val startY =positionY+tireLastUnselectBitmap!!.height/2  + (textBound.bottom-textBound.top)/2
                                                            c.drawText(text, startX, startY, textPaint)// 绘制文本，传入画布、文本、位置和画笔
                                                        }else{
                                                            val contentWidth = tireRightUnselectBitmap!!.width*1f*2/43//保留的间隔
                                                            val reduceWidth = when (val result = tireRightUnselectBitmap!!.width-textRealWidth){
                                                                in 0..Int.MAX_VALUE->{if(result< contentWidth)result.toFloat() else contentWidth}
                                                                else->{0f}
                                                            }
                                                            val realLeftStartLocation = if (rightBitmap){
                                                                position + tireRightUnselectBitmap!!.width - reduceWidth - textRealWidth
                                                            }else{
                                                                position + reduceWidth
                                                            }
                                                            val rightTextBottom =  (tireRightUnselectBitmap!!.height/2 + (textBound.bottom-textBound.top)/2)//bitmap高度的 0.5 在加上 底部需要偏移的字符串高度一半
                                                            c.drawText(text, realLeftStartLocation, positionY+ rightTextBottom, textPaint)// 绘制文本，传入画布、文本、位置和画笔
                                                        }
                                                    }
                                                    touchList.add(Pair(
                                                        DecorationTouchEntity().apply {
                                                            startX = position
                                                            // The hit rectangle uses the fifth-tire image size
                                                            // for index 4 and the side-tire size otherwise.
                                                            endX = position + if (positlastFlat) tireLastUnselectBitmap!!.width else tireRightSelectBitmap!!.width
                                                            startY = positionY
                                                            endY = positionY + if (positlastFlat) tireLastUnselectBitmap!!.height else tireRightSelectBitmap!!.height
                                                        },tireData))
                                                }
                                            }
                                        }
                                        6 -> {
                                            // Proportions for the 6-tire image. The top and bottom
                                            // reach are fractions of the cell height over 182
                                            // rather than 276; with 2 spans and maxRow 3 the
                                            // background covers three rows.
                                            left = firstViewHolder.width * 121f / 150f
                                            right = firstViewHolder.width * 121f / 150f
                                            top = firstViewHolder.height * 157.5f / 182f
                                            bottom = firstViewHolder.height * 151f / 182f
                                            if (normolRow <= 0){
                                                topStart = firstViewHolder.height*1F  - top
                                            }
                                            if (uiBgBitmap == null){
                                                uiBgBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.bg_vehicle_6),
                                                    (left+right+(spanCount -2)*firstViewHolder.width + 2*uiSpaceMiddle*(spanCount -1)).toInt(),//宽度：两侧固定宽度加中间列宽及列间空隙
                                                    (top+bottom+(maxRow-2)*firstViewHolder.height + 2*(maxRow-1)*uiSpaceMiddle).toInt())//高度：上下固定高度加中间行高及行间空隙
                                            }
                                            val leftStart = firstViewHolder.left.toFloat()+ firstViewHolder.width - left
                                            val topStart = firstViewHolder.top + topStart - (if(normolRow>0)top else 0f) -(if(firstRow-2>0)firstRow-2 else 0)*firstViewHolder.height - normolRow*uiSpaceMiddle*2
                                            uiBgBitmap?.let { bitmap ->
                                                //车辆背景绘制
                                                c.drawBitmap(bitmap, leftStart, topStart, uiPaint)
                                                //轮胎绘制
                                                val unselectWidth = bitmap.width * 43 /249
                                                // Side tire size is 43/249 of the background width
                                                // (integer division) and 80/507 of its height
                                                // (float, then truncated).
                                                val unselectHeight = (bitmap.height * 80f /507).toInt()
                                                if (tireLeftUnselectBitmap == null) {
                                                    tireLeftUnselectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_unselect), unselectWidth, unselectHeight)
                                                }
                                                if (tireLeftSelectBitmap == null) {
                                                    tireLeftSelectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_left_select), unselectWidth, unselectHeight)
                                                }
                                                if (tireRightUnselectBitmap == null) {
                                                    tireRightUnselectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_unselect), unselectWidth, unselectHeight)
                                                }
                                                if (tireRightSelectBitmap == null) {
                                                    tireRightSelectBitmap = CommonUtils.imageScale(BitmapFactory.decodeResource(context.resources, R.drawable.icon_tire_right_select), unselectWidth, unselectHeight)
                                                }
                                                touchList.clear()
                                                for (position in 0 until  count){
                                                    val rowPosition = position/spanCount
                                                    val tireData = adapter.uiList[position] as ActivateResult
                                                    val rightBitmap = if (position%2==0)false else true
                                                    // Three tire rows at 36.5, 306.5 and 405 out of 507
                                                    // of the background height; any row past 1 uses the
                                                    // 405 value.
                                                    val positionY = topStart + when(rowPosition){
                                                        0->  bitmap.height*36.5f/507f
                                                        1->  bitmap.height*306.5f/507f
                                                        else->bitmap.height*405f/507f
                                                    }
                                                    // Unlike the other cases, x does not vary by row:
                                                    // right tires at 187.5/249 of the width, left tires
                                                    // at 18.5/249.
                                                    val position = if (rightBitmap){
                                                        leftStart + bitmap.width * 187.5f /249
                                                    }else{
                                                        leftStart + bitmap.width * 18.5f /249
                                                    }
                                                    val selectBitmap = when(tireData.isSelected){
                                                        true ->if (rightBitmap)tireRightSelectBitmap!! else tireLeftSelectBitmap!!
                                                        else->if(rightBitmap)tireRightUnselectBitmap!! else tireLeftUnselectBitmap!!
                                                    }
                                                    //先绘制轮胎
                                                    c.drawBitmap(selectBitmap, position, positionY, uiPaint)
                                                    // Labels follow the same inset and baseline rules as
                                                    // the 4-tire case, only with 11sp text.
                                                    if (tireData.isSelected!!){
                                                        //绘制后续字体
                                                        textPaint.textSize = CommonUtils.sp2px(11f).toFloat()// 设置轮胎的文本字体大小
                                                        val text = tireData.positionTitle // 要绘制的文本
                                                        val textBound = Rect()// 存储文本边界的矩形
                                                        textPaint.getTextBounds(text, 0, text.length, textBound)
                                                        val contentWidth = tireRightUnselectBitmap!!.width*1f*2/43//保留的间隔
                                                        val textRealWidth = textBound.right-textBound.left
                                                        val reduceWidth = when (val result = tireRightUnselectBitmap!!.width-textRealWidth){
                                                            in 0..Int.MAX_VALUE->{if(result< contentWidth)result.toFloat() else contentWidth}
                                                            else->{0f}
                                                        }
                                                        val realLeftStartLocation = if (rightBitmap){
                                                            position + tireRightUnselectBitmap!!.width - reduceWidth - textRealWidth
                                                        }else{
                                                            position + reduceWidth
                                                        }
                                                        val rightTextBottom = (tireRightUnselectBitmap!!.height/2 + (textBound.bottom-textBound.top)/2)//bitmap高度的 0.5 在加上 底部需要偏移的字符串高度一半
                                                        c.drawText(text, realLeftStartLocation, positionY + rightTextBottom, textPaint)// 绘制文本，传入画布、文本、位置和画笔
                                                    }
                                                    // Same hit rectangle rule as the 4-tire case: the
                                                    // side-tire image bounds at the drawn position.
                                                    touchList.add(Pair(DecorationTouchEntity().apply {
                                                        startX = position
                                                        endX = position + tireRightSelectBitmap!!.width
                                                        startY = positionY
                                                        endY = positionY + tireRightSelectBitmap!!.height
                                                    },tireData))
                                                }
                                            }
                                        }
                                        else -> {}
                                    }
                                }

                            }
                        }
                    }
                }



            }
        }
    }
}

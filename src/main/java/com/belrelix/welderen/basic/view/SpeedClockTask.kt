/*
 * Draws an animated speed gauge into an offscreen 1000×1000 bitmap and copies each frame, scaled,
 * onto a SurfaceHolder from whatever thread runs this Runnable. run() first draws the static
 * layers once (both tick scales, outer frame, bottom titles) and keeps them in oldBitmap. It then
 * steps an internal speed toward the public speed field with growing steps. Each frame is rebuilt
 * from that snapshot plus the progress arc, needle, centre text and highlighted ticks, then pushed
 * by sync(). Once the shown values match speed, rpm and airFlowSpeed, the thread waits on this
 * object's monitor; exit() clears loop and notifies it.
 */
package com.belrelix.welderen.basic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.view.SurfaceHolder

import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.evtavo.baseres.R

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * dstCx, dstCy and dstMaxRadius define the square on the surface that the gauge is stretched into.
 * holder is also used as the lock that guards loop and the canvas lock/post pair.
 */
class SpeedClockTask(private val context: Context, private val dstWidth: Int, private val dstHeight: Int,
											private val dstCx: Float, private val dstCy: Float, private val dstMaxRadius: Int,
											private val holder: SurfaceHolder): Runnable {
	/**
	 * Used by drawBottomInfo and drawCenterInfo, whose setValue callbacks hand back a converted
	 * value and unit label.
	 */
	private val metric2ImperialUtil = object : Metric2ImperialUtil(){}
	/**
	 * Cleared by exit() and by any exception in sync(). run() checks it between targets and again
	 * before waiting.
	 */
	private var loop = true
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
	/**
	 * Holds the static layers drawn by prepareOldBitmap. It is null until run() starts and is
	 * recycled when run() ends.
	 */
	private var oldBitmap: Bitmap?= null
	/**
	 * Passed as the value argument to Metric2ImperialUnits.support when drawBottomInfo picks its
	 * titles.
	 */
	private var scaleTextFormat = "0"

	//公制
	private var leftStartScaleValue = 0
	/**
	 * With a range of 600 and big steps of 100 there are 6 big divisions. Each splits into 5,
	 * giving 30 small divisions, 31 small ticks and 7 labels from 0 to 600.
	 */
	private val leftEndScaleValue = 600
	private val leftBigScaleIntervalValue = 100
	private val leftSmallScaleDividerCount = 5
	private val leftBigScaleColor = Color.parseColor("#FF4F7674")
	private val leftSmallScaleColor = Color.parseColor("#FF767676")
	private val leftSmallSelectColor = Color.parseColor("#FFFFCF24")
	/**
	 * Angles follow the canvas convention: 0° points right and angles grow clockwise. 135° is
	 * lower-left, 180° is left and 225° is upper-left, so the left scale rises from 0 at the
	 * bottom to 600 at the top.
	 */
	private val leftScaleStartAngle = 135
	private val leftScaleEndAngle = 225
	private val leftBottomTextColor = Color.parseColor("#FF000000")		//底部信息文字颜色
	//英制
	private var rightStartScaleValue = 0
	private val rightEndScaleValue = 600
	private val rightBigScaleIntervalValue = 100
	private val rightSmallScaleDividerCount = 5
	private val rightBigScaleColor = Color.parseColor("#FFFFCF24")
	private val rightSmallScaleColor = Color.parseColor("#FF767676")
	private val rightSmallSelectColor = Color.parseColor("#FFFFCF24")
	/**
	 * 315° is upper-right, 360° is right and 405° (45°) is lower-right. The right labels run from
	 * 600 at the top down to 0 at the bottom.
	 */
	private val rightScaleStartAngle = 315
	private val rightScaleEndAngle = 405
	private val rightBottomTextColor = Color.parseColor("#FF000000")		//底部信息文字颜色
	//刻度
	private val scaleStrokeWidth = 5f
	private val scaleTextColor = Color.BLACK
	private val scaleTextSize = 30f
	//底部信息
	private val bottomTextSize = 30f
	private val bottomTextMargin = 100f
	private val bottomTextStrokeWidth = 1f
	//进度
	private val progressStartColor = Color.parseColor("#0057F4FF")
	private val progressEndColor = Color.parseColor("#FF57F4FF")	//最大处颜色
	//速度
	private val speedUnitTextColor = Color.WHITE
	private val speedUnitTextSize = 30f
	private val speedValueTextColor = Color.WHITE
	private val speedValueTextSize = 100f
	//转速
	private val rpmUnitText = "RPx1000"
	private val rpmUnitTextColor = Color.WHITE
	private val rpmUnitTextSize = 30f
	private val rpmValueTextColor = Color.WHITE
	private val rpmValueTextSize = 30f
	//以1000为基准
	private val standardCanvasWidth = 1000
	private val standardCanvasHeight = 1000
	/**
	 * Gauge centre (500, 500) in bitmap units. Every draw method works in these units and sync()
	 * scales the result.
	 */
	private val standardCx = standardCanvasWidth/2f
	private val standardCy = standardCanvasHeight/2f
	private val standardTextRadius = 450
	/**
	 * Ticks span radii 350 to 430, and labels sit at standardTextRadius 450, just outside them.
	 */
	private val standardScaleOuterRadius = 430
	private val standardScaleInnerRadius = 350
	private val standardOutFrameRadius = 612
	private val standardInframeRadius = 360
	/**
	 * With stroke width 115 the progress band covers radii 182.5 to 297.5.
	 */
	private val standardProgressRadius = 240
	private val standardProgressStrokeWidth = 115f
	/**
	 * Longest arc ever drawn. Faster speeds move the arc so that it trails the needle instead of
	 * growing.
	 */
	private val progressCriticalAngle = 90f				//填充到渐变临界点
	private val speedStartAngle = 135f					//填充起始点角度
	private val speedMaxValue = 255						//车辆最大速度
	/**
	 * Full scale (255) turns 270°, about 1.06° per speed unit.
	 */
	private val speedMaxRotateAngle = 270												//最大转动角度

	//先绘制在mainBitmap上面，最后再绘制到SurfaceView上
	private val mainBitmap = Bitmap.createBitmap(standardCanvasWidth, standardCanvasHeight, Bitmap.Config.ARGB_8888)
	/**
	 * All drawing goes to this canvas. It is cleared at the start of each frame, so nothing
	 * carries over except what oldBitmap restores.
	 */
	private val mainCanvas = Canvas(mainBitmap)
	/**
	 * Square of side 2·dstMaxRadius around (dstCx, dstCy). Centre (540, 960) with radius 500 gives
	 * Rect(40, 460, 1040, 1460).
	 */
	private val dstRect = Rect((dstCx-dstMaxRadius).toInt(), (dstCy-dstMaxRadius).toInt(), (dstCx+dstMaxRadius).toInt(), (dstCy+dstMaxRadius).toInt())
	private val srcRect = Rect(0, 0, standardCanvasWidth, standardCanvasHeight)
	companion object {
		// Values for state. state starts at exit, and stateExit() compares against that value.
		const val queue = 1											//队列中
		const val work = 2											//正在转
		const val exit = 3											//已退出
	}
	var state = exit
	/**
	 * rpm, speed and airFlowSpeed are inputs read by run(). After changing them, a caller must
	 * notify this object's monitor to wake a waiting run().
	 */
	var rpm = 0
	/**
	 * -1 never equals a valid input, so the first pass of run() always draws at least one frame.
	 */
	private var oldSpeed = -1f
	private var oldRpm = -1
	var speed = 0
	private var oldAirFlowSpeed = -1
	var airFlowSpeed = 0
	/**
	 * Shared by drawProgress and drawIndicator, each of which resets it before use.
	 */
	private val matrix = Matrix()

	/**
	 * 左侧刻度及数值
	 */
	private fun drawLeftScale(renderCount: Int?= null) {
		// The counts derive from the constants: 6 big divisions and 30 small ones. Each big step
		// covers 90/6 = 15° and each small step 90/30 = 3°.
		val bigScaleCount = (leftEndScaleValue - leftStartScaleValue) / leftBigScaleIntervalValue
		val smallScaleCount = leftSmallScaleDividerCount * bigScaleCount
		val bigScaleRotateAngle = (leftScaleEndAngle - leftScaleStartAngle) / bigScaleCount.toFloat()
		val smallScaleRotateAngle = (leftScaleEndAngle - leftScaleStartAngle) / smallScaleCount.toFloat()

		// SRC_OVER is forced while ticks are drawn, and the caller's xfermode is restored at the
		// end.
		val oldXferMode = paint.xfermode
		paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
		// A null renderCount draws the full background scale. A number draws only the highlighted
		// overlay, in the select colour, with no labels.
		paint.color = if (renderCount == null) leftSmallScaleColor else leftSmallSelectColor
		paint.strokeWidth = scaleStrokeWidth
		paint.textSize = scaleTextSize
		paint.typeface = Typeface.DEFAULT
		paint.style = Paint.Style.FILL

		if (smallScaleCount >= 0) {		//小刻度
			var tempSmallScaleRotateAngle: Float
			var tempSmallScaleRotateRadian: Double
			for (i in 0..smallScaleCount) {
				// Highlighting starts at tick 0 (the bottom) and stops after tick renderCount. A
				// negative count draws nothing, and values above 30 draw every tick.
				if (renderCount != null && i > renderCount)
					break
				// The base is speedStartAngle, which equals leftScaleStartAngle. Changing one
				// without the other misaligns the small ticks from the big ones.
				tempSmallScaleRotateAngle = smallScaleRotateAngle * i + speedStartAngle
				// Both branches give the point (cx + r·cosθ, cy + r·sinθ) in canvas degrees. For θ
				// = 150°, the 30° radian gives x = 500 − 0.866·430 and y = 500 + 0.5·430. Angles
				// outside [135°, 270°) draw nothing.
				when {
					tempSmallScaleRotateAngle >= 135f && tempSmallScaleRotateAngle < 180f -> {
						tempSmallScaleRotateRadian = Math.toRadians(180 - tempSmallScaleRotateAngle.toDouble())
						val startX = Math.cos(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.sin(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.cos(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.sin(tempSmallScaleRotateRadian) * standardScaleInnerRadius

						mainCanvas.drawLine((standardCx - startX).toFloat(), (standardCy + startY).toFloat(), (standardCx - stopX).toFloat(), (standardCy + stopY).toFloat(), paint)
					}
					tempSmallScaleRotateAngle == 180f -> {
						mainCanvas.drawLine((standardCx - standardScaleOuterRadius).toFloat(), standardCy, (standardCx - standardScaleInnerRadius).toFloat(), standardCy, paint)
					}
					tempSmallScaleRotateAngle > 180f && tempSmallScaleRotateAngle < 270f -> {
						tempSmallScaleRotateRadian = Math.toRadians(tempSmallScaleRotateAngle - 180.toDouble())
						val startX = Math.cos(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.sin(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.cos(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.sin(tempSmallScaleRotateRadian) * standardScaleInnerRadius

						mainCanvas.drawLine((standardCx - startX).toFloat(), (standardCy - startY).toFloat(), (standardCx - stopX).toFloat(), (standardCy - stopY).toFloat(), paint)
					}
				}
			}
		}

		// Big ticks and labels belong only to the background pass. Overlay calls skip them.
		if (renderCount == null && bigScaleCount >= 0) {		//大刻度及文字
			var tempBigScaleRotateAngle: Float
			var tempSmallScaleRotateRadian: Double
			for (i in 0..bigScaleCount) {
				tempBigScaleRotateAngle = bigScaleRotateAngle * i + speedStartAngle
				val stepValue = (leftStartScaleValue + leftBigScaleIntervalValue * i).toString()
				val textRect = Rect()
				paint.getTextBounds(stepValue, 0, stepValue.length, textRect)
				when {
					tempBigScaleRotateAngle >= 135f && tempBigScaleRotateAngle < 180f -> {
						tempSmallScaleRotateRadian = Math.toRadians(180 - tempBigScaleRotateAngle.toDouble())
						val startX = Math.cos(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.sin(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.cos(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.sin(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val textX = Math.cos(tempSmallScaleRotateRadian) * standardTextRadius
						val textY = Math.sin(tempSmallScaleRotateRadian) * standardTextRadius

						paint.color = leftBigScaleColor
						mainCanvas.drawLine((standardCx - startX).toFloat(), (standardCy + startY).toFloat(), (standardCx - stopX).toFloat(), (standardCy + stopY).toFloat(), paint)
						paint.color = scaleTextColor
						// Subtracting the text width right-aligns each label so it ends on the
						// text circle. Adding half the text height roughly centres it on the
						// baseline.
						mainCanvas.drawText(stepValue, (standardCx-textX-textRect.width()).toFloat(), (standardCy+textY+textRect.height()/2).toFloat(), paint)
					}
					tempBigScaleRotateAngle == 180f -> {
						paint.color = leftBigScaleColor
						mainCanvas.drawLine((standardCx - standardScaleOuterRadius).toFloat(), standardCy, (standardCx - standardScaleInnerRadius).toFloat(), standardCy, paint)
						paint.color = scaleTextColor
						mainCanvas.drawText(stepValue, (standardCx-standardTextRadius-textRect.width()).toFloat(), standardCy+textRect.height()/2, paint)
					}
					tempBigScaleRotateAngle > 180f && tempBigScaleRotateAngle < 270f -> {
						tempSmallScaleRotateRadian = Math.toRadians(tempBigScaleRotateAngle - 180.toDouble())
						val startX = Math.cos(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.sin(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.cos(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.sin(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val textX = Math.cos(tempSmallScaleRotateRadian) * standardTextRadius
						val textY = Math.sin(tempSmallScaleRotateRadian) * standardTextRadius

						paint.color = leftBigScaleColor
						mainCanvas.drawLine((standardCx - startX).toFloat(), (standardCy - startY).toFloat(), (standardCx - stopX).toFloat(), (standardCy - stopY).toFloat(), paint)
						paint.color = scaleTextColor
						mainCanvas.drawText(stepValue, (standardCx - textX-textRect.width()).toFloat(), (standardCy - textY + textRect.height()/2).toFloat(), paint)
					}
				}
			}
		}
		paint.xfermode = oldXferMode
	}

	/**
	 * 右侧刻度及数值
	 */
	private fun drawRightScale(renderCount: Int?= null) {
		val bigScaleCount = (rightEndScaleValue - rightStartScaleValue) / rightBigScaleIntervalValue		//为了显示小刻度，小刻度数量为外侧分隔
		val smallScaleCount = rightSmallScaleDividerCount * bigScaleCount
		val bigScaleRotateAngle = (rightScaleEndAngle - rightScaleStartAngle) / bigScaleCount.toFloat()
		val smallScaleRotateAngle = (rightScaleEndAngle - rightScaleStartAngle) / smallScaleCount.toFloat()

		val oldXferMode = paint.xfermode
		paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
		paint.color = if (renderCount == null) rightSmallScaleColor else rightSmallSelectColor
		paint.strokeWidth = scaleStrokeWidth
		paint.textSize = scaleTextSize
		paint.typeface = Typeface.DEFAULT
		paint.style = Paint.Style.FILL

		if (smallScaleCount >= 0) {		//小刻度
			var tempSmallScaleRotateAngle: Float
			var tempSmallScaleRotateRadian: Double
			for (i in 0..smallScaleCount) {
				// The right overlay fills from the last index, at the bottom with value 0, upward.
				// With renderCount 4 and 30 small divisions, indices 26 to 30 are drawn.
				if (renderCount != null && i < (smallScaleCount - renderCount))
					continue
				tempSmallScaleRotateAngle = smallScaleRotateAngle * i + rightScaleStartAngle
				when {
					// Same mapping mirrored to the right half. Only angles in (270°, 405°] produce
					// a line.
					tempSmallScaleRotateAngle > 270f && tempSmallScaleRotateAngle < 360f -> {
						tempSmallScaleRotateRadian = Math.toRadians(360 - tempSmallScaleRotateAngle.toDouble())
						val startX = Math.cos(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.sin(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.cos(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.sin(tempSmallScaleRotateRadian) * standardScaleInnerRadius

						mainCanvas.drawLine((standardCx + startX).toFloat(), (standardCy - startY).toFloat(), (standardCx + stopX).toFloat(), (standardCy - stopY).toFloat(), paint)
					}
					tempSmallScaleRotateAngle == 360f -> {
						mainCanvas.drawLine((standardCx + standardScaleOuterRadius).toFloat(), standardCy, (standardCx + standardScaleInnerRadius).toFloat(), standardCy, paint)
					}
					tempSmallScaleRotateAngle > 360f && tempSmallScaleRotateAngle <= 405f -> {
						tempSmallScaleRotateRadian = Math.toRadians(tempSmallScaleRotateAngle - 360.toDouble())
						val startX = Math.cos(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.sin(tempSmallScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.cos(tempSmallScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.sin(tempSmallScaleRotateRadian) * standardScaleInnerRadius

						mainCanvas.drawLine((standardCx + startX).toFloat(), (standardCy + startY).toFloat(), (standardCx + stopX).toFloat(), (standardCy + stopY).toFloat(), paint)
					}
				}
			}
		}

		if (renderCount == null && bigScaleCount >= 0) {		//大刻度及文字
			var tempBigScaleRotateAngle: Float
			var tempBigScaleRotateRadian: Double
			for (i in 0..bigScaleCount) {
				tempBigScaleRotateAngle = bigScaleRotateAngle * i + rightScaleStartAngle
				// Labels count down from rightEndScaleValue, so index 0, at 315°, reads 600.
				val stepValue = (rightEndScaleValue - rightBigScaleIntervalValue * i).toString()
				val textRect = Rect()
				paint.getTextBounds(stepValue, 0, stepValue.length, textRect)
				when {
					tempBigScaleRotateAngle > 270f && tempBigScaleRotateAngle < 360f -> {
						tempBigScaleRotateRadian = Math.toRadians(360 - tempBigScaleRotateAngle.toDouble())
						val startX = Math.cos(tempBigScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.sin(tempBigScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.cos(tempBigScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.sin(tempBigScaleRotateRadian) * standardScaleInnerRadius
						val textX = Math.cos(tempBigScaleRotateRadian) * standardTextRadius
						val textY = Math.sin(tempBigScaleRotateRadian) * standardTextRadius

						paint.color = rightBigScaleColor
						mainCanvas.drawLine((standardCx + startX).toFloat(), (standardCy - startY).toFloat(), (standardCx + stopX).toFloat(), (standardCy - stopY).toFloat(), paint)
						paint.color = scaleTextColor
						// Right-side labels start on the text circle, so they grow outward, away
						// from the ticks.
						mainCanvas.drawText(stepValue, (standardCx + textX).toFloat(), (standardCy - textY + textRect.height()/2).toFloat(), paint)
					}
					tempBigScaleRotateAngle == 360f -> {
						paint.color = rightBigScaleColor
						mainCanvas.drawLine((standardCx + standardScaleOuterRadius).toFloat(), standardCy, (standardCx + standardScaleInnerRadius).toFloat(), standardCy, paint)
						paint.color = scaleTextColor
						mainCanvas.drawText(stepValue, standardCx + standardTextRadius, standardCy + textRect.height()/2, paint)
					}
					tempBigScaleRotateAngle > 360f && tempBigScaleRotateAngle <= 405f -> {
						tempBigScaleRotateRadian = Math.toRadians(tempBigScaleRotateAngle - 360.toDouble())
						// Sin and cos are swapped in these names but also swapped where drawLine
						// uses them. The point is still (cx + r·cosθ, cy + r·sinθ).
						val startX = Math.sin(tempBigScaleRotateRadian) * standardScaleOuterRadius
						val startY = Math.cos(tempBigScaleRotateRadian) * standardScaleOuterRadius
						val stopX = Math.sin(tempBigScaleRotateRadian) * standardScaleInnerRadius
						val stopY = Math.cos(tempBigScaleRotateRadian) * standardScaleInnerRadius
						val textX = Math.cos(tempBigScaleRotateRadian) * standardTextRadius
						val textY = Math.sin(tempBigScaleRotateRadian) * standardTextRadius

						paint.color = rightBigScaleColor
						mainCanvas.drawLine((standardCx + startY).toFloat(), (standardCy + startX).toFloat(), (standardCx + stopY).toFloat(), (standardCy + stopX).toFloat(), paint)
						paint.color = scaleTextColor
						mainCanvas.drawText(stepValue, (standardCx + textX).toFloat(), (standardCy + textY + textRect.height() / 2).toFloat(), paint)
					}
				}
			}
		}
		paint.xfermode = oldXferMode
	}

	/**
	 * 进度 270 * speed / speedMaxValue
	 */
	private fun drawProgress(speed: Float) {
		var startAngle = speedStartAngle										//开始角度
		// Speed 85 gives 270·85/255 = 90°, so the arc runs 135°→225°. Speed 170 gives 180°, which
		// exceeds the 90° cap, so the arc starts at 225° and sweeps 90° to end at the needle.
		var sweepAngle = speedMaxRotateAngle * speed / speedMaxValue			//需要绘制的角度
		if (sweepAngle > progressCriticalAngle) {
			startAngle = speedStartAngle + sweepAngle - progressCriticalAngle
			sweepAngle = progressCriticalAngle
		}

		val colors = intArrayOf(progressStartColor, progressEndColor)
		// SweepGradient positions are fractions of a full turn. The colour ramp therefore
		// completes exactly over the drawn sweep.
		val rotateDegree = sweepAngle / 360f
		val positions = floatArrayOf(0f, rotateDegree)
		val sweepGradient = SweepGradient(standardCx, standardCy, colors, positions)
		matrix.reset()
		// A SweepGradient starts at 0°. Rotating it by startAngle makes the ramp begin at the
		// arc's start and reach the end colour at its tip.
		matrix.setRotate(startAngle, standardCx, standardCy)
		sweepGradient.setLocalMatrix(matrix)
		// The gradient stays on paint after this call. drawCenterInfo clears it, and that must
		// happen before the tick overlays, or they would be stroked with the gradient.
		paint.shader = sweepGradient
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = standardProgressStrokeWidth
		mainCanvas.drawArc(standardCx-standardProgressRadius, standardCy-standardProgressRadius, standardCx+standardProgressRadius, standardCy+standardProgressRadius,
			startAngle, sweepAngle, false, paint)
	}

	/**
	 * 马力值
	 */
	private fun drawLeftValue(airFlowSpeed: Int) {
		// Each small tick stands for 100/5 = 20 units. A horsepower of 130 gives 6 after
		// truncation, so ticks up to 120 light up.
		val newDivisions = ((SpeedClockView.horsepower(airFlowSpeed) * leftSmallScaleDividerCount) / leftBigScaleIntervalValue)
		drawLeftScale(newDivisions.toInt())
	}

	/**
	 * 扭矩值
	 */
	private fun drawRightValue(airFlowSpeed: Int, speed: Int) {
		// Uses the same 20-units-per-tick scale as drawLeftValue, but fills the right scale from
		// its bottom end.
		val newDivisions = ((SpeedClockView.lbftTorque(airFlowSpeed, speed) * rightSmallScaleDividerCount) / rightBigScaleIntervalValue)
		drawRightScale(newDivisions.toInt())
	}

	private fun drawBottomInfo() {
		var bottomTitle = "Horsepower(ps)"
		// Titles default to metric units. When setValue invokes its callback, the unit label it
		// passes replaces the one in the title.
		if (Metric2ImperialUnits.support(scaleTextFormat, "ps")) {
			metric2ImperialUtil.setValue(0f, "ps", "0.##", null) { _, horsepowerUnit ->
				bottomTitle = "Horsepower($horsepowerUnit)"
			}
		}
		var bottomTitle2 = "Torque(Nm)"
		if (Metric2ImperialUnits.support(scaleTextFormat, "Nm")) {
			metric2ImperialUtil.setValue(0f, "Nm", "0.##", null) { _, lbftUnit ->
				bottomTitle2 = "Torque($lbftUnit)"
			}
		}

		val textRect = Rect()
		paint.color = leftBottomTextColor
		paint.textSize = bottomTextSize
		paint.shader = null
		paint.strokeWidth = bottomTextStrokeWidth
		paint.style = Paint.Style.FILL
		paint.typeface = Typeface.DEFAULT
		// Left title starts at x = 100 with its baseline 100 above the bottom edge. The right
		// title is right-aligned to end 100 from the right edge.
		mainCanvas.drawText(bottomTitle, bottomTextMargin, standardCanvasHeight-bottomTextMargin, paint)

		paint.color = rightBottomTextColor
		paint.getTextBounds(bottomTitle2, 0, bottomTitle2.length, textRect)
		mainCanvas.drawText(bottomTitle2, (standardCanvasWidth-textRect.width())-bottomTextMargin, standardCanvasHeight-bottomTextMargin, paint)
	}

	private fun drawCenterInfo(speedValue: Int, rpmValue: Int) {
		var tempSpeedValue = speedValue.toString()
		var speedUnit = "km/h"
		if (Metric2ImperialUnits.support(tempSpeedValue, speedUnit)) {
			// The speed string and unit are swapped for the converted pair when the callback runs.
			// Otherwise the integer km/h value is shown.
			metric2ImperialUtil.setValue(tempSpeedValue.toFloat(), "km/h", "0", null, false) { outputValue, outputUnit ->
				tempSpeedValue = outputValue
				speedUnit = outputUnit
			}
		}
		// rpm is shown in thousands, rounded down to three decimals: 2345 gives "2.345" and 500
		// gives "0.5".
		val rpmValueStr = format(rpmValue / 1000f, "0.###")
		val textRegionPadding = 10
		val textRect = Rect()
		paint.color = speedValueTextColor
		paint.textSize = speedValueTextSize
		paint.shader = null
		paint.strokeWidth = 1f
		paint.style = Paint.Style.FILL
		paint.typeface = Typeface.DEFAULT_BOLD
		val speedValueStr = tempSpeedValue
		paint.getTextBounds(speedValueStr, 0, speedValueStr.length, textRect)
		val speedValueTextHeight = textRect.height()
		//居中显示  实际上应该用paint.descent()-textRect.bottom-Math.abs(paint.ascent())-textRect.top...这里用近似代替
		mainCanvas.drawText(speedValueStr, standardCx-textRect.width()/2, standardCy, paint)

		paint.typeface = Typeface.DEFAULT
		paint.color = speedUnitTextColor
		paint.textSize = speedUnitTextSize
		val speedUnitStr = speedUnit
		paint.getTextBounds(speedUnitStr, 0, speedUnitStr.length, textRect)
		// Speed text is centred horizontally with its baseline at the gauge centre. The unit sits
		// above it, higher by the speed text's height plus 40.
		mainCanvas.drawText(speedUnitStr, standardCx-textRect.width()/2, standardCy-speedValueTextHeight-40, paint)

		paint.color = rpmValueTextColor
		paint.textSize = rpmValueTextSize
		paint.getTextBounds(rpmValueStr, 0, rpmValueStr.length, textRect)
		// The rpm baseline is the text height plus 40 below the centre. The rounded rectangle
		// below uses a centre of height/2 + 40 to frame the text with 10 units of padding.
		mainCanvas.drawText(rpmValueStr, standardCx - textRect.width()/2, standardCy+textRect.height()+40, paint)
		val roundRectWidth = textRect.width() + textRegionPadding * 2
		val roundRectHeight = textRect.height() + textRegionPadding * 2
		val roundRectCx = standardCx
		val roundRectCy = standardCy + textRect.height()/2 + 40f
		paint.style = Paint.Style.STROKE
		mainCanvas.drawRoundRect(RectF(roundRectCx-roundRectWidth/2, roundRectCy-roundRectHeight/2, roundRectCx+roundRectWidth/2, roundRectCy+roundRectHeight/2), 1f, 1f, paint)

		paint.color = rpmUnitTextColor
		paint.textSize = rpmUnitTextSize
		paint.style = Paint.Style.FILL
		paint.getTextBounds(rpmUnitText, 0, rpmUnitText.length, textRect)
		// The unit label goes below the box, using the rpm text size for its bounds.
		mainCanvas.drawText(rpmUnitText, standardCx-textRect.width()/2, roundRectCy+roundRectHeight+textRect.height(), paint)
	}

	private fun drawIndicator(speed:Float) {
		// This is the same angle as drawProgress. Images are drawn unrotated at speed 0 and turned
		// 270° at speedMaxValue.
		val sweepAngle = speedMaxRotateAngle * speed / speedMaxValue			//需要绘制的角度

		val option = BitmapFactory.Options()
		option.inJustDecodeBounds = false
		option.inSampleSize = 0
		option.inDensity = mainBitmap.density
		// inScaled false keeps the resources at their pixel size, so their placement matches the
		// 1000-unit canvas.
		option.inScaled = false
		val speedIndicatorBitmap = BitmapFactory.decodeResource(context.resources, R.raw.speed_indicator, option)
		val speedIndicatorBitmap2 = BitmapFactory.decodeResource(context.resources, R.raw.speed_indicator2, option)

		matrix.reset()
		// The image is first translated so its centre sits on the gauge centre. Rotating about
		// that centre afterwards spins it in place.
		matrix.postTranslate(standardCx-speedIndicatorBitmap.width/2,standardCy-speedIndicatorBitmap.height/2)
		matrix.postRotate(sweepAngle, standardCx, standardCy)
		mainCanvas.drawBitmap(speedIndicatorBitmap,matrix,paint)

		// The inner frame goes between the two needle images, covering the first and covered by
		// the second.
		val inframeBitmap = BitmapFactory.decodeResource(context.resources, R.raw.speed_inframe, option)
		mainCanvas.drawBitmap(inframeBitmap,standardCx-inframeBitmap.width/2,standardCy-inframeBitmap.height/2,paint)

		matrix.reset()
		matrix.postTranslate(standardCx-speedIndicatorBitmap2.width/2,standardCy-speedIndicatorBitmap2.height/2)
		matrix.postRotate(sweepAngle, standardCx, standardCy)
		mainCanvas.drawBitmap(speedIndicatorBitmap2,matrix,paint)

		// All three bitmaps are decoded on every frame and released here once drawn.
		inframeBitmap.recycle()
		speedIndicatorBitmap.recycle()
		speedIndicatorBitmap2.recycle()
	}

	private fun drawOuterFrame() {
		val option = BitmapFactory.Options()
		option.inJustDecodeBounds = false
		option.inSampleSize = 0
		option.inDensity = mainBitmap.density
		option.inScaled = false
		// Centred on the gauge, like the inner frame. It is drawn once into the static snapshot.
		val outframeBitmap = BitmapFactory.decodeResource(context.resources, R.raw.speed_outframe, option)
		mainCanvas.drawBitmap(outframeBitmap,standardCx-outframeBitmap.width/2,standardCy-outframeBitmap.height/2,paint)
		outframeBitmap.recycle()
	}

	/**
	 * 按格式向下取整
	 */
	private fun format(v: Float, formatStr: String): String {
		val format = DecimalFormat(formatStr)
		// FLOOR truncates rather than rounds, so 2.3459 with "0.###" gives "2.345". Separators
		// follow the default locale.
		format.roundingMode = RoundingMode.FLOOR
		return format.format(v)
	}

	private fun prepareOldBitmap() {
		// CLEAR wipes every pixel to transparent, whatever colour is passed.
		mainCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

		drawLeftScale()
		drawRightScale()
		drawOuterFrame()
		drawBottomInfo()

		// The background scales, frame and titles are kept here so frames reuse them instead of
		// redrawing.
		oldBitmap = Bitmap.createBitmap(mainBitmap)
	}

	private fun drawOldBitmap() {
		// Skips the layer if prepareOldBitmap has not run yet.
		if (oldBitmap != null)
			mainCanvas.drawBitmap(oldBitmap!!, 0f, 0f, paint)
	}

	fun exit() {
		// Uses the holder lock, as sync() does, so loop does not change while a frame is being
		// posted.
		synchronized(holder) {
			loop = false
		}
		// Wakes run() if it is waiting. The wait re-checks loop, so an exit arriving just before
		// it is not missed.
		synchronized(this) {
			(this as java.lang.Object).notify()
		}
	}

	fun stateExit(): Boolean {
		return state == exit
	}

	fun sync() {
		synchronized(holder) {
			var canvas: Canvas? = null
			try {
				// lockCanvas can return null, for example before the surface exists. That frame is
				// then skipped without stopping the loop.
				canvas = holder.lockCanvas()
				if (canvas != null)
					canvas.drawBitmap(mainBitmap, srcRect, dstRect, paint)
				// The finally block still runs after this return and posts the canvas.
				return
			} catch (e: Exception) {
				// Any failure to draw or post ends the render loop.
				loop = false
			} finally {
				try {
					if (canvas != null)
						holder.unlockCanvasAndPost(canvas)
				} catch (e: Exception) {
					loop = false
				}
			}
		}
	}

	override fun run() {
		prepareOldBitmap()
		while (loop) {
			//分为以下3种情况：
			//1、未收到可以用于绘制的数据
			//2、正在绘制中
			//3、数据绘制完毕，等待下一次收到数据
			val tarSpeed = speed.toFloat()
			// Targets are read once per outer pass. Changes made while animating are picked up
			// only after the current target is reached.
			val tarRpm = rpm
			val tarAirFlowSpeed = airFlowSpeed
			// Direction stays fixed for the pass. When speed is unchanged but rpm or airflow
			// changed, the first step undershoots and is clamped back, so exactly one frame is
			// drawn.
			val increment = if (tarSpeed > oldSpeed) 0.5f else -0.5f
			var step = increment

			while (true) {
				// When everything matches, the thread re-checks the live fields under the lock and
				// waits only if they still match. A change after the target was read therefore
				// does not get lost.
				if (oldSpeed == tarSpeed && oldRpm == tarRpm && oldAirFlowSpeed == tarAirFlowSpeed) {		//没有数据可以绘制
					synchronized(this) {
						if (loop && oldSpeed == speed.toFloat() && oldRpm == rpm &&
							oldAirFlowSpeed == airFlowSpeed)
							(this as java.lang.Object).wait()				//等待车速可以用于绘制
					}
					break
				}
				//每一步的增量逐渐加大
				step += increment
				// Steps grow by 0.5 per frame. From -1 toward 10 the path is 0, 1.5, 3.5, 6, 9,
				// then 12.5, which is clamped to 10: six frames.
				oldSpeed += step
				if ((increment > 0.0f && oldSpeed > tarSpeed) || (increment < 0.0f && oldSpeed < tarSpeed)) {
					oldSpeed = tarSpeed
				}
				// rpm and airflow jump straight to their targets. Only speed is animated.
				oldRpm = tarRpm
				oldAirFlowSpeed = tarAirFlowSpeed

				// Each frame is rebuilt from scratch: clear, restore the static layer, then draw
				// the dynamic parts in order.
				mainCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
				drawOldBitmap()
				drawProgress(oldSpeed)
				drawIndicator(oldSpeed)
				drawCenterInfo(oldSpeed.toInt(), oldRpm)
				// These overlays come after drawCenterInfo, which has reset the paint's shader to
				// null.
				drawLeftValue(oldAirFlowSpeed)
				drawRightValue(oldAirFlowSpeed, oldRpm)
				// A failure here clears loop. The inner loop still runs until the target is
				// reached, then does not wait, and the outer loop ends.
				sync()
			}
		}
		// Bitmaps are freed only after the loop ends. Calling run() again would draw into a
		// recycled bitmap.
		oldBitmap?.recycle()
		mainBitmap.recycle()
	}
}

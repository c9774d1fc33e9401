/*
 * Renders an animated circular gauge on a background thread. run sizes a square offscreen bitmap
 * from a frame resource and draws the scale ticks and labels into it once. It then keeps redrawing
 * layered frame bitmaps, a rotating indicator, a trailing outer light and the value text, and
 * copies each result to the SurfaceHolder through sync. Callers pass readings to setValue, which
 * clamps them into pointerTargetAngle; each animation pass in run reads that target once and eases
 * the pointer toward it from the previous angle. Clearing loop, through exit or a surface failure
 * in sync, ends every drawing loop and lets run recycle its bitmaps.
 */
package com.belrelix.welderen.dashboard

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
import android.view.SurfaceHolder
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.absoluteValue

/**
 * mainRectWidth and mainRectHeight bound the area on the surface; the shorter of the two becomes
 * the side of the drawn square, centered at mainRectCenterX/Y. With preload set, the scale appears
 * one mark at a time.
 */
class DashboardTask(private val mainRectWidth: Int, private val mainRectHeight: Int, private val mainRectCenterX: Float,
                    private val mainRectCenterY: Float, private val preload: Boolean, private val surfaceHolder: SurfaceHolder,
                    private val context: Context) : Runnable {

  /**
   * State codes stored by setState and returned by getState; within this class only exit is
   * compared, state starts as exit, and run never changes it.
   */
  companion object {
    const val queue = 1
    const val work = 2
    const val exit = 3
  }

  private val indicator = R.raw.indicator
  private val outerLight = R.raw.outer_light

  /**
   * Sixty frames. One is decoded per animation pass and drawn under the indicator, and the index
   * wraps to 0 after the last.
   */
  private val innerFrames = listOf(R.raw.inner_frame00, R.raw.inner_frame01, R.raw.inner_frame02, R.raw.inner_frame03,
      R.raw.inner_frame04, R.raw.inner_frame05, R.raw.inner_frame06, R.raw.inner_frame07, R.raw.inner_frame08,
      R.raw.inner_frame09, R.raw.inner_frame10, R.raw.inner_frame11, R.raw.inner_frame12, R.raw.inner_frame13,
      R.raw.inner_frame14, R.raw.inner_frame15, R.raw.inner_frame16, R.raw.inner_frame17, R.raw.inner_frame18,
      R.raw.inner_frame19, R.raw.inner_frame20, R.raw.inner_frame21, R.raw.inner_frame22, R.raw.inner_frame23,
      R.raw.inner_frame24, R.raw.inner_frame25, R.raw.inner_frame26, R.raw.inner_frame27, R.raw.inner_frame28,
      R.raw.inner_frame29, R.raw.inner_frame30, R.raw.inner_frame31, R.raw.inner_frame32, R.raw.inner_frame33,
      R.raw.inner_frame34, R.raw.inner_frame35, R.raw.inner_frame36, R.raw.inner_frame37, R.raw.inner_frame38,
      R.raw.inner_frame39, R.raw.inner_frame40, R.raw.inner_frame41, R.raw.inner_frame42, R.raw.inner_frame43,
      R.raw.inner_frame44, R.raw.inner_frame45, R.raw.inner_frame46, R.raw.inner_frame47, R.raw.inner_frame48,
      R.raw.inner_frame49, R.raw.inner_frame50, R.raw.inner_frame51, R.raw.inner_frame52, R.raw.inner_frame53,
      R.raw.inner_frame54, R.raw.inner_frame55, R.raw.inner_frame56, R.raw.inner_frame57, R.raw.inner_frame58,
      R.raw.inner_frame59)

  /**
   * The last entry decides the size of the inner square in run and is the background the scale is
   * drawn onto.
   */
  private val loads = listOf(R.raw.load_00, R.raw.load_01, R.raw.load_02, R.raw.load_03, R.raw.load_04, R.raw.load_05,
      R.raw.load_06, R.raw.load_07, R.raw.load_08, R.raw.load_09, R.raw.load_10, R.raw.load_11, R.raw.load_12,
      R.raw.load_13, R.raw.load_14, R.raw.load_15, R.raw.load_16, R.raw.load_17, R.raw.load_18, R.raw.load_19,
      R.raw.load_20, R.raw.load_21, R.raw.load_22, R.raw.load_23, R.raw.load_24, R.raw.load_25, R.raw.load_26,
      R.raw.load_27)

  /**
   * Seventy-four frames drawn above every other layer, one per pass, cycling like innerFrames.
   */
  private val outerFrames = listOf(R.raw.outer_frame_00, R.raw.outer_frame_01, R.raw.outer_frame_02, R.raw.outer_frame_03,
      R.raw.outer_frame_04, R.raw.outer_frame_05, R.raw.outer_frame_06, R.raw.outer_frame_07, R.raw.outer_frame_08,
      R.raw.outer_frame_09, R.raw.outer_frame_10, R.raw.outer_frame_11, R.raw.outer_frame_12, R.raw.outer_frame_13,
      R.raw.outer_frame_14, R.raw.outer_frame_15, R.raw.outer_frame_16, R.raw.outer_frame_17, R.raw.outer_frame_18,
      R.raw.outer_frame_19, R.raw.outer_frame_20, R.raw.outer_frame_21, R.raw.outer_frame_22, R.raw.outer_frame_23,
      R.raw.outer_frame_24, R.raw.outer_frame_25, R.raw.outer_frame_26, R.raw.outer_frame_27, R.raw.outer_frame_28,
      R.raw.outer_frame_29, R.raw.outer_frame_30, R.raw.outer_frame_31, R.raw.outer_frame_32, R.raw.outer_frame_33,
      R.raw.outer_frame_34, R.raw.outer_frame_35, R.raw.outer_frame_36, R.raw.outer_frame_37, R.raw.outer_frame_38,
      R.raw.outer_frame_39, R.raw.outer_frame_40, R.raw.outer_frame_41, R.raw.outer_frame_42, R.raw.outer_frame_43,
      R.raw.outer_frame_44, R.raw.outer_frame_45, R.raw.outer_frame_46, R.raw.outer_frame_47, R.raw.outer_frame_48,
      R.raw.outer_frame_49, R.raw.outer_frame_50, R.raw.outer_frame_51, R.raw.outer_frame_52, R.raw.outer_frame_53,
      R.raw.outer_frame_54, R.raw.outer_frame_55, R.raw.outer_frame_56, R.raw.outer_frame_57, R.raw.outer_frame_58,
      R.raw.outer_frame_59, R.raw.outer_frame_60, R.raw.outer_frame_61, R.raw.outer_frame_62, R.raw.outer_frame_63,
      R.raw.outer_frame_64, R.raw.outer_frame_65, R.raw.outer_frame_66, R.raw.outer_frame_67, R.raw.outer_frame_68,
      R.raw.outer_frame_69, R.raw.outer_frame_70, R.raw.outer_frame_71, R.raw.outer_frame_72, R.raw.outer_frame_73)

  /**
   * Offscreen square that every layer is drawn into before sync copies it to the surface. It is
   * created in run, so no drawing method can be called before run reaches that point.
   */
  private lateinit var innerBitmap: Bitmap
  private lateinit var innerCanvas: Canvas
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
  /**
   * Side and center of the inner square in bitmap pixels, set in run from the frame bounds. All
   * ring radii and text positions are measured from this center.
   */
  private var innerRectWidth: Int = 0
  private var innerRectHeight: Int = 0
  private var innerRectCenterX: Float = 0.toFloat()
  private var innerRectCenterY: Float = 0.toFloat()
  /**
   * Shared stop flag checked by every loop here. It is cleared by exit or when locking or posting
   * the surface throws, and nothing sets it back to true.
   */
  var loop = true
    private set
  private var rotationAngle: Float = 0.toFloat()
  /**
   * Reused by drawBitmap and sync, which each reset it first; both are reached only from run.
   */
  private val matrix: Matrix = Matrix()
  /**
   * Indicator rotation for startScaleValue. A value maps to this angle plus its share of the 270°
   * sweep, e.g. 0 gives -34° and 240 gives 236° with the default range.
   */
  private val pointerOffsetAngle = -34f
  /**
   * pointerTargetAngle is written by setValue. pointerLastAngle is where the previous animation
   * pass ended and where the next one starts.
   */
  private var pointerTargetAngle = pointerOffsetAngle
  private var pointerLastAngle = pointerOffsetAngle
  private var valueTextSize = 100
  private var numberValueSize = 125
  private var valueTextColor = 0xFFFFFFFF.toInt()
  private var valueTextFakeBold = true
  private var valueFormat = "0"
  private var unit = "km/h"
  private var unitTextSize = 20
  private var numberUnitSize = 30
  private var unitTextColor = 0xFFFFFFFF.toInt()
  private var unitTextFakeBold = false
  private var numberMode = true
  /**
   * These defaults are overwritten in run from the square size. The small ring ends where the big
   * ring begins, so marks at the same angle join into one line.
   */
  private var smallScaleOuterCircleRadius = 220
  private var smallScaleInternalCircleRadius = 210
  private var smallScaleColor = 0xFFFFFFFF.toInt()
  private var smallScaleSize = 2
  private var bigScaleOuterCircleRadius = 210
  private var bigScaleInternalCircleRadius = 200
  private var bigScaleColor = 0xFFFFFFFF.toInt()
  private var bigScaleSize = 2
  private var bigScaleTextRadius = 190
  /**
   * Fixed 10-pixel gap. It serves as ring width, label inset and the space between value and unit
   * in number mode. It is also the angle the pointer must pass before the outer light starts to
   * follow while accelerating.
   */
  private val bigScaleToTextDistance = 10
  private val bigScaleTextSize = 20
  private var bigScaleTextColor = 0xFFFFFFFF.toInt()
  private var bigScaleTextFormat = "0"
  private var bigScaleTextFakeBold = false
  private var bigScaleIntervalValue = 20f
  private var smallScaleDividerCount = 4
  /**
   * Scale sweep in screen degrees: 135 is lower left, 270 straight up and 405 (45) lower right, so
   * the dial runs clockwise over the top.
   */
  private val startScaleAngle = 135
  private val endScaleAngle = 405
  private var startScaleValue: Float = 0.toFloat()
  private var endScaleValue = 240f
  private var value: Float = 0.toFloat()
  private var state = exit
  private var hudMode = false
  /**
   * Its setValue callback supplies the replacement value and unit text used for the labels and the
   * readout.
   */
  private val metric2ImperialUtil = object : Metric2ImperialUtil() {}

  /**
   * Draws the load background, every small tick, and the big ticks with their labels into
   * innerCanvas. The mark count truncates (end - start) / interval, e.g. (240 - 0) / 20 = 12
   * intervals, giving 13 marks 22.5° apart. Without preload, one pass draws everything and nothing
   * is posted. With preload, pass pre draws marks 0..pre, posts them through sync and sleeps 10
   * ms.
   */
  private fun drawBigScaleAndScaleText(bitmapOptions: BitmapFactory.Options, preload: Boolean = false) {
    val bigScaleAndTextCount = (((endScaleValue - startScaleValue) / bigScaleIntervalValue).toInt())
    val bigScaleAndTextUnitAngle = (endScaleAngle - startScaleAngle).toFloat() / bigScaleAndTextCount
    paint.textSize = bigScaleTextSize.toFloat()
    paint.isFakeBoldText = bigScaleTextFakeBold
    paint.strokeWidth = bigScaleSize.toFloat()
    // Decoded with the caller's options and recycled when this method ends.
    val bitmap = BitmapFactory.decodeResource(context.resources, loads[loads.size - 1], bitmapOptions)

    // When preloading, each pass draws one more big scale mark and pushes it to the surface
    for (pre in 0..bigScaleAndTextCount) {
      if (!loop) break
      // Every pass starts from a cleared square, so the background and small ticks are redrawn on
      // each preload pass.
      innerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
      drawBitmap(bitmap, innerCanvas)
      drawSmallScale(innerCanvas)

      for (index in 0..bigScaleAndTextCount) {
        if (!loop) break
        var bigScaleAndTextAngle: Double
        var bigScaleAndTextStartX: Double
        var bigScaleAndTextStartY: Double
        var bigScaleAndTextEndX: Double
        var bigScaleAndTextEndY: Double
        var bigScaleAndTextTextX: Double
        var bigScaleAndTextTextY: Double
        paint.color = bigScaleColor
        // Label for mark index, e.g. index 3 with interval 20 and start 0 gives 60, floored by
        // format.
        var bigScaleAndTextValueText = format(index * bigScaleIntervalValue + startScaleValue, bigScaleTextFormat)
        // When Metric2ImperialUnits.support accepts this text with the current unit, the
        // outputValue from the callback replaces the label.
        if (Metric2ImperialUnits.support(bigScaleAndTextValueText, unit))
          metric2ImperialUtil.setValue(bigScaleAndTextValueText.toFloat(), unit, bigScaleTextFormat, null, false) { outputValue, _ ->
            bigScaleAndTextValueText = outputValue
          }
        val bounds = Rect()
        paint.getTextBounds(bigScaleAndTextValueText, 0, bigScaleAndTextValueText.length, bounds)
        // Each branch below reduces realDegree to an acute angle within its quadrant and applies
        // the signs by hand. Screen y grows downward, so points above the center are subtracted.
        val realDegree: Float = startScaleAngle + index * bigScaleAndTextUnitAngle
        when {
          // Lower-left arc: 135° becomes 45°, so the tick runs inward from (cx - 0.707r, cy +
          // 0.707r). The label drops by half its height because drawText positions the baseline.
          realDegree >= 135f && realDegree < 180f -> {
            bigScaleAndTextAngle = Math.toRadians(180 - realDegree.toDouble())
            bigScaleAndTextStartX = bigScaleOuterCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextStartY = bigScaleOuterCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextEndX = bigScaleInternalCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextEndY = bigScaleInternalCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextTextX = bigScaleTextRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextTextY = bigScaleTextRadius * Math.sin(bigScaleAndTextAngle)
            innerCanvas.drawLine((innerRectCenterX - bigScaleAndTextStartX).toFloat(), (innerRectCenterY + bigScaleAndTextStartY).toFloat(),
                (innerRectCenterX - bigScaleAndTextEndX).toFloat(), (innerRectCenterY + bigScaleAndTextEndY).toFloat(), paint)
            paint.color = bigScaleTextColor
            innerCanvas.drawText(bigScaleAndTextValueText, (innerRectCenterX - bigScaleAndTextTextX).toFloat(), (innerRectCenterY + bounds.height() / 2 + bigScaleAndTextTextY).toFloat(), paint)
          }
          // Exactly left of center: a horizontal tick, with the label inset 10 pixels inside the
          // big ring.
          realDegree == 180f ->
          {
            innerCanvas.drawLine(innerRectCenterX - bigScaleOuterCircleRadius, innerRectCenterY,
                innerRectCenterX - bigScaleInternalCircleRadius, innerRectCenterY, paint)
            paint.color = bigScaleTextColor
            innerCanvas.drawText(bigScaleAndTextValueText, innerRectCenterX - bigScaleInternalCircleRadius + bigScaleToTextDistance, innerRectCenterY + bounds.height() / 2, paint)
          }
          // Upper-left arc: beyond 45° from horizontal, the label moves left by half its width and
          // down by its full height so it stays inside the ring.
          realDegree > 180f && realDegree < 270f -> {
            bigScaleAndTextAngle = Math.toRadians(realDegree - 180.toDouble())
            bigScaleAndTextStartX = bigScaleOuterCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextStartY = bigScaleOuterCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextEndX = bigScaleInternalCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextEndY = bigScaleInternalCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextTextX = bigScaleTextRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextTextY = bigScaleTextRadius * Math.sin(bigScaleAndTextAngle)
            innerCanvas.drawLine((innerRectCenterX - bigScaleAndTextStartX).toFloat(), (innerRectCenterY - bigScaleAndTextStartY).toFloat(),
                (innerRectCenterX - bigScaleAndTextEndX).toFloat(), (innerRectCenterY - bigScaleAndTextEndY).toFloat(), paint)
            paint.color = bigScaleTextColor
            innerCanvas.drawText(bigScaleAndTextValueText,
                (innerRectCenterX - bigScaleAndTextTextX - if (bigScaleAndTextAngle > Math.PI / 4) bounds.width() / 2 else 0).toFloat(),
                (innerRectCenterY - bigScaleAndTextTextY + if (bigScaleAndTextAngle > Math.PI / 4) bounds.height() else bounds.height() / 2).toFloat(), paint)
          }
          // Straight up: the label is centered horizontally and placed one text height plus 10
          // pixels below the ring.
          realDegree == 270f ->
          {
            innerCanvas.drawLine(innerRectCenterX, innerRectCenterY - bigScaleOuterCircleRadius,
                innerRectCenterX, innerRectCenterY - bigScaleInternalCircleRadius, paint)
            paint.color = bigScaleTextColor
            innerCanvas.drawText(bigScaleAndTextValueText, innerRectCenterX - bounds.width() / 2,
                innerRectCenterY - bigScaleInternalCircleRadius + bounds.height() + bigScaleToTextDistance, paint)
          }
          // Upper-right arc: the label shifts left by its full width near the horizontal and by
          // half its width near the top, mirroring the upper-left case.
          realDegree > 270f && realDegree < 360f -> {
            bigScaleAndTextAngle = Math.toRadians(360 - realDegree.toDouble())
            bigScaleAndTextStartX = bigScaleOuterCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextStartY = bigScaleOuterCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextEndX = bigScaleInternalCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextEndY = bigScaleInternalCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextTextX = bigScaleTextRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextTextY = bigScaleTextRadius * Math.sin(bigScaleAndTextAngle)
            innerCanvas.drawLine((innerRectCenterX + bigScaleAndTextStartX).toFloat(), (innerRectCenterY - bigScaleAndTextStartY).toFloat(),
                (innerRectCenterX + bigScaleAndTextEndX).toFloat(), (innerRectCenterY - bigScaleAndTextEndY).toFloat(), paint)
            paint.color = bigScaleTextColor
            innerCanvas.drawText(bigScaleAndTextValueText,
                (innerRectCenterX + bigScaleAndTextTextX - if (bigScaleAndTextAngle > Math.PI / 4) bounds.width() / 2 else bounds.width()).toFloat(),
                (innerRectCenterY - bigScaleAndTextTextY + if (bigScaleAndTextAngle > Math.PI / 4) bounds.height() else bounds.height() / 2).toFloat(), paint)
          }
          // Exactly right of center: the label ends 10 pixels inside the big ring.
          realDegree == 360f ->
          {
            innerCanvas.drawLine(innerRectCenterX + bigScaleOuterCircleRadius, innerRectCenterY,
                innerRectCenterX + bigScaleInternalCircleRadius, innerRectCenterY, paint)
            paint.color = bigScaleTextColor
            innerCanvas.drawText(bigScaleAndTextValueText, innerRectCenterX + bigScaleInternalCircleRadius - bounds.width() - bigScaleToTextDistance,
                innerRectCenterY + bounds.height() / 2, paint)
          }
          // Lower-right arc up to endScaleAngle, e.g. 405° becomes 45°, placed right of and below
          // the center.
          realDegree > 360f && realDegree <= endScaleAngle -> {
            bigScaleAndTextAngle = Math.toRadians(realDegree - 360.toDouble())
            bigScaleAndTextStartX = bigScaleOuterCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextStartY = bigScaleOuterCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextEndX = bigScaleInternalCircleRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextEndY = bigScaleInternalCircleRadius * Math.sin(bigScaleAndTextAngle)
            bigScaleAndTextTextX = bigScaleTextRadius * Math.cos(bigScaleAndTextAngle)
            bigScaleAndTextTextY = bigScaleTextRadius * Math.sin(bigScaleAndTextAngle)
            innerCanvas.drawLine((innerRectCenterX + bigScaleAndTextStartX).toFloat(), (innerRectCenterY + bigScaleAndTextStartY).toFloat(),
                (innerRectCenterX + bigScaleAndTextEndX).toFloat(), (innerRectCenterY + bigScaleAndTextEndY).toFloat(), paint)
            paint.color = bigScaleTextColor
            innerCanvas.drawText(bigScaleAndTextValueText, (innerRectCenterX + bigScaleAndTextTextX - bounds.width()).toFloat(),
                (innerRectCenterY + bigScaleAndTextTextY + bounds.height() / 2).toFloat(), paint)
          }
        }

        // With preload, stops after this pass's newest mark; otherwise continues through the last
        // mark.
        if ((preload && pre == index) || index == bigScaleAndTextCount) break
      }

      // Without preload, the first pass already holds every mark, so no post or sleep happens
      // here.
      if (!preload) break
      sync()
      Thread.sleep(10)
      if (pre == bigScaleAndTextCount) break
    }

    bitmap.recycle()
  }

  /**
   * Centers bitmap on the inner square. With rotate, the same centering shift is followed by a
   * turn of rotate degrees about the square's center, so rotated layers spin in place.
   */
  private fun drawBitmap(bitmap: Bitmap, canvas: Canvas, rotate: Float? = null) {
    val bitmapWidthHalf = bitmap.width / 2
    val bitmapHeightHalf = bitmap.height / 2
    if (rotate == null) {
      canvas.drawBitmap(bitmap, innerRectCenterX - bitmapWidthHalf, innerRectCenterY - bitmapHeightHalf, paint)
      return
    }
    matrix.reset()
    matrix.postTranslate(innerRectCenterX - bitmapWidthHalf, innerRectCenterY - bitmapHeightHalf)
    matrix.postRotate(rotate, innerRectCenterX, innerRectCenterY)
    canvas.drawBitmap(bitmap, matrix, paint)
    return
  }

  /**
   * Small ticks split each big interval into the divider count, e.g. 240 / 20 * 4 = 48 steps of
   * 5.625°, for 49 ticks including those at big-mark angles. They use the same quadrant scheme as
   * the big marks, without labels.
   */
  private fun drawSmallScale(canvas: Canvas) {
    var smallScaleAngle: Double
    var smallScaleStartX: Double
    var smallScaleStartY: Double
    var smallScaleEndX: Double
    var smallScaleEndY: Double
    val smallScaleAndTextCount = (((endScaleValue - startScaleValue) / bigScaleIntervalValue * smallScaleDividerCount).toInt())
    val smallScaleAndTextUnitAngle = (endScaleAngle - startScaleAngle).toFloat() / smallScaleAndTextCount
    paint.color = smallScaleColor
    paint.strokeWidth = smallScaleSize.toFloat()

    for (index in 0..smallScaleAndTextCount) {
      if (!loop) break
      val realDegree: Float = startScaleAngle + index * smallScaleAndTextUnitAngle
      when {
        realDegree >= 135f && realDegree < 180f -> {
          smallScaleAngle = Math.toRadians(180 - realDegree.toDouble())
          smallScaleStartX = smallScaleOuterCircleRadius * Math.cos(smallScaleAngle)
          smallScaleStartY = smallScaleOuterCircleRadius * Math.sin(smallScaleAngle)
          smallScaleEndX = smallScaleInternalCircleRadius * Math.cos(smallScaleAngle)
          smallScaleEndY = smallScaleInternalCircleRadius * Math.sin(smallScaleAngle)
          canvas.drawLine((innerRectCenterX - smallScaleStartX).toFloat(), (innerRectCenterY + smallScaleStartY).toFloat(),
              (innerRectCenterX - smallScaleEndX).toFloat(), (innerRectCenterY + smallScaleEndY).toFloat(), paint)
        }
        realDegree == 180f ->
        {
          canvas.drawLine(innerRectCenterX - smallScaleOuterCircleRadius, innerRectCenterY, innerRectCenterX - smallScaleInternalCircleRadius, innerRectCenterY, paint)
        }
        realDegree > 180f && realDegree < 270f -> {
          smallScaleAngle = Math.toRadians(realDegree - 180.toDouble())
          smallScaleStartX = smallScaleOuterCircleRadius * Math.cos(smallScaleAngle)
          smallScaleStartY = smallScaleOuterCircleRadius * Math.sin(smallScaleAngle)
          smallScaleEndX = smallScaleInternalCircleRadius * Math.cos(smallScaleAngle)
          smallScaleEndY = smallScaleInternalCircleRadius * Math.sin(smallScaleAngle)
          canvas.drawLine((innerRectCenterX - smallScaleStartX).toFloat(), (innerRectCenterY - smallScaleStartY).toFloat(),
              (innerRectCenterX - smallScaleEndX).toFloat(), (innerRectCenterY - smallScaleEndY).toFloat(), paint)
        }
        realDegree == 270f ->
        {
          canvas.drawLine(innerRectCenterX, innerRectCenterY - smallScaleOuterCircleRadius, innerRectCenterX, innerRectCenterY - smallScaleInternalCircleRadius, paint)
        }
        realDegree > 270f && realDegree < 360f -> {
          smallScaleAngle = Math.toRadians(360 - realDegree.toDouble())
          smallScaleStartX = smallScaleOuterCircleRadius * Math.cos(smallScaleAngle)
          smallScaleStartY = smallScaleOuterCircleRadius * Math.sin(smallScaleAngle)
          smallScaleEndX = smallScaleInternalCircleRadius * Math.cos(smallScaleAngle)
          smallScaleEndY = smallScaleInternalCircleRadius * Math.sin(smallScaleAngle)
          canvas.drawLine((innerRectCenterX + smallScaleStartX).toFloat(), (innerRectCenterY - smallScaleStartY).toFloat(),
              (innerRectCenterX + smallScaleEndX).toFloat(), (innerRectCenterY - smallScaleEndY).toFloat(), paint)
        }
        realDegree == 360f ->
        {
          canvas.drawLine(innerRectCenterX + smallScaleOuterCircleRadius, innerRectCenterY, innerRectCenterX + smallScaleInternalCircleRadius, innerRectCenterY, paint)
        }
        realDegree > 360f && realDegree <= endScaleAngle -> {
          smallScaleAngle = Math.toRadians(realDegree - 360.toDouble())
          smallScaleStartX = smallScaleOuterCircleRadius * Math.cos(smallScaleAngle)
          smallScaleStartY = smallScaleOuterCircleRadius * Math.sin(smallScaleAngle)
          smallScaleEndX = smallScaleInternalCircleRadius * Math.cos(smallScaleAngle)
          smallScaleEndY = smallScaleInternalCircleRadius * Math.sin(smallScaleAngle)
          canvas.drawLine((innerRectCenterX + smallScaleStartX).toFloat(), (innerRectCenterY + smallScaleStartY).toFloat(),
              (innerRectCenterX + smallScaleEndX).toFloat(), (innerRectCenterY + smallScaleEndY).toFloat(), paint)
        }
      }
      if (index == smallScaleAndTextCount) break
    }
  }

  /**
   * FLOOR rounding goes toward negative infinity, e.g. 59.9 with "0" gives "59" and -0.5 gives
   * "-1". A new DecimalFormat is built on each call.
   */
  private fun format(v: Float, formatStr: String): String {
    val decimalFormat = DecimalFormat(formatStr).apply { roundingMode = RoundingMode.FLOOR }
    return decimalFormat.format(v)
  }

  /**
   * Copies innerBitmap to the surface through one matrix, built in this order: optional rotation,
   * a shift back into positive coordinates, scaling to the shorter side of the main area,
   * centering on mainRectCenter, then an optional HUD mirror.
   */
  private fun sync() {
    matrix.reset()
    var isRotated = false
    if (rotationAngle != 0f) {
      matrix.postRotate(rotationAngle)
      // Rotating 90° maps (x, y) to (-y, x), so content lands at negative x and is shifted right
      // by the side length. -90° needs a shift down and 180° needs both; other angles get no
      // shift. Only ±90° count as rotated when choosing the mirror axis.
      isRotated = rotationAngle == -90f || rotationAngle == 90f
      matrix.postTranslate(if (rotationAngle == -90f) 0f else if (rotationAngle == 90f) innerRectWidth.toFloat() else if (rotationAngle == 180f) innerRectWidth.toFloat() else 0f,
          if (rotationAngle == -90f) innerRectHeight.toFloat() else if (rotationAngle == 90f) 0f else if (rotationAngle == 180f) innerRectHeight.toFloat() else 0f)
    }
    val realMainRectWidth = if (mainRectWidth > mainRectHeight) mainRectHeight else mainRectWidth
    // E.g. a 1080 x 1920 area and a 600-pixel square give k = 1.8, and the 1080-pixel result sits
    // at mainRectCenter minus 540 on both axes.
    val k = realMainRectWidth.toFloat() / innerRectWidth
    matrix.postScale(k, k)
    matrix.postTranslate(mainRectCenterX - realMainRectWidth / 2, mainRectCenterY - realMainRectWidth / 2)
    // HUD mirroring flips vertically across mainRectHeight when rotated by ±90°, and horizontally
    // across mainRectWidth otherwise.
    if (hudMode) if (isRotated) {
      matrix.postScale(1f, -1f)
      matrix.postTranslate(0f, mainRectHeight.toFloat())
    } else {
      matrix.postScale(-1f, 1f)
      matrix.postTranslate(mainRectWidth.toFloat(), 0f)
    }
    // Holding the surfaceHolder lock also serialises this with exit. A null canvas from lockCanvas
    // skips both drawing and unlocking, and any exception while drawing or posting ends all loops.
    if (loop) synchronized(surfaceHolder) {
      var canvas: Canvas? = null
      try {
        canvas = surfaceHolder.lockCanvas()
        canvas?.drawBitmap(innerBitmap, matrix, paint)
      } catch (ignore: Exception) {
        loop = false
      } finally {
        if (canvas != null) try {
          surfaceHolder.unlockCanvasAndPost(canvas)
        } catch (ignore: Exception) {
          loop = false
        }
      }
    }
  }

  fun stateExit(): Boolean {
    return state == exit
  }

  /**
   * Takes the surfaceHolder lock, so loop is cleared between posts and never while sync holds a
   * locked canvas. run then finishes its current step and recycles its bitmaps.
   */
  fun exit() = synchronized(surfaceHolder) {
    loop = false
  }

  override fun run() {
    // Only the bounds are read at first; no pixels are decoded.
    val bitmapOptions = BitmapFactory.Options().apply {
      inJustDecodeBounds = true
    }
    BitmapFactory.decodeResource(context.resources, loads[loads.size - 1], bitmapOptions)
    // min holds the larger side, so the square fits the whole frame, e.g. a 600 x 500 frame gives
    // a 600-pixel square centered at 300.
    val min = if (bitmapOptions.outWidth > bitmapOptions.outHeight) bitmapOptions.outWidth else bitmapOptions.outHeight
    innerRectWidth = min
    innerRectHeight = min
    innerRectCenterX = innerRectWidth / 2f
    innerRectCenterY = innerRectWidth / 2f
    // Radii step inward 10 pixels at a time, starting 80 pixels inside the edge. With center 300
    // this gives 220/210 for the small ring, 210/200 for the big ring and labels at 190, matching
    // the declared defaults.
    smallScaleOuterCircleRadius = innerRectCenterX.toInt() - 80
    smallScaleInternalCircleRadius = smallScaleOuterCircleRadius - bigScaleToTextDistance
    bigScaleOuterCircleRadius = smallScaleInternalCircleRadius
    bigScaleInternalCircleRadius = bigScaleOuterCircleRadius - bigScaleToTextDistance
    bigScaleTextRadius = bigScaleInternalCircleRadius - bigScaleToTextDistance
    innerBitmap = Bitmap.createBitmap(innerRectWidth, innerRectHeight, Bitmap.Config.ARGB_8888)
    innerCanvas = Canvas(innerBitmap)
    // Switch to real decoding. inScaled false keeps frames at their stored pixel size, so they
    // line up with the square sized from the bounds.
    bitmapOptions.apply {
      inJustDecodeBounds = false
      inSampleSize = 0
      inDensity = innerBitmap.density
      inScaled = false
    }
    // The scale is drawn only here, so later changes to range, interval or divider count leave the
    // ticks as they are.
    if (!numberMode) drawBigScaleAndScaleText(bitmapOptions, preload)

    var innerBitmapIndex = 0
    var outerBitmapIndex = 0
    // Per step: interval is the acceleration, pointerIntervalValue the pointer speed, pointerOffset the outer light speed
    var interval: Float
    var pointerIntervalValue: Float
    var pointerOffset: Float
    // These locals shadow the field of the same name; this.innerBitmap is the offscreen square.
    var innerBitmap: Bitmap? = null
    var outerBitmap: Bitmap? = null
    var innerBitmapCompat: Bitmap? = null
    if (!numberMode) {
      innerBitmap = BitmapFactory.decodeResource(context.resources, indicator, bitmapOptions)
      outerBitmap = BitmapFactory.decodeResource(context.resources, outerLight, bitmapOptions)
      // Copy of the square with the scale already on it. Each frame clears the square, so this
      // copy is redrawn as the first layer.
      innerBitmapCompat = Bitmap.createBitmap(this.innerBitmap)
    }

    // Each outer pass animates once from pointerLastAngle to the target read at its start. A
    // target that changes meanwhile waits for the next pass.
    while (loop) {
      val targetAngle = pointerTargetAngle
      var outerLightAngle = pointerLastAngle
      // The per-frame change in speed is ±0.5°, or 0 when the target is unchanged. In that case
      // one frame is drawn and the outerLightAngle check ends the inner loop.
      interval = if (targetAngle > outerLightAngle) 0.5f else if (targetAngle == outerLightAngle) 0f else -0.5f
      var interimPointerAngle = outerLightAngle
      pointerIntervalValue = interval
      pointerOffset = interval
      var innerBitmapPre: Bitmap? = null
      var outerBitmapPre: Bitmap? = null
      if (!numberMode) {
        // One inner and one outer frame are decoded per pass and recycled after it.
        innerBitmapPre = BitmapFactory.decodeResource(context.resources, innerFrames[innerBitmapIndex], bitmapOptions)
        outerBitmapPre = BitmapFactory.decodeResource(context.resources, outerFrames[outerBitmapIndex], bitmapOptions)
      }
      while (loop) {
        if (numberMode) {
          // Number mode clears through a CLEAR paint and then leaves SRC on the paint, so the text
          // drawn next replaces pixels instead of blending.
          innerCanvas.drawColor(Color.TRANSPARENT)
          paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
          innerCanvas.drawPaint(paint)
          paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        } else innerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        if (!numberMode) {
          // Layer order from bottom to top: scale copy, inner frame, outer light at its trailing
          // angle, indicator at the pointer angle, outer frame.
          drawBitmap(innerBitmapCompat!!, innerCanvas)
          drawBitmap(innerBitmapPre!!, innerCanvas)
          drawBitmap(outerBitmap!!, innerCanvas, outerLightAngle)
          drawBitmap(innerBitmap!!, innerCanvas, interimPointerAngle)
          drawBitmap(outerBitmapPre!!, innerCanvas)
        }
        // Reverses setValue: a pointer at 101° is 135° into the sweep, and 135 * 240 / 270 = 120
        // with the default range.
        val realAngle = interimPointerAngle - pointerOffsetAngle
        val realValue = realAngle * (endScaleValue - startScaleValue) / (endScaleAngle - startScaleAngle) + startScaleValue
        var valueText = format(realValue, valueFormat)
        var unitText = unit
        if (Metric2ImperialUnits.support(valueText, unit))
          metric2ImperialUtil.setValue(valueText.toFloat(), unit, valueFormat, null, false) { outputValue, outputUnit ->
            valueText = outputValue
            unitText = outputUnit
          }
        paint.textSize = (if (numberMode) numberValueSize else valueTextSize).toFloat()
        paint.isFakeBoldText = valueTextFakeBold
        paint.color = if (numberMode) 0xFF2E2E33.toInt() else valueTextColor
        val bounds = Rect()
        paint.getTextBounds(valueText, 0, valueText.length, bounds)
        // The value text is centered on the square; its baseline sits half a text height below the
        // center.
        var valueTextX: Float = innerRectCenterX - bounds.width() / 2
        var valueTextY: Float = innerRectCenterY + bounds.height() / 2
        innerCanvas.drawText(valueText, valueTextX, valueTextY, paint)
        val valueTextWidth = bounds.width()

        paint.textSize = (if (numberMode) numberUnitSize else unitTextSize).toFloat()
        paint.isFakeBoldText = unitTextFakeBold
        paint.color = if (numberMode) 0xFF2E2E33.toInt() else unitTextColor
        paint.getTextBounds(unitText, 0, unitText.length, bounds)
        // In number mode the unit sits right of the value, after a 10-pixel gap on the same
        // baseline; otherwise it is centered one text height below.
        val unitTextX = if (numberMode) valueTextX + valueTextWidth + bigScaleToTextDistance else innerRectCenterX - bounds.width() / 2
        val unitTextY = valueTextY + if (numberMode) 0 else bounds.height()
        innerCanvas.drawText(unitText, unitTextX, unitTextY, paint)
        sync()

        if (!loop) break
        // Leaves only after the outer light reaches the target, so the pointer's final position
        // has been drawn and the light has caught up.
        if (outerLightAngle == targetAngle) break
        // Branch taken while the pointer is short of the target. Example for a 10° move with
        // interval 0.5: the pointer is drawn at 0, 1, 2.5, 4.5, 7 and 9, then overshoots to 10.5
        // and is clamped to 10. The light stays put while accelerating, moves to 0.5 and 1 while
        // decelerating, then to 2, 3.5, 5.5, 8 and a clamped 10.
        if (pointerIntervalValue > 0f && interimPointerAngle < targetAngle || pointerIntervalValue < 0f && interimPointerAngle > targetAngle) {
          // The pointer speeds up for the first 60% of the way and slows down afterwards; the outer light trails it
          val moved = interimPointerAngle - pointerLastAngle
          // Fraction of the way covered. The divisor cannot be zero here, because an unchanged
          // target gives interval 0 and this branch is never entered.
          val mean = moved / (targetAngle - pointerLastAngle)
          if (mean < 0.6f) {
            if (moved.absoluteValue > bigScaleToTextDistance) {
              pointerOffset += interval
              outerLightAngle += pointerOffset
            }
            pointerIntervalValue += interval
            interimPointerAngle += pointerIntervalValue
          } else {
            pointerIntervalValue -= interval
            interimPointerAngle += pointerIntervalValue
            // While decelerating, the light may not move faster than the pointer.
            if (pointerOffset > pointerIntervalValue) pointerOffset = pointerIntervalValue
            outerLightAngle += pointerOffset
          }
          // Clamps any overshoot so the pointer stops exactly on the target.
          if (pointerIntervalValue > 0f && interimPointerAngle > targetAngle || pointerIntervalValue < 0f && interimPointerAngle < targetAngle) interimPointerAngle = targetAngle
        } else {
          // The pointer has arrived; the light keeps speeding up by interval each frame and is
          // clamped when it reaches the target.
          if (outerLightAngle == targetAngle) break
          pointerOffset += interval
          outerLightAngle += pointerOffset
          if (pointerOffset > 0f && outerLightAngle > targetAngle || pointerOffset < 0f && outerLightAngle < targetAngle) outerLightAngle = targetAngle
        }
      }

      // Frame indices advance once per pass, wrapping after 60 inner and 74 outer frames.
      if (!numberMode) {
        innerBitmapPre!!.recycle()
        outerBitmapPre!!.recycle()
        innerBitmapIndex++
        if (innerBitmapIndex >= innerFrames.size) innerBitmapIndex = 0
        outerBitmapIndex++
        if (outerBitmapIndex >= outerFrames.size) outerBitmapIndex = 0
      }
      // The next pass starts from this target; the 50 ms pause sets the redraw rate while idle.
      pointerLastAngle = targetAngle
      Thread.sleep(50)
    }

    // Cleanup runs only after loop is cleared; the offscreen square is recycled last.
    if (!numberMode) {
      innerBitmap!!.recycle()
      outerBitmap!!.recycle()
      innerBitmapCompat!!.recycle()
    }
    this.innerBitmap.recycle()
  }

  fun getNumberMode(): Boolean {
    return numberMode
  }

  /**
   * run reads this once at start, to decide whether the dial bitmaps are decoded, and again on
   * every frame.
   */
  fun setNumberMode(numberMode: Boolean) {
    this.numberMode = numberMode
  }
  fun getValueTextSize(): Int {
    return valueTextSize
  }

  fun setValueTextSize(valueTextSize: Int) {
    this.valueTextSize = valueTextSize
  }

  fun getValueTextColor(): Int {
    return valueTextColor
  }

  fun setValueTextColor(valueTextColor: Int) {
    this.valueTextColor = valueTextColor
  }

  fun getSmallScaleDividerCount(): Int {
    return smallScaleDividerCount
  }

  /**
   * Affects the small ticks only when set before run draws the scale.
   */
  fun setSmallScaleDividerCount(smallScaleDividerCount: Int) {
    this.smallScaleDividerCount = smallScaleDividerCount
  }

  fun getRotationAngle(): Float {
    return rotationAngle
  }

  /**
   * Read on every post. Only 0, ±90 and 180 get a matching shift in sync.
   */
  fun setRotationAngle(rotationAngle: Float) {
    this.rotationAngle = rotationAngle
  }

  fun getValue(): Float {
    return value
  }

  /**
   * Clamps to the scale range and converts to the indicator angle, e.g. 300 with range 0..240
   * clamps to 240, giving 240 * 270 / 240 - 34 = 236°. Equal start and end values divide zero by
   * zero and give NaN.
   */
  fun setValue(value: Float) {
    var v = value
    if (v < startScaleValue) v = startScaleValue
    else if (v > endScaleValue) v = endScaleValue
    this.value = v
    pointerTargetAngle = (v - startScaleValue) * (endScaleAngle - startScaleAngle) / (endScaleValue - startScaleValue) + pointerOffsetAngle
  }

  fun getStartScaleValue(): Float {
    return startScaleValue
  }

  /**
   * Used at once by setValue and the readout, but by the ticks only when set before run draws
   * them; the same holds for the end value and the interval.
   */
  fun setStartScaleValue(startScaleValue: Float) {
    this.startScaleValue = startScaleValue
  }

  fun getEndScaleValue(): Float {
    return endScaleValue
  }

  fun setEndScaleValue(endScaleValue: Float) {
    this.endScaleValue = endScaleValue
  }

  fun getHudMode(): Boolean {
    return hudMode
  }

  /**
   * Read by each sync call, so the mirror applies from the next post.
   */
  fun setHudMode(hudMode: Boolean) {
    this.hudMode = hudMode
  }
  fun getBigScaleIntervalValue(): Float {
    return bigScaleIntervalValue
  }

  fun setBigScaleIntervalValue(bigScaleIntervalValue: Float) {
    this.bigScaleIntervalValue = bigScaleIntervalValue
  }

  fun getValueFormat(): String {
    return valueFormat
  }

  fun setValueFormat(valueFormat: String) {
    this.valueFormat = valueFormat
  }

  fun getUnit(): String {
    return unit
  }

  /**
   * Passed to Metric2ImperialUnits.support with each label and readout. The unit shown is this
   * text unless the callback supplies another.
   */
  fun setUnit(unit: String) {
    this.unit = unit
  }

  fun getNumberValueSize(): Int {
    return numberValueSize
  }

  fun setNumberValueSize(numberValueSize: Int) {
    this.numberValueSize = numberValueSize
  }

  fun getNumberUnitSize(): Int {
    return numberUnitSize
  }

  fun setNumberUnitSize(numberUnitSize: Int) {
    this.numberUnitSize = numberUnitSize
  }

  fun getUnitTextSize(): Int {
    return unitTextSize
  }

  fun setUnitTextSize(unitTextSize: Int) {
    this.unitTextSize = unitTextSize
  }

  fun getUnitTextColor(): Int {
    return unitTextColor
  }

  fun setUnitTextColor(unitTextColor: Int) {
    this.unitTextColor = unitTextColor
  }

  fun getValueTextFakeBold(): Boolean {
    return valueTextFakeBold
  }

  fun setValueTextFakeBold(valueTextFakeBold: Boolean) {
    this.valueTextFakeBold = valueTextFakeBold
  }

  fun getUnitTextFakeBold(): Boolean {
    return unitTextFakeBold
  }

  fun setUnitTextFakeBold(unitTextFakeBold: Boolean) {
    this.unitTextFakeBold = unitTextFakeBold
  }

  fun getBigScaleTextFormat(): String {
    return bigScaleTextFormat
  }

  fun setBigScaleTextFormat(bigScaleTextFormat: String) {
    this.bigScaleTextFormat = bigScaleTextFormat
  }

  fun getState(): Int {
    return state
  }

  /**
   * Stored as given, with no check against queue, work or exit.
   */
  fun setState(state: Int) {
    this.state = state
  }
}

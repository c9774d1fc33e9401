/*
 * Lets KeyboardView draw all keys, then repaints the done, delete and cancel keys on top. Each
 * gets a state-aware selector background whose bounds are shifted by integer resources read once
 * at construction. The delete key also gets an icon, and any label on these keys is drawn in white
 * bold 20px centred text.
 */
package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.evtavo.tt.diagnosebases.R

@Deprecated(message = "不好用，过期了", replaceWith = ReplaceWith("SpecialKeyboardView"))
class CustomKeyboardView(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs) {
    private val TAG = "CustomKeyboardView"
    //--特殊状态绘制处理--
    /** 选项键的坐标和大小修正*/
    private val diagKeyboardOptionX:Int
    private val diagKeyboardOptionY:Int
    private val diagKeyboardOptionWidthFix:Int
    private val diagKeyboardOptionHeightFix:Int
    /**
     * Offsets subtracted from the key centre to get the delete icon's left and top edges.
     */
    private val diagKeyboardDelectX:Int
    private val diagKeyboardDelectY:Int
    init {
        diagKeyboardOptionX = context.resources.getInteger(R.integer.diag_keyboard_option_x)
        diagKeyboardOptionY = context.resources.getInteger(R.integer.diag_keyboard_option_y)
        diagKeyboardOptionWidthFix = context.resources.getInteger(R.integer.diag_keyboard_option_width_fix)
        diagKeyboardOptionHeightFix = context.resources.getInteger(R.integer.diag_keyboard_option_height_fix)
        diagKeyboardDelectX=context.resources.getInteger(R.integer.diag_keyboard_delect_x_fix)
        diagKeyboardDelectY=context.resources.getInteger(R.integer.diag_keyboard_delect_y_fix)
    }

    /**
     * Only the first code of each key is compared; any later codes do not make a key special.
     */
    private fun isReDrawKey(key: Keyboard.Key) =key.codes[0] == Keyboard.KEYCODE_DONE
            || key.codes[0] == Keyboard.KEYCODE_DELETE
            || key.codes[0] == Keyboard.KEYCODE_CANCEL

    //可以对键盘中的key进行重绘
    override fun onDraw(canvas: Canvas) {
        // The superclass draws the normal keys first; everything below paints on top of it.
        super.onDraw(canvas)
        //获取所有按键
        val keyboard = keyboard
        if (keyboard != null) {
            val keys = keyboard.keys
            if (keys == null || keys.size <= 0) {
                return
            }
            val paint = Paint()
            paint.apply {
                textAlign = Paint.Align.CENTER // 居中
                typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD) // 黑体、加粗
                isAntiAlias = true
            }
            for (key in keys) {
                //重绘大小，x,y坐标，和选择时的背景层
                if(isReDrawKey(key)){
                    // A fresh drawable is made per key and given the key's current state, so the
                    // selector picks the matching layer.
                    val toDrawableId=ContextCompat.getDrawable(context, R.drawable.baseres_selector_keyboard_option)
                    toDrawableId?.setState(key.currentDrawableState)
                    // Bounds are the key rect with the resource offsets added to each edge, e.g.
                    // x=10, width=50, optionX=2, widthFix=-2 gives left 12 and right 58.
                    toDrawableId?.setBounds(
                        key.x+diagKeyboardOptionX,
                        key.y+diagKeyboardOptionY,
                        key.x+key.width+diagKeyboardOptionWidthFix,
                        key.y+key.height+diagKeyboardOptionHeightFix)
                    toDrawableId?.draw(canvas)

                    if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                        val toDrawableId2=ContextCompat.getDrawable(context, R.drawable.app_icon_delete)
                        // The icon starts at the key centre minus the delete offsets and ends 18px
                        // right of and 15px below the centre.
                        toDrawableId2?.setBounds(
                            (key.x+(key.width/2))-diagKeyboardDelectX,//middle_x,
                            (key.y+(key.height/2))-diagKeyboardDelectY,//middle_y,
                            key.x+(key.width/2)+18,//right_x,
                            key.y+(key.height/2)+15)//bottom_y);
                        toDrawableId2?.draw(canvas)
                    }
                }

                if (key.label != null) { // 添加自定义的label过程
                    paint.textSize=20f
                    // Labels of ordinary keys are left to the superclass; only special keys get
                    // the white overdraw.
                    if(isReDrawKey(key)){
                        paint.color = context.resources.getColor(R.color.white)
                        val rect = Rect(key.x, key.y, key.x + key.width, key.y + key.height)
                        val fontMetrics = paint.fontMetricsInt
                        // Baseline that centres the text vertically, e.g. rect 0..60 with metrics
                        // top -20 and bottom 5 gives (60+0-5+20)/2 = 37.
                        val baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2
                        paint.textAlign = Paint.Align.CENTER
                        canvas.drawText(key.label.toString(), rect.centerX().toFloat(), baseline.toFloat(), paint)
                    }
                }

            }

        }

    }

}

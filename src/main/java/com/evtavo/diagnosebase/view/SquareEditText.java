/*
 * An EditText that draws its own content as a row of PWD_LENGTH equal boxes, 10 px apart, each
 * filled with the edittext_background bitmap. The first mInputLength characters of the stored text
 * are centred one per box. onTextChanged keeps that stored text and its length in step with
 * typing, redraws, and calls the finish listener when the length equals the box count.
 * setText(String) changes only what is drawn.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtavo.tt.diagnosebases.R;

public class SquareEditText extends AppCompatEditText {
    /**
     * Number of boxes. It must be at least 1, because onDraw divides by it.
     */
    private int PWD_LENGTH = 1;
    private int mInputLength;// 输入密码的长度
    private int mHeight; // 控件的高度
    private int mWidth;// 控件的宽度
    private final int PWD_SPACING = 10;// 每个方格之间的间隔
    private Bitmap mBitmap;// 图片资源
    private Paint mPwdPaintText; // 画密码文字的画笔
    private Rect mRect;// 方格的矩形
    private String text;

    public interface OnInputFinishListener {  //做个接口当输入达到正常时候回调
        void onInputFinish(String totalText);
    }

    private OnInputFinishListener mOnInputFinishListener;

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.mOnInputFinishListener = onInputFinishListener;
    }

    public SquareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPwdPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPwdPaintText.setColor(getCurrentTextColor());
        mPwdPaintText.setTextSize(getTextSize());
        setBackgroundColor(Color.TRANSPARENT);
        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.edittext_background);
        setSingleLine(true);

    }

    public SquareEditText(Context context, int length) {
        this(context, null);
        PWD_LENGTH = length;
    }

    /**
     * 设置长度
     *
     * @param length
     */
    public void setSquareSum(int length) {
        PWD_LENGTH = length;
        // Width is the measured width of one wide character plus a space, times the count plus 10.
        // If that pair measures 50 px and the count is 6, the width is 800 px.
        int setWidth = (int) (mPwdPaintText.measureText("我 ") * (PWD_LENGTH + 10));

        setWidth(setWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 设置控件宽高
        mWidth = getWidth();
        mHeight = getHeight();
        // 计算宽高
        int rectWidth = (mWidth - PWD_SPACING * (PWD_LENGTH - 1)) / PWD_LENGTH;
        int start, end, textWidth;
        String[] textList = (" " + text).split("");// text为得到的输入的字符串,组成的字符串数组 (one leading element, as the i + 1 below skips)

        // 画 方格
        for (int i = 0; i < PWD_LENGTH; i++) {
            start = (i * rectWidth) + (PWD_SPACING * i);
            end = (rectWidth * (i + 1)) + (PWD_SPACING * i);
            mRect = new Rect(start, 0, end, mHeight);
            canvas.drawBitmap(mBitmap, null, mRect, null);
            // 画密码文字
            if (i < mInputLength) {
                Rect bounds = new Rect();
                mPwdPaintText.getTextBounds(textList[i + 1], 0, 1, bounds);//i + 1是躲开空值
                textWidth = bounds.width();
                int textHeight = bounds.height();
                start = (end - start - textWidth) / 2 + start;
                // A baseline at (height + text height)/2 centres the glyph bounds vertically. For
                // a 60 px view and 20 px text the baseline is 40. When the text is at least as
                // tall as the view, the baseline sits at the bottom.
                canvas.drawText(textList[i + 1], start, textHeight < mHeight ? (mHeight + textHeight) / 2 : mHeight, mPwdPaintText);
            }
        }
    }

    /**
     * 输入改变回调
     *
     * @param text
     * @param start
     * @param lengthBefore
     * @param lengthAfter
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
// 获取输入的 CharSequence 的长度，赋值给 mInputLength，同时调用 invalidate()方法，刷新View，重新调用 onDraw()方法
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The length counts chars. Beyond PWD_LENGTH only the first PWD_LENGTH are drawn, and the
        // listener fires only on an exact match, again each time the length returns to it after
        // deleting.
        mInputLength = text.toString().length();
        this.text = text.toString();
        invalidate();
        if (mInputLength == PWD_LENGTH && mOnInputFinishListener != null) { //回调输入完成的接口
            mOnInputFinishListener.onInputFinish(text.toString());
        }

    }

    /**
     * This String overload updates only the drawn text and length: the editable content stays as
     * it was and the finish listener is not called. A null argument throws.
     */
    public void setText(String text) {
        this.text = text;
        mInputLength = text.length();
        invalidate();
    }

}

/*
 * Builds the views used to show VIN characters: a single-character marquee TextView, a scrolling
 * UpDownTextview fed a string list, and a generator of random one-character strings in the
 * ArrayList form that the scrolling view accepts.
 */
package com.evtavo.diagnosebase.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtavo.diagnosebase.view.widgets.UpDownTextview;

import java.util.ArrayList;
import java.util.Random;

public class VinTools {

    /**
     * 创建VIN码文字控件
     *
     * @param vin      vin字符
     * @param color    字体颜色
     * @param textSize 字体大小
     */
    public TextView createVinTextView(Context context, char vin, int color, int... textSize) {
        TextView textView = new TextView(context);
        String char_vin = String.valueOf(vin);
        // Only the first textSize value is used and, when given, also makes the text bold; with
        // none the size is 16sp in normal weight.
        if (textSize != null && textSize.length > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize[0]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        textView.setText(char_vin);
        textView.setSingleLine(true);
        // Marquee ellipsizing only animates on a single-line view while it is selected, hence
        // setSingleLine and setSelected(true) around this call.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSelected(true);
        // color is a color resource id resolved through the context, not a packed ARGB value.
        textView.setTextColor(ContextCompat.getColor(context,color));
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        return textView;
    }
    /**
     * 创建VIN码滚动控件
     *
     * @param color 字体颜色
     */
    public UpDownTextview createScrollTextView(Context context, ArrayList<String> stringList, int color, int... textSize) {
        UpDownTextview textView = new UpDownTextview(context,null);
        // Same size and bold rule as createVinTextView, except the size goes through the
        // one-argument setTextSize.
        if (textSize != null && textSize.length > 0) {
            textView.setTextSize(textSize[0]);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextSize(16);
        }
        textView.setTextList(stringList);
        textView.setSingleLine();
        textView.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(context,color));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
    /**
     * 产生随机数字和字符串集合
     *
     * @param number 产生字符的数
     */
    public ArrayList<String> getStringRandom(int number) {
        String val = "";
        ArrayList<String> entityList = new ArrayList<>();
        Random random = new Random();
        String type = "";
        //随机获取字符和数字
        for (int i = 0; i < number; i++) {
            // nextInt(2) yields 0 or 1, so letters and digits are equally likely.
            int y = random.nextInt(2);
            if (y % 2 == 0) {
                type = "char";
            } else {
                type = "num";
            }

            //字符串
            if ("char".equalsIgnoreCase(type)) {
                // 65 plus 0 to 25 spans the uppercase letters A to Z; for example a draw of 2
                // gives 67, which is C.
                int choice = 65;
                choice += random.nextInt(26);
                val += (char) choice;
            } else if ("num".equalsIgnoreCase(type)) {
                //数字
                val += String.valueOf(random.nextInt(10));
            }
            // Each entry holds exactly one character, and val is cleared so the next entry starts
            // empty; a number of 0 or less returns an empty list.
            entityList.add(val);
            val = "";
        }
        return entityList;
    }

}

package com.evtavo.diagnosebase.utils;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean;

/**
 * Captures the bean, seek bar and label that are passed to the handler on click; selector 0 goes
 * to stepSliderDown (the minus button), any other value to stepSliderUp (the plus button).
 */
public final class SeekBarClickListener implements View.OnClickListener {
   public final BasicPageCompBean bean;
   public final int selector;
   public final SeekBar seekBar;
   public final TextView textView;

   public SeekBarClickListener(BasicPageCompBean bean, SeekBar seekBar, TextView textView, int selector) {
      this.selector = selector;

      this.bean = bean;

      this.seekBar = seekBar;

      this.textView = textView;
   }

   @Override
   public final void onClick(View view) {
      switch(this.selector) {
      case 0:
         MultiPageBeanRefreshUtil.stepSliderDown(this.bean, this.seekBar, this.textView, view);
         break;
      default:
         MultiPageBeanRefreshUtil.stepSliderUp(this.bean, this.seekBar, this.textView, view);
      }

   }
}

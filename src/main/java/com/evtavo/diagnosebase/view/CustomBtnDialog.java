/*
 * A dialog that builds one button per BasicButtonBean inside the base dialog's
 * diagnose_btn_layout, using each bean's id, parsed as an integer, as the button's view id. A tap,
 * or a spoken title matched in onSpeechDiaglogByBtnText, sends that id as text through the
 * DiagnoseCallback and then closes the dialog. The callback must be set with setFragmentCallback
 * before a tap for the id to be reported.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.evtavo.diagnosebase.listenter.DiagnoseCallback;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;

/**
 * 诊断彈窗，帶有自定義的按鈕
 */
public class CustomBtnDialog extends BaseDialog implements View.OnClickListener{
    private DiagnoseCallback mcallback = null;//回调接口
    private LinearLayout layout = null;
    private ArrayList<BasicButtonBean> btnList = null;//按鈕列表


    public CustomBtnDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        //获取指向点击按钮的指令参数
        String s = "" + v.getId();
        if(mcallback != null ){
            mcallback.SendFeedbackMessage("70",s,3);
        }
        dismiss();
    }


    /**
     * Matching ignores case and the first title found wins. The view id passed on is the
     * bean's id. Returns false for empty text or no match.
     */
    public boolean onSpeechDiaglogByBtnText(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }
        //诊断提示框
        for(int i = 0;i<btnList.size();i++){
            if(text.equalsIgnoreCase(btnList.get(i).getTitle())){
                // A throwaway View carrying the bean's id lets the spoken path reuse onClick and
                // report exactly what a real tap would.
                View v = new View(getContext());
                v.setId(Integer.parseInt(btnList.get(i).getId()));
                onClick(v);
                return true;
            }
        }
        return false;
    }

    public void setFragmentCallback(DiagnoseCallback callback){
        mcallback = callback;
    }

    /**
     * The dialog is not cancelable, so it can only be closed through one of the buttons.
     */
    public CustomBtnDialog(Context context, String title, String message, ArrayList<BasicButtonBean> btnList) {
        super(context);
        LogUtils.dTag("CustomBtnDialog","构造");
        setTitle(title);
        setMessage(message);
        setCancelable(false);
        //获取按键列表
        this.btnList = btnList;
        //获取按键父layout
        layout = findViewById(R.id.diagnose_btn_layout);
        btnList.size();
        //循环添加按鈕
        for(BasicButtonBean btnbean : btnList){
            Button btn = new Button(context);
            // getId must be a numeric string, otherwise parseInt throws and construction fails.
            btn.setId(Integer.parseInt(btnbean.getId()));
            btn.setText(btnbean.getTitle());
            btn.setTextSize(16);
            btn.setOnClickListener(this);
            btn.setBackground(ContextCompat.getDrawable(context,R.drawable.baseres_selector_btn_sure));
            btn.setTextColor(context.getResources().getColor(com.evtavo.baseres.R.color.text_color_333333));
            LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(55));
            // Compared by reference, so only the first bean gets no left margin. Every later
            // button is pushed 15dp from its neighbour.
            if(btnList.get(0)!=null&&btnList.get(0)==btnbean){//（如果是第一个元素，左边距为0，其余元素左边距为15dp）
                btnLp.setMargins(0, 2, 0, 2);
            }else{
                btnLp.setMargins(ConvertUtils.dp2px(15), 2, 0, 2);
            }
            // Weight 1 on every button makes them share the layout's space equally.
            btnLp.weight = 1;
            btnLp.gravity = Gravity.CENTER;
            layout.addView(btn,btnLp);
        }
    }
}

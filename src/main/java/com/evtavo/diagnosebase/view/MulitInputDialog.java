/*
 * A non-cancelable dialog that builds one input row per BasicInputBean and hands the collected
 * strings to the abstract yesOnClick and noOnClick callbacks. The constructor inflates the
 * container, and createInputs adds a row per bean. Input type "0" gives a typed EditText; any
 * other type gives a clickable TextView that opens a SpinnerPopupWindow of the bean's choices.
 * Each row's field is appended to lstEditText in bean order, so getInput yields listRetdata with
 * one string per bean at the same index. showDialog wires the confirm and cancel buttons and shows
 * the dialog.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多项输入对话框
 */
public abstract class MulitInputDialog extends BaseDialog {

    private View contentView = null;
    private LinearLayout llInputGroup;
    /**
     * Maps each choice field to the last popup opened for it, so a new click can close every popup
     * still open.
     */
    private Map<TextView, SpinnerPopupWindow> mapTv2spinner = new HashMap<>();
    private ArrayList<BasicInputBean> listdata;
    private ArrayList<TextView> lstEditText = new ArrayList<>();
    /**
     * One list is reused by every getInput call and passed to both callbacks. It is cleared and
     * refilled in place, so a reference kept by a caller changes on the next confirm.
     */
    private ArrayList<String> listRetdata = new ArrayList<String>();
    private Context mContext;
    private boolean reqDataonClickComb = false;

    /**
     * listdata must be non-null, since createInputs iterates it right away.
     */
    public MulitInputDialog(Context mContext, String title,
                            ArrayList<BasicInputBean> listdata) {
        super(mContext);
        LogUtils.dTag("MulitInputDialog","构造");
        setCancelable(false);
        this
                .listdata = listdata;
        setTitle(title);
        this.mContext = mContext;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.diag_layout_mulit_input_dialog, null);
        llInputGroup = (LinearLayout) contentView.findViewById(R.id.group_input);
        createInputs();
    }

    private void createInputs() {
        // Clears earlier fields and rows first, so calling this again does not duplicate them.
        lstEditText.clear();
        llInputGroup.removeAllViews();
        TextView tv_show;
        TextView edit_mulit_spinner;
        EditText edit_mulit;

        for (int index = 0; index < listdata.size(); index++) {
            View vichild = LayoutInflater.from(mContext).inflate(
                    R.layout.diag_item_edit_text_mulit_input, null);
            tv_show = (TextView) vichild.findViewById(R.id.tv_show);
            edit_mulit = (EditText) vichild.findViewById(R.id.edit_mulit);
            edit_mulit_spinner = (TextView) vichild
                    .findViewById(R.id.edit_mulit_spinner);
            tv_show.setText(listdata.get(index).getTitle());
            if (listdata.get(index).getInputType().equals("0")) {
                edit_mulit.setVisibility(View.VISIBLE);
                edit_mulit.setHint(listdata.get(index).getPrefix());
                // A null key listener blocks typing while keeping the hint visible.
                if (!listdata.get(index).getCanEdit()) {
                    edit_mulit.setKeyListener(null);
                }
                edit_mulit_spinner.setVisibility(View.GONE);
                lstEditText.add(edit_mulit);
            } else {
                edit_mulit.setVisibility(View.GONE);
                edit_mulit_spinner.setVisibility(View.VISIBLE);
                // For choice rows the prefix is the initial text, not a hint, so it is reported
                // unless a picked choice replaces it.
                edit_mulit_spinner.setText(listdata.get(index).getPrefix());
                // Choice rows that cannot be edited get no listener and keep the prefix.
                if (listdata.get(index).getCanEdit()) {
                    // Elements are cast to CharSequence when picked, so the bean's choice list
                    // must hold text.
                    final List choices = listdata.get(index).getChoiceData();
                    final TextView combView = edit_mulit_spinner;
                    edit_mulit_spinner.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // 为了保证只有一个SpinnerPopWindow打开
                            Set<TextView> keySet = mapTv2spinner.keySet();
                            for (TextView temp : keySet) {
                                SpinnerPopupWindow spinner = mapTv2spinner
                                        .get(temp);
                                spinner.dismissPopupWindow();
                            }

                            // Replaces any earlier popup for this field with a new one sized to
                            // the field's width.
                            if (mapTv2spinner.containsKey(combView)) {
                                mapTv2spinner.remove(combView);
                            }
                            SpinnerPopupWindow mSpinner = new SpinnerPopupWindow(
                                    mContext);
                            mapTv2spinner.put(combView, mSpinner);
                            mSpinner.setListViewWidth(combView.getWidth());
                            mSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent,
                                                        View view, int position, long id) {
                                    // The picked entry becomes the field's text, which getInput
                                    // later reads.
                                    combView.setText((CharSequence) choices.get(position));
                                }
                            });
                            mSpinner.show(combView, choices);
                        }
                    });
                }

                lstEditText.add(edit_mulit_spinner);
            }
            llInputGroup.addView(vichild);
        }
    }

    /**
     * An empty field reports its hint instead, so an empty text row returns the bean's prefix; for
     * example, an empty field whose prefix is "km" gives "km".
     */
    private void getInput() {
        String inputdes = "";
        TextView textin;
        listRetdata.clear();
        for (int index = 0; index < lstEditText.size(); index++) {
            textin = lstEditText.get(index);
            inputdes = textin.getText().toString();
            if(TextUtils.isEmpty(inputdes)){
                inputdes = (String) textin.getHint();
            }
            listRetdata.add(inputdes);
        }
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    public void showDialog(Context context, String content, String message,
                           boolean needCancel) {
        // Confirm first refreshes listRetdata from the fields, then calls yesOnClick with it.
        setAlphaOnClickListener(R.string.diag_sure, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MulitInputDialog.this.getInput();
                MulitInputDialog.this.yesOnClick(listRetdata);
            }
        });

        setBetaOnClickListener(R.string.diag_cancel, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel does not read the fields; it passes listRetdata as the last confirm left
                // it, or empty if confirm never ran.
                MulitInputDialog.this.noOnClick(listRetdata);
            }
        });
        show();
    };

    /**
     * 按下了"确认"按钮
     */
    public abstract void yesOnClick(ArrayList<String> listdata);

    /**
     * 按下了"取消"按钮
     */
    public abstract void noOnClick(ArrayList<String> listdata);
}

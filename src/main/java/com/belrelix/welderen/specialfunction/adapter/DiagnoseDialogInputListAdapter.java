/*
 * Binds the rows of an input dialog. Each EditText takes its hint, maximum length and keyboard
 * type from its InputDialogItemBean. Every text change is written back through setInputValue, so
 * callers read the entered values from the beans rather than from the views. An optional clear
 * icon appears while the field has text and empties the field when tapped. Each field's current
 * watcher is kept in its tag so that rebinding a recycled row replaces the watcher rather than
 * adding another.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.InputDialogItemBean;

public class DiagnoseDialogInputListAdapter extends BaseQuickAdapter<InputDialogItemBean, BaseViewHolder> {
    public DiagnoseDialogInputListAdapter() {
        super(R.layout.dialog_item_input);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InputDialogItemBean itemBean) {
        // getViewOrNull returns null when the layout lacks the view, so both views are null-checked
        // below.
        EditText mEtText = holder.getViewOrNull(R.id.et);
        ImageView mClearImg = holder.getViewOrNull(R.id.clear_img);

        if (mEtText != null) {
            mEtText.setHint(itemBean.getInputHintText());
            // Replaces any earlier filters with a single length cap. For example, an input length
            // of 4 rejects a fifth character.
            mEtText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(itemBean.getInputLength())
            });
            //设置软键盘输入类型
            if (itemBean.getInputStyle() == 1) {
                mEtText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                mEtText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // The watcher from the previous bind is stored under R.id.et. Removing it before
            // adding the new one stops a recycled field from writing into the bean it showed
            // before and from running two watchers.
            Object oldWatcher = mEtText.getTag(R.id.et);
            if (oldWatcher instanceof TextWatcher) {
                mEtText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (mClearImg != null) {
                        if (TextUtils.isEmpty(charSequence.toString()))
                            mClearImg.setVisibility(View.GONE);
                        else
                            mClearImg.setVisibility(View.VISIBLE);
                    }
                    // This runs on every change, including the setText("") from the clear icon, so
                    // clearing also sets the bean's value to an empty string.
                    itemBean.setInputValue(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            mEtText.addTextChangedListener(watcher);
            mEtText.setTag(R.id.et, watcher);
            if (mClearImg != null) {
                mClearImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setText("") fires onTextChanged, which already hides the icon and
                        // empties the bean value; the next line hides the icon again.
                        mEtText.setText("");
                        mClearImg.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}

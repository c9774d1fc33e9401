/*
 * An abstract input dialog whose base positive button (button_1) stays disabled until the typed
 * text reaches the exact configured length, unless that length is 0. While the user types, a
 * TextWatcher optionally converts the text to upper or lower case. It then mirrors the text into a
 * read-only field, with a separator inserted after every fixed-size group. A custom keyboard is
 * attached only when the DiagnoseConstants VIN or HEX flag is set. showDialog wires the confirm
 * and cancel buttons to the subclass's yesOnClick and noOnClick, which receive the raw input
 * without separators.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.evtavo.tt.diagnosebases.R;

public abstract class CustomInputDialog extends BaseDialog {

    /**
     * Inflated in the constructor and returned by createContentView, so it exists before the base
     * dialog asks for it.
     */
    private View contentView = null;
    //输入框长度，0表示不限制，其他为设定长度
    private int mctrlength = -1;
    //0=不转换，1转换为大写，2转为小写
    private int mchangeType = -1;
    /**
     * Group size used when building the display copy; 0 or less means no separators are inserted.
     */
    private int maddSplitSum = -1;
    private String msplit = "";

    private EditText etInput;
    private EditText etShow;
    private TextView tv_msg;
    private KeyboardUtil keyboardUtil;
    private Button btnAlpha;

    /**
     * The static accessors below give the anonymous TextWatcher and click listeners access to the
     * private fields.
     */
    public static Button getBtnAlpha2(CustomInputDialog customInputDialog) {
        return customInputDialog.btnAlpha;
    }

    public static EditText getEtInput(CustomInputDialog customInputDialog) {
        return customInputDialog.etInput;
    }

    public static EditText getEtShow(CustomInputDialog customInputDialog) {
        return customInputDialog.etShow;
    }

    public static int getAddSplitSum(CustomInputDialog customInputDialog) {
        return customInputDialog.maddSplitSum;
    }

    public static int getChangeType(CustomInputDialog customInputDialog) {
        return customInputDialog.mchangeType;
    }

    public static int getCtrLength(CustomInputDialog customInputDialog) {
        return customInputDialog.mctrlength;
    }

    public static String getSplit(CustomInputDialog customInputDialog) {
        return customInputDialog.msplit;
    }

    public CustomInputDialog(Context context,String title,String message,int ctrlength,int changeType,int addSplitSum,String split) {
        super(context);
        LogUtils.dTag("CustomInputDialog","构造");
        setTitle(title);
        setMessage(message);
        setCancelable(false);
        mctrlength = ctrlength;
        mchangeType = changeType;
        maddSplitSum = addSplitSum;
        msplit = split;
        // button_1 belongs to the base dialog's own layout, not to contentView, which is why it is
        // looked up on the dialog itself.
        btnAlpha = findViewById(R.id.button_1);
        contentView = LayoutInflater.from(context).inflate(R.layout.diag_layout_dialog_custom_input, null);
        etInput = (EditText) contentView.findViewById(R.id.et_input);
        etShow = (EditText) contentView.findViewById(R.id.et_input_show);
        tv_msg = contentView.findViewById(R.id.tv_message);
        // etShow is display only: with no key listener and disabled, it changes only through the
        // watcher below.
        etShow.setKeyListener(null);
        etShow.setEnabled(false);

        // The HEX flag is passed on to KeyboardUtil; the VIN flag alone also creates the keyboard.
        if(DiagnoseConstants.isDiagInputVIN || DiagnoseConstants.isDiagInputHEX){
            //创建自定义键盘
            this.keyboardUtil = new KeyboardUtil(etInput,contentView,DiagnoseConstants.isDiagInputHEX);
        }else{
            contentView.findViewById(R.id.sv_keyboard).setVisibility(View.GONE);
        }

        //控制输入框，设置长度
        if(this.mctrlength == 0){
            btnAlpha.setEnabled(true);
        }else{
            etInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.mctrlength) });
            btnAlpha.setEnabled(false);
        }

        // The message view stays in its layout default state when the message is null or empty.
        if(message != null && !message.isEmpty()){
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(message);
        }

        //增加输入框监听器
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //按转换类型转换大小写
                String str = getEtInput(CustomInputDialog.this).getText().toString();
                if (getChangeType(CustomInputDialog.this) == 1) {
                    str = str.toUpperCase();
                } else if (getChangeType(CustomInputDialog.this) == 2) {
                    str = str.toLowerCase();
                }
                // Only rewrite when the conversion changed something. setText fires this watcher
                // again, and on that pass the text already matches, which stops the recursion.
                if (!str.equals(getEtInput(CustomInputDialog.this).getText().toString())) {
                    getEtInput(CustomInputDialog.this).setText(str);
                    // Moves the cursor to the end, since setText would otherwise reset it.
                    getEtInput(CustomInputDialog.this).setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = getEtInput(CustomInputDialog.this).getText().toString();
                if(getCtrLength(CustomInputDialog.this) == 0){

                }else {
                    // Confirm is enabled only on an exact length match. For example, with length
                    // 17, 16 or 18 characters leave it disabled.
                    if (getCtrLength(CustomInputDialog.this) != str.length()) {
                        getBtnAlpha2(CustomInputDialog.this).setEnabled(false);
                    } else {
                        getBtnAlpha2(CustomInputDialog.this).setEnabled(true);
                    }
                }
                if(getAddSplitSum(CustomInputDialog.this) > 0){
                    // Text no longer than one group is shown unchanged. With group size 4, split
                    // "-" and input "ABCDEFGHIJ", the loop appends "ABCD", then "-EFGH", then
                    // "-IJ", because 8+4 is not below 11, giving "ABCD-EFGH-IJ".
                    if(str.length() > getAddSplitSum(CustomInputDialog.this)){
                        //以部分切割法进行初步切割
                        StringBuilder sb = new StringBuilder();
                        sb.append(str.substring(0,getAddSplitSum(CustomInputDialog.this)));
                        int len = str.length();
                        //判断是否出现最后一部分长度过小的现象
                        for(int i = getAddSplitSum(CustomInputDialog.this); i < len; i+=getAddSplitSum(CustomInputDialog.this)){
                            sb.append(getSplit(CustomInputDialog.this));
                            if((i + getAddSplitSum(CustomInputDialog.this)) < (len+1)){
                                sb.append(str.substring(i,i + getAddSplitSum(CustomInputDialog.this)));
                            }else{
                                sb.append(str.substring(i,len));
                            }
                        }
                        str = sb.toString();
                    }
                }

                //改变input框，更新输入框内容
                getEtShow(CustomInputDialog.this).setText(str);
            }
        });
    }

    //重写这个方法
    @Override
    public View createContentView() {
        return contentView;
    }

    public abstract void yesOnClick(String value);

    public abstract void noOnClick(String value);

    /**
     * The context, title and msg arguments are not used here; the title and message set in the
     * constructor are the ones shown.
     */
    public void showDialog(Context context,String title,String msg,boolean cancelAble){
        // 设置按钮文字
        setAlphaOnClickListener(R.string.diag_sure, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receives the unsplit input text from etInput, not the separated display text.
                yesOnClick(getEtInput(CustomInputDialog.this).getText().toString());
            }
        });
        // 设置取消按钮文本
        setBetaOnClickListener(R.string.diag_cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接退出，无需判断
                noOnClick(getEtInput(CustomInputDialog.this).getText().toString());
            }
        });
        // Overrides the non-cancelable setting made in the constructor.
        setCancelable(cancelAble);
        // 显示对话框
        show();

    }

    /**
     * Resolves the string resources and delegates, so it behaves the same as the String overload.
     */
    public void showDialog(Context context,int title,int msg,boolean cancelAble){
        showDialog(context,context.getString(title),context.getString(msg),cancelAble);
    }
}

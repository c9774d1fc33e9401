/*
 * Dialog with two fields for a minimum and a maximum number, filled from the given values. Each
 * field's watcher parses its text on every change, records whether it parsed, and once both fields
 * parse it enables btnSure only if max is not below min, otherwise it shows a toast. MyInputFilter
 * drops any keystroke that would leave a field outside the strReg pattern. Confirm passes the last
 * parsed min and max to confirm and dismisses, and cancel only dismisses.
 */
package com.evtavo.diagnosebase.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.blankj.utilcode.util.ToastUtils
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.tt.diagnosebases.R

@SuppressLint("InflateParams")
class MinAndMaxDialog(context: Context, min: Double, max: Double, confirm: (Double, Double) -> Unit) : BaseDialog(context) {

    /**
     * Hold the last values that parsed successfully, and a failed parse leaves the earlier value
     * in place.
     */
    private var minValue = min
    private var maxValue = max
    private lateinit var mContentView: View
    private lateinit var etMin: EditText
    private lateinit var etMax: EditText
    private lateinit var btnSure: Button
    private val mMyFilter = arrayOf<InputFilter>(MyInputFilter())
    /**
     * Set by the watchers, and each watcher compares min and max only when the other field is also
     * valid.
     */
    private var isMaxValid = false
    private var isMinValid = false

    init {
        setTitle(R.string.diag_btn_set_max_min)
        mContentView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_setting_max_min_value, null)
        etMax = mContentView.findViewById(R.id.edit_setMaxValue)
        etMin = mContentView.findViewById(R.id.edit_setMinValue)
        // Looked up on the dialog itself, not inside mContentView.
        btnSure = findViewById(R.id.button_1) as Button

        etMax.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Text such as "-" passes the filter but throws here, so the field counts as
                    // invalid and the button is disabled.
                    maxValue = etMax.text.toString().toDouble()
                    isMaxValid = true
                    if (isMinValid) {
                        // Equal values are allowed. Example: max 5 with min 8 shows the toast and
                        // disables the button.
                        if (maxValue<minValue){
                            ToastUtils.showShort(R.string.diag_setting_max_need_above_min_)
                            btnSure.isEnabled = false
                        }else
                            btnSure.isEnabled = true
                    }
                }catch (e:NumberFormatException){
                    isMaxValid = false
                    btnSure.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        etMin.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    minValue = etMin.text.toString().toDouble()
                    isMinValid = true
                    if (isMaxValid) {
                        if (maxValue<minValue){
                            ToastUtils.showShort(R.string.diag_setting_max_need_above_min_)
                            btnSure.isEnabled = false
                        }else
                            btnSure.isEnabled = true
                    }
                }catch (e:NumberFormatException){
                    isMinValid = false
                    btnSure.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Filters are installed before the initial setText calls below.
        etMax.filters = mMyFilter
        etMin.filters = mMyFilter
        setAlphaOnClickListener(R.string.diag_common_confirm,
                true, {
                    confirm(minValue, maxValue)
                    dismiss()
                })

        setBetaOnClickListener(R.string.diag_cancel,
                true, { dismiss() })

        // Disabled first so that the watchers fired by setText decide the final state. Setting
        // etMax runs while isMinValid is still false, so only setting etMin compares the two. For
        // example, "10.0" and "0.0" enable the button.
        btnSure.isEnabled = false
        etMax.setText(maxValue.toString())
        etMin.setText(minValue.toString())
    }


    override fun createContentView(): View {
        return mContentView
    }


    override fun initRootView() {
        super.initRootView()
        // The message view is hidden because mContentView supplies the dialog body.
        vb.message.visibility = View.GONE
    }

    class MyInputFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                            dstart: Int, dend: Int): CharSequence {
            // Checks the text as it would read with source replacing dstart..dend, and returning ""
            // drops the whole edit. Example: "12.3" plus "45" gives "12.345", which has three
            // decimals, so nothing is added.
            val builder = StringBuilder(dest)
            builder.replace(dstart, dend, source.subSequence(start, end).toString())
            var destText = builder.toString()
            // Partial input such as "-" or "0." matches, so typing can continue. "01" fails
            // because a leading zero may be followed only by the decimal part. "1234567.5"
            // matches, but "12345678" fails with eight integer digits.
            return if (destText.matches(strReg.toRegex())) {
                // Returning source keeps the typed text unchanged.
                source
            } else {
                ""
            }
        }
    }

    companion object {
        /* 整数部分最多7位，小数点后最多两位，允许负号 */
        private const val strReg =
                "^([1-9]\\d{0,6}|(-|-[1-9]\\d{0,6})|-?0)(\\.|\\.\\d{0,2})?\$"
    }
}

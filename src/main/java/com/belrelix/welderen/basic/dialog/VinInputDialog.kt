/*
 * Shows a centered popup that accepts a VIN typed in any case and displays it in capitals. On
 * confirm it uppercases the text and rejects anything shorter than 10 characters with a toast.
 * Otherwise it closes and passes the VIN to the callback.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.text.method.ReplacementTransformationMethod
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baseres.R

class VinInputDialog constructor(
    context: Context,
    val callback: (String) -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.dialog_vin_input
    }

    override fun onCreate() {
        super.onCreate()

        var etInput: EditText = findViewById(com.evtavo.baisc.R.id.et_input)
        val cancel: TextView = findViewById(com.evtavo.baisc.R.id.cancel)
        val ok: TextView = findViewById(com.evtavo.baisc.R.id.ok)
        cancel.setOnClickListener { dismiss() }
        // This only changes how the text is displayed; the EditText still holds what was typed,
        // which is why the confirm handler uppercases again.
        etInput.transformationMethod = AllCapTransformationMethod()
        ok.setOnClickListener {
            val vin = etInput.text.toString().uppercase()
            // The length check already covers empty input. For example, "abc123" has length 6, so
            // the toast shows and the popup stays open.
            if (vin.isEmpty() || vin.length < 10) {
                ToastUtil.show(
                    context,
                    R.string.device_vin_tipe,
                )
                return@setOnClickListener
            } else {
                // The popup is dismissed before the callback gets the uppercased VIN.
                dismiss()
                callback(vin)
            }
        }

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)

    }

    /**
     * Replaces each character in getOriginal with the one at the same index in getReplacement, so
     * both arrays must stay the same length. Digits and other characters outside a–z show
     * unchanged.
     */
    class AllCapTransformationMethod() : ReplacementTransformationMethod() {

        public override fun getOriginal(): CharArray {
            return charArrayOf(
                'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
                'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
            )
        }

        public override fun getReplacement(): CharArray {
            return charArrayOf(
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
            )
        }

    }

}

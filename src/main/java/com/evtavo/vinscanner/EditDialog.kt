/*
 * A dialog that shows a picture next to an editable VIN and hands the edited text to a listener.
 * create stores the picture and text in fields, and onCreateView copies them into the views and
 * attaches the two button listeners. The static click handlers either just dismiss, or first pass
 * the trimmed text to the listener and then dismiss. The picture and text must be set before the
 * view is created, because they are read only there.
 */
package com.evtavo.vinscanner

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evtavo.vinscanner.databinding.DialogEditVinBinding

/** Lets the user correct a read VIN beside the image it was read from. */
class EditDialog : DialogFragment() {
    interface OnConfirmListener {
        fun onConfirm(vin: String)
    }

    private var bitmap: Bitmap? = null
    private var vin = ""
    private var onConfirmListener: OnConfirmListener? = null
    private lateinit var binding: DialogEditVinBinding

    fun setOnConfirmListener(listener: OnConfirmListener) {
        onConfirmListener = listener
    }

    fun show(manager: FragmentManager) = show(manager, "EditDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditVinBinding.inflate(inflater, container, false)
        binding.imgPreview.setImageBitmap(bitmap)
        binding.etVin.setText(vin)
        binding.btnCancel.setOnClickListener(EditDialogClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(EditDialogClickListener(this, 1))
        return binding.root
    }

    companion object {
        fun create(bitmap: Bitmap?, vin: String) = EditDialog().apply {
            this.bitmap = bitmap
            this.vin = vin
        }

        @JvmStatic
        fun handleClick(dialog: EditDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun handleOtherClick(dialog: EditDialog, view: View) {
            // With no listener set, confirming only dismisses the dialog.
            dialog.onConfirmListener?.onConfirm(dialog.binding.etVin.text.toString().trim())
            dialog.dismiss()
        }
    }
}

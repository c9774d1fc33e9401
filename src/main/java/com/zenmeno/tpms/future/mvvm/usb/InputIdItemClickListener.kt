/*
 * Edits the sensor ID shown in the dialog's text view as the ID keypad adapter reports taps. A key
 * appends its string while the ID is shorter than idMaxLength, and delete drops the last
 * character. The text view itself holds the ID.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.annotation.SuppressLint
import android.widget.TextView

import com.zenmeno.tpms.adapter.InputIdAdapter
import com.zenmeno.tpms.databinding.DialogInputIdBinding

/**
 * 输入id item click listener
 */
class InputIdItemClickListener(
    private val binding: DialogInputIdBinding,
    private val idMaxLength: Int
) :
    InputIdAdapter.OnItemClick {
    override fun onDeleteClicked() {
        val idString = binding.tvSensorId.text.toString()
        if (idString.isNotEmpty()) {
            val tvSensorId: TextView = binding.tvSensorId
            tvSensorId.text = idString.substring(0, idString.length - 1)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onItemClicked(entity: String, position: Int) {
        val idString = binding.tvSensorId.text.toString()
        // Only the current length is checked: with idMaxLength 8, seven characters accept one more
        // tap, and later taps are ignored.
        if (idString.length < idMaxLength) {
            binding.tvSensorId.text = "$idString$entity"
        }

    }
}

package com.example.home_bbs_module

import android.text.Editable
import android.text.TextWatcher
import com.evtavo.home_bbs.databinding.LayoutPublishBinding

/** The title field of PublishScene: from 10 characters on, the " #Tips" hint shows beside it (as in PublishForEditeScene). */
class TitleTextWatcher(private val binding: LayoutPublishBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val str = binding.etTitle.text.toString()
        binding.tvTitleTetxCount.text = if (str.length < 10) "" else " #Tips"
    }
}

/*
 * Clears the registration screen's error message on every edit of the watched text, hiding the
 * error label and emptying it so a stale error vanishes with the next keystroke.
 */
package com.belrelix.welderen.df51.mine.scene

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding

class ErrorClearingTextWatcher(private val binding: SceneRegisterBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.tvErrMsg.visibility = View.GONE
        binding.tvErrMsg.text = ""
    }
}

/*
 * Handles the agree action of AgreementDialog by ticking the rbEn option on the register binding
 * and then dismissing the dialog.
 */
package com.belrelix.welderen.df51.mine.scene

import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding
import com.belrelix.welderen.df51.mine.dialog.AgreementDialog

class GetCodeAgreeClickListener(
    val binding: SceneRegisterBinding,
    val agreementDialog: AgreementDialog
) : AgreementDialog.OnAgreeClickListener {
    override fun onClick() {
        binding.rbEn.isChecked = true
        agreementDialog.dismiss()
    }
}

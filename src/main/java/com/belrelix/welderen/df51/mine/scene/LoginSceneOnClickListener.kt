/*
 * On agreement, checks rbEn, closes the dialog and asks the scene for a code.
 */
package com.belrelix.welderen.df51.mine.scene

import com.belrelix.welderen.df51.mine.databinding.SceneLoginBinding
import com.belrelix.welderen.df51.mine.dialog.AgreementDialog
import kotlin.jvm.internal.Ref

class LoginSceneOnClickListener(
    private val binding: SceneLoginBinding,
    private val agreementDialog: AgreementDialog,
    private val scene: LoginScene,
    private val emailStr: Ref.ObjectRef<String>
) : AgreementDialog.OnAgreeClickListener {
    override fun onClick() {
        binding.rbEn.isChecked = true
        agreementDialog.dismiss()
        // emailStr is read at click time, so the value last stored in the shared Ref is used.
        scene.getCode(emailStr.element, scene)
    }
}

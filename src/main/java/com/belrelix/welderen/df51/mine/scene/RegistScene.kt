package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.df51.mine.databinding.ActivityRegisterBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baseres.R

class RegistScene : TopModuleScene<ActivityRegisterBinding, RegistViewModel>() {

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.activity_register)

    override fun getViewModelClass() = RegistViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout route its click to onClick below.
        binding.event = this
    }

    fun onClick(view: View) {
        val emailStr = binding.phoneOrEmailContent.string.trim()
        val pswStr = binding.psdContent.string.trim()
        scopeNetLife {
            // Saves the user info and returns the logged-in user
            val entity = Post<UserInfoEntity>("") {
                setClient {
                    retry(2, this)
                }
                param("method", "usercenter.userinfo.save")
                param("email", emailStr)
                param("password", pswStr)
            }.await()
            // The login is stored before the screens are changed and the chat login runs.
            setLogin(entity)

            // Drops every LoginScene from the stack so the pop at the end does not return the user
            // to a login screen.
            requireNavigationScene().sceneList.forEach {
                if (it is LoginScene) {
                    requireNavigationScene().remove(it)
                }
            }
            showShortToast(R.string.login_success)
            handleIMLogin(entity)
            pop()
        }
    }
}

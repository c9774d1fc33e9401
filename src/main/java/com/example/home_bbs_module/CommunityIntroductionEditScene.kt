package com.example.home_bbs_module

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutCommunityIntroductionEditBinding

/**
 * Edits a community's introduction, starting from the current text; "ok" pops with the new text as the push result
 * (CommunityEditScene sends it as the update).
 */
class CommunityIntroductionEditScene : MvvmScene<LayoutCommunityIntroductionEditBinding>() {

    /** Builds a separate scene, as CommunityEditScene().newInstance does. */
    fun newInstance(introduction: String) = CommunityIntroductionEditScene().apply {
        arguments = Bundle().apply { putString("introduction", introduction) }
    }

    override fun initViewModel() {}

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.layout_community_introduction_edit)

    override fun getSceneClassName(): String = "CommunityIntroductionEditScene"

    override fun initData() {
        super.initData()
        val root = binding?.root ?: return
        val input = root.findViewById<EditText>(R.id.et_content)
        input.setText(arguments?.getString("introduction", ""))
        root.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            requireNavigationScene().setResult(this, input.text.toString().trim())
            pop()
        }
    }
}

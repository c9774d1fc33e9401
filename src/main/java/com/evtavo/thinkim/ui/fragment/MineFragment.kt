/*
 * A profile screen that binds the name, uid, avatar and logout views, and calls getUserData every
 * time it resumes.
 */
package com.evtavo.thinkim.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.model.viewmodel.MineViewModel

class MineFragment : ThinkIMBaseFragment<MineViewModel>() {
    private lateinit var tvName: TextView
    private lateinit var tvUid: TextView
    private lateinit var ivAvatar: ImageView
    private lateinit var tvLogout: TextView

    override fun getLayoutId() = R.layout.fragment_mine_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        tvName = view.findViewById(R.id.tv_name)
        tvUid = view.findViewById(R.id.tv_uid)
        ivAvatar = view.findViewById(R.id.iv_avatar)
        // tvLogout is looked up under the id tv_login.
        tvLogout = view.findViewById(R.id.tv_login)
    }

    override fun setObserve() {
        
    }

    override fun initListener() {
        
    }

    /**
     * onResume comes after onViewCreated, so the lateinit views are already bound when getUserData
     * runs, both on first show and on return to this screen.
     */
    override fun onResume() {
        super.onResume()
        getUserData()
    }

    override fun initData() {

    }
    private fun getUserData() {
    }
}

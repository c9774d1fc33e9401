package com.evtavo.baselib.ui.activity

import android.os.Bundle
import com.renvenix.baselib.R
import com.evtavo.baselib.base.BaseActivity
import com.evtavo.baselib.ui.fragment.HomeFragment
import com.evtavo.baselib.utils.ActivityUtils
import com.evtavo.baselib.utils.ApplicationConfig

class HomeActivity : BaseActivity() {
    override fun initView() {
        // The tester's settings (context, version) are handed on as it opens: the result screens
        // read ApplicationConfig.context, and nothing else sets it.
        ApplicationConfig.setAppInfo(this)
        // The home fragment gets an empty Bundle and fills the container in activity_ts.
        ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                HomeFragment.newInstance(Bundle()),
                R.id.fl_fragment_container
        )
    }

    override fun start() {

    }

    override fun showToolbar(): Boolean = true

    override fun setCenterTitle(): String = getString(R.string.title_think_easy)

    override fun layoutId(): Int = R.layout.activity_ts
    /**
     * Only delegates to the base class; no extra cleanup happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initData() {
    }

    override fun getScreenName() = "电瓶夹首页"
}

/*
 * Screen that only supplies the activity_web_view_result layout and a screen name; its lifecycle
 * hooks do nothing.
 */
package com.evtavo.baselib.ui.activity

import com.renvenix.baselib.R
import com.evtavo.baselib.base.BaseActivity

class WebViewResultActivity : BaseActivity() {
    override fun initView() {

    }
    override fun getScreenName() = "web页面"

    override fun initData() {
    }

    override fun start() {
    }
    override fun layoutId(): Int {
        return R.layout.activity_web_view_result
    }

}

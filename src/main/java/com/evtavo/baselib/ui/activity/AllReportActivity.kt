/*
 * Hosts the test-record list: the activity shows a toolbar with the test-record title and, when
 * its view is set up, places a new AllReportFragment into the fl_fragment_container of the
 * activity_ts layout.
 */
package com.evtavo.baselib.ui.activity

import com.renvenix.baselib.R
import com.evtavo.baselib.base.BaseActivity
import com.evtavo.baselib.ui.fragment.AllReportFragment
import com.evtavo.baselib.utils.ActivityUtils

class AllReportActivity : BaseActivity() {

    override fun showToolbar(): Boolean {
        return true
    }

    override fun start() {
    }

    override fun setCenterTitle(): String = getString(R.string.title_test_record)

    override fun initView() {
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            AllReportFragment.newInstance(),
            R.id.fl_fragment_container
        )
    }

    override fun layoutId(): Int = R.layout.activity_ts

    override fun getScreenName(): String = "电瓶夹报告列表"

    override fun initData() {
    }
}

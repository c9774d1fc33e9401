/*
 * Takes a search keyword and passes it to MyReportActivity as the "keyword" extra. It then
 * finishes, so the search screen does not stay on the back stack.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivitySearchBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchActivity : BaseActivity<ActivitySearchBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.evtavo.tt.baseres.R.string.search_vehicle))
        // Every editor action runs the search, whatever its id, even when the text is empty.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            startActivity(
                Intent(
                    this,
                    MyReportActivity::class.java
                ).putExtra("keyword", mBinding.etSearch.text.toString())
            )
            finish()
            // Returning false leaves the action unconsumed.
            return@setOnEditorActionListener false
        }
    }

    fun initData() {

    }
}

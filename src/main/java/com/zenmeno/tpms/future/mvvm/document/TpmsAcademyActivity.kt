/*
 * Start screen for the academy, offering two choices. Each choice opens AcademyActivity with the
 * "online" flag set in its bundle: true for the online entry and false for the local one.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.os.Bundle
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityTpmsAcademyBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel

class TpmsAcademyActivity : BaseActivity<ActivityTpmsAcademyBinding, BaseViewModel>() {
    override fun getLayoutId() = R.layout.activity_tpms_academy

    override fun initInOnCreate() {
        setDarkStatusBar()
        val title = getString(com.evtavo.tt.baseres.R.string.academy_title)
        setTitle(title)
        mBinding.tvOnline.setOnClickListener{
            val bundle = Bundle()
            // AcademyActivity reads this flag to choose between online pages and loading offline
            // data.
            bundle.putBoolean("online",true)
            gotoActivity(AcademyActivity::class.java, bundle)
        }
        mBinding.tvLocal.setOnClickListener{
            val bundle = Bundle()
            bundle.putBoolean("online",false)
            // False makes AcademyActivity call loadOfflineData on its view model.
            gotoActivity(AcademyActivity::class.java,bundle)
        }
    }
}

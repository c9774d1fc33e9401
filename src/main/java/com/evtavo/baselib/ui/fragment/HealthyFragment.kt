/*
 * Fills the shared report list with only the results DaoManager returns for type 0, which the
 * adapter draws as battery-health reports.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.DaoManager

class HealthyFragment : BaseReportFragment() {

    companion object {
        fun newInstance(): HealthyFragment {
            return HealthyFragment()
        }
    }

    override fun initData() {
        // These results go to the adapter unsorted, in the order DaoManager returns them.
        val queryTypeResult =
            DaoManager.queryTypeResult(
                requireActivity().applicationContext,
                0
            )
        mAdapter.setNewData(queryTypeResult)
    }

}

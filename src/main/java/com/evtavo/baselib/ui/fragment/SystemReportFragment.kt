/*
 * Fills the shared report list with only the results DaoManager returns for type 1, which the
 * adapter draws as system-test reports.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.DaoManager

class SystemReportFragment : BaseReportFragment() {

    companion object {
        fun newInstance(): SystemReportFragment {
            return SystemReportFragment()
        }
    }

    override fun initData() {
        // Unlike the all-reports list, these results go to the adapter unsorted, in the order
        // DaoManager returns them.
        val queryTypeResult =
            DaoManager.queryTypeResult(
                requireActivity().applicationContext,
                1
            )
        mAdapter.setNewData(queryTypeResult)

    }

}

/*
 * Fills the shared report list with only the results DaoManager returns for type 2, which the
 * adapter draws as charge-health reports.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.DaoManager

class ChargeReportFragment : BaseReportFragment() {

    companion object {
        fun newInstance(): ChargeReportFragment {
            return ChargeReportFragment()
        }
    }

    override fun initData() {
        // Unlike the all-reports list, these results go to the adapter unsorted, in the order
        // DaoManager returns them.
        val queryTypeResult =
            DaoManager.queryTypeResult(
                requireActivity().applicationContext,
                2
            )

        mAdapter.setNewData(queryTypeResult)

    }

}

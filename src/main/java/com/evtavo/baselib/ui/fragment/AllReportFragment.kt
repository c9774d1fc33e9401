/*
 * Shows every saved result, newest first, in the shared report list that BaseReportFragment sets
 * up.
 */
package com.evtavo.baselib.ui.fragment

import com.evtavo.baselib.bean.DaoManager

class AllReportFragment : BaseReportFragment() {

    companion object {
        fun newInstance(): AllReportFragment {
            return AllReportFragment()
        }
    }

    override fun initData() {
        //获取数据
        val queryAllResult =
            DaoManager.queryAllResult(requireActivity().applicationContext)
        // Sorts by descending testTime, so a record at 2000 lists before one at 1000; a null
        // result skips sorting and goes to the adapter as is.
        queryAllResult?.sortWith { o1, o2 -> o2.testTime.compareTo(o1.testTime) }

        mAdapter.setNewData(queryAllResult)
    }
}

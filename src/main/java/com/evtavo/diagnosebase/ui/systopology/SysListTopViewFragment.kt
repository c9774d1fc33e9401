package com.evtavo.diagnosebase.ui.systopology

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R

/**
 * The system topology screen of a non-ADAS session (DiagnoseUIDataBusinessCallBack.ShowTopViewData pushes it with
 * the "dataType" argument). Its body is not in the tree, only the names its listeners call; like VMEncodingFragment
 * it shows its layout and does no data or view setup of its own.
 */
class SysListTopViewFragment : BaseScene() {
    override fun getSceneClassName(): String = "SysListTopViewFragment"

    override fun getLayoutId(): Int = R.layout.diag_layout_sys_topology_main

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
    }
}

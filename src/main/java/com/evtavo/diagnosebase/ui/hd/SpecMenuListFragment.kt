package com.evtavo.diagnosebase.ui.hd

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R

/**
 * The heavy-duty menu screen (DiagnoseUIDataBusinessCallBack.onDiagnoseHDMenuDataCallback pushes it with
 * FragmentBundleUtils.getSpecMenuBundle). Its body is not in the tree, only the names its row binder calls; like
 * VMEncodingFragment it shows its layout and does no data or view setup of its own.
 */
class SpecMenuListFragment : BaseScene() {
    override fun getSceneClassName(): String = "SpecMenuListFragment"

    override fun getLayoutId(): Int = R.layout.diag_fragment_spec_menu_list

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
    }
}

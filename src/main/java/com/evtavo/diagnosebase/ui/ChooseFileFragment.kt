package com.evtavo.diagnosebase.ui

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R

/**
 * The file chooser the engine asks for (DiagnoseUIDataBusinessCallBack.onSelectFileDialog / onSelectFilePathDialog
 * push it). Its body is not in the tree, only the names its list callbacks call; like VMEncodingFragment it shows its
 * layout and does no data or view setup of its own.
 */
class ChooseFileFragment : BaseScene() {
    override fun getSceneClassName(): String = "ChooseFileFragment"

    override fun getLayoutId(): Int = R.layout.diag_fragment_choose_file

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
    }
}

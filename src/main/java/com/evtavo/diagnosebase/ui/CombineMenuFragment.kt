/*
 * A scene that supplies its layout and a fixed name string, with empty view and data setup.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R

class CombineMenuFragment : BaseScene() {
    override fun getLayoutId(): Int = R.layout.base_title_expand_recycleview
    /**
     * A hard-coded literal, so renaming the class leaves this value unchanged.
     */
    override fun getSceneClassName(): String = "CombineMenuFragment"

    override fun initView() {
    }

    override fun initData(params: Bundle?) {
    }
}

/*
 * Shows the TPMS car-icon layout; both init hooks are empty, so the scene only supplies its layout
 * and a fixed class name.
 */
package com.evtavo.diagnosebase.ui.tpms

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R

class MenuTpmsCariconFragment : BaseScene() {
    override fun getSceneClassName(): String = "MenuTpmsCariconFragment"

    override fun getLayoutId(): Int = R.layout.diag_fragment_menu_tpms_car_icon

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}

/*
 * Scene with no layout resource (id 0) and empty setup methods; it only reports its scene class
 * name.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene

class InformationShowFragment : BaseScene() {
    override fun getSceneClassName(): String = "InformationShowFragment"

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {

    }

}

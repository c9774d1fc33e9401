/*
 * Scene that supplies only its class name; it reports layout id 0 and leaves data and view setup
 * empty.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene

class ResetCarIconMenuFragment : BaseScene() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
    }

    override fun getSceneClassName(): String {
        return ResetCarIconMenuFragment::class.java.simpleName
    }
}

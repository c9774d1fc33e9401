/*
 * Defines a scene whose view and data setup do nothing and whose layout id is 0.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import com.evtavo.diagnosebase.basic.ui.BaseScene

class VMEncodingFragment:BaseScene() {
    override fun getSceneClassName(): String {
        return "VMEncodingFragment"
    }

    override fun initView() {

    }

    override fun initData(arguments: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return 0
    }
}

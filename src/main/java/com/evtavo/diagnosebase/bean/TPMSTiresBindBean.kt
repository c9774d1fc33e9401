package com.evtavo.diagnosebase.bean

import android.widget.TextView

/**
 * Both views have no defaults and must be supplied; only name may be omitted.
 */
data class TPMSTiresBindBean(
    var name:String = "",//名称 LF、LM、...
    var tireDisplayView:TextView,//胎压按位置展示 EQ、N/S、...
    var tireDisplayValueView:TextView,//胎压展示View
)

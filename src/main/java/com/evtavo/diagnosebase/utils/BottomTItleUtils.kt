/*
 * Turns diagnosis button beans and extra labels into a JSON array of BottomBtn entries for the
 * bottom bar.
 */
package com.evtavo.diagnosebase.utils

import com.blankj.utilcode.util.GsonUtils
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.evtavo.toolbar.bar.BottomBtn

/**
 * Beans become type 1 entries and expandButtonList labels are appended as type 2 entries. With
 * isBackFunction, the first bean is skipped.
 */
fun getDiagnoseBottomBtn(bottoms: MutableList<BasicButtonBean>, isBackFunction: Boolean = false,expandButtonList: MutableList<String> = mutableListOf()): String {
    val bottomBtns: MutableList<BottomBtn> = ArrayList()
    val size = bottoms.size
    for (i in 0 until size) {
        if (isBackFunction && i == 0) continue
        // 没有命令的按钮以其下标作为命令
        if (bottoms[i].getCommand().isNullOrEmpty()) {
            // Writes back into the bean itself and uses the original index, so with the back
            // button skipped, the first kept button gets "1".
            bottoms[i].setCommand(i.toString())
        }
        bottomBtns.add(
            BottomBtn(
                bottoms[i].title, bottoms[i]
                    .getCommand(), 1, bottoms[i].isEnable
            )
        )
    }
    expandButtonList.forEach {
        bottomBtns.add(
            BottomBtn(
                it, type = 2
            )
        )
    }

    return GsonUtils.toJson(bottomBtns)
}

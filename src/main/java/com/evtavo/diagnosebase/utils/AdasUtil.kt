/*
 * Maps numeric ADAS type codes to a small index or to a system abbreviation, and groups
 * calibration titles by system. getCaliNameForType calls getAdasSystemNameByType for each code,
 * then runs substring checks on the returned name, so combined names such as "LDW/ACC" put one
 * item into several system groups. The groups come back in a fixed order that does not depend on
 * input order.
 */
package com.evtavo.diagnosebase.utils

import android.content.Context
import com.evtavo.diagnosebase.bean.AdasCaliFuncBean
import com.evtavo.diagnosebase.bean.CaliFuncSubItemBean
import com.evtavo.tt.diagnosebases.R

/**
 * Codes 31 and 32 give 10, the same as any unlisted code, so a result of 10 cannot tell them
 * apart; for example, 33 gives 2 and 99 gives 10.
 */
fun getAdasSysType(type: Int): Int {
    return when (type) {
        28 -> 1
        33 -> 2
        35 -> 3
        7 -> 4
        17 -> 5
        34 -> 6
        26 -> 7
        31, 32 -> 10
        30 -> 8
        29 -> 9
        else -> 10
    }
}

/**
 * Combined codes return two abbreviations joined by a slash, such as 34 giving "RCW/AVM", and
 * getCaliNameForType relies on that for its substring checks; unlisted codes give "Other", the
 * same as 31 and 32.
 */
fun getAdasSystemNameByType(type: Int): String {
    return when (type) {
        28 -> "LDW"
        7 -> "ACC"
        17 -> "RCW"
        26 -> "AVM"
        30 -> "BSD"
        29 -> "NVS"
        31 -> "Other"
        32 -> "Other"
        33 -> "LDW/ACC"
        35 -> "LDW/AVM"
        34 -> "RCW/AVM"
        else -> "Other"
    }
}

/**
 * arrType and arrTitle are parallel lists: index i pairs a type code with its display title, and
 * pos records i so that a grouped item can be traced back to both lists.
 */
fun getCaliNameForType(
    context: Context,
    arrType: ArrayList<Int>,
    arrTitle: ArrayList<String>
): ArrayList<AdasCaliFuncBean> {
    val adasCaliFuncBeanList: ArrayList<AdasCaliFuncBean> = ArrayList()

    // One group bean per system is built up front with its localized label; its beanList is
    // assigned only if that group ends up non-empty.
    val ldwBena = AdasCaliFuncBean()
    ldwBena.type = "LDW"
    ldwBena.value = context.getString(R.string.diag_adas_cali_ldw)
    val caliFuncSubItemBeanLDW: ArrayList<CaliFuncSubItemBean> = ArrayList()

    val accBena = AdasCaliFuncBean()
    accBena.type = "ACC"
    accBena.value = context.getString(R.string.diag_adas_cali_acc)
    val caliFuncSubItemBeanACC: ArrayList<CaliFuncSubItemBean> = ArrayList()

    val rcwBena = AdasCaliFuncBean()
    rcwBena.type = "RCW"
    rcwBena.value = context.getString(R.string.diag_adas_cali_rcw)
    val caliFuncSubItemBeanRCW: ArrayList<CaliFuncSubItemBean> = ArrayList()

    val avmBena = AdasCaliFuncBean()
    avmBena.type = "AVM"
    avmBena.value = context.getString(R.string.diag_adas_cali_avm)
    val caliFuncSubItemBeanAVM: ArrayList<CaliFuncSubItemBean> = ArrayList()

    val bsdBena = AdasCaliFuncBean()
    bsdBena.type = "BSD"
    bsdBena.value = context.getString(R.string.diag_adas_cali_bsd)
    val caliFuncSubItemBeanBSD: ArrayList<CaliFuncSubItemBean> = ArrayList()


    val nvsBena = AdasCaliFuncBean()
    nvsBena.type = "NVS"
    nvsBena.value = context.getString(R.string.diag_adas_cali_nvs)
    val caliFuncSubItemBeanNVS: ArrayList<CaliFuncSubItemBean> = ArrayList()

    val otherBena = AdasCaliFuncBean()
    otherBena.type = "Other"
    otherBena.value = context.getString(R.string.diag_adas_cali_other)
    val caliFuncSubItemBeanOther: ArrayList<CaliFuncSubItemBean> = ArrayList()
    for (i in arrType.indices) {
        val caliFuncSubItemBean = CaliFuncSubItemBean()
        val typeName: String = getAdasSystemNameByType(arrType[i])
        // Indices with no matching title are skipped entirely, so with 5 type codes and 3 titles
        // only indices 0 to 2 are grouped.
        if (arrTitle.size > i) {
            caliFuncSubItemBean.name = arrTitle[i]
            caliFuncSubItemBean.pos = i
            // These are separate ifs rather than else-ifs: for code 35 the name "LDW/AVM" matches
            // both LDW and AVM, so the same bean object lands in both lists, and a change to its
            // fields shows in both groups.
            if (typeName.contains("ACC")) {
                caliFuncSubItemBeanACC.add(caliFuncSubItemBean)
            }
            if (typeName.contains("RCW")) {
                caliFuncSubItemBeanRCW.add(caliFuncSubItemBean)
            }
            if (typeName.contains("AVM")) {
                caliFuncSubItemBeanAVM.add(caliFuncSubItemBean)
            }
            if (typeName.contains("LDW")) {
                caliFuncSubItemBeanLDW.add(caliFuncSubItemBean)
            }
            if (typeName.contains("NVS")) {
                caliFuncSubItemBeanNVS.add(caliFuncSubItemBean)
            }
            if (typeName.contains("BSD")) {
                caliFuncSubItemBeanBSD.add(caliFuncSubItemBean)
            }
            if (typeName.contains("Other")) {
                caliFuncSubItemBeanOther.add(caliFuncSubItemBean)
            }
        }
    }
    // Only systems that received at least one item are returned
    if (caliFuncSubItemBeanLDW.size > 0) {
        ldwBena.beanList = caliFuncSubItemBeanLDW
        adasCaliFuncBeanList.add(ldwBena)
    }
    if (caliFuncSubItemBeanACC.size > 0) {
        accBena.beanList = caliFuncSubItemBeanACC
        adasCaliFuncBeanList.add(accBena)
    }
    if (caliFuncSubItemBeanRCW.size > 0) {
        rcwBena.beanList = caliFuncSubItemBeanRCW
        adasCaliFuncBeanList.add(rcwBena)
    }
    if (caliFuncSubItemBeanAVM.size > 0) {
        avmBena.beanList = caliFuncSubItemBeanAVM
        adasCaliFuncBeanList.add(avmBena)
    }
    if (caliFuncSubItemBeanBSD.size > 0) {
        bsdBena.beanList = caliFuncSubItemBeanBSD
        adasCaliFuncBeanList.add(bsdBena)
    }
    if (caliFuncSubItemBeanNVS.size > 0) {
        nvsBena.beanList = caliFuncSubItemBeanNVS
        adasCaliFuncBeanList.add(nvsBena)
    }

    if (caliFuncSubItemBeanOther.size > 0) {
        otherBena.beanList = caliFuncSubItemBeanOther
        adasCaliFuncBeanList.add(otherBena)
    }
    // The order of the blocks above fixes the output order as LDW, ACC, RCW, AVM, BSD, NVS, Other,
    // so type codes [7, 28] yield LDW then ACC; the list is empty when arrType is empty or no
    // index has a title.
    return adasCaliFuncBeanList
}

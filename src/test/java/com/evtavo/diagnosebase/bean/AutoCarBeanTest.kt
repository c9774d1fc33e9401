/*
 * Round-trips an AutoCarBean holding a VIN result through a Bundle written into a Parcel, and
 * checks that the VIN and model survive.
 */
package com.evtavo.diagnosebase.bean

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoCarBeanTest {

    /** The vehicle found for a VIN reaches the next screen through its arguments bundle. */
    @Test
    fun theResultCrossesABundle() {
        val bean = AutoCarBean()
        bean.ctAutoCodeResult = AutoCarBean.AiDiagnoseBean().apply {
            vinCode = "WVWZZZ1JZXW000001"
            modelInfos = listOf(AutoCarBean.AiDiagnoseBean.CarModel().apply { carModel = "Golf" })
        }
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putParcelable("AUTO_DIAGNOSE_RESULT", bean) })
        // Rewinding to 0 is needed before reading, or readBundle would start past the written
        // data.
        parcel.setDataPosition(0)
        // The test's class loader is passed so the bundle can rebuild AutoCarBean.
        val back = parcel.readBundle(javaClass.classLoader)!!.getParcelable<AutoCarBean>("AUTO_DIAGNOSE_RESULT")!!
        parcel.recycle()
        assertEquals("WVWZZZ1JZXW000001", back.ctAutoCodeResult?.vinCode)
        assertEquals("Golf", back.ctAutoCodeResult?.modelInfos?.single()?.carModel)
    }
}

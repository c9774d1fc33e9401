/*
 * Tests ObjectConversion: copyList makes deep copies of fault-code beans, nested data-stream list
 * included, and readBytesToObject gives null for bytes that do not read back as an object.
 */
package com.evtavo.diagnosebase.utils.conversion

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectConversionTest {

    @Test
    fun faultCodesAreCopiedDeeplyThroughTheirBase64Text() {
        val freeze = BasicDataStreamBean().apply { title = "RPM"; value = "820"; unit = "rpm" }
        val code = BasicFaultCodeBean().apply {
            id = "0x0123"
            title = "P0123"
            status = "current"
            dataStreamInfoList.add(freeze)
        }
        val copy = ObjectConversion.copyList(arrayListOf(code))
        assertEquals(1, copy.size)
        // A different instance with the same title and freeze-frame value shows a copy, not a
        // shared bean.
        assertNotSame(code, copy[0])
        assertEquals("P0123", copy[0].title)
        assertEquals("820", copy[0].dataStreamInfoList[0].value)
        // The original keeps "820" after the copy's nested bean changes, so nested beans are
        // copied too.
        copy[0].dataStreamInfoList[0].value = "900"
        assertEquals("820", freeze.value)
    }

    @Test
    fun textThatIsNotAnObjectGivesNull() {
        assertNull(ObjectConversion.readBytesToObject("not base64 of an object".toByteArray()))
    }
}

package com.belrelix.welderen.df51.mine.scene.messenger

import com.evtavo.baisc.api.mall.bean.GetSoft
import com.evtavo.baisc.api.mall.bean.ResultSoftList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd
import standin.net.collect
import standin.net.idleUntil

/** Mall (tpms's TabMallHomeScene): the device's diagnosis software list, as the mall's software page gets it. */
@RunWith(RobolectricTestRunner::class)
class MallAndProductMessengerTest {

    private val server = LocalBackEnd()
    private val askedFor = ArrayList<String>()
    private val results = ArrayList<Any>()

    private fun soft(name: String, pid: String, son: String = "", hot: Int = 0) =
        """{"softName":"$name","versionDetailId":"1","versionNo":"V1.00","softApplicableAreaId":"1",
        "serverCurrentTime":"1700000000","freeUseEndTime":"1800000000","softPackageID":"$pid","sonSoftPackageID":"$son",
        "isHotModel":$hot,"downloadLink":"","zyVersion":"","sku":"","plus_sku":"","cloudSoftName":"$name"}"""

    @Before
    fun start() {
        server.on("/api/v2/device/getSoftwareList") { ex ->
            askedFor.add(ex.requestURI.rawQuery ?: "")
            val list = listOf(
                soft("TPMS", "TPMS_SF"), soft("BMW", "BMW_SF"), soft("EOBD", "EOBD"), soft("AUDI", "AUDI"),
                soft("TPMS RESET", "TPMSRESET"), soft("VOLVO", "VOLVO", son = "VOLVO_SF_V2", hot = 1)
            )
            200 to """{"code":"0","message":"","data":{"list":[${list.joinToString(",")}]}}"""
        }.start("/api/v2/device/")
    }

    @After
    fun stop() = server.stop()

    /** Test tools (TPMS, EOBD) are left out unless a reset function; hot models first, then by first letter. */
    @Test
    fun softwareListOfTheDeviceIsFilteredAndSorted() {
        val messenger = MallAndProductMessenger()
        collect(messenger, results)

        messenger.input(GetSoft("985990001234"))
        idleUntil { results.any { it is ResultSoftList } }

        val list = results.filterIsInstance<ResultSoftList>().single().list
        assertEquals(listOf("VOLVO", "AUDI", "BMW", "TPMS RESET"), list.map { it.softName })
        // the son package stands for the software, without "_SF"; the parent is kept beside it
        assertEquals(listOf("VOLVO_V2", "VOLVO"), listOf(list[0].softPackId, list[0].parentSoftPackId))
        assertEquals("985990001234", Regex("device_sn=(\\w+)").find(askedFor.single())!!.groupValues[1])
    }
}

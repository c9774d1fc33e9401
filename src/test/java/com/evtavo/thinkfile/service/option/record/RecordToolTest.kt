package com.evtavo.thinkfile.service.option.record

import android.os.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class RecordToolTest {
    private val module = "星卡档案"

    /**
     * The phone's external storage is there, so the log is in this test's own files: with none, PathUtils gives "" and
     * the log is /Android/obb/record on the machine, where other tests' reports (in this run or another) leave records.
     */
    @Before
    fun storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun tearDown() {
        RecordTool.removeRecord(module)
    }

    /** The record log keeps a module's records in order (a report the file service did not take), until removed. */
    @Test
    fun recordsAreKeptPerModuleInOrderUntilRemoved() {
        assertEquals(emptyList<Record>(), RecordTool.getRecord(module))
        assertTrue(RecordTool.addRecord("保存报告", module, """{"report_id":"R1"}"""))
        assertTrue(RecordTool.addRecord("报告上传成功", module, """{"reportId":"R1"}""", "retry"))
        RecordTool.addRecord("保存报告", "other", "{}")

        val records = RecordTool.getRecord(module)
        assertEquals(listOf("保存报告", "报告上传成功"), records.map { it.type })
        assertEquals("""{"report_id":"R1"}""", records[0].recordData)
        assertEquals("retry", records[1].remark)
        assertTrue(records[0].recordTime, records[0].recordTime.matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")))

        assertTrue(RecordTool.removeRecord(module))
        assertEquals(emptyList<Record>(), RecordTool.getRecord(module))
        assertEquals(1, RecordTool.getRecord("other").size)
        assertTrue(RecordTool.removeRecord("other"))
        // a module with no file counts as removed
        assertTrue(RecordTool.removeRecord(module))
    }
}

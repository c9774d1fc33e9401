/*
 * Checks, under Robolectric, that AndroidLogCatImpl writes a message to a file in its logs folder
 * only while writing to file is on. The level, the file switch, the folder and the day's held file
 * are static state shared by every instance. setUp clears the held file and points the folder at a
 * fresh temporary one, and tearDown puts back the values read when the test instance was built.
 */
package com.daltania.log.impl

import com.daltania.log.enums.LogLevelEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidLogCatImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * These are read when the test instance is built, before setUp changes anything, so tearDown
     * can restore them for later test classes.
     */
    private val level = AndroidLogCatImpl.getLogLevelEnum()
    private val writeToFile = AndroidLogCatImpl.isLogWriteToFileEnable()
    private val dir = AndroidLogCatImpl.getExternalFilesLogsDir()

    // the day's file is kept from call to call: each case starts with none held, as a new process
    private fun forgetLogFile() =
        AndroidLogCatImpl::class.java.getDeclaredField("LOG_FILE").apply { isAccessible = true }.set(null, null)

    @Before
    fun setUp() {
        forgetLogFile()
        // ERROR keeps the error() calls below at an enabled level.
        AndroidLogCatImpl.setLogLevelEnum(LogLevelEnum.ERROR)
        AndroidLogCatImpl.setExternalFilesLogsDir(tmp.root)
    }

    @After
    fun tearDown() {
        forgetLogFile()
        AndroidLogCatImpl.setLogLevelEnum(level)
        AndroidLogCatImpl.setLogWriteToFileEnable(writeToFile)
        AndroidLogCatImpl.setExternalFilesLogsDir(dir)
    }

    @Test
    fun nothingIsWrittenToTheLogFolderWhileWritingToFileIsOff() {
        AndroidLogCatImpl.setLogWriteToFileEnable(false)
        AndroidLogCatImpl("test").error("engine link lost")
        // list() gives null only when the path is not a directory. The folder must stay completely
        // empty, with not even an empty log file.
        assertEquals(emptyList<String>(), tmp.root.list()!!.toList())
    }

    @Test
    fun anEnabledMessageGoesToTheDaysFileWhileWritingToFileIsOn() {
        AndroidLogCatImpl.setLogWriteToFileEnable(true)
        AndroidLogCatImpl("test").error("engine link lost")
        val files = tmp.root.listFiles()!!.toList()
        assertEquals(1, files.size)
        // The file name is passed as the failure message, so a wrong extension shows the actual
        // name.
        assertTrue(files[0].name, files[0].name.endsWith(".log"))
        assertTrue(files[0].readText().contains("engine link lost"))
    }
}

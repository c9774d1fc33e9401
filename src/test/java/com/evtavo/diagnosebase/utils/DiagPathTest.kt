/*
 * Checks that getMaxVersion, given a brand folder, returns its highest version subfolder, compared
 * by number.
 */
package com.evtavo.diagnosebase.utils

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiagPathTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun highestVersionFolderIsChosenNumerically() {
        val dir = tmp.newFolder("BENZ")
        listOf("V9.80", "V10.05", "V10.44").forEach { File(dir, it).mkdirs() }
        // As text, "V9.80" would outrank "V10.44", so expecting "V10.44" shows the numbers are
        // compared.
        assertEquals("V10.44", getMaxVersion(dir.path))
    }
}

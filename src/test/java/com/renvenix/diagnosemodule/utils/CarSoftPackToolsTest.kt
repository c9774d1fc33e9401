/*
 * Checks CarSoftPackTools against a real folder tree built in a fresh JUnit temporary folder for
 * each test, covering version lookup by path and the licence-file check. Each test calls pack only
 * once, since newFolder fails on a name already made in the same folder.
 */
package com.renvenix.diagnosemodule.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CarSoftPackToolsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Builds a pack folder with one empty folder per version name, plus notes, a folder whose name
     * is not a version.
     */
    private fun pack(vararg versions: String): File {
        val dir = tmp.newFolder("BENZ")
        versions.forEach { File(dir, it).mkdirs() }
        File(dir, "notes").mkdirs()
        return dir
    }

    @Test
    fun highestVersionFolderIsChosenNumerically() {
        // Compared as text, V9.80 sorts after V10.44, so getting V10.44 shows the versions are
        // compared as numbers.
        val dir = pack("V9.80", "V10.05", "V10.44")
        assertEquals("V10.44", CarSoftPackTools.getMaxVersion(dir.path))
        assertEquals("V10.44", CarSoftPackTools.getVersionByPath(dir.path))
        // A path that ends in a version folder, with a trailing slash, gives that folder's own
        // version rather than the pack's highest.
        assertEquals("V9.80", CarSoftPackTools.getVersionByPath(File(dir, "V9.80").path + "/"))
        assertEquals("", CarSoftPackTools.getMaxVersion(tmp.newFolder("EMPTY").path))
    }

    @Test
    fun licenceCheckRefusesWithoutALicenceFile() {
        val dir = pack("V10.05", "V10.44")
        assertFalse(CarSoftPackTools.isLicenseNormalDat(dir.path))
        // an empty licence file, or one in an older version only, does not count
        File(dir, "V10.44/LICENSE.DAT").createNewFile()
        File(dir, "V10.05/LICENSE.DAT").writeBytes(byteArrayOf(1, 2, 3))
        assertFalse(CarSoftPackTools.isLicenseNormalDat(dir.path))
        assertFalse(CarSoftPackTools.isLicenseNormalDat(""))
        File(dir, "V10.44/LICENSE.DAT").writeBytes(byteArrayOf(1, 2, 3))
        assertTrue(CarSoftPackTools.isLicenseNormalDat(dir.path))
        // Passing a version folder's own path is also accepted, here the older folder, whose
        // licence file has bytes.
        assertTrue(CarSoftPackTools.isLicenseNormalDat(File(dir, "V10.05").path))
    }
}

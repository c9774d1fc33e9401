/*
 * Unpacks a downloaded zip into a folder under the diagnose library path named by the bean's local
 * menu, then deletes the zip. The target folder is first checked with canonical paths, and the zip
 * is deleted whether or not it gets unpacked.
 */
package com.evtavo.diagnosebase.basic.logic

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.renvenix.diagnosemodule.bean.BasicMultFileDownLoadBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class MultiFilePackageUnzipLambda(
    private val file: File,
    private val multFileDownLoadBean: BasicMultFileDownLoadBean?
) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val destDir = DiagnoseConstants.DIAGNOSE_LIB_PATH +
                multFileDownLoadBean?.localMenu
        if (!isInsideLibPath(destDir)) {
            FileUtils.delete(file)
            return false
        }
        ZipUtils.unzipFile(
            file.path,
            destDir
        )
        // The result reports whether the zip was deleted, not whether unzipping succeeded.
        return FileUtils.delete(file)
    }

    private fun isInsideLibPath(destDir: String): Boolean {
        val libPath = DiagnoseConstants.DIAGNOSE_LIB_PATH ?: ""
        val baseDir = File(libPath).canonicalFile
        val target = File(destDir).canonicalFile
        // Canonical paths resolve '..' segments, so a menu such as '../x' lands outside baseDir
        // and fails the check.
        return if (libPath.isEmpty() || libPath.endsWith(File.separator)) {
            target.startsWith(baseDir)
        } else {
            target.path.startsWith(baseDir.path) &&
                    File(target.path.substring(baseDir.path.length).trimStart(File.separatorChar))
                        .normalize().path.let { !it.startsWith("..") }
        }
    }
}

// Stand-in for libaums (com.github.mjdev.libaums), which no registry serves: a file or folder on a USB drive's
// file system, here kept in a folder of the local file system.
package com.github.mjdev.libaums.fs

import java.io.File

class UsbFile(val file: File) {
    val name: String get() = file.name
    val isDirectory: Boolean get() = file.isDirectory

    /** The child of this folder with that name, or null. */
    fun search(name: String): UsbFile? = File(file, name).takeIf { it.exists() }?.let { UsbFile(it) }

    fun listFiles(): Array<UsbFile> = (file.listFiles() ?: emptyArray()).map { UsbFile(it) }.toTypedArray()

    fun createDirectory(name: String): UsbFile = UsbFile(File(file, name).apply { mkdirs() })

    fun createFile(name: String): UsbFile = UsbFile(File(file, name).apply { createNewFile() })

    fun delete() {
        file.deleteRecursively()
    }
}

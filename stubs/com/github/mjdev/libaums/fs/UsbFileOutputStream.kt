// Stand-in for libaums (com.github.mjdev.libaums), which no registry serves: writes a UsbFile from its start.
package com.github.mjdev.libaums.fs

import java.io.FileOutputStream
import java.io.OutputStream

class UsbFileOutputStream(file: UsbFile) : OutputStream() {
    private val out = FileOutputStream(file.file)

    override fun write(b: Int) = out.write(b)
    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)
    override fun flush() = out.flush()
    override fun close() = out.close()
}

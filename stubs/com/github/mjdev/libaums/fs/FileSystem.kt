// Stand-in for libaums (com.github.mjdev.libaums), which no registry serves: a partition's file system.
package com.github.mjdev.libaums.fs

class FileSystem(val rootDirectory: UsbFile)

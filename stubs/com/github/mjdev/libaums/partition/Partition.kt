// Stand-in for libaums (com.github.mjdev.libaums), which no registry serves: one partition of a USB drive.
package com.github.mjdev.libaums.partition

import com.github.mjdev.libaums.fs.FileSystem

class Partition(val fileSystem: FileSystem)

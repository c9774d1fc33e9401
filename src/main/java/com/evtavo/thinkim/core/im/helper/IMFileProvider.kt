package com.evtavo.thinkim.core.im.helper

import androidx.core.content.FileProvider

/**
 * The IM module's own FileProvider: CameraHelper hands the camera a content uri of this authority (the class name)
 * for the photo file before Android Q; its paths are R.xml.file_paths (declared in the manifest).
 */
class IMFileProvider : FileProvider()

/*
 * Wraps a list of File objects as one mutable message value.
 */
package com.example.home_bbs_module.message

import java.io.File

class UploadFile(
        var files: List<File>
)

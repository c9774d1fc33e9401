/*
 * Event subclass carrying a Long id and Int upload progress, both defaulting to 0.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class UploadProgressBean(val id:Long = 0, val uploadProgress:Int = 0):Event()

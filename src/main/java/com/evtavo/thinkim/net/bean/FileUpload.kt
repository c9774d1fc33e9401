/*
 * Pairs an uploaded file's name with its URL.
 */
package com.evtavo.thinkim.net.bean

data class FileUpload (
    val file_name: String,
    val url: String
)

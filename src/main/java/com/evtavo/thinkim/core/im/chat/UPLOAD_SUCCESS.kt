/*
 * Upload status singleton holding the value 1 for a successful upload.
 */
package com.evtavo.thinkim.core.im.chat

object UPLOAD_SUCCESS: UploadStatus(1)

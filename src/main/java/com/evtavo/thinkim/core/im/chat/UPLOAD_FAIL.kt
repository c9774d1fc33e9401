/*
 * Upload status singleton holding the value 3 for a failed upload.
 */
package com.evtavo.thinkim.core.im.chat

object UPLOAD_FAIL: UploadStatus(3)

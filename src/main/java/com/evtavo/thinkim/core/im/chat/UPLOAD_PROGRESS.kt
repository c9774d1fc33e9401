/*
 * Upload status singleton holding the value 2 while an upload is in progress.
 */
package com.evtavo.thinkim.core.im.chat

object UPLOAD_PROGRESS: UploadStatus(2)

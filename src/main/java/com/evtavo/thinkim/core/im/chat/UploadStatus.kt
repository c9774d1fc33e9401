/*
 * Sealed base of the upload states; each subclass must supply one Int value.
 */
package com.evtavo.thinkim.core.im.chat

sealed class UploadStatus(val value: Int)

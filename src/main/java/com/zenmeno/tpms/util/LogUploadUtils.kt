/*
 * An empty singleton object that declares no members.
 */
package com.zenmeno.tpms.util

object LogUploadUtils

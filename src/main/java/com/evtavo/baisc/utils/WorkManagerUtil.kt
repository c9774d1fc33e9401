/*
 * Declares a singleton object that holds no members.
 */
package com.evtavo.baisc.utils

object WorkManagerUtil {
}

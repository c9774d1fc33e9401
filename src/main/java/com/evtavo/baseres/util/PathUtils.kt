/*
 * Builds the image cache folder as the app's external cache path plus "/im/".
 */
package com.evtavo.baseres.util

object PathUtils {
   val IMG_CACHE_PATH=com.blankj.utilcode.util.PathUtils.getExternalAppCachePath()+"/im/"
}
